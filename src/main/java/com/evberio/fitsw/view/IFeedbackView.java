/*
 * Declares void callbacks for loading feedback: valid results arrive as FeedbackData, while
 * invalid ones, errors and lost connections arrive as text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.FeedbackData;

public interface IFeedbackView {

    void onValidFeedback(FeedbackData resp);

    void onInvalidFeedback(String st_Res);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
