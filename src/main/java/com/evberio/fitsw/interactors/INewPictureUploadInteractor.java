/*
 * Declares a multipart upload of a progress picture and a check of whether one may be added, each
 * with its own listener.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IOnPictureAddedListener;
import com.evberio.fitsw.listeners.IOnWebCallFinisListener;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Interactor that uploads the new Progress Picture.
 */

public interface INewPictureUploadInteractor {

    /**
     * Each form field is a separate RequestBody that callers must build before the call. Only the
     * file travels as a MultipartBody.Part, and the result goes to IOnPictureAddedListener.
     */
    void callWebServiceToUploadPicture(IOnPictureAddedListener iOnPictureAddedListener,
                                       MultipartBody.Part filePart, Context context,
                                       RequestBody operation,
                                       RequestBody email,
                                       RequestBody accessToken,
                                       RequestBody clientId,
                                       RequestBody mobile,
                                       RequestBody platform,
                                       RequestBody year,
                                       RequestBody pictureName,
                                       RequestBody date,
                                       RequestBody caption,
                                       RequestBody type,
                                       RequestBody otherType);

    /**
     * Takes the credentials as plain strings rather than a User or RequestBody values, and reports
     * to IOnWebCallFinisListener instead of the upload listener.
     */
    void callWebServiceIfProgressPicCanAdded(IOnWebCallFinisListener iOnWebCallFinisListener, Context context,
                                             String email, String accessToken, String id, String einstellungNew,
                                             String flag_android);

}
