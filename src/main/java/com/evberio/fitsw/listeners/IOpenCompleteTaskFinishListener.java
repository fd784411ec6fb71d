package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;

/**
 * Results of open and complete task requests.
 */
public interface IOpenCompleteTaskFinishListener {
    void onValidTaskDetails(ClientOpenCompleteDashboard response, String type);
    void onValidTaskDelete(String message);
    void onInvalidTaskDetails(String message, String type);
    /**
     * This onError overload carries the call type next to the message, like onInvalidTaskDetails.
     */
    void onError(String message, String type);
    void onError(String message);
    void onAddTaskSuccess(String message);
    void onAddWorkOutAsPublishOrDraftSuccess(String message);
    void onDeleteTaskSuccess(String message);
}
