/*
 * Loads the user's trainer data for the my-trainer view. getMyTrainerData checks connectivity,
 * shows progress and starts MyTrainerInteractor with this presenter as the listener. Each of the
 * three callbacks hides progress before passing the data or message on.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.IMyTrainerInteractor;
import com.evberio.fitsw.interactors.MyTrainerInteractor;
import com.evberio.fitsw.listeners.IMyTrainerListener;
import com.evberio.fitsw.model.MyTrainerData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IMyTrainerView;

public class MyTrainerPresenter implements IMyTrainerPresenter, IMyTrainerListener {

    IMyTrainerView myTrainerView;
    Context context;
    /**
     * Replaced with a new instance on each getMyTrainerData call.
     */
    IMyTrainerInteractor my_trainer_interactor;

    public MyTrainerPresenter(IMyTrainerView myTrainerView, Context context) {
        this.context = context;
        this.myTrainerView = myTrainerView;
    }


    @Override
    public void getMyTrainerData(User user) {
        // Without a connection, progress is never shown and no interactor is created; the view
        // only receives the no_internet_connection string.
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            myTrainerView.showProgress();
            my_trainer_interactor = new MyTrainerInteractor();
            my_trainer_interactor.callWebserviceToGetTrainerData(this, user, context);
        } else {
            myTrainerView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onError(String message) {

        myTrainerView.hideProgress();
        myTrainerView.onError(message);
    }

    @Override
    public void onValidTrainerData(MyTrainerData myTrainerData) {
        // Progress is hidden first so the view is idle when it renders the trainer data.
        myTrainerView.hideProgress();
        myTrainerView.onValidTrainerData(myTrainerData);
    }

    @Override
    public void onInvalidTrainerData(String message) {
        myTrainerView.hideProgress();
        myTrainerView.onInvalidTrainerData(message);
    }
}
