package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.FeedbackPresenter;

/**
 * Interface to call web API for Sending Feedback
 */
public interface IFeedbackInteractor {

    /**
     * Sends user feedback; flag is passed unchanged to the request.
     */
    void callWebserviceToSendFeedback(final FeedbackPresenter feedbackPresenter, User user, String feedback, Context context);
}
