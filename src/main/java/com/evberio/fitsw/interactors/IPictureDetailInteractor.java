package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IOnWebCallFinisListener;
import com.evberio.fitsw.listeners.IPictureDetailFinishListener;

/**
 * Web calls of the picture detail screen: delete a picture and update its date or caption.
 */
public interface IPictureDetailInteractor {

    /**
     * The caller is told through the picture-detail listener.
     */
    void callWebServiceDeleteImage(IPictureDetailFinishListener iFinishListener, Context context, String email, String token, String userId, String pictureId, String viewPro, String date, String notes);

    /**
     * Changes the date or caption of a picture and reports through the generic web-call listener.
     */
    void callWebServiceUpdateImage(IOnWebCallFinisListener iFinishListener, Context context, String email, String token, String userId, String pictureId, String pictureType, String date, String notes, String movePictureUrl, String movePictureName);
}
