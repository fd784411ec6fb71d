/*
 * Fetches the signed-in user's trainer details from the account service and passes them to an
 * IMyTrainerListener. The request runs on the application's background scheduler, and the result
 * arrives on the main thread.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IMyTrainerListener;
import com.evberio.fitsw.model.MyTrainerData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class MyTrainerInteractor implements IMyTrainerInteractor {
    @Override
    public void callWebserviceToGetTrainerData(final IMyTrainerListener my_trainer_presenter, User user, final Context context) {
        final FitswApplication application = FitswApplication.get(context);
        NetworkService.Factory.create("account").getMyTrainerData(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "1", "Android").observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule()).subscribeWith(new DisposableObserver<MyTrainerData>() {
            @Override
            public void onNext(MyTrainerData myTrainerData) {
                // Only the exact string "1" counts as success, and the whole MyTrainerData then
                // goes to onValidTrainerData. Any other value passes just the server's message to
                // onInvalidTrainerData.
                if (myTrainerData.getSuccess().equals("1")) {
                    my_trainer_presenter.onValidTrainerData(myTrainerData);
                } else {
                    my_trainer_presenter.onInvalidTrainerData(myTrainerData.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Throwable", "Throwable" + e);
                // Transport errors are logged, and the listener receives the localized
                // something_went_wrong text rather than the exception.
                my_trainer_presenter.onError("" + context.getResources().getString(R.string.something_went_wrong));
            }

            @Override
            public void onComplete() {
                Log.v(Utils.TAG, "OnComplete");
            }
        });
    }
}
