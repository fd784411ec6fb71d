/*
 * Runs a trainer's profile screen: fetching profile details, saving single fields, loading the
 * country list and uploading a new profile picture, each through a new ProfileTrainerInteractor.
 * Every request checks connectivity first and shows the no-internet message when offline. Detail,
 * save and country results come back to this presenter's own listener methods. Picture uploads use
 * a separate anonymous listener, so a successful upload reaches onProfilePicUpdated instead of
 * validData. Only the detail fetch and the picture upload show a progress indicator before calling
 * the interactor.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.IProfileTrainer_Interactor;
import com.evberio.fitsw.interactors.ProfileTrainerInteractor;
import com.evberio.fitsw.listeners.IProfileTrainerListener;
import com.evberio.fitsw.model.ProfileTrainerData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IProfileTrainer_View;
import com.evberio.fitsw.view.IProfilefragmentView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileTrainerPresenter implements IProfileTrainerPresenter, IProfileTrainerListener {

    private IProfileTrainer_View profileTrainerView;
    private IProfileTrainer_Interactor iProfileTrainerInteractor;
    IProfilefragmentView profilefragmentView;
    private Context context;

    /**
     * Only the trainer view and context are stored here; picture_update_listener is already built
     * by its field initializer, which runs before this body.
     */
    public ProfileTrainerPresenter(IProfileTrainer_View profileTrainerView, Context context) {
        this.profileTrainerView = profileTrainerView;
        this.context = context;
    }

    @Override
    public void onError(String s) {

        profileTrainerView.hideProgress();
        profileTrainerView.onError(s);
    }

    @Override
    public void onValidDetails(ProfileTrainerData result, String action) {

        profileTrainerView.hideProgress();
        profileTrainerView.validData(result,action);
    }

    /**
     * Country results are passed on without hiding progress; getCountryList does not show progress
     * either.
     */
    @Override
    public void onValidCountryList(ProfileTrainerData result, String action) {

        profileTrainerView.validCountryData(result,action);
    }

    @Override
    public void onInvalidDetails(String message) {

        profileTrainerView.hideProgress();
        profileTrainerView.invalidData(message);
    }

    /// WEB SERVICES GET CALL FOR TRAINER PROFILE DETAIL DATA AND COUNTRY DATA

    @Override
    public void getProfileTrainerData(User user, Context context, String action){
        if (Utils.DETECT_INTERNET_CONNECTION(context)){
            profileTrainerView.showProgress();
            iProfileTrainerInteractor = new ProfileTrainerInteractor();
            iProfileTrainerInteractor.callWebserviceToGetProfileTrainerData(this, user , context,action);
        } else {
            profileTrainerView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void sendProfileTrainerData(User user, Context context, String field, String value, String trainerIDCode, String action){
        if (Utils.DETECT_INTERNET_CONNECTION(context)){
            iProfileTrainerInteractor = new ProfileTrainerInteractor();
            iProfileTrainerInteractor.callWebserviceToSendProfileTrainerData(this, user , context,field,value,trainerIDCode,action);
        } else {
            profileTrainerView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void new_profile_img_selected(File file, User user , String trainerId) {
        // The interactor is created here, as in the detail, save and country calls.
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            profileTrainerView.showProgress();
            // The media subtype is the text after the last dot in the path, so /sdcard/pic.png is
            // sent as image/png.
            RequestBody requestFileprof = RequestBody.create(MediaType.parse("image/" + file.getPath().substring(file.getPath().lastIndexOf(".") + 1)), file);    //creating RequestBody for file
            // The part is named profilePicFile and carries the file's own name as its filename.
            MultipartBody.Part profile_pic = MultipartBody.Part.createFormData("profilePicFile", file.getName(), requestFileprof);  //creating MultipartBody.Part for file to send
            iProfileTrainerInteractor = new ProfileTrainerInteractor();
            // The outcome goes to picture_update_listener, not to this presenter. That field is
            // set by its initializer at construction, so it is non-null by the time this runs.
            iProfileTrainerInteractor.call_Webservice_to_update_picture(picture_update_listener, user, context, trainerId, profile_pic);
        } else {
            profileTrainerView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /// WEB SERVICES FOR UPDATING NEW PROFILE TRAINER PICTURE
    private IProfileTrainerListener picture_update_listener = new IProfileTrainerListener() {
        @Override
        public void onError(String s) {
            profileTrainerView.hideProgress();
            profileTrainerView.onError(s);
        }

        // The action argument is not used; the whole result goes to onProfilePicUpdated.
        @Override
        public void onValidDetails(ProfileTrainerData result, String action) {
            profileTrainerView.hideProgress();
            profileTrainerView.onProfilePicUpdated(result);
        }

        // Left empty, so nothing happens if a country list arrives on this listener.
        @Override
        public void onValidCountryList(ProfileTrainerData result, String action) {

        }

        @Override
        public void onInvalidDetails(String message) {
            profileTrainerView.hideProgress();
            profileTrainerView.invalidData(message);
        }
    };



    @Override
    public void getCountryList(User user, Context context){
        if (Utils.DETECT_INTERNET_CONNECTION(context)){
            iProfileTrainerInteractor = new ProfileTrainerInteractor();
            iProfileTrainerInteractor.callWebserviceToGetCountryList(this, user , context);
        } else {
            profileTrainerView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

}
