/*
 * Fetches the signed-in user's latest messages from the account service and passes them to an
 * IMessageFinishListener. The request carries the user's email, access token and the fixed filter
 * "new". It runs on the application's scheduler and is delivered on the main thread.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IMessageFinishListener;
import com.evberio.fitsw.model.LastMessageData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class MessagesInteractor implements IMessagesInteractor {
    private static final String TAG = "MessageInteractor";

    @Override
    public void callWebserviceToGetLastestMessages(final IMessageFinishListener iMessageFinishListener, User user, final Context context) {
        final FitswApplication fitswApplication = FitswApplication.get(context);
        // When the user or its data is null, nothing is requested and the listener gets no
        // callback.
        if (user != null) {
            if (user.getDataNoArray() != null) {
                NetworkService.Factory.create("account").getLastMessages(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "new", "1", "android").observeOn(AndroidSchedulers.mainThread()).subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<LastMessageData>() {
                    @Override
                    public void onNext(LastMessageData lastMessages) {
                        Log.e("List inst", "value is list:" + lastMessages.getSuccess());
                        // Only the exact string "1" counts as success, and the listener then gets
                        // an empty message. On failure it still gets the whole response along with
                        // the server's APIMessage, so partial data stays available.
                        if (lastMessages.getSuccess().equals("1")) {
                            iMessageFinishListener.onValidMessages(lastMessages, "");
                        } else
                            iMessageFinishListener.onInvalidMessages(lastMessages, lastMessages.getAPIMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged here, not recorded in Crashlytics. The listener
                        // gets the localized generic message.
                        Log.e("Throwable", "Throwable" + e);
                        iMessageFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }
                });
            }
        }
    }
}
