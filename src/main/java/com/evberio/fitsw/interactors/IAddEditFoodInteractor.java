package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.AddEditFoodPresenter;

/**
 * Interface to call web API for food actions
 */

public interface IAddEditFoodInteractor {
    /**
     * Edits an existing food, identified by food_id and family_id. The nutrition values are passed
     * as strings and not parsed here.
     */
    void callWebserviceToEditFood(final AddEditFoodPresenter add_edit_food_presenter, User user,
                                  String food_id, String family_id, String food_address, String name,
                                  String protein_value, String fat_value, String carbon_value,
                                  String calorie_value, String food_comments,
                                  Context context);

    /**
     * Adds a new food of the given type. Unlike edit, it takes no id, since the server assigns
     * one.
     */
    void callWebserviceToAddFood(final AddEditFoodPresenter add_edit_food_presenter, User user,
                                 String type, String name,
                                 String protein_value, String fat_value, String carbon_value,
                                 String calorie_value, String food_comments,
                                 Context context);

    /**
     * Deletes the food matching the trainer_id and family_id pair.
     */
    void callWebServiceToDeleteFood(final AddEditFoodPresenter add_edit_food_presenter, User user,
                                    String trainer_id, String family_id,
                                    Context context);
}
