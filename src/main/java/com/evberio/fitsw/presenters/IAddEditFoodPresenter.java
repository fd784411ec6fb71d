/*
 * Declares food group operations. Add and edit send macros, link and name as strings, and edit and
 * delete identify the food by foodId and defaultItem.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Adds, edits and deletes a food group of the food list.
 */
public interface IAddEditFoodPresenter {

    void addAllFoodGroupName(User user, String calories, String protein, String carbohydrate, String fat, String link, String name, String add);

    void edit_all_food_group_name(User user, String calories, String protein, String carbohydrate, String fat, String link, String foodId, String name, String defaultItem, String edit);

    void deleteFood(User user, String foodId, String defaultItem);
}
