/*
 * Declares callbacks for question, notice and category changes. Most echo back the affected
 * object. Deleting a question also passes its category, and a question position change carries no
 * data.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.Notice;
import com.evberio.fitsw.model.Question;

public interface IParqNewFinishListener {
    void onSucessfullyUpdatedAQuestionONServer(Question question);
    void onSucessfullyAddedAQuestionToServer(Question question);
    void onSucessfullyAddedANoticeToServer(Notice notice);
    void onSucessfullyUpdatedANoticeONServer(Notice notice);
    void onSucessfullyDeletedANoticeONServer(Notice notice);
    void onSucessfullyDeletedACategoryFromServer(String category);
    void onSucessfullyDeletedAQuestionFromServer(Question question, String category);
    void onSuccessFullChangePositionOfQuetion();
    void onError(String message);
}
