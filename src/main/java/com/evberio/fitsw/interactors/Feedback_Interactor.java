/*
 * Sends feedback text from the signed-in user to the server through the "mail" service key and
 * reports the result to a FeedbackPresenter. The request runs on the application's default
 * scheduler with callbacks on the Android main thread. A success of "1" passes the whole
 * FeedbackData on, other responses pass only the server message, and errors pass the generic
 * something_went_wrong text.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.FeedbackData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.FeedbackPresenter;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class Feedback_Interactor implements IFeedbackInteractor {

    @Override
    public void callWebserviceToSendFeedback(final FeedbackPresenter feedback_presenter,
                                             User user, String feedback, final Context context) {
        final FitswApplication application = FitswApplication.get(context);
        NetworkService networkService  = NetworkService.Factory.create("mail");
        // Here the platform field is "Android" with a capital A and comes before "1", the reverse
        // of the order used by the other interactors.
        Observable<FeedbackData> view = networkService.sendFeedback(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),feedback,"Android","1");
        view.observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<FeedbackData>() {
                    @Override
                    public void onNext(FeedbackData listTasks) {
                        if (listTasks.getSuccess().equals("1")) {
                            feedback_presenter.onValidFeedback(listTasks);
                        } else {
                            feedback_presenter.onInvalidFeedback(listTasks.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        feedback_presenter.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG,"OnComplete");
                    }
                });
    }
}
