/*
 * Holds one questionnaire question with its id, sequence, text, category, number, a viewType, and
 * the ordered list of its answer options. ParqCustomFactory fills every field except viewType.
 * equals, hashCode and toString all ignore viewType, so two questions that differ only there
 * compare equal.
 */
package com.evberio.fitsw.model.revamped.parqCustom;

import java.util.List;
import java.util.Objects;

public class ParqQuestion {
    private Integer questionID;
    private Integer questionSequence;
    private String question;
    private String categoryName;
    private Integer questionNumber;
    /**
     * Left null by the factory; only setViewType assigns it.
     */
    private Integer viewType;


    /**
     * Order matters for equality, because List.equals compares ParqAnswer elements pair by pair in
     * sequence.
     */
    private List<ParqAnswer> answerList;

    public Integer getViewType() {
        return viewType;
    }

    public void setViewType(Integer viewType) {
        this.viewType = viewType;
    }

    public Integer getQuestionID() {
        return questionID;
    }

    public void setQuestionID(Integer questionID) {
        this.questionID = questionID;
    }

    public Integer getQuestionSequence() {
        return questionSequence;
    }

    public void setQuestionSequence(Integer questionSequence) {
        this.questionSequence = questionSequence;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(Integer questionNumber) {
        this.questionNumber = questionNumber;
    }

    public List<ParqAnswer> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<ParqAnswer> answerList) {
        this.answerList = answerList;
    }

    @Override
    public String toString() {
        return "ParqQuestion{" +
                "questionID=" + questionID +
                ", questionSequence=" + questionSequence +
                ", question='" + question + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", questionNumber=" + questionNumber +
                ", answerList=" + answerList +
                '}';
    }

    /**
     * Compares the same six fields as hashCode; answerList equality relies on ParqAnswer.equals,
     * so answers are compared by value, including their answerValues maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParqQuestion that = (ParqQuestion) o;
        return Objects.equals(questionID, that.questionID) &&
                Objects.equals(questionSequence, that.questionSequence) &&
                Objects.equals(question, that.question) &&
                Objects.equals(categoryName, that.categoryName) &&
                Objects.equals(questionNumber, that.questionNumber) &&
                Objects.equals(answerList, that.answerList);
    }

    /**
     * Hashes over the answer list too, so adding or changing an answer after the question is used
     * as a hash key changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(questionID, questionSequence, question, categoryName, questionNumber, answerList);
    }
}
