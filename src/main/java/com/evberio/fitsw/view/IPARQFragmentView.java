/*
 * Declares void callbacks for PARQ data: the valid result arrives as a PARQActivity instance,
 * while invalid data, errors and lost connections arrive as text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.activity.parq.PARQActivity;

public interface IPARQFragmentView {

    void validDetailsList(PARQActivity resp);

    void inValidDetails(String st_Res);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
