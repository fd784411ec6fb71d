package com.evberio.fitsw.view;

import com.evberio.fitsw.model.SettingsData;

/**
 * Screens that save settings fields or delete the account through the ISettingsDataPresenter.
 */
public interface ISettingsDataView {

    /**
     * Answers a save of settings fields; an account deletion answers through validResponse, never
     * here.
     */
    void validData(SettingsData data);

    /**
     * The account deletion answer: the server's message and the action it took.
     */
    void validResponse(String message, String action);

    void invalidData(String message);

    void showProgress();

    void hideProgress();

    void onError(String error);

    void noInternetConnection(String message);
}
