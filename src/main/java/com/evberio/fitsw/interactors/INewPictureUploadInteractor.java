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
     * Uploads one progress picture as multipart data. Every text field is a prebuilt RequestBody,
     * so the caller sets its encoding and media type.
     */
    void callWebServiceToUploadPicture(IOnPictureAddedListener iOnPictureAddedListener,
                                       MultipartBody.Part user_pic, Context context,
                                       RequestBody email,
                                       RequestBody accessToken,
                                       RequestBody id,
                                       RequestBody form,
                                       RequestBody sub_form,
                                       RequestBody subId,
                                       RequestBody measured,
                                       RequestBody category,
                                       RequestBody comment,
                                       RequestBody fromDate,
                                       RequestBody toDate,
                                       RequestBody scale);

    /**
     * Checks whether a progress picture may be added before uploading. It takes plain strings
     * rather than RequestBody, and the result goes to a separate listener.
     */
    void callWebServiceIfProgressPicCanAdded(IOnWebCallFinisListener iOnWebCallFinisListener, Context context,
                                             String email, String accessToken, String id, String einstellungNew,
                                             String flag_android);

}
