package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.model.User;

/**
 * PAR-Q contract; each call carries a Context and a channel type.
 */
public interface IPARQDataPresenter {
    void getPARQDataUser(User user, Context context, String clientName, String channelType);

    /**
     * Sends the value of one named field along with the welcome message.
     */
    void sendPARQDataField(User user, Context context, String field_name, String welcome_msg, String val, String channelType);


    void updateParqCustomQuestion(User user, Context context, String clientId, String questionType, String answer, String integerAnswer, String answerFieldId);
}
