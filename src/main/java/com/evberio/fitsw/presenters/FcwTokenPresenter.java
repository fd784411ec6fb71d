/*
 * Sends a user's push token to the server and routes the outcome to one of two views. Which view
 * is used depends on isFromHomeScreen, which is fixed at construction. Each constructor fills only
 * one view field, so true must go with the profile-fragment constructor and false with the login
 * constructor; otherwise the branches below reach a null view. An empty token skips the network
 * call and is reported at once as an invalid send.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.ILoginInteractor;
import com.evberio.fitsw.interactors.LoginInteractor;
import com.evberio.fitsw.listeners.IFCWTokenFinishListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ILoginActivityView;
import com.evberio.fitsw.view.IProfilefragmentView;

public class FcwTokenPresenter implements IFCWTokenPresenter, IFCWTokenFinishListener {

    private ILoginActivityView iLoginActivityView;
    private IProfilefragmentView iProfilefragmentView;
    private Context context;
    private ILoginInteractor iLoginInteractor;
    private boolean isFromHomeScreen;

    /**
     * Fills only iLoginActivityView. Every branch reaches this view only when isFromHomeScreen is
     * false.
     */
    public FcwTokenPresenter(ILoginActivityView iLoginActivityView, Context context, boolean isFromHomeScreen) {
        this.iLoginActivityView = iLoginActivityView;
        this.context = context;
        this.isFromHomeScreen = isFromHomeScreen;
    }

    /**
     * Fills only iProfilefragmentView, which is used only when isFromHomeScreen is true.
     */
    public FcwTokenPresenter(IProfilefragmentView iProfilefragmentView, Context context, boolean isFromHomeScreen) {
        this.iProfilefragmentView = iProfilefragmentView;
        this.context = context;
        this.isFromHomeScreen = isFromHomeScreen;
    }


    @Override
    public void sendFCMToken(User user, String fcwToken) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            // Progress is shown only for the profile view. The login path shows none here, yet its
            // callbacks still call hideProgress.
            if (isFromHomeScreen) {
                iProfilefragmentView.showProgress();
            }
            iLoginInteractor = new LoginInteractor();
            // An empty token never reaches the interactor. The local result reuses the
            // onInvalidFcwTokenSent path, so both views handle it like a rejected send.
            if (!fcwToken.isEmpty()) {
                iLoginInteractor.callWebserviceToSendFirebaseToken(this, user, fcwToken, context);
                Log.e("ftwToken", "fcwToken sent");
            } else {
                Log.e("ftwToken", "fcwToken is empty : " + fcwToken);
                // hideProgress here undoes the showProgress above. The login branch has nothing to
                // hide, because nothing was shown for it.
                if (isFromHomeScreen) {
                    iProfilefragmentView.hideProgress();
                    iProfilefragmentView.onInvalidFcwTokenSent(context.getString(R.string.fcw_token_sent));
                } else {
                    iLoginActivityView.onInvalidFcwTokenSent(context.getString(R.string.fcw_token_sent));
                }
            }
        } else {
            // Offline, no progress was shown, so only noInternetConnection is called on whichever
            // view the flag picks.
            if (isFromHomeScreen) {
                iProfilefragmentView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection));
            } else {
                iLoginActivityView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection));
            }
        }
    }

    /**
     * This and the next two callbacks are invoked by the interactor. Each one picks the view with
     * the same flag and hides progress before forwarding.
     */
    @Override
    public void onFcwTokenSent(User user) {
        if (isFromHomeScreen) {
            iProfilefragmentView.hideProgress();
            iProfilefragmentView.onFcwTokenSent(user);
        } else {
            iLoginActivityView.hideProgress();
            iLoginActivityView.onFcwTokenSent(user);
        }
    }

    @Override
    public void onInvalidFcwTokenSent(String error) {
        if (isFromHomeScreen) {
            iProfilefragmentView.hideProgress();
            iProfilefragmentView.onInvalidFcwTokenSent(error);
        } else {
            iLoginActivityView.hideProgress();
            iLoginActivityView.onInvalidFcwTokenSent(error);
        }
    }

    @Override
    public void onFtwError(String error) {
        if (isFromHomeScreen) {
            iProfilefragmentView.hideProgress();
            iProfilefragmentView.onFtwError(error);
        } else {
            iLoginActivityView.hideProgress();
            iLoginActivityView.onFtwError(error);
        }
    }
}
