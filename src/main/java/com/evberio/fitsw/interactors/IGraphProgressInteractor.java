package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.GraphProgressPresenter;

/**
 * Interface to call web API for graph progress to get and update the graph data.
 */

public interface IGraphProgressInteractor {

    void callWebserviceToGetProgressGraph(final GraphProgressPresenter graph_progress, User user, String clientId, Context context);

    void callWebserviceToUpdateProgressGraph(final GraphProgressPresenter graph_progress, User user, String clientId, String operation, String statId, String assessmentName, String assessmentId, String progressDate, String progressValue, String notes, String mobile, Context context);
}
