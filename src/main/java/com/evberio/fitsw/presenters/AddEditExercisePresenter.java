/*
 * Connects the add and edit exercise screen to GetAddEditExerciseInteractor.
 * get_all_exercise_group_name checks connectivity, shows progress and starts the web call with
 * this presenter as listener. Each listener callback hides that progress and forwards the result
 * to the view. Without a connection the view gets the no-internet message and no progress is
 * shown.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.exercise_progress.AddExerciseActivity;
import com.evberio.fitsw.interactors.GetAddEditExerciseInteractor;
import com.evberio.fitsw.interactors.IGetAddEditExerciseInteractor;
import com.evberio.fitsw.listeners.IExerciseGetFinshListner;
import com.evberio.fitsw.model.GetExerciseType;
import com.evberio.fitsw.model.UpdateAddExerciseType;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.ExercisesList;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAddExerciseActivityView;

public class AddEditExercisePresenter implements IAddEditExercisePresenter, IExerciseGetFinshListner {


    /**
     * Set once in the constructor; only the two exercise-details callbacks check it for null
     * before use.
     */
    private IAddExerciseActivityView iAddExerciseActivityView;

    private Context context;

    private IGetAddEditExerciseInteractor ExerciseInteractor;

    /**
     * The activity is stored as its view interface; context serves the connectivity check and
     * string resources.
     */
    public AddEditExercisePresenter(AddExerciseActivity addExerciseActivity, Context context) {
        this.context = context;
        this.iAddExerciseActivityView = addExerciseActivity;

    }

    @Override
    public void get_all_exercise_group_name(User user, String action) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            Log.i("dhl","In the get_all_exercise_group_name of Add_Edit_Exercise_Presenter.");
            iAddExerciseActivityView.showProgress();
            // A new interactor is created for each request and kept in the field, replacing any
            // earlier one.
            ExerciseInteractor = new GetAddEditExerciseInteractor();
            // user, action and context go to the interactor unchanged, and this presenter receives
            // its answer.
            ExerciseInteractor.callWebserviceToGetGroupExercise(this, user, action, context);
        } else {
            iAddExerciseActivityView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }

    }

    /**
     * Each callback hides the progress shown when the request started, then reports to the view.
     */
    @Override
    public void onError(String errormsg) {
        iAddExerciseActivityView.hideProgress();
        iAddExerciseActivityView.onError(errormsg);
    }

    @Override
    public void onValidDetailsGet(GetExerciseType get_exercise_type, String action) {
        iAddExerciseActivityView.hideProgress();
        iAddExerciseActivityView.validListDetailsGet(get_exercise_type, action);
    }

    /**
     * The second value, named theme here, is forwarded as is.
     */
    @Override
    public void onValidDetailsUpdate_Add(UpdateAddExerciseType update_exercise_type, String theme) {
        iAddExerciseActivityView.hideProgress();
        iAddExerciseActivityView.validListDetailsUpdate_Get(update_exercise_type, theme);
    }

    @Override
    public void onInvalidDetailsGet(String errorMsg) {
        iAddExerciseActivityView.hideProgress();
        iAddExerciseActivityView.inValidDetailsGet(errorMsg);
    }

    @Override
    public void onValidExerciseDetails(ExercisesList validExerciseDetails) {

        if (iAddExerciseActivityView != null) {
            iAddExerciseActivityView.hideProgress();
            iAddExerciseActivityView.validExerciseDetailsList(validExerciseDetails);
        }


    }

    /**
     * The invalid result still arrives as an ExercisesList and is passed whole to the view.
     */
    @Override
    public void onInvalidExerciseDetails(ExercisesList validExerciseDetails) {
        if (iAddExerciseActivityView != null) {
            iAddExerciseActivityView.hideProgress();
            iAddExerciseActivityView.inValidExerciseDetails(validExerciseDetails);
        }

    }
}
