/*
 * Forwards requests for precreated exercises and foods to a new PrecreatedInteractor, then passes
 * its callbacks on to the view. Each request first checks connectivity through Utils. When
 * offline, the view gets the localized no-internet message and no call is made. When online, the
 * view shows progress and the presenter hands itself to the interactor as the listener, so
 * onError, onValidData and onInvalidData all hide progress before passing the outcome on.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.IPrecreated_Interactor;
import com.evberio.fitsw.interactors.PrecreatedInteractor;
import com.evberio.fitsw.listeners.IPrecreatedListener;
import com.evberio.fitsw.model.PrecreatedData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPrecreatedView;

public class PrecreatedPresenter implements IPrecreatedPresenter,IPrecreatedListener {

    IPrecreatedView precreatedView;
    Context context;
    /**
     * Replaced with a new instance on every request rather than reused, so the presenter only ever
     * refers to the interactor of the latest call.
     */
    IPrecreated_Interactor precreated_interactor;

    public PrecreatedPresenter(IPrecreatedView precreatedView,Context context) {
        this.context = context;
        this.precreatedView = precreatedView;
    }

    /// WEBSERVICE FOR GETTING PRECREATED DATA
    @Override
    public void getPrecreatedExercises(User user){
        // The check uses the context given to the constructor; a false result skips both the
        // progress indicator and the interactor.
        if (Utils.DETECT_INTERNET_CONNECTION(context)){
            precreatedView.showProgress();
            precreated_interactor = new PrecreatedInteractor();
            precreated_interactor.callWebserviceToGetPrecreatedExercises(this, user , context);
        } else {
            precreatedView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void getPrecreatedFoods(User user){
        if (Utils.DETECT_INTERNET_CONNECTION(context)){
            precreatedView.showProgress();
            precreated_interactor = new PrecreatedInteractor();
            precreated_interactor.callWebserviceToGetPrecreatedFoods(this, user , context);
        } else {
            precreatedView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /// LISTENING CALLBACKS OF ONERROR , INVALID-DATA AND  VALID-DATA
    @Override
    public void onError(String data) {
        // Progress is hidden before the view hears the result, on every outcome, so the indicator
        // shown by the getters does not stay up.
        precreatedView.hideProgress();
        precreatedView.onError(data);
    }

    @Override
    public void onValidData(PrecreatedData precreatedData) {
        precreatedView.hideProgress();
        precreatedView.onValidData(precreatedData);
    }

    @Override
    public void onInvalidData(String errorMessage) {
        precreatedView.hideProgress();
        precreatedView.onInvalidData(errorMessage);
    }
}
