/*
 * Declares void callbacks for login and signup. Login outcomes, including the Facebook and Google
 * variants, arrive as a User. The Facebook signup and authentication steps pass a token string,
 * and failures pass text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.User;

public interface ILoginActivityView {

    void validLoginDetails(User resp);

    void validChoseLoginDetailsfb(User resp);

    void validLoginDetailsfb(User resp);

    void validLoginDetailsGoogle(User resp);

    void validSignupDetailsfb(String facebookToken);

    void validLoginDetailsSignup(User resp);

    void errorOnFacebookLoginAuthentication(String message);

    void successFulFacebookLoginAuthentication(String facebookAccessToken);

    void inValidLoginDetails(String st_Res);

    void onError(String errorDetails);

    /**
     * Results of sending the Fcw token have their own success, invalid and error callbacks, kept
     * apart from the login failures above.
     */
    void onInvalidFcwTokenSent(String errorDetails);

    void onFtwError(String errorDetails);

    void onFcwTokenSent(User resp);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
