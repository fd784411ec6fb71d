package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IOnWebCallFinisListener;
import com.evberio.fitsw.listeners.IPictureDetailFinishListener;
import com.evberio.fitsw.model.DeletePictureResponse;
import com.evberio.fitsw.model.GenericWebResponse;
import com.evberio.fitsw.network.NetworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * Deletes or edits one progress picture. Credentials come in as plain strings rather than from a
 * User object.
 */
public class PictureDetailInteractor implements IPictureDetailInteractor {
    @Override
    public void callWebServiceDeleteImage(final IPictureDetailFinishListener iFinishListener, final Context context,
                                          String email,
                                          String token,
                                          String userId,
                                          String pictureId,
                                          String viewPro,
                                          String date,
                                          String notes) {

        FitswApplication app = FitswApplication.get(context);
        final NetworkService apiService = NetworkService.Factory.create("mail");
        // Sends "android" in the sixth position, between viewPro and date.
        apiService.deleteProgressPicture(email, token, userId, pictureId, viewPro, "android", date, notes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<DeletePictureResponse>() {

                    @Override
                    public void onNext(DeletePictureResponse getResult) {
                        // On success the listener always gets the fixed text "Success"; on
                        // rejection it gets the server's message, which may be null.
                        if (getResult.getSuccess().equals("1")) {
                            iFinishListener.onSuccess("Success");
                        } else {
                            iFinishListener.onInvalid(getResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iFinishListener.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * The move-picture URL and name are passed through unchanged after the notes.
     */
    @Override
    public void callWebServiceUpdateImage(final IOnWebCallFinisListener iFinishListener, final Context context,
                                          String email,
                                          String token,
                                          String userId,
                                          String pictureId,
                                          String pictureType,
                                          String date,
                                          String notes,
                                          String movePictureUrl,
                                          String movePictureName) {

        FitswApplication app = FitswApplication.get(context);
        final NetworkService apiService = NetworkService.Factory.create("mail");
        apiService.updateProgressPicture(email, token, userId, pictureId, pictureType, "android", date, notes, movePictureUrl, movePictureName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<GenericWebResponse>() {

                    @Override
                    public void onNext(GenericWebResponse getResult) {
                        if (getResult.getSuccess().equals("1")) {
                            iFinishListener.onSuccess("Success");
                        } else {
                            iFinishListener.onInvalid(getResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iFinishListener.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
