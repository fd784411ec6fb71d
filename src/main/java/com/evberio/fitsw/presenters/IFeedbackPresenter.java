package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Sends the user's feedback text.
 */
public interface IFeedbackPresenter {
    /**
     * Returns nothing, so any result reaches the caller by another path.
     */
    void sendFeedback(User user, String feedbackText);
}
