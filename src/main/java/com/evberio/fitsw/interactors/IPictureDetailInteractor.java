/*
 * Declares the picture detail web calls that delete a picture or change its date and caption.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IOnWebCallFinisListener;
import com.evberio.fitsw.listeners.IPictureDetailFinishListener;

/**
 * Web calls of the picture detail screen: delete a picture and update its date or caption.
 */
public interface IPictureDetailInteractor {

    /**
     * Delete and update report to different listener types, IPictureDetailFinishListener here and
     * IOnWebCallFinisListener for updates.
     */
    void callWebServiceDeleteImage(IPictureDetailFinishListener iFinishListener, Context context, String operation, String email, String accessToken, String clientId, String mobile, String picId, String pictureName);

    void callWebServiceUpdateImage(IOnWebCallFinisListener iFinishListener, Context context, String operation, String email, String accessToken, String clientId, String mobile, String picId, String pictureName, String date, String caption);
}
