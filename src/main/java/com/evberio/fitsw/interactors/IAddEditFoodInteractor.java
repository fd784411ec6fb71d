package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.AddEditFoodPresenter;

/**
 * Interface to call web API for food actions
 */

public interface IAddEditFoodInteractor {
    /**
     * Edits an existing food, identified by id_food. The nutrition values are passed
     * as strings and not parsed here.
     */
    void callWebserviceToEditFood(final AddEditFoodPresenter add_edit_food_presenter, User user,
                                  String calories_food, String protein_food, String carbohydrate_food, String fat_food,
                                  String link_food, String id_food, String name_food,
                                  String default_item, String edit,
                                  Context context);

    /**
     * Adds a new food. Unlike edit, it takes no id, since the server assigns
     * one.
     */
    void callWebserviceToAddFood(final AddEditFoodPresenter add_edit_food_presenter, User user,
                                 String calories_food, String protein_food,
                                 String carbohydrate_food, String fat_food, String link_food,
                                 String name_food, String add,
                                 Context context);

    /**
     * Deletes the food matching the id_food and default_item pair.
     */
    void callWebServiceToDeleteFood(final AddEditFoodPresenter add_edit_food_presenter, User user,
                                    String id_food, String default_item,
                                    Context context);
}
