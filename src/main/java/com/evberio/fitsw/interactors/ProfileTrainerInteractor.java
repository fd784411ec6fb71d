/*
 * Wraps the trainer-profile endpoints: fetching the profile, sending one edited field, uploading a
 * new profile picture, and loading the country list. Each method builds its own NetworkService,
 * sends the user's email and access token, runs the request on the application's default scheduler
 * and delivers results on the main thread to the same IProfileTrainerListener. A success flag of
 * "1" leads to a valid-data callback tagged with an action string, so one listener can tell the
 * replies apart. Any other flag goes to onInvalidDetails with the server message, and stream
 * errors go to onError with a generic localized text.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IProfileTrainerListener;
import com.evberio.fitsw.model.ProfileTrainerData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileTrainerInteractor implements IProfileTrainer_Interactor {

    private static final String TAG = "SettingsInteractor";

    /**
     * The caller's action is not sent; it is echoed to onValidDetails so the listener knows a
     * fetch, not an edit, produced the data.
     */
    @Override
    public void callWebserviceToGetProfileTrainerData(final IProfileTrainerListener profileTrainerListener, User user, final Context context, final String action) {

        FitswApplication application = FitswApplication.get(context);
        NetworkService networkService = NetworkService.Factory.create("account");

        networkService.getProfileTrainerData(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "1", "1" ,"1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getDefaultSchedule()).subscribeWith(new DisposableObserver<ProfileTrainerData>() {
            @Override
            public void onNext(ProfileTrainerData profileTrainerData) {
                // Logs the success flag at error level on every response, whatever the outcome.
                Log.e("List inst", "value is list:" + profileTrainerData.getSuccess());
                if (profileTrainerData.getSuccess().equals("1")){
                    profileTrainerListener.onValidDetails(profileTrainerData, action);
                                      } else {
                    profileTrainerListener.onInvalidDetails(profileTrainerData.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Throwable", "Throwable" + e);
                profileTrainerListener.onError(context.getResources().getString(R.string.something_went_wrong) + "");
            }

            @Override
            public void onComplete() {
                Log.v(TAG,"OnComplete");
            }
        });
    }

    /**
     * Sends one field/value pair as given, along with trainerIDCode, and reports the updated
     * ProfileTrainerData under the caller's action.
     */
    @Override
    public void callWebserviceToSendProfileTrainerData(final IProfileTrainerListener profileTrainerListener, User user, final Context context, String field, String value, String trainerIDCode, final String action) {

        FitswApplication application = FitswApplication.get(context);
        NetworkService networkService = NetworkService.Factory.create("account");

        // Logs the field name and its new value before the request is sent.
        Log.e("Settings:", "Field: "+field+" value: "+value);
        networkService.sendProfileTrainerData(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "1", field,value, trainerIDCode, "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getDefaultSchedule()).subscribeWith(new DisposableObserver<ProfileTrainerData>() {
            @Override
            public void onNext(ProfileTrainerData profileTrainerData) {
                Log.e("List inst", "value is list on change email:" + profileTrainerData);
                if (profileTrainerData.getSuccess().equals("1")){
                    profileTrainerListener.onValidDetails(profileTrainerData, action);
                                      } else {
                    profileTrainerListener.onInvalidDetails(profileTrainerData.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Throwable", "Throwable" + e);
                profileTrainerListener.onError(context.getResources().getString(R.string.something_went_wrong) + "");
            }

            @Override
            public void onComplete() {
                Log.v(TAG,"OnComplete");
            }
        });
    }

    /**
     * Uploads a photo as a multipart request; the scalar fields are wrapped as form-typed parts so
     * they travel in the same request body as the photo part.
     */
    @Override
    public void call_Webservice_to_update_picture(final IProfileTrainerListener profileTrainerListener, User user, final Context context, String trainerIDCode, MultipartBody.Part photo) {

        final FitswApplication fitswApplication = FitswApplication.get(context);

        // RequestBody.create encodes the text as a part body; the email and token are read from
        // the signed-in user just like the non-multipart calls.
        RequestBody profileEmail = RequestBody.create(MultipartBody.FORM, user.getDataNoArray().getEmail());
        RequestBody profileAuthToken= RequestBody.create(MultipartBody.FORM, user.getDataNoArray().getAccessToken());
        RequestBody profileMobile= RequestBody.create(MultipartBody.FORM, "1");
        // The field name is fixed to "profilePic" with the value "edit", unlike the send method,
        // which takes the field and value from the caller.
        RequestBody profileField= RequestBody.create(MultipartBody.FORM, "profilePic");
        RequestBody profileValue= RequestBody.create(MultipartBody.FORM, "edit");
        // String.valueOf turns a null trainerIDCode into the text "null" instead of throwing.
        RequestBody profileTrainerIDCode= RequestBody.create(MultipartBody.FORM,String.valueOf(trainerIDCode));

        NetworkService networkSrvice = NetworkService.Factory.create("account");


        networkSrvice.userProfileUpdatePicture(profileEmail,profileAuthToken,profileMobile,profileField,profileValue,profileTrainerIDCode, photo, "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<ProfileTrainerData>() {
            @Override
            public void onNext(ProfileTrainerData profileTrainerData) {
                Log.e("Task Instructor", "value is list:" + profileTrainerData.getSuccess());
                if (profileTrainerData.getSuccess().equals("1")){
                    // The action is fixed to "Picture_update" so the listener can tell an upload
                    // result from fetch or edit results.
                    profileTrainerListener.onValidDetails(profileTrainerData, "Picture_update");
                                      } else {
                    profileTrainerListener.onInvalidDetails(profileTrainerData.getMessage());                }
            }

            @Override
            public void onError(Throwable e) {
                // Logs only the message at info level and then the whole throwable at error level
                // after notifying the listener.
                Log.i("Throwable", "error = " + e.getMessage());

                profileTrainerListener.onError(context.getResources().getString(R.string.something_went_wrong) + "");
                Log.e("Throwable", "Throwable" + e);
            }

            @Override
            public void onComplete() {
                Log.v(TAG,"OnComplete");
            }
        });

    }

    @Override
    public void callWebserviceToGetCountryList(final IProfileTrainerListener profileTrainerListener, User user, final Context mContext) {
        FitswApplication fitswApplication = FitswApplication.get(mContext);
        // Uses the "country" variant of the service factory, while every other call in this class
        // uses "account".
        NetworkService networkService = NetworkService.Factory.create("country");

        networkService.getCountryList(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "1", "1","android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<ProfileTrainerData>() {
            @Override
            public void onNext(ProfileTrainerData profileTrainerData) {
                if (profileTrainerData.getSuccess().equals("1")){
                    // A valid country list goes to onValidCountryList with action "get", but a
                    // failure still goes to the shared onInvalidDetails callback.
                    profileTrainerListener.onValidCountryList(profileTrainerData, "get");
                                      } else {
                    profileTrainerListener.onInvalidDetails(profileTrainerData.getMessage());                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Throwable", "Throwable" + e);

                profileTrainerListener.onError(mContext.getResources().getString(R.string.something_went_wrong) + "");
            }

            @Override
            public void onComplete() {
                Log.v(TAG,"OnComplete");
            }
        });
    }
}
