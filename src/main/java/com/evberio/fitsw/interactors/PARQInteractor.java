/*
 * Fetches and saves a client's PARQ data through the "account" NetworkService, using the signed-in
 * user's email and access token. Each method subscribes on the application's default scheduler and
 * delivers on the main thread. It hands a PARQData reply to the listener: success "1" goes to
 * onValidDetails, any other value goes to onInvalidDetails with the server message, and a stream
 * error goes to onError with the localized generic message. The callbacks carry no label naming
 * the request, unlike those in the open/complete interactor.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IPARQDataFinishListener;
import com.evberio.fitsw.model.PARQData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * Keeps no state besides the log tag, so the three calls do not depend on each other's order.
 */
public class PARQInteractor implements IPARQDataInteractor {
    private static final String TAG = "PARQInteractor";

    /**
     * Fetches the stored data for one client; clientId and getData are passed unchanged to
     * getPARQData, followed by the fixed "1" and "android" fields.
     */
    @Override
    public void callWebserviceToGetPARQData(final IPARQDataFinishListener parqfinishListener, User mUser, final Context ctx, String clientId, String getData) {
        FitswApplication app = FitswApplication.get(ctx);
        NetworkService networkService = NetworkService.Factory.create("account");
        networkService
                .getPARQData(
                        mUser.getDataNoArray().getEmail(),
                        mUser.getDataNoArray().getAccessToken(),
                        clientId,
                        getData,
                        "1",
                        "android"
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<PARQData>() {
                    @Override
                    public void onNext(PARQData getmodel) {
                        Log.e("List inst", "value is list:" +  getmodel.getSuccess());
                        // Only the exact text "1" counts as success.
                        if (getmodel.getSuccess().equals("1")) {
                            parqfinishListener.onValidDetails(getmodel);
                        } else {
                            parqfinishListener.onInvalidDetails(getmodel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is logged first, and then the listener receives only the
                        // generic localized text.
                        Log.e("Throwable", "Throwable" + e);
                        parqfinishListener.onError("" + ctx.getResources().getString(R.string.something_went_wrong));

                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }
                });
    }

    /**
     * Saves one field and value for a client, with db sent last. Here the fixed "1" and "android"
     * fields come before field, value and db, unlike in the fetch.
     */
    @Override
    public void callWebserviceToSendPARQData(final IPARQDataFinishListener parqfinishListener, User mUser, final Context ctx, String clientId, String field, String value, String db) {
        FitswApplication app = FitswApplication.get(ctx);
        NetworkService networkService = NetworkService.Factory.create("account");
        // The field name and its value are written to the error log before the request is sent.
        Log.e("PARQ:", "Field: " + field + " value: " + value);
        networkService
                .sendPARQField(
                        mUser.getDataNoArray().getEmail(),
                        mUser.getDataNoArray().getAccessToken(),
                        clientId,
                        "1",
                        "android",
                        field,
                        value,
                        db
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<PARQData>() {
                    @Override
                    public void onNext(PARQData getmodel) {
                        Log.e("List inst", "value is list:" +  getmodel.getSuccess());
                        if (getmodel.getSuccess().equals("1")) {
                            // A successful save returns a PARQData reply through the same
                            // onValidDetails callback as the fetch.
                            parqfinishListener.onValidDetails(getmodel);
                        } else {
                            parqfinishListener.onInvalidDetails(getmodel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        parqfinishListener.onError("" + ctx.getResources().getString(R.string.something_went_wrong));

                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }
                });

    }

    /**
     * Records an answer to a question by sending the fixed action text "answerParqQuestion" after
     * the token. Unlike the other two methods, it sends no "1" or "android" fields. The answer and
     * integerAnswer are passed through as given.
     */
    @Override
    public void callWebserviceToUpdateParqCustomData(final IPARQDataFinishListener parqData_FinishListener, User mUser, final Context ctx, String clientId, String questionType,  String answer, String integerAnswer, String answerFieldId) {

        FitswApplication app = FitswApplication.get(ctx);
        NetworkService networkService = NetworkService.Factory.create("account");
        networkService
                .updateParqCustomField(
                        mUser.getDataNoArray().getEmail(),
                        mUser.getDataNoArray().getAccessToken(),
                        "answerParqQuestion",
                        clientId,
                        questionType,
                        answer,
                        integerAnswer,
                        answerFieldId
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<PARQData>() {
                    @Override
                    public void onNext(PARQData getmodel) {
                        if (getmodel.getSuccess().equals("1")) {
                            parqData_FinishListener.onValidDetails(getmodel);
                        } else {
                            parqData_FinishListener.onInvalidDetails(getmodel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other two methods, the throwable is not logged, so only the
                        // generic message remains.
                        parqData_FinishListener.onError("" + ctx.getResources().getString(R.string.something_went_wrong));

                    }

                    // Completion is ignored; all results are reported from onNext or onError.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
