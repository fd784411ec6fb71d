/*
 * Declares the comparison picker's web calls: load a client's pictures, then save two chosen
 * pictures as one comparison.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IOnWebCallFinisListener;
import com.evberio.fitsw.listeners.IUserPictureFinishListener;
import com.evberio.fitsw.model.User;

/**
 * Web calls of the comparison picker: load the client's pictures and save two of them as a
 * comparison.
 */
public interface IPickComparisonInteractor {

    void callWebserviceToGetClientPicture(IUserPictureFinishListener iUserPictureFinishListener, User user, String clientId, Context context);

    /**
     * Each picture travels as id, file name, date and caption; the second picture's fields carry
     * the suffix 2.
     */
    void callWebServiceUploadComparisonImages(IOnWebCallFinisListener listener, Context context, String email, String token, String mobile, String clientId, String picId, String pictureName, String date, String caption, String picId2, String pictureName2, String date2, String caption2);
}
