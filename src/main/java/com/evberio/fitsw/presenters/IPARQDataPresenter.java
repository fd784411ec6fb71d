package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.model.User;

/**
 * PAR-Q contract; each call carries a Context.
 */
public interface IPARQDataPresenter {
    void getPARQDataUser(User user, Context context, String clientId, String getData);

    /**
     * Sends the value of one named field.
     */
    void sendPARQDataField(User user, Context context, String clientId, String field, String value, String db);


    void updateParqCustomQuestion(User user, Context context, String clientId, String questionType, String answer, String integerAnswer, String answerFieldId);
}
