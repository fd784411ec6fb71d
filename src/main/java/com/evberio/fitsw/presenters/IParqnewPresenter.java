/*
 * Declares server calls to add, edit and delete notices and questions, and to delete a category.
 * Deleting a question also needs its category.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.Notice;
import com.evberio.fitsw.model.Question;
import com.evberio.fitsw.model.User;

public interface IParqnewPresenter {


    void addNoticeToTheServer(User user, Notice notice);

    void editNotice(User user, Notice notice);

    void deleteNotice(User user, Notice notice);

    /**
     * Deletes a whole category by name.
     */
    void deleteCategory(User user, String category);

    void addQuestionToTheServer(User user, Question question);

    void editQuesitionONTheServer(User user, Question question);

    void deleteQuestion(User user, Question question, String category);
}
