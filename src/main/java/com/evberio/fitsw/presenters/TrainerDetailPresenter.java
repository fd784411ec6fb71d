/*
 * Manages one trainer's record for the trainer detail screen: loading its dashboard detail, adding
 * or editing a trainer, and uploading a new profile picture together with the trainer fields. Each
 * request checks connectivity, shows progress and then calls a new TrainerDetailInteractor. Add
 * and edit check with the Context they are given; the others use the stored one. Detail and
 * add/edit results come back to this presenter's callbacks, which hide progress and forward to
 * validDetails with the action. Picture uploads report to update_listener, which forwards to
 * onPictureUpdated.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.ITrainerDetail_Interactor;
import com.evberio.fitsw.interactors.TrainerDetailInteractor;
import com.evberio.fitsw.listeners.IClientPictureUpdateListener;
import com.evberio.fitsw.listeners.ITrainerDetailFinishListener;
import com.evberio.fitsw.model.TrainerAddUpdateDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ITrainerDetailView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TrainerDetailPresenter implements ITrainerDetailPresenter, ITrainerDetailFinishListener{


    /**
     * Built by a field initializer, so this listener exists before the constructor body runs. Its
     * methods read iTrainerDetailView only when called, after construction has set it.
     */
    IClientPictureUpdateListener update_listener = new IClientPictureUpdateListener() {
        @Override
        public void onError(String s) {
            iTrainerDetailView.hideProgress();
            iTrainerDetailView.onError(s);

        }

        // The picture upload reports success as a plain String, unlike the
        // TrainerAddUpdateDashboard that the other requests deliver.
        @Override
        public void onValidDetails(String result) {

            iTrainerDetailView.hideProgress();
            iTrainerDetailView.onPictureUpdated(result);
        }

        @Override
        public void onInvalidDetails(String message) {

            iTrainerDetailView.hideProgress();
            iTrainerDetailView.inValidDetails(message);
        }
    };

    private Context context;
    private ITrainerDetailView iTrainerDetailView;
    /**
     * Replaced by a new TrainerDetailInteractor on each request.
     */
    private ITrainerDetail_Interactor iTrainerListInteractor;

   public TrainerDetailPresenter(ITrainerDetailView iTrainerDetailView, Context context) {
     this.context                   = context;
     this.iTrainerDetailView        = iTrainerDetailView;
   }

    @Override
    public void onError(String s) {
       iTrainerDetailView.hideProgress();
       iTrainerDetailView.onError(s);
    }

    @Override
    public void onValidDetails(TrainerAddUpdateDashboard result, String action) {
       iTrainerDetailView.hideProgress();
       iTrainerDetailView.validDetails(result,action);

    }

    @Override
    public void onInvalidDetails(String message) {

        iTrainerDetailView.hideProgress();
        iTrainerDetailView.inValidDetails(message);

    }

    @Override
    public void getTrainerDashboardDetail(User user, String trainerId){
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iTrainerDetailView.showProgress();
            iTrainerListInteractor = new TrainerDetailInteractor();
            iTrainerListInteractor.callWebserviceToGetTrainerDetail(this, user, trainerId, context);

        } else {
            iTrainerDetailView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void addTrainer(User user,String mUserId,String mUserPassword,String mUserName,String mPhone,String mBio,String mSpecialty,String mCertifications,String mTrainerId,Context context){
      // Uses the Context parameter, not the field, for the check, the message lookup and the call.
      if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iTrainerDetailView.showProgress();
            iTrainerListInteractor = new TrainerDetailInteractor();
            // An add sends an empty user email and the mode "add"; the interactor is shared with
            // edit.
            iTrainerListInteractor.callWebserviceToAddEditTrainer(this,user,mUserId,mUserPassword,mUserName,"",mPhone,mBio,mSpecialty,mCertifications,mTrainerId,"add",context);
        } else {
            iTrainerDetailView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Differs from addTrainer only in sending the given email and the mode "edit".
     */
    @Override
    public void editTrainer(User user, String mUserId, String mUserPassword, String mUserName, String mUserEmail, String mPhone, String mBio, String mSpecialty, String mCertifications, String mTrainerId, Context context) {

        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iTrainerDetailView.showProgress();
            iTrainerListInteractor = new TrainerDetailInteractor();
            iTrainerListInteractor.callWebserviceToAddEditTrainer(this, user, mUserId, mUserPassword, mUserName, mUserEmail, mPhone, mBio, mSpecialty, mCertifications, mTrainerId, "edit", context);

        } else {
            iTrainerDetailView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void update_profile_picture(User user, String user_email, String pw, String user_name, String user_id, String phone, String bio, String specialty, String certifications, String trainer_id, File file) {

        // Runs before the connectivity check, so this debug line is written even when offline.
        Log.d("Update Trainer Picture", " user_id: " + user_email + " user_name:" + user_name + " user_email:" + user_id + " trainerID:" + trainer_id);

        if (Utils.DETECT_INTERNET_CONNECTION(context)) {

            iTrainerDetailView.showProgress();
            iTrainerListInteractor = new TrainerDetailInteractor();
            // The subtype is the text after the last dot of the path, so /storage/me.jpeg is sent
            // as image/jpeg.
            RequestBody requestFileprof = RequestBody.create(MediaType.parse("image/" + file.getPath().substring(file.getPath().lastIndexOf(".") + 1)), file);    //creating RequestBody for file
            MultipartBody.Part lead_pic = MultipartBody.Part.createFormData("profilePicFile", file.getName(), requestFileprof);  //creating MultipartBody.Part for file to send
            // Each string is wrapped as a body typed multipart/form-data, the same way for all
            // nine text fields.
            RequestBody user_email1 = RequestBody.create(MultipartBody.FORM, user_email);
            RequestBody pw1 = RequestBody.create(MultipartBody.FORM, pw);
            RequestBody user_name1 = RequestBody.create(MultipartBody.FORM, user_name);
            RequestBody user_id1 = RequestBody.create(MultipartBody.FORM, user_id);
            RequestBody phone1 = RequestBody.create(MultipartBody.FORM, phone);
            RequestBody bio1 = RequestBody.create(MultipartBody.FORM, bio);
            RequestBody specialty1 = RequestBody.create(MultipartBody.FORM, specialty);
            RequestBody certifications1 = RequestBody.create(MultipartBody.FORM, certifications);
            RequestBody trainer_id1 = RequestBody.create(MultipartBody.FORM, trainer_id);

            // update_listener, not this presenter, receives the outcome, so a successful upload
            // ends in onPictureUpdated.
            iTrainerListInteractor.callWebserviceToUpdateProfilePicTrainer(update_listener, user, context, user_email1, pw1, user_name1, user_id1, phone1, bio1, specialty1, certifications1, trainer_id1, lead_pic);

        } else {
            iTrainerDetailView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

}
