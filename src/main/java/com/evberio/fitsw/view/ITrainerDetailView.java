/*
 * Declares void callbacks for trainer details: results arrive as TrainerAddUpdateDashboard with an
 * action string, a picture update passes one string, and failures pass text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.TrainerAddUpdateDashboard;

public interface ITrainerDetailView {

    void validDetails(TrainerAddUpdateDashboard details, String action);

    void inValidDetails(String details);

    void onPictureUpdated(String rURL);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
