/*
 * Declares void callbacks for picking pictures to compare. They cover loading a list of
 * ClientPicture items, an empty-state signal, progress toggles, text-reported loading and sending
 * failures, and send success.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ListClientPicture;

import java.util.List;

public interface IPickComparisonView {

    void loadList(List<ListClientPicture.ClientPicture> enterAssessmentResponseBean);

    void hideProgress();

    void showProgress();

    void showNoDataContainer();

    void onInvalidPictureDetails(String msg);

    void onPictureError(String msg);

    void onPictureSendError(String msg);

    void onPicturesSentSuccess();
}
