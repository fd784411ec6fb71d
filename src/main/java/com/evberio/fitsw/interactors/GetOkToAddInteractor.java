/*
 * Asks the server whether an item of the given type may be added and reports the answer to a
 * GetOkToAddPresenter. A call builds an "account" NetworkService, runs the request on the
 * application's default scheduler and delivers the result on the Android main thread. A success
 * value of "1" passes the whole GetOkToAddData to onValidLimit. Any other value passes only its
 * message to onInvalidLimit. A network failure sends a localized generic error to onError.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.GetOkToAddData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.GetOkToAddPresenter;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

/**
 * Interactor that get and check ok to add or not
 */

public class GetOkToAddInteractor implements IGetOkToAdd_Interactor {

    @Override
    public void callWebserviceToCheckLimits(final GetOkToAddPresenter ok_to_add_presenter, User user, String type, final Context context) {
        FitswApplication application = FitswApplication.get(context);
        Scheduler defaultSubscribeScheduler = application.getDefaultSchedule();

        NetworkService msetOkToAddService = NetworkService.Factory.create("account");
        // The caller's type is sent last, after the fixed literals. Email and access token come
        // from the user's data record.
        msetOkToAddService.getOkToAdd(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "1", "android", type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(defaultSubscribeScheduler)
                .subscribeWith(new DisposableObserver<GetOkToAddData>() {
                    @Override
                    public void onNext(@NonNull GetOkToAddData okToAddData) {
                        if (okToAddData.getSuccess().equals("1")) {
                            ok_to_add_presenter.onValidLimit(okToAddData);
                        } else {
                            ok_to_add_presenter.onInvalidLimit(okToAddData.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        // The throwable is only logged. The presenter receives the generic string
                        // resource, never the exception text.
                        ok_to_add_presenter.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG, "OnComplete");
                    }
                });
    }
}
