/*
 * Talks to the "mail" service about pictures. One method uploads a picture with its metadata as a
 * multipart request. The other asks whether a progress picture may be added. Both run on the
 * application's background scheduler and report to their listeners on the main thread. A success
 * field of exactly "1" selects the success callback, any other value the invalid callback with the
 * server's message, and transport errors the generic localized message.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IOnPictureAddedListener;
import com.evberio.fitsw.listeners.IOnWebCallFinisListener;
import com.evberio.fitsw.model.GenericWebResponse;
import com.evberio.fitsw.model.OnNewPictureAddedResponse;
import com.evberio.fitsw.network.NetworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NewPictureUploadInteractor implements INewPictureUploadInteractor {
    /**
     * The caller builds every multipart part, including the file part and each text field as a
     * RequestBody. This method only forwards them in the order addNewPicture declares.
     */
    @Override
    public void callWebServiceToUploadPicture(final IOnPictureAddedListener onPictureAddedListener, MultipartBody.Part filePart, final Context context, RequestBody operation, RequestBody email, RequestBody accessToken, RequestBody clientId, RequestBody mobile, RequestBody platform, RequestBody year, RequestBody pictureName, RequestBody date, RequestBody caption, RequestBody type, RequestBody otherType) {

        final FitswApplication fitswApplication = FitswApplication.get(context);
        // The year argument is accepted but not passed to addNewPicture; pictureName follows
        // platform directly, so the remaining fields keep their order.
        NetworkService.Factory.create("mail").addNewPicture(filePart,operation,email,accessToken,clientId,mobile,platform,
                pictureName,
                date,
                caption,
                type,
                otherType)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<OnNewPictureAddedResponse>() {
            @Override
            public void onNext(OnNewPictureAddedResponse onNewPictureAddedResponse) {
                if (onNewPictureAddedResponse.getSuccess().equals("1")) {
                    // On success the listener receives the whole response object, so any data the
                    // server returns about the new picture is passed through.
                    onPictureAddedListener.onSuccess(onNewPictureAddedResponse);
                } else {
                    onPictureAddedListener.onInvalid(onNewPictureAddedResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Throwable", "Throwable" + e);
                onPictureAddedListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
            }

            // Nothing happens after the single response, because the outcome was already reported
            // in onNext or onError.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void callWebServiceIfProgressPicCanAdded(final IOnWebCallFinisListener finishListener, Context context, String email, String password, String picture_id, String picture_type, String picture_date) {
        final FitswApplication fitswApplication = FitswApplication.get(context);
        NetworkService.Factory.create("mail").ifProgressPicCanBeAdded("checkIfOkToAddPic",password,picture_id,picture_type,picture_date,"android").observeOn(AndroidSchedulers.mainThread()).subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<GenericWebResponse>() {
            @Override
            public void onNext(GenericWebResponse genericWebResponse) {
                if (genericWebResponse.getSuccess().equals("1")) {
                    // On success onSuccess receives the success string itself, which is always "1"
                    // on this path, rather than the response object. A refusal passes the server's
                    // message to onInvalid.
                    finishListener.onSuccess(genericWebResponse.getSuccess());
                } else {
                    finishListener.onInvalid(genericWebResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Throwable", "Throwable" + e);
                // Transport errors are logged only, without a Crashlytics record, and the listener
                // receives the localized generic message.
                finishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
