/*
 * Asks the server for a limit check on adding something in a given category for the user. Unlike
 * the picture variant, it sends no what value and returns a GetOkToAddData. The flow is
 * connectivity check, progress, a new interactor with this presenter as the listener, and then
 * callbacks that hide progress before forwarding the result.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.GetOkToAddInteractor;
import com.evberio.fitsw.interactors.IGetOkToAdd_Interactor;
import com.evberio.fitsw.listeners.IOkToAddListener;
import com.evberio.fitsw.model.GetOkToAddData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGetOkToAddView;

public class GetOkToAddPresenter implements IGetOkToAddPresenter, IOkToAddListener {
    Context context;
    IGetOkToAdd_Interactor ok_to_add_interactor;
    IGetOkToAddView getOkToAdd_View;

    public GetOkToAddPresenter(IGetOkToAddView getOkToAdd_View, Context context) {
        this.context = context;
        this.getOkToAdd_View = getOkToAdd_View;
    }

    @Override
    public void getOkToAdd(User user, String category) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            getOkToAdd_View.showProgress();
            ok_to_add_interactor = new GetOkToAddInteractor();
            // The result comes back to onValidLimit, onInvalidLimit or onError on this presenter.
            ok_to_add_interactor.callWebserviceToCheckLimits(this, user, category, context);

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
     * Success hands the full data model to the view, while failure passes only a message.
     */
    @Override
    public void onValidLimit(GetOkToAddData addData) {
        getOkToAdd_View.hideProgress();
        getOkToAdd_View.onValidLimit(addData);

    }

    @Override
    public void onInvalidLimit(String message) {
        getOkToAdd_View.hideProgress();
        getOkToAdd_View.onInvalidLimit(message);
    }
}
