/*
 * Deletes or updates one progress picture through a NetworkService created with "mail". Both
 * methods take the operation string and the credentials from the caller, run the request on the
 * application's default scheduler and report on the Android main thread. Success "1" yields
 * onSuccess("Success"), any other value passes the server's message to onInvalid, and a thrown
 * error becomes the localized something_went_wrong text via onError. The delete reports to an
 * IPictureDetailFinishListener and the update to an IOnWebCallFinisListener, so a caller needs the
 * matching listener type for each.
 */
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

public class PictureDetailInteractor implements IPictureDetailInteractor {
    /**
     * operation is forwarded as given rather than fixed, so the caller chooses the action name
     * sent along with the picture id and picture name.
     */
    @Override
    public void callWebServiceDeleteImage(final IPictureDetailFinishListener iFinishListener, final Context context,
                                          String operation,
                                          String email,
                                          String accessToken,
                                          String clientId,
                                          String mobile,
                                          String picId,
                                          String pictureName) {

        FitswApplication app = FitswApplication.get(context);
        final NetworkService apiService = NetworkService.Factory.create("mail");
        // Sends "android" in the sixth position, between mobile and picId.
        apiService.deleteProgressPicture(operation, email, accessToken, clientId, mobile, "android", picId, pictureName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<DeletePictureResponse>() {

                    @Override
                    public void onNext(DeletePictureResponse getResult) {
                        // Only the success and message fields are read; nothing from the response
                        // is handed back on success.
                        if (getResult.getSuccess().equals("1")) {
                            iFinishListener.onSuccess("Success");
                        } else {
                            iFinishListener.onInvalid(getResult.getMessage());
                        }
                    }

                    // The Throwable goes only to the log; the listener gets the string resource
                    // text, looked up through the captured context.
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
     * The date and caption are passed through unchanged after the picture name.
     */
    @Override
    public void callWebServiceUpdateImage(final IOnWebCallFinisListener iFinishListener, final Context context,
                                          String operation,
                                          String email,
                                          String accessToken,
                                          String clientId,
                                          String mobile,
                                          String picId,
                                          String pictureName,
                                          String date,
                                          String caption) {

        FitswApplication app = FitswApplication.get(context);
        final NetworkService apiService = NetworkService.Factory.create("mail");
        // The update response is parsed as GenericWebResponse rather than the
        // DeletePictureResponse the delete uses, but it is branched the same way on success "1".
        apiService.updateProgressPicture(operation, email, accessToken, clientId, mobile, "android", picId, pictureName, date, caption)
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

                    // Failures are reduced to the same generic text as in the delete, so the
                    // caller's onError cannot tell which step failed.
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
