package com.evberio.fitsw.view;

import com.evberio.fitsw.model.PARQData;

/**
 * Screens that show and edit a client's PAR-Q answers.
 */
public interface IPARQDataFragmentView {

    /**
     * The view has no separate callback for a saved edit; results come only through validData or
     * invalidData.
     */
    void validData(PARQData parqData);

    void invalidData(String message);

    void showProgress();

    void hideProgress();

    void onError(String error);

    void noInternetConnection(String message);
}
