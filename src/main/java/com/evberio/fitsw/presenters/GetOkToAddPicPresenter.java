/*
 * Asks the server for a limit check on adding a picture, passing a category and a what value for
 * the user. It checks connectivity, shows progress and delegates to a new interactor, with this
 * presenter as the listener. Each callback hides progress first, then passes on a
 * GetOkToAddPicData on success or a message string on failure or error.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.GetOkToAddPic_Interactor;
import com.evberio.fitsw.interactors.IGetOkToAddPicInteractor;
import com.evberio.fitsw.listeners.IOkToAddPicListener;
import com.evberio.fitsw.model.GetOkToAddPicData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGetOkToAddPicView;

public class GetOkToAddPicPresenter implements IGetOkToAddPicPresenter, IOkToAddPicListener {
    Context context;
    IGetOkToAddPicInteractor ok_to_add_interactor;
    IGetOkToAddPicView getOkToAdd_View;

    public GetOkToAddPicPresenter(IGetOkToAddPicView getOkToAdd_View, Context context) {
        this.context = context;
        this.getOkToAdd_View = getOkToAdd_View;
    }

    @Override
    public void getOkToAddPic(User user, String category, String what) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            getOkToAdd_View.showProgress();
            ok_to_add_interactor = new GetOkToAddPic_Interactor();
            // Context is the last argument, after category and what. The result returns to
            // onValidLimit, onInvalidLimit or onError below.
            ok_to_add_interactor.callWebserviceToCheckLimitsPic(this, user, category, what, context);

        } else {
            getOkToAdd_View.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }


    @Override
    public void onError(String error) {
        getOkToAdd_View.hideProgress();
        getOkToAdd_View.onError(error);
    }

    /**
     * The data model is forwarded unchanged, and the view decides what the limit allows.
     */
    @Override
    public void onValidLimit(GetOkToAddPicData picData) {
        getOkToAdd_View.hideProgress();
        getOkToAdd_View.onValidLimit(picData);

    }

    @Override
    public void onInvalidLimit(String message) {
        getOkToAdd_View.hideProgress();
        getOkToAdd_View.onInvalidLimit(message);
    }
}
