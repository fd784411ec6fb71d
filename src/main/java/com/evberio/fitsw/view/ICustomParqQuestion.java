/*
 * Declares void callbacks for question changes: adding passes a message with the Question,
 * deleting a question passes it with its category string, and deleting a category passes only that
 * string.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.Question;

public interface ICustomParqQuestion {
    void onSuccessFullResponseOfAddingAQuestion(String message, Question question);
    void onSuccessfullyDeletedQuestion(Question question, String category) ;
    void onSuccessfullyDeletedCategory(String category) ;


    void onError(String errorDetails);
    void showProgress();
    void hideProgress();
}
