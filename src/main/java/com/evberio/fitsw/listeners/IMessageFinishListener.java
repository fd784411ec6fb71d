/*
 * Declares message result callbacks with overloaded pairs; the same signatures appear in
 * MessageSyncJob.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.LastMessageData;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.ChatData;
import com.evberio.fitsw.model.revamped.RecipientsData;

import java.util.List;

public interface IMessageFinishListener {
    /**
     * Overload resolution picks between the LastMessageData and ApiResponse forms from the static
     * argument type, so a null argument needs a cast.
     */
    void onValidMessages(LastMessageData response,
                         String message);
    void onValidMessages(ApiResponse<List<ChatData>> responce,
                         String message);
    void onInvalidMessages(LastMessageData response,
                           String message);
    /**
     * The message-only invalid form is the one MessageSyncJob maps to RESCHEDULE.
     */
    void onInvalidMessages(String message);
    /**
     * Sent and not-sent both deliver the full ApiResponse with RecipientsData.
     */
    void onMessageSent(ApiResponse<RecipientsData> responce);
    void onMessageNotSent(ApiResponse<RecipientsData> response);
    void onError(String message);
}
