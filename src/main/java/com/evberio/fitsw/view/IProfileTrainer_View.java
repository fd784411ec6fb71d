package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ProfileTrainerData;

/**
 * Callbacks for loading and updating the trainer profile.
 */
public interface IProfileTrainer_View {

    void validData(ProfileTrainerData profileTrainerData, String action);

    /**
     * Gets both the data and the action for the country lookup.
     */
    void validCountryData(ProfileTrainerData profileTrainerData, String action);

    void onProfilePicUpdated(ProfileTrainerData profileTrainerData);

    void invalidData(String st);


    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);

}
