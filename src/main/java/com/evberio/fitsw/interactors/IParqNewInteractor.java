/*
 * Declares server calls for editing PARQ content: sending, updating and deleting notices; sending,
 * updating and deleting questions; deleting a category; and moving a question or notice to a new
 * position. Every method returns void and takes an IParqNewFinishListener, through which results
 * come back, together with a Context and a User.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IParqNewFinishListener;
import com.evberio.fitsw.model.Notice;
import com.evberio.fitsw.model.Question;
import com.evberio.fitsw.model.User;

public interface IParqNewInteractor {

    void callApiToDeleteNoticeOnServer(IParqNewFinishListener iParqNewFinishListener, Context context, Notice notice, User user);

    void callApiToSendNoticeToServer(IParqNewFinishListener iParqNewFinishListener, Context context, Notice notice, User user);

    void callApiToUpdateNoticeOnServer(IParqNewFinishListener iParqNewFinishListener, Context context, Notice notice, User user);

    void deleteCategoryFromTheServer(IParqNewFinishListener parqNewFinishListener, Context context, User user, String category);

    /**
     * The position value and the question id are both strings, so the caller formats any numeric
     * position before the call.
     */
    void callApiToChangeThePositionOfQuestionOrNotice(IParqNewFinishListener parqNewFinishListener, Context context, String questPositionVal, String questionId, User user);

    void callApiToUpdateTheAddedQuestionOnServer(IParqNewFinishListener parqNewFinishListener, Context context, Question question, User user);

    /**
     * Deleting a question takes the category as well as the Question itself.
     */
    void deleteQuestionFromTheServer(IParqNewFinishListener parqNewFinishListener, Context context, Question question, User user, String category);

    void callApiToSendQuestionToTheServer(IParqNewFinishListener parqNewFinishListener, Context mContext, Question question, User user);
}
