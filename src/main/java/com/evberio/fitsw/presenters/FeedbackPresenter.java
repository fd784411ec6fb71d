/*
 * Sends a user's feedback text to the server from the home screen. It checks connectivity, shows
 * progress, creates a fresh interactor with this presenter as the listener, and when offline tells
 * the view instead. Each of the three result callbacks hides progress and then passes the outcome
 * to the matching view method.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.interactors.Feedback_Interactor;
import com.evberio.fitsw.interactors.IFeedbackInteractor;
import com.evberio.fitsw.listeners.IFeedbackListener;
import com.evberio.fitsw.model.FeedbackData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IFeedbackView;

public class FeedbackPresenter implements IFeedbackPresenter, IFeedbackListener {
    Context context;
    IFeedbackInteractor feedback_interactor;
    IFeedbackView feedbackView;


    /**
     * Takes the concrete home screen activity, which is stored as the feedback view interface.
     */
    public FeedbackPresenter(HomeScreenActivity feedback_view, Context context) {
        this.context = context;
        feedbackView = feedback_view;
    }

    @Override
    public void sendFeedback(User user, String feedback_text) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            feedbackView.showProgress();
            feedback_interactor = new Feedback_Interactor();
            feedback_interactor.callWebserviceToSendFeedback(this, user, feedback_text, context);
        } else {
            feedbackView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onError(String error) {
        feedbackView.hideProgress();
        feedbackView.onError(error);
    }

    /**
     * Success carries a FeedbackData model, while both failure paths carry only a message string.
     */
    @Override
    public void onValidFeedback(FeedbackData item) {
        feedbackView.hideProgress();
        feedbackView.onValidFeedback(item);

    }

    @Override
    public void onInvalidFeedback(String error) {
        feedbackView.hideProgress();
        feedbackView.onInvalidFeedback(error);
    }
}
