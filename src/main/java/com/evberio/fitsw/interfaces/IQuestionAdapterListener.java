/*
 * Callbacks for editing or deleting a question, or for deleting a whole category, which is
 * identified only by its name string.
 */
package com.evberio.fitsw.interfaces;

import com.evberio.fitsw.model.Question;

public interface IQuestionAdapterListener{

    void editQuestion(Question question, String categoryName, int position);
    void deleteQuestion(Question question, String categoryName);
    void deleteCategory(String categoryName);

}
