package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ListClientPicture;

/**
 * The picture tabs (progress pictures and comparisons) of a client.
 */
public interface IPictureTabView {

    /**
     * The list arrives here; which container shows is set apart, through showDataContainer or
     * showNoDataContainer.
     */
    void loadPicturesList(ListClientPicture pictures);

    void inValidDetails(String message);

    void showDataContainer();

    void showNoDataContainer();

    void showProgress();

    void hideProgress();

    void onError(String error);
}
