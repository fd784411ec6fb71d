/*
 * Loads a user's profile data over the web for the profile view, tagging the request with an
 * action string. ProfileofUser checks connectivity, shows progress and hands itself to a new
 * ProfileInteractor as the finish listener. Its callbacks hide progress and pass the result or
 * message on.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.IProfileInteractor;
import com.evberio.fitsw.interactors.ProfileInteractor;
import com.evberio.fitsw.listeners.IProfileFinshListner;
import com.evberio.fitsw.model.ProfileData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IProfilefragmentView;

public class ProfilePrsenter implements IProfilePresenter, IProfileFinshListner {


    IProfileInteractor profileInteractor;
    Context context;
    IProfilefragmentView profilefragmentView;

    public ProfilePrsenter(IProfilefragmentView profilefragmentView,Context context) {
        this.profilefragmentView = profilefragmentView;
        this.context = context;
    }

    @Override
    public void ProfileofUser(User user , String action) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)){
            profilefragmentView.showProgress();
            profileInteractor = new ProfileInteractor();
            // The action string travels with the request; onValidProfileDetails takes an action
            // too and gives it to the view with the result.
            profileInteractor.callWebserviceToProfileData(this,user,context,action);
        } else {
            profilefragmentView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));

        }
    }

    @Override
    public void onError(String s) {
        // Only the progress indicator is cleared here; the error text is not passed to the view.
        profilefragmentView.hideProgress();
    }

    /**
     * The result and action go to validDetailsList unchanged, after progress is hidden.
     */
    @Override
    public void onValidProfileDetails(ProfileData result,String action) {
        profilefragmentView.hideProgress();
        profilefragmentView.validDetailsList(result, action);

    }

    @Override
    public void onInvalidProfileDetails(String message) {

        profilefragmentView.hideProgress();
        profilefragmentView.inValidDetails(message);
    }
}
