/*
 * Loads the signed-in user's profile details from the account service and passes the result
 * straight to a ProfilePrsenter rather than through a listener interface. The request carries the
 * email, access token, fixed flags and the device's default time-zone ID. It runs on the
 * application's default scheduler and reports on the main thread: success "1" goes to
 * onValidProfileDetails, any other value to onInvalidProfileDetails with the server message, and
 * stream errors to onError with a generic localized text.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.ProfileData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.ProfilePrsenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.TimeZone;

public class ProfileInteractor implements IProfileInteractor {

    private static final String TAG = "Profile";

    @Override
    public void callWebserviceToProfileData(final ProfilePrsenter profilePrsenter, User user, final Context context, final String action) {

        FitswApplication fitswApplication = FitswApplication.get(context);
        NetworkService networkSrvice = NetworkService.Factory.create("account");

        networkSrvice.userProfileDetail(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),"1","android","1", TimeZone.getDefault().getID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<ProfileData>() {
            @Override
            public void onNext(ProfileData profileData) {

                if (profileData.getSuccess().equals("1")) {

                    // The action string is never sent to the server; it is only handed back here
                    // so the presenter can tell which request this reply answers.
                    profilePrsenter.onValidProfileDetails(profileData,action);
                } else {

                    profilePrsenter.onInvalidProfileDetails( profileData.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

                // The presenter is notified before the error is logged, and it only sees the
                // generic message.
                profilePrsenter.onError(context.getResources().getString(R.string.something_went_wrong) + "");

                Log.e(TAG, "Throwable" + e);

            }

            @Override
            public void onComplete() {
                Log.v(TAG,"OnComplete");
            }
        });
    }
}
