package com.evberio.fitsw.view;

import com.evberio.fitsw.model.TrainerDashboard;

/**
 * Screens that show the trainer list loaded by the ITrainerListPresenter.
 */
public interface ITrainerListFragmentView {

    /**
     * Same callbacks as IListDashboardfragmentView, with a TrainerDashboard in place of a
     * ListDashboard.
     */
    void validDetailsList(TrainerDashboard trainerDashboard);

    void inValidDetails(String message);

    void showProgress();

    void hideProgress();

    void onError(String error);

    void noInternetConnection(String message);
}
