package com.evberio.fitsw.view;

import com.evberio.fitsw.model.Question;

/**
 * Callbacks for adding and deleting custom questions and categories.
 */
public interface ICustomParqQuestion {
    void onSuccessFullResponseOfAddingAQuestion(String message, Question question);
    /**
     * Parameter order is question then message, the reverse of the add callback.
     */
    void onSuccessfullyDeletedQuestion(Question question, String message) ;
    void onSuccessfullyDeletedCategory(String message) ;


    void onError(String errorDetails);
    void showProgress();
    void hideProgress();
}
