/*
 * Fetches a client's pictures and comparison pictures through a NetworkService created with
 * "mail", both keyed by the client id and the user's email and access token. The two methods
 * differ only in the endpoint they call. Each runs on the application's default scheduler, reports
 * on the Android main thread, and feeds the same three IUserPictureFinishListener callbacks with a
 * ListClientPicture.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IUserPictureFinishListener;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class PictureTabInteractor implements IPictureTabInteractor {
    public static final String TAG = "PictureTabInteractor";

    /**
     * clientId is sent as given, with the fixed strings "1" and "android"; the whole response, not
     * a picture list taken out of it, reaches onValidDetails.
     */
    @Override
    public void callWebserviceToGetClientPicture(final IUserPictureFinishListener iUserPictureFinishListener, User userData, String clientId, final Context context) {
        FitswApplication app = FitswApplication.get(context);
        final NetworkService apiService = NetworkService.Factory.create("mail");
        apiService.getClientPictures(userData.getDataNoArray().getEmail(), userData.getDataNoArray().getAccessToken(), clientId, "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ListClientPicture>() {

                    @Override
                    public void onNext(ListClientPicture getResult) {
                        Log.e("List inst", "value is list:" + getResult.getSuccess());
                        if (getResult.getSuccess().equals("1")) {
                            iUserPictureFinishListener.onValidDetails(getResult);
                        } else {
                            // A rejected response forwards the server's message, whereas a thrown
                            // error is reduced to the generic localized text.
                            iUserPictureFinishListener.onInvalidDetails(getResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iUserPictureFinishListener.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }
                });
    }

    /**
     * Success here calls the same onValidDetails as the picture fetch, so a caller that starts
     * both requests on one listener cannot tell from the callback which request answered.
     */
    @Override
    public void callWebserviceToGetClientComparison(final IUserPictureFinishListener iUserPictureFinishListener, User userData, String clientId, final Context context) {
        FitswApplication app = FitswApplication.get(context);

        final NetworkService apiService = NetworkService.Factory.create("mail");
        // getClientComparisonPics takes the same five arguments in the same order as
        // getClientPictures.
        apiService.getClientComparisonPics(userData.getDataNoArray().getEmail(), userData.getDataNoArray().getAccessToken(), clientId, "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ListClientPicture>() {

                    @Override
                    public void onNext(ListClientPicture getResult) {
                        Log.e("List inst", "value is list:" + getResult.getSuccess());
                        if (getResult.getSuccess().equals("1")) {
                            iUserPictureFinishListener.onValidDetails(getResult);
                        } else {
                            iUserPictureFinishListener.onInvalidDetails(getResult.getMessage());
                        }
                    }

                    // The Throwable is only logged; the listener gets the string resource text,
                    // looked up through the captured context.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iUserPictureFinishListener.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }
                });
    }
}
