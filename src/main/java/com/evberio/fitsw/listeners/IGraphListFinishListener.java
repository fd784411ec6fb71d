/*
 * Declares graph assessment callbacks: success with a GraphAssessment, or invalid and error
 * messages.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.GraphAssessment;

public interface IGraphListFinishListener {
    void onValidAssessment_graph(GraphAssessment response);
    void onInvalidAssessment(String message);
    void onError(String message);
}
