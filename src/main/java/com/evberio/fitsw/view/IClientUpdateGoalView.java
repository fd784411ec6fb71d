package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ClientUpdateAddGoals;

/**
 * The client details screen as it updates the client's password, profile and picture.
 */
public interface IClientUpdateGoalView {

    /**
     * Gets the updated ClientUpdateAddGoals with a message; a picture change answers through
     * onPictureUpdated with the picture's URL instead.
     */
    void validListDetails(ClientUpdateAddGoals clientUpdateAddGoals, String message);

    void inValidLoginDetails(String message);

    void onPictureUpdated(String url);

    void showProgress();

    void hideProgress();

    void onError(String error);

    void noInternetConnection(String message);
}
