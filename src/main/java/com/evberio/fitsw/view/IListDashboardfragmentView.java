package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ListDashboard;

/**
 * Screens that show the client list loaded by the IListDashboardPresenter.
 */
public interface IListDashboardfragmentView {

    void validDetailsList(ListDashboard listDashboard);

    /**
     * An invalid answer arrives as a message only, unlike IFoodListfragmentView's.
     */
    void inValidDetails(String message);

    void showProgress();

    void hideProgress();

    void onError(String error);

    void noInternetConnection(String message);
}
