/*
 * Declares void callbacks for a profile. Profile data arrives as ProfileData with an action
 * string, and a picture update also returns ProfileData. Sending the Fcw token reports a User on
 * success or text otherwise.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ProfileData;
import com.evberio.fitsw.model.User;

public interface IProfilefragmentView {

    void validDetailsList(ProfileData resp, String action);

    void inValidDetails(String st_Res);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);

    void onProfilePicUpdated(ProfileData profileData);

    void onFcwTokenSent(User user);

    void onFtwError(String errorDetails);

    void onInvalidFcwTokenSent(String st);
}
