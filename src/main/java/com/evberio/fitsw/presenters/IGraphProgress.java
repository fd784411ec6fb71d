/*
 * Declares progress graph operations: load a client's graph, or change one stat entry with its
 * date, value and notes.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Loads a progress graph and updates one of its items.
 */
public interface IGraphProgress {

    void listDetailofgraph(User user, String clientId);

    void update_item_from_graph(User user, String clientId, String operation, String statId, String assessmentName, String assessmentId, String progressDate, String progressValue, String notes, String mobile);
}
