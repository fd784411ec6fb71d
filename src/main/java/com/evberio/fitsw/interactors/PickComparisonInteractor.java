/*
 * Fetches a client's pictures and submits a pair of them as a comparison, each through a
 * NetworkService created with "mail". Both requests run on the application's default scheduler and
 * report on the Android main thread. A response with success "1" goes to the success callback, any
 * other response passes the server's own message to the invalid callback, and a thrown error
 * becomes the localized something_went_wrong text.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IOnWebCallFinisListener;
import com.evberio.fitsw.listeners.IUserPictureFinishListener;
import com.evberio.fitsw.model.DeletePictureResponse;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class PickComparisonInteractor implements IPickComparisonInteractor {
    public static final String TAG = "Pick_Comparison";

    /**
     * Matches PictureTabInteractor.callWebserviceToGetClientPicture in request and branching: the
     * whole ListClientPicture response goes to onValidDetails, and the listener reads the pictures
     * from it.
     */
    @Override
    public void callWebserviceToGetClientPicture(final IUserPictureFinishListener iUserPictureFinishListener, User userData,String clientId,final Context context) {

        FitswApplication app = FitswApplication.get(context);

        final NetworkService apiService = NetworkService.Factory.create("mail");
        apiService.getClientPictures(userData.getDataNoArray().getEmail(), userData.getDataNoArray().getAccessToken(), clientId, "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ListClientPicture>() {

                    @Override
                    public void onNext(ListClientPicture getResult) {
                        Log.d("List inst", "value is list:" + getResult.getSuccess());
                        if (getResult.getSuccess().equals("1")) {
                            iUserPictureFinishListener.onValidDetails(getResult);
                        } else {
                            // A rejected response passes the server's message through, unlike the
                            // generic text used below for a thrown error.
                            iUserPictureFinishListener.onInvalidDetails(getResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iUserPictureFinishListener.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }
                });
    }

    /**
     * Each side of the comparison is a group of picture id, picture name, date and caption. Side 1
     * must come before side 2, in the order addComparisonPicture declares them.
     */
    @Override
    public void callWebServiceUploadComparisonImages(final IOnWebCallFinisListener iPickComparisonFinishListener, final Context context, String email, String token, String mobile, String clientId, String picId, String pictureName, String date, String caption, String picId2, String pictureName2, String date2, String caption2) {

        // The operation is fixed to "compare" and sent first, followed by email, token, mobile and
        // "android", then the client id and the eight side fields; unlike the fetch, the caller
        // supplies the email and token directly rather than through a User.
        FitswApplication app = FitswApplication.get(context);

        final NetworkService apiService = NetworkService.Factory.create("mail");
        apiService.addComparisonPicture("compare", email, token, mobile, "android", clientId, picId, pictureName, date, caption, picId2, pictureName2, date2, caption2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<DeletePictureResponse>() {

                    @Override
                    public void onNext(DeletePictureResponse getResult) {
                        if (getResult.getSuccess().equals("1")) {
                            // The listener receives the literal "Success" rather than any text
                            // from the response; only the success and message fields of the
                            // DeletePictureResponse are read.
                            iPickComparisonFinishListener.onSuccess("Success");
                        } else {
                            iPickComparisonFinishListener.onInvalid(getResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iPickComparisonFinishListener.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    // Completion does nothing, since the outcome has already been reported in
                    // onNext or onError.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
