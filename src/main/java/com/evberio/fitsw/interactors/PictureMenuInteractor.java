/*
 * Requests a ListDashboard for the signed-in user through a NetworkService created with "account",
 * runs it on the application's default scheduler and reports on the Android main thread to an
 * IListDashboardFinshListner.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IListDashboardFinshListner;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.TimeZone;

public class PictureMenuInteractor implements IPictureMenuInteractor {
    public static final String TAG = "PictureInteractor";

    /**
     * Sends the email and token, a fixed run of "0" and empty strings, then "1", "android" and the
     * device's default time zone ID, such as "Europe/London". The zone is read at call time, so a
     * change of zone shows up on the next request.
     */
    @Override
    public void callWebserviceToGetUserListDetail(final IListDashboardFinshListner iListDashboardFinshListner, User userData, final Context context) {
        FitswApplication app = FitswApplication.get(context);

        final NetworkService apiService = NetworkService.Factory.create("account");
        apiService.userListDetail(userData.getDataNoArray().getEmail(), userData.getDataNoArray().getAccessToken(), "0", "", "0", "", "0", "0", "1", "android",
                TimeZone.getDefault().getID()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ListDashboard>() {

                    @Override
                    public void onNext(ListDashboard getResult) {
                        Log.e("List inst", "value is list:" + getResult.getSuccess());
                        // Success "1" hands over the whole ListDashboard; any other value passes
                        // the server's message to onInvalidDetails, while a thrown error gets the
                        // generic localized text.
                        if (getResult.getSuccess().equals("1")) {
                            iListDashboardFinshListner.onValidDetails(getResult);
                        } else {
                            iListDashboardFinshListner.onInvalidDetails(getResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iListDashboardFinshListner.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }
                });
    }
}
