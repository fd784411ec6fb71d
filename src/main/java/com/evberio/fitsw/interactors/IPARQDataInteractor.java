/*
 * Declares the PARQ data calls for one client: fetching data, updating a custom answer, and
 * sending a field value. Every method returns void and takes the finish listener that receives its
 * result, plus a user, context and client id.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IPARQDataFinishListener;
import com.evberio.fitsw.model.User;

public interface IPARQDataInteractor {

    void callWebserviceToGetPARQData(IPARQDataFinishListener compositeFinishListener, User user, Context context, String clientId, String getData);

    void callWebserviceToUpdateParqCustomData(IPARQDataFinishListener compositeFinishListener, User user, Context context, String clientId, String questionType, String answer, String integerAnswer, String answerFieldId);

    void callWebserviceToSendPARQData(IPARQDataFinishListener compositeFinishListener, User user, Context context, String clientId, String field, String value, String db);

}
