package com.evberio.fitsw.presenters;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.upgrade.ClientDetailsActivity;
import com.evberio.fitsw.interactors.IUpdateAddDetailInteractor;
import com.evberio.fitsw.interactors.UpdateAddDetailInteractor;
import com.evberio.fitsw.listeners.IClientGoalUpadateFinshListner;
import com.evberio.fitsw.listeners.IClientPictureUpdateListener;
import com.evberio.fitsw.model.ClientUpdateAddGoals;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IClientUpdateGoalView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for a client's details screen. It starts the password and profile-picture updates and
 * relays each interactor result to the view, always hiding the progress indicator before the
 * result callback.
 */
public class ClientUpdateAddPresenter implements IClientUpdateAddGoalPresenter, IClientGoalUpadateFinshListner {
    Context context;
    IUpdateAddDetailInteractor iUpdate_add_detail_interactor;
    IClientUpdateGoalView iClientUpdateGoalView;
    /**
     * The picture upload reports through this separate listener, because its success callback
     * carries only a message. The password update reports through this class's own callbacks,
     * which carry a ClientUpdateAddGoals item.
     */
    IClientPictureUpdateListener update_listener = new IClientPictureUpdateListener() {
        @Override
        public void onError(String message) {
            iClientUpdateGoalView.hideProgress();
            iClientUpdateGoalView.onError(message);
        }

        @Override
        public void onValidDetails(String message) {
            iClientUpdateGoalView.hideProgress();
            iClientUpdateGoalView.onPictureUpdated(message);
        }

        @Override
        public void onInvalidDetails(String message) {
            iClientUpdateGoalView.hideProgress();
            iClientUpdateGoalView.inValidLoginDetails(message);
        }
    };

    /**
     * The activity is stored as the view, so the activity must implement IClientUpdateGoalView.
     */
    public ClientUpdateAddPresenter(ClientDetailsActivity clientUpdateDetailView, Context context) {
        this.context = context;
        iClientUpdateGoalView = clientUpdateDetailView;
    }

    @Override
    public void updateClientPassword(User method_variable, String cur_pass, String new_pass, String confirm_pass) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iClientUpdateGoalView.showProgress();
            // A new interactor is built on each call and replaces the field, so only the latest
            // request's interactor stays referenced.
            iUpdate_add_detail_interactor = new UpdateAddDetailInteractor();
            iUpdate_add_detail_interactor.callWebserviceToUpdatePassword(this, method_variable, context, cur_pass, new_pass, confirm_pass, "listner");
        } else {
            // With no connection, no progress is shown, so none needs hiding.
            iClientUpdateGoalView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void updateProfilePicture(User user, String goalFrequency, String userType, String choresType, String mealFrequency, String latitude, String longitude, String userId, String userName, String firstName, String lastName, String height, String gender, String timezone, String dob, File imageFile) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iClientUpdateGoalView.showProgress();
            iUpdate_add_detail_interactor = new UpdateAddDetailInteractor();

            try {
                // The media type comes from the text after the last dot in the path, so
                // "photo.jpg" gives "image/jpg". If the path has no dot, lastIndexOf returns -1
                // and the whole path is used as the subtype.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/" + imageFile.getPath().substring(imageFile.getPath().lastIndexOf(".") + 1)), imageFile);
                // "profilePicFile" is the multipart field name the upload sends the image under.
                MultipartBody.Part body = MultipartBody.Part.createFormData("profilePicFile", imageFile.getName(), requestFile);
                RequestBody goal_frequency = RequestBody.create(MultipartBody.FORM, goalFrequency);
                RequestBody user_Type = RequestBody.create(MultipartBody.FORM, userType);
                RequestBody chores_Type = RequestBody.create(MultipartBody.FORM, choresType);
                RequestBody meal_Type = RequestBody.create(MultipartBody.FORM, mealFrequency);
                RequestBody latitude_m = RequestBody.create(MultipartBody.FORM, latitude);
                RequestBody longitude_f = RequestBody.create(MultipartBody.FORM, longitude);
                RequestBody userid = RequestBody.create(MultipartBody.FORM, userId);
                RequestBody username = RequestBody.create(MultipartBody.FORM, userName);
                RequestBody firstname = RequestBody.create(MultipartBody.FORM, firstName);
                RequestBody lastName_m = RequestBody.create(MultipartBody.FORM, lastName);
                RequestBody height_length = RequestBody.create(MultipartBody.FORM, height);
                RequestBody gender_length = RequestBody.create(MultipartBody.FORM, gender);
                // Despite its name, this part carries the date of birth.
                RequestBody file_length = RequestBody.create(MultipartBody.FORM, dob);
                iUpdate_add_detail_interactor.callWebserviceToUpdateProfilePic(update_listener, user, context, goal_frequency, user_Type, chores_Type, meal_Type, latitude_m, longitude_f, userid, username, firstname, lastName_m, height_length, gender_length, file_length, body);

            } catch (Exception e) {
                onError(context.getResources().getString(R.string.error_try_again));
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        } else {
            iClientUpdateGoalView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onError(String error) {
        iClientUpdateGoalView.hideProgress();
        iClientUpdateGoalView.onError(error);
    }

    @Override
    public void onValidDetails(ClientUpdateAddGoals item, String message) {
        iClientUpdateGoalView.hideProgress();
        iClientUpdateGoalView.validListDetails(item, message);
    }

    @Override
    public void onInvalidDetails(String message) {
        iClientUpdateGoalView.hideProgress();
        iClientUpdateGoalView.inValidLoginDetails(message);
    }
}
