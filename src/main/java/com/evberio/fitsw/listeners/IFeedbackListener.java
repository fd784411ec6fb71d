/*
 * Valid feedback carries the parsed FeedbackData; refusals and errors carry only a text message.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.FeedbackData;

/**
 * Results of sending feedback.
 */
public interface IFeedbackListener {
    void onValidFeedback(FeedbackData item);
    void onInvalidFeedback(String message);
    void onError(String message);
}
