/*
 * Declares void callbacks for a picture section: one opens a client's pictures by id and name,
 * another loads a trainer screen from ListDashboard, and failures pass text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ListDashboard;

public interface IPictureFragmentView {

    void loadClientPicSection(String clientId, String clientName);

    void loadTrainerScreen(ListDashboard result);

    void inValidDetails(String details);

    void onError(String st);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
