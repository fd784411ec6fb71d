package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Loads a progress graph and updates one of its items.
 */
public interface IGraphProgress {

    void listDetailofgraph(User user, String graphId);

    /**
     * Ten String values follow graphId, so the compiler cannot catch two of them swapped.
     */
    void update_item_from_graph(User user, String graphId, String itemName, String measurement, String unit, String min, String max, String notes, String emailMe, String view);
}
