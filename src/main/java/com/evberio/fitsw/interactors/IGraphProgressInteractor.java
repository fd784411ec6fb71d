package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.GraphProgressPresenter;

/**
 * Interface to call web API for graph progress to get and update the graph data.
 */

public interface IGraphProgressInteractor {

    void callWebserviceToGetProgressGraph(final GraphProgressPresenter graph_progress, User user, String id, Context context);

    /**
     * The implementation names these parameters differently, so callers must follow the position,
     * not these names.
     */
    void callWebserviceToUpdateProgressGraph(final GraphProgressPresenter graph_progress, User user, String id, String family, String stats, String form_id, String plan, String progress_graph, String family_start, String stats_start, String plan_start, Context context);
}
