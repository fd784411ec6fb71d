/*
 * Sends two client-update requests to the account service for the signed-in user: a password
 * change and a multipart profile edit that carries an image part. Both build the call from the
 * user's email and access token, do the work on the application's default scheduler and deliver on
 * the Android main thread. A reply whose success field is "1" counts as valid, anything else as
 * invalid with the server message, and a stream error yields a localized generic text. The
 * password change reports to a ClientUpdateAddPresenter, while the profile edit reports to an
 * IClientPictureUpdateListener and passes on only the returned picture value.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IClientPictureUpdateListener;
import com.evberio.fitsw.model.ClientUpdateAddGoals;
import com.evberio.fitsw.model.ClientUpdateProfilePicture;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.ClientUpdateAddPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateAddDetailInteractor implements IUpdateAddDetailInteractor {
    private static final String TAG = "Update";///////tag to get the responses through logs

    /**
     * Changes a client's password. listner is never sent to the server; it is handed back
     * unchanged to onValidDetails together with a successful reply.
     */
    @Override
    public void callWebserviceToUpdatePassword(final ClientUpdateAddPresenter client_update_add_presenter, User get_user_data, final Context context, final String clientId, final String clientPassword, final String clientEmail, final String listner) {
        final FitswApplication app = FitswApplication.get(context);


        Log.i("Update", get_user_data.getDataNoArray().getEmail() + " 1  changePassword");


        // Arguments are positional. The client id and password sit before the fixed
        // "changePassword" mode and the client email after it, and swapping them changes what the
        // server checks.
        NetworkService.Factory.create("account")
                .changePassword(
                        get_user_data.getDataNoArray().getEmail(),
                        get_user_data.getDataNoArray().getAccessToken(),
                        "1",
                        clientId,
                        clientPassword, "changePassword", clientEmail, "android"

                )

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ClientUpdateAddGoals>() {
                    @Override
                    public void onNext(@NonNull ClientUpdateAddGoals value) {
                        Log.i("List inst", "value is list" + ":" + value.getSuccess());
                        // Only the exact string "1" is success; for example "0" sends
                        // value.getMessage() to onInvalidDetails, and listner is not passed on.
                        if (value.getSuccess().equals("1")) {
                            client_update_add_presenter.onValidDetails(value, listner);
                        } else {
                            client_update_add_presenter.onInvalidDetails(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // The presenter receives only the generic string, while the Throwable
                        // itself goes to the log under TAG.
                        client_update_add_presenter.onError("" + context.getResources().getString(R.string.something_went_wrong));
                        Log.e(TAG, "Throwable exception : " + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }

                });
    }

    /**
     * Edits a client's profile in one multipart request. Each client field arrives already wrapped
     * as a RequestBody, and client_image travels as its own part.
     */
    @Override
    public void callWebserviceToUpdateProfilePic(final IClientPictureUpdateListener callBack
            , User user_detial, final Context context, RequestBody client_id, RequestBody client_email, RequestBody client_password
            , RequestBody client_display_name, RequestBody date_of_birth, RequestBody phone, RequestBody goals,
                                                 RequestBody likes, RequestBody dislikes, RequestBody injuries, RequestBody email_client_switch,
                                                 RequestBody client_account_switch, RequestBody trainer_id, MultipartBody.Part client_image) {


        final FitswApplication app = FitswApplication.get(context);

        // Carries the email, and it goes in the first slot of updateClientProfile.
        RequestBody Email = RequestBody.create(MultipartBody.FORM, user_detial.getDataNoArray().getEmail());
        // The user's credentials and the fixed values are wrapped as form parts so they travel in
        // the same multipart body as the caller's fields.
        RequestBody Access_token = RequestBody.create(MultipartBody.FORM, user_detial.getDataNoArray().getAccessToken());
        RequestBody Mode = RequestBody.create(MultipartBody.FORM, "edit");
        RequestBody Mobile = RequestBody.create(MultipartBody.FORM, "1");
        RequestBody Platform = RequestBody.create(MultipartBody.FORM, "android");
        // Mode and is_mode both carry "edit", but they fill two separate parameters of
        // updateClientProfile.
        RequestBody is_mode = RequestBody.create(MultipartBody.FORM, "edit");


        // The parameters are positional: trainer_id comes third, right after the token, and
        // client_id comes near the end after Mode. Swapping two RequestBody arguments still
        // compiles but sends each value under the wrong field.
        NetworkService.Factory.create("account")
                .updateClientProfile(
                        Email, Access_token, trainer_id, client_email,
                        client_password, client_display_name, date_of_birth, phone,
                        goals, likes, dislikes, injuries, Mobile,
                        Platform, Mode, client_id, is_mode, client_image


                )

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ClientUpdateProfilePicture>() {
                    @Override
                    public void onNext(@NonNull ClientUpdateProfilePicture value) {
                        if (value.getSuccess().equals("1")) {
                            // On success, only the picture value from value.getData() reaches the
                            // listener; the rest of the reply is dropped.
                            callBack.onValidDetails(value.getData().getClientProfilePic());
                        } else {
                            callBack.onInvalidDetails(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        callBack.onError("" + context.getResources().getString(R.string.something_went_wrong));
                        Log.e("Throwable", "Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }


                });
    }
}
