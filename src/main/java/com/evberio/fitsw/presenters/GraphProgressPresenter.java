/*
 * Connects a progress screen to a web service for graph data. Each request checks connectivity,
 * shows the view's progress indicator, and hands the call to a newly made GraphProgressInteractor
 * with this presenter as the listener. The interactor reports back through onError,
 * onValidAssessment_graph or onInvalidAssessment. Each of these hides the indicator before passing
 * the graph or message to the view. When offline, the view gets the localized no-connection text
 * and no request is started.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.progress.ProgressDataActivity;
import com.evberio.fitsw.interactors.GraphProgressInteractor;
import com.evberio.fitsw.interactors.IGraphProgressInteractor;
import com.evberio.fitsw.listeners.IGraphListFinishListener;
import com.evberio.fitsw.model.GraphAssessment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGraphProgressView;

public class GraphProgressPresenter implements IGraphProgress,IGraphListFinishListener {

    Context context;
    IGraphProgressView graphProgressView;
    /**
     * Holds no interactor until the first online request, and a new one replaces it on every
     * request.
     */
    IGraphProgressInteractor graph_progress_interactor;

    /**
     * Takes the concrete ProgressDataActivity but keeps it only as the view interface, and does no
     * network work here.
     */
    public GraphProgressPresenter(ProgressDataActivity graphProgressView, Context context) {

        this.context = context;
        this.graphProgressView = graphProgressView;
    }

    @Override
    public void listDetailofgraph(User user, String clientId) {

        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            graphProgressView.showProgress();
            graph_progress_interactor = new GraphProgressInteractor();
            // The interactor gets this presenter as the listener, so its result comes back through
            // the three callbacks below.
            graph_progress_interactor.callWebserviceToGetProgressGraph(this, user, clientId, context);

        } else {
            graphProgressView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection) + "");
        }

    }

    @Override
    public void update_item_from_graph(User user, String clientId, String operation, String statId, String assessmentName, String assessmentId, String progressDate, String progressValue, String notes, String mobile) {

        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            graphProgressView.showProgress();
            graph_progress_interactor = new GraphProgressInteractor();
            // All ten request fields and the context are forwarded unchanged, and what operation
            // selects is left to the interactor.
            graph_progress_interactor.callWebserviceToUpdateProgressGraph(this, user, clientId, operation, statId, assessmentName, assessmentId, progressDate, progressValue, notes, mobile, context);
        } else {
            graphProgressView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection) + "");
        }
    }


    @Override
    public void onError(String message) {
        graphProgressView.hideProgress();
        graphProgressView.onError(message);
    }

    @Override
    public void onValidAssessment_graph(GraphAssessment graph) {

        graphProgressView.hideProgress();
        graphProgressView.ValidAssessment_graph(graph);
    }

    @Override
    public void onInvalidAssessment(String message) {

        graphProgressView.hideProgress();
        graphProgressView.inValidData(message);
    }

}
