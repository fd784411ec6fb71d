package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Adds, edits and deletes a food group of the food list.
 */
public interface IAddEditFoodPresenter {

    void addAllFoodGroupName(User user, String type, String title, String amount, String minKcal, String maxKcal, String carbsKcal, String fatsKcal);

    /**
     * All nine values are Strings, so the compiler cannot catch two values passed in swapped
     * order.
     */
    void edit_all_food_group_name(User user, String para1, String para2, String para3, String para4, String para5, String para6, String para7, String para8, String para9);

    void deleteFood(User user, String foodId, String foodTitle);
}
