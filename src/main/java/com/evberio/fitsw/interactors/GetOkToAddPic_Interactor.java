/*
 * Checks with the server whether a picture may be added for a given id and type, and reports to a
 * GetOkToAddPicPresenter. The request runs on the application's default scheduler, and its result
 * arrives on the Android main thread. A success value of "1" sends the full GetOkToAddPicData to
 * onValidLimit; otherwise only the server message goes to onInvalidLimit. Network failures are
 * logged and reported to onError with a localized generic message.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.GetOkToAddPicData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.GetOkToAddPicPresenter;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

/**
 * Interactor that call check if exercise picture is can be added or not
 */


public class GetOkToAddPic_Interactor implements IGetOkToAddPicInteractor {
    /**
     * The interface gives these two string parameters different names, but they bind by position.
     * Callers must pass the id first and the type second.
     */
    @Override
    public void callWebserviceToCheckLimitsPic(final GetOkToAddPicPresenter ok_to_add_presenter, User user, String id, String type, final Context context) {
        FitswApplication application = FitswApplication.get(context);
        Scheduler defaultSubscribeScheduler = application.getDefaultSchedule();

        NetworkService msetOkToAddService_pic = NetworkService.Factory.create("account");
        // Unlike the type-limit check, id and type come before the fixed "1" and "android"
        // literals, so this order must match the service method.
        msetOkToAddService_pic.getOkToAddPic(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), id ,type, "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(defaultSubscribeScheduler)
                .subscribeWith(new DisposableObserver<GetOkToAddPicData>() {
                    @Override
                    public void onNext(@NonNull GetOkToAddPicData okToAddPicData) {
                        if(okToAddPicData.getSuccess().equals("1")){
                            ok_to_add_presenter.onValidLimit(okToAddPicData);
                        }else{
                            ok_to_add_presenter.onInvalidLimit(okToAddPicData.getMessage());
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("Throwable","Throwable"+e);
                        ok_to_add_presenter.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG,"OnComplete");
                    }
                });
    }
}
