package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IClientPictureUpdateListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.ClientUpdateAddPresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

/**
 * Client detail and password web calls; results come back through the listener or presenter passed
 * in.
 */
public interface IUpdateAddDetailInteractor {

    /**
     * Each text field is a separate RequestBody so the whole update goes as one multipart request
     * together with the image part.
     */
    void callWebserviceToUpdateProfilePic(IClientPictureUpdateListener finishListener, User user, Context mContext, RequestBody reqEmailM, RequestBody reqAccessTokenM, RequestBody reqMemberIdM, RequestBody reqClientIdM, RequestBody clientUpdateFNameRq, RequestBody clientUpdateLNamerq, RequestBody clientUpdatePhonerq, RequestBody clientUpdateAddressRq, RequestBody clientUpdateCityRq, RequestBody clientUpdateStateRq, RequestBody clientUpdateZipRq, RequestBody clientUpdateCountrIdRq, RequestBody clientUpdateGenderRq, @Part MultipartBody.Part finalImage);

    /**
     * Method to call webservice to update new password
     *
     * @param clientUpdateAddPresenter
     * @param user
     * @param mContext
     * @param currentPassword
     * @param newPassword
     * @param confirmPassword
     * @param clientId
     */
    void callWebserviceToUpdatePassword(ClientUpdateAddPresenter clientUpdateAddPresenter, User user, Context mContext, String currentPassword, String newPassword, String confirmPassword, String clientId);
}
