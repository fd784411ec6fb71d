/*
 * Reads, adds and edits trainer records and uploads a trainer's profile picture through the
 * account service. Each request sends the signed-in user's email and access token, runs on the
 * application's default scheduler and delivers results on the main thread. Detail fetches and
 * add/edit calls report to an ITrainerDetailFinishListener, tagging valid results with "get",
 * "add" or "edit". Picture uploads report to an IClientPictureUpdateListener instead. In each case
 * a success flag of "1" is the only valid outcome; other flags pass the server message to
 * onInvalidDetails, and stream errors pass a generic localized text to onError.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IClientPictureUpdateListener;
import com.evberio.fitsw.listeners.ITrainerDetailFinishListener;
import com.evberio.fitsw.model.ClientUpdateProfilePicture;
import com.evberio.fitsw.model.GenericWebResponse;
import com.evberio.fitsw.model.TrainerAddUpdateDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TrainerDetailInteractor implements ITrainerDetail_Interactor {

    private static final String TAG = "TrainerList_Interactor";

    /**
     * The trainerId is sent as given, and a valid reply is tagged "get" for the listener.
     */
    @Override
    public void callWebserviceToGetTrainerDetail(final ITrainerDetailFinishListener iTrainerDetailFinishListener, User user, String trainerId, final Context context) {

        FitswApplication fitswApplication = FitswApplication.get(context);
        NetworkService networkSrvice = NetworkService.Factory.create("account");

        networkSrvice.getTrainerDetail(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),"1",trainerId, "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<TrainerAddUpdateDashboard>() {
            @Override
            public void onNext(TrainerAddUpdateDashboard trainerAddUpdateDashboard) {

                if ( trainerAddUpdateDashboard.getSuccess().equals("1")) {

                    iTrainerDetailFinishListener.onValidDetails(trainerAddUpdateDashboard, "get");
                } else {

                    iTrainerDetailFinishListener.onInvalidDetails(trainerAddUpdateDashboard.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Throwable", "Throwable" + e);
                iTrainerDetailFinishListener.onError(context.getResources().getString(R.string.something_went_wrong) + "");
            }

            @Override
            public void onComplete() {
                Log.v(TAG,"OnComplete");
            }
        });
    }


    /**
     * Branches on action. Only the exact text "add" takes the add path; any other value, such as
     * "edit" or "Add" (equals is case-sensitive), takes the edit path. The action must not be
     * null, because equals is called on it.
     */
    @Override
    public void callWebserviceToAddEditTrainer(final ITrainerDetailFinishListener iTrainerDetailFinishListener, User user, String userId, String userPassword, String userName, String userEmail, String phone, String bio, String specialty, String certifications, String trainerId, String action, Context mcontext) {
        FitswApplication fitswApplication = FitswApplication.get(mcontext);

        if (action.equals("add")) {
            NetworkService networkSrvice = NetworkService.Factory.create("account");


            // new trainers are sent without a user email
            networkSrvice.addEditTrainer(user.getDataNoArray().getEmail(),
                    user.getDataNoArray().getAccessToken(), userId, userPassword, userName, "", phone, bio, specialty, certifications, "add", trainerId, "1", "android")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<GenericWebResponse>() {
                @Override
                public void onNext(GenericWebResponse trainer) {

                    if (trainer.getSuccess().equals("1")) {

                        // No trainer data comes back from an add: the listener gets null as its
                        // data together with the "add" tag, so it must not use that argument.
                        iTrainerDetailFinishListener.onValidDetails(null, "add");
                    } else {

                        iTrainerDetailFinishListener.onInvalidDetails(trainer.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {

                    Log.e("Throwable", "Throwable" + e);

                    iTrainerDetailFinishListener.onError(mcontext.getResources().getString(R.string.something_went_wrong) + "");
                }

                @Override
                public void onComplete() {
                    Log.v(TAG,"OnComplete");
                }
            });
        } else {

            // This log line includes the trainer's user id, password and name.
            Log.d("Edit Trainer","Edit: "+userId+":"+userPassword+":"+userName+":"+trainerId);
            // A new service instance is built for this branch too; the two branches share nothing
            // but the application lookup.
            NetworkService networkSrvice = NetworkService.Factory.create("account");

            // The edit request sends the user email as given and always sends "edit" as the action,
            // whatever action string the caller passed in.
            networkSrvice.addEditTrainer(user.getDataNoArray().getEmail(),
                    user.getDataNoArray().getAccessToken(), userId, userPassword, userName, userEmail, phone, bio, specialty, certifications, "edit", trainerId, "1", "android")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<GenericWebResponse>() {
                @Override
                public void onNext(GenericWebResponse trainerAddUpdateDashboard) {

                    if (trainerAddUpdateDashboard.getSuccess().equals("1")) {

                        // As with add, the listener receives null data and is told only that the
                        // edit succeeded.
                        iTrainerDetailFinishListener.onValidDetails(null, "edit");
                    } else {

                        iTrainerDetailFinishListener.onInvalidDetails(trainerAddUpdateDashboard.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("Throwable", "Throwable" + e);
                    iTrainerDetailFinishListener.onError(mcontext.getResources().getString(R.string.something_went_wrong) + "");
                }

                @Override
                public void onComplete() {
                    Log.v(TAG,"OnComplete");
                }
            });
        }
    }

    /**
     * The caller supplies most form fields already wrapped as RequestBody parts; this method adds
     * the email, token and fixed flag parts and sends them all with the photo in one multipart
     * request.
     */
    @Override
    public void callWebserviceToUpdateProfilePicTrainer(final IClientPictureUpdateListener callBack, User
            user, final Context mContext, RequestBody userEmail, RequestBody userPassword, RequestBody userName,
                                                        RequestBody userId, RequestBody phone,
                                                        RequestBody bio, RequestBody specialty, RequestBody certifications, RequestBody trainerId, MultipartBody.Part photo) {

        FitswApplication fitswApplication = FitswApplication.get(mContext);

        RequestBody profileEmail = RequestBody.create(MultipartBody.FORM, user.getDataNoArray().getEmail());
        RequestBody profileAuthToken= RequestBody.create(MultipartBody.FORM, user.getDataNoArray().getAccessToken());
        // Both editpicture and isLastNameWithoutStatus hold the text "edit", but they fill
        // different positions in the service call, so neither can be dropped in favour of the
        // other.
        RequestBody editpicture= RequestBody.create(MultipartBody.FORM, "edit");
        RequestBody flag= RequestBody.create(MultipartBody.FORM, "1");
        // The platform is sent as its own form part here, while the non-multipart calls pass
        // "android" as a plain string.
        RequestBody platFormAndroid= RequestBody.create(MultipartBody.FORM, "android");
        RequestBody isLastNameWithoutStatus= RequestBody.create(MultipartBody.FORM, "edit");

        NetworkService networkService = NetworkService.Factory.create("account");

        // The parameters are passed in a different order than this method receives them (userId
        // goes before userEmail, and so on). Keep this order in step with the service method's
        // parameter list, or fields will land in the wrong form parts.
        networkService.updateTrainerPicture(profileEmail,profileAuthToken,userId,userPassword,userName,userEmail,phone,bio,specialty,certifications,editpicture,trainerId,flag,platFormAndroid,isLastNameWithoutStatus,photo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<ClientUpdateProfilePicture>() {
            @Override
            public void onNext(ClientUpdateProfilePicture editprofileData) {
                Log.d("List inst", "value is list:" + editprofileData.getSuccess());
                if ( editprofileData.getSuccess().equals("1")){
                    // On success the listener gets an empty string; neither the server message nor
                    // the reply object is passed on.
                    callBack.onValidDetails("");
                                      } else {
                    callBack.onInvalidDetails(editprofileData.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {

                // The listener is notified first, then the throwable is logged; only the generic
                // localized message reaches the caller.
                callBack.onError(mContext.getResources().getString(R.string.something_went_wrong) + "");
                Log.e("Throwable", "Throwable" + e);
            }

            @Override
            public void onComplete() {
                Log.v(TAG,"OnComplete");
            }
        });
    }
}
