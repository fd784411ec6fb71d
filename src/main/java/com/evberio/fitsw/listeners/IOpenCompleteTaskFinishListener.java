package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;

/**
 * Results of open and complete task requests.
 */
public interface IOpenCompleteTaskFinishListener {
    void onValidTaskDetails(ClientOpenCompleteDashboard response, String message);
    void onValidTaskDelete(String message);
    void onInvalidTaskDetails(String message, String value);
    /**
     * This onError overload carries an extra value next to the message, like onInvalidTaskDetails.
     */
    void onError(String message, String value);
    void onError(String message);
    void onAddTaskSuccess(String message);
    void onAddWorkOutAsPublishOrDraftSuccess(String message);
    void onDeleteTaskSuccess(String message);
}
