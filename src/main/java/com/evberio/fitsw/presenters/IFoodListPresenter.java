/*
 * Declares calls to load a user's food list and delete one item.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface IFoodListPresenter {
    void foodListDetail(User user);

    void deleteUserFoodItem(User user,String foodItemId, String defaultItem);
}
