/*
 * Sends account settings changes and account deletion requests to the account service and reports
 * results to an ISettingsListener. Both methods send the user's email and access token with fixed
 * flags, run on the application's default scheduler and deliver on the main thread. A success flag
 * of "1" leads to onValidDetails for a settings change or to onAccountDelete for a deletion; other
 * flags go to onInvalidDetails with the server message, and stream errors go to onError with a
 * generic localized text.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.ISettingsListener;
import com.evberio.fitsw.model.GenericWebResponse;
import com.evberio.fitsw.model.SettingsData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class SettingsInteractor implements ISettingsInteractor {

    private static final String TAG = "SettingsInteractor";

    @Override
    public void callWebserviceToSendSettingsData(final ISettingsListener iSettingsListener, User user, final Context context, String field, String value, String trainerIDCode) {

        FitswApplication application = FitswApplication.get(context);
        NetworkService networkService = NetworkService.Factory.create("account");

        // Logs the field name and value at error level before every settings request.
        Log.e("Settings:", "Field: "+field+" value: "+value);
        // Field, value and trainerIDCode are sent exactly as given; this method does no checking
        // of them.
        networkService.sendSettingsField(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "1", field,value, trainerIDCode, "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getDefaultSchedule()).subscribeWith(new DisposableObserver<SettingsData>() {
            @Override
            public void onNext(SettingsData settingsData) {
                Log.e("List inst", "value is list:" + settingsData.getSuccess());
                if (settingsData.getSuccess().equals("1")){
                    // The whole SettingsData reply is passed on, not just its message.
                    iSettingsListener.onValidDetails(settingsData);
                                      } else {
                    iSettingsListener.onInvalidDetails(settingsData.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Throwable", "Throwable" + e);
                iSettingsListener.onError(context.getResources().getString(R.string.something_went_wrong) + "");
            }

            @Override
            public void onComplete() {
                Log.v(TAG,"OnComplete");
            }
        });
    }

    @Override
    public void callWebserviceToDeleteAccount(final ISettingsListener iSettingsListener, User user, final Context mContext, String reason) {
        FitswApplication fitswApplication = FitswApplication.get(mContext);
        NetworkService networkService = NetworkService.Factory.create("account");

        // The caller's reason text is sent unchanged with the delete request.
        networkService.deleteAccount(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "1", reason,"android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<GenericWebResponse>() {
            @Override
            public void onNext(GenericWebResponse genericWebResponse) {

                if (genericWebResponse.getSuccess().equals("1")){
                    // Deletion has its own success callback that receives the server's message and
                    // action fields rather than the reply object, while failures share
                    // onInvalidDetails with settings updates.
                    iSettingsListener.onAccountDelete(genericWebResponse.getMessage(),genericWebResponse.getAction());
                                      } else {
                    iSettingsListener.onInvalidDetails(genericWebResponse.getMessage());                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Throwable", "Throwable" + e);
                iSettingsListener.onError(mContext.getResources().getString(R.string.something_went_wrong) + "");
            }

            @Override
            public void onComplete() {
                Log.v(TAG,"OnComplete");
            }
        });

    }

}
