/*
 * Deletes an exercise item for a user from a workout exercise fragment. It checks connectivity,
 * shows progress and passes the request to a new interactor, with this presenter as the listener.
 * The three callbacks hide progress and forward the interactor's result to the fragment. The
 * callbacks, and the progress shown before the request, are skipped when the view is null, so a
 * late result after the view is gone does nothing.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.workout.WorkoutExerciseFragment;
import com.evberio.fitsw.interactors.ExerciseListInteractor;
import com.evberio.fitsw.interactors.IExerciseListInteractor;
import com.evberio.fitsw.listeners.IExerciseListListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.ExercisesList;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IExerciseListfragmentView;

public class ExerciseListPresenter implements IExerciseListPresenter, IExerciseListListener {
    Context context;
    IExerciseListInteractor exercise_list_interactor;
    IExerciseListfragmentView exerciseListfragmentView;

    /**
     * The fragment is kept only as the view interface, and the interactor is created per request.
     */
    public ExerciseListPresenter(WorkoutExerciseFragment exercise_list_fragmentView, Context context) {
        this.context = context;
        exerciseListfragmentView = exercise_list_fragmentView;
    }

    @Override
    public void deleteUserTaskItem(User user, String exerciseItemId, String defaultItem) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            if (exerciseListfragmentView != null) {
                exerciseListfragmentView.showProgress();
            }
            exercise_list_interactor = new ExerciseListInteractor();
            // Results come back to onError, onValidExerciseDetails or onInvalidExerciseDetails on
            // this presenter. Note that context is the last argument here.
            exercise_list_interactor.callwebservicetogetexerciselistitem_delete(this, user, exerciseItemId, defaultItem, context);
        } else {
            exerciseListfragmentView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onError(String error) {
        if (exerciseListfragmentView != null) {
            exerciseListfragmentView.hideProgress();
            exerciseListfragmentView.onError(error);
        }
    }

    @Override
    public void onValidExerciseDetails(ExercisesList data) {
        if (exerciseListfragmentView != null) {
            exerciseListfragmentView.hideProgress();
            exerciseListfragmentView.validExerciseDetailsList(data);
        }
    }

    /**
     * Even the invalid case carries an ExercisesList, which goes to the view unchanged.
     */
    @Override
    public void onInvalidExerciseDetails(ExercisesList data) {
        if (exerciseListfragmentView != null) {
            exerciseListfragmentView.hideProgress();
            exerciseListfragmentView.inValidExerciseDetails(data);
        }
    }
}
