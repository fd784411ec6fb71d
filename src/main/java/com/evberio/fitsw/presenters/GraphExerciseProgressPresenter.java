/*
 * Loads exercise progress graph data for a client and an exercise, and reports it to whichever of
 * three screens created the presenter. All three constructors store their screen in the same view
 * interface field, so the request and callback code is shared. A request checks connectivity,
 * shows progress and delegates to a new interactor, with this presenter as the listener. Each
 * result callback hides progress and then calls the view method for success, an invalid response
 * or an error.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.exercise_progress.AssessmentExerciseProgressGraphActivity;
import com.evberio.fitsw.activity.exercise_progress.ExerciseProgressDataActivity;
import com.evberio.fitsw.fragment.app.ExerciseProgressFragmentTrainer;
import com.evberio.fitsw.interactors.GraphExerciseProgressInteractor;
import com.evberio.fitsw.interactors.IGraphExerciseProgressInteractor;
import com.evberio.fitsw.listeners.IGraphExerciseListFinishListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.ExerciseProgressGraphAssessment;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGraphExerciseProgressView;

public class GraphExerciseProgressPresenter implements IGraphExerciseProgress, IGraphExerciseListFinishListener {
    IGraphExerciseProgressInteractor graph_exercise_progress_interactor;
    Context context;
    IGraphExerciseProgressView graphProgressView;

    /**
     * Each constructor takes a concrete screen type and keeps it only as
     * IGraphExerciseProgressView. The interactor isn't created until a request.
     */
    public GraphExerciseProgressPresenter(AssessmentExerciseProgressGraphActivity graphExerciseProgressView, Context context) {
        this.context = context;
        graphProgressView = graphExerciseProgressView;
    }


    /**
     * Same as the other constructors, except the screen here is a trainer-side fragment. The view
     * contract is identical.
     */
    public GraphExerciseProgressPresenter(ExerciseProgressFragmentTrainer graphExerciseProgressView, Context context) {
        this.context = context;
        graphProgressView = graphExerciseProgressView;
    }

    public GraphExerciseProgressPresenter(ExerciseProgressDataActivity graphExerciseProgressView, Context context) {
        this.context = context;
        graphProgressView = graphExerciseProgressView;
    }

    @Override
    public void listExerciseDetailsGraph(User user, String clientId, String exerciseId) {
        // Offline, no progress is shown and the view gets only noInternetConnection with a
        // resource message.
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            graphProgressView.showProgress();
            graph_exercise_progress_interactor = new GraphExerciseProgressInteractor();
            // The context comes before exerciseId in this interactor call, unlike the order in
            // this method's own parameters.
            graph_exercise_progress_interactor.callWebserviceToGetExerciseProgressGraph(this, user, clientId, context, exerciseId);
        } else {
            graphProgressView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onError(String error) {
        graphProgressView.hideProgress();
        graphProgressView.onError(error);
    }

    /**
     * A success result is passed to the view's ValidAssessment_graph method. The view method names
     * differ from the listener names, so a rename must keep both sides in step.
     */
    @Override
    public void onValidAssessment_graph(ExerciseProgressGraphAssessment items) {
        graphProgressView.hideProgress();
        graphProgressView.ValidAssessment_graph(items);
    }

    /**
     * An invalid response reaches the view as inValidData, with the message string only.
     */
    @Override
    public void onInvalidAssessment(String error) {
        graphProgressView.hideProgress();
        graphProgressView.inValidData(error);
    }
}
