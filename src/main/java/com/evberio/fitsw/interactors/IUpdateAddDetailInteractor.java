/*
 * Declares two client account calls: updating a client's details with a profile image sent as
 * multipart parts, and updating a client's password. The password call takes a
 * ClientUpdateAddPresenter directly rather than a listener interface, which ties its callers to
 * that presenter class.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IClientPictureUpdateListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.ClientUpdateAddPresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

public interface IUpdateAddDetailInteractor {

    /**
     * Each client field is a RequestBody and the image is a MultipartBody.Part. The two switch
     * fields also travel as RequestBody values, so the caller converts them before the call.
     */
    void callWebserviceToUpdateProfilePic(IClientPictureUpdateListener finishListener, User user, Context mContext, RequestBody client_id, RequestBody client_email, RequestBody client_password, RequestBody client_display_name, RequestBody date_of_birth, RequestBody phone, RequestBody goals, RequestBody likes, RequestBody dislikes, RequestBody injuries, RequestBody email_client_switch, RequestBody client_account_switch, RequestBody trainer_id, @Part MultipartBody.Part client_image);

    /**
     * Method to call webservice to update new password
     *
     * @param clientUpdateAddPresenter
     * @param user
     * @param mContext
     * @param clientId
     * @param clientPassword
     * @param clientEmail
     * @param listner
     */
    void callWebserviceToUpdatePassword(ClientUpdateAddPresenter clientUpdateAddPresenter, User user, Context mContext, String clientId, String clientPassword, String clientEmail, String listner);
}
