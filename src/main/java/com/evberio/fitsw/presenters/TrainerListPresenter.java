/*
 * Backs the trainer list screen: listing a user's trainers, deleting one by ID and loading the
 * trainers that can be assigned. Each request checks connectivity with the stored context, shows
 * progress and passes this presenter to a new TrainerListInteractor. When offline, only the
 * no-internet message is shown. This presenter's three callbacks hide progress and hand the list,
 * a message or an error to the view.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.ITrainerListInteractor;
import com.evberio.fitsw.interactors.TrainerListInteractor;
import com.evberio.fitsw.listeners.ITrainerListFinishListener;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ITrainerListFragmentView;

public class TrainerListPresenter implements ITrainerListPresenter, ITrainerListFinishListener{
    private Context context;
    private ITrainerListFragmentView trainerDashboardfragmentView;
    /**
     * Replaced by a new TrainerListInteractor on each request.
     */
    private ITrainerListInteractor iTrainerListInteractor;

    public TrainerListPresenter(ITrainerListFragmentView trainerDashboardfragmentView, Context context) {
        this.context                    = context;
        this.trainerDashboardfragmentView  = trainerDashboardfragmentView;
    }


    @Override
    public void onError(String s) {
        trainerDashboardfragmentView.hideProgress();
        trainerDashboardfragmentView.onError(s);

    }

    @Override
    public void onValidDetails(TrainerDashboard result) {
        trainerDashboardfragmentView.hideProgress();
        trainerDashboardfragmentView.validDetailsList(result);
    }

    @Override
    public void onInvalidDetails(String message) {

        trainerDashboardfragmentView.hideProgress();
        trainerDashboardfragmentView.inValidDetails(message);

    }

    @Override
    public void listTrainerDetail(User user){
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            trainerDashboardfragmentView.showProgress();
            iTrainerListInteractor = new TrainerListInteractor();
            iTrainerListInteractor.callWebserviceToGetTrainerListDetail(this, user, context);

        } else {
            trainerDashboardfragmentView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void deleteTrainer(User user,String trainer_id){

        if (Utils.DETECT_INTERNET_CONNECTION(context)){
            trainerDashboardfragmentView.showProgress();
            iTrainerListInteractor = new TrainerListInteractor();
            iTrainerListInteractor.callWebserviceToDeleteTrainer(this, user, trainer_id,context);
        } else {
            trainerDashboardfragmentView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }

    }

    /// GETTING THE ASSIGNABLE TRAINERS
    @Override
    public void getAssignableTrainers(User user) {
        // Reports to this presenter in the same way as the list fetch, with progress shown first.
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            trainerDashboardfragmentView.showProgress();
            iTrainerListInteractor = new TrainerListInteractor();
            iTrainerListInteractor.callWebserviceToGetAssignableTrainers(this,user,context);
        } else {
            trainerDashboardfragmentView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }

    }


}
