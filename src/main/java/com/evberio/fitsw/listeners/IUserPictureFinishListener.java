package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ListClientPicture;

/**
 * Results of loading a client's pictures.
 */
public interface IUserPictureFinishListener {
    /**
     * pictures.getData() stays null if the reply had no data list.
     */
    void onValidDetails(ListClientPicture pictures);
    void onInvalidDetails(String message);
    void onError(String message);
}
