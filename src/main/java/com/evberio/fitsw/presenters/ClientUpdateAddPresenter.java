/*
 * Runs two network requests for a client's details screen: a password update and a multipart
 * profile upload that sends a picture file along with the client's text fields. Each request first
 * checks connectivity, then shows progress, creates a fresh interactor and hands the work to it.
 * Every callback hides the progress before it passes the result to the view. Password results come
 * back through this presenter's own listener methods, while upload results come through the
 * anonymous update_listener, so success reaches the view as validListDetails in one case and
 * onPictureUpdated in the other. When offline, no progress is shown and only noInternetConnection
 * is called.
 */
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

public class ClientUpdateAddPresenter implements IClientUpdateAddGoalPresenter, IClientGoalUpadateFinshListner {
    Context context;
    IUpdateAddDetailInteractor iUpdate_add_detail_interactor;
    IClientUpdateGoalView iClientUpdateGoalView;
    /**
     * Listener for the picture upload only. Its success path calls onPictureUpdated with the
     * message alone, while its error and invalid paths call the same view methods as the password
     * flow below.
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
     * The activity is stored only as the view interface. The interactor field stays null until one
     * of the update methods runs.
     */
    public ClientUpdateAddPresenter(ClientDetailsActivity clientUpdateDetailView, Context context) {
        this.context = context;
        iClientUpdateGoalView = clientUpdateDetailView;
    }

    @Override
    public void updateClientPassword(User user, String clientId, String clientPassword, String clientEmail) {
        // Connectivity is checked before showProgress, so the offline branch never leaves a
        // spinner that nothing would hide.
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iClientUpdateGoalView.showProgress();
            // A new interactor is made for each call, replacing the one held in the field.
            iUpdate_add_detail_interactor = new UpdateAddDetailInteractor();
            // Passing this as the listener sends the outcome to onError, onValidDetails or
            // onInvalidDetails at the bottom of this class.
            iUpdate_add_detail_interactor.callWebserviceToUpdatePassword(this, user, context, clientId, clientPassword, clientEmail, "listner");
        } else {
            iClientUpdateGoalView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void updateProfilePicture(User user, String clientId, String clientEmail, String clientPassword, String clientDisplayName, String dateOfBirth, String phone, String goals, String likes, String dislikes, String injuries, String emailClientSwitch, String clientAccountSwitch, String action, String trainerId, File imageFile) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iClientUpdateGoalView.showProgress();
            iUpdate_add_detail_interactor = new UpdateAddDetailInteractor();

            try {
                // The media type comes from the text after the last dot in the path: "/img/me.png"
                // gives "image/png". If the path has no dot, lastIndexOf returns -1, so
                // substring(0) returns the whole path after "image/".
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/" + imageFile.getPath().substring(imageFile.getPath().lastIndexOf(".") + 1)), imageFile);
                // The file is sent under the form field "profilePicFile", using the file's own
                // name as the filename.
                MultipartBody.Part body = MultipartBody.Part.createFormData("profilePicFile", imageFile.getName(), requestFile);
                // Each text value becomes its own body typed multipart/form-data, and all of them
                // go to the interactor alongside the file part.
                RequestBody client_id_part = RequestBody.create(MultipartBody.FORM, clientId);
                RequestBody client_email_part = RequestBody.create(MultipartBody.FORM, clientEmail);
                RequestBody client_password_part = RequestBody.create(MultipartBody.FORM, clientPassword);
                RequestBody client_display_name_part = RequestBody.create(MultipartBody.FORM, clientDisplayName);
                RequestBody date_of_birth_part = RequestBody.create(MultipartBody.FORM, dateOfBirth);
                RequestBody phone_part = RequestBody.create(MultipartBody.FORM, phone);
                RequestBody goals_part = RequestBody.create(MultipartBody.FORM, goals);
                RequestBody likes_part = RequestBody.create(MultipartBody.FORM, likes);
                RequestBody dislikes_part = RequestBody.create(MultipartBody.FORM, dislikes);
                RequestBody injuries_part = RequestBody.create(MultipartBody.FORM, injuries);
                RequestBody email_client_switch_part = RequestBody.create(MultipartBody.FORM, emailClientSwitch);
                RequestBody client_account_switch_part = RequestBody.create(MultipartBody.FORM, clientAccountSwitch);
                RequestBody trainer_id_part = RequestBody.create(MultipartBody.FORM, trainerId);
                // update_listener is passed here instead of this, which is why upload results skip
                // the presenter's own callbacks.
                iUpdate_add_detail_interactor.callWebserviceToUpdateProfilePic(update_listener, user, context, client_id_part, client_email_part, client_password_part, client_display_name_part, date_of_birth_part, phone_part, goals_part, likes_part, dislikes_part, injuries_part, email_client_switch_part, client_account_switch_part, trainer_id_part, body);

            } catch (Exception e) {
                // Any exception while building the parts or starting the call is routed through
                // onError below, which hides the progress shown above and shows a retry message.
                // The exception is then recorded to Crashlytics.
                onError(context.getResources().getString(R.string.error_try_again));
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        } else {
            iClientUpdateGoalView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Reached from the password flow and from the upload's catch block. It hides progress before
     * it reports the error.
     */
    @Override
    public void onError(String error) {
        iClientUpdateGoalView.hideProgress();
        iClientUpdateGoalView.onError(error);
    }

    /**
     * A successful password update returns a ClientUpdateAddGoals item, which is forwarded with
     * its message to validListDetails.
     */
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
