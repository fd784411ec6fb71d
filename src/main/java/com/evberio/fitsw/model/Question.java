/*
 * Gson fills each field from the JSON key named in its @SerializedName, while the no-argument
 * constructor and setters let code build a question by hand; success has no setter, so it only
 * comes from a reply.
 */
package com.evberio.fitsw.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A custom PAR-Q question. The same class reads the server's reply to the question calls, whose
 * questionId is the id the server gave the question.
 */
public class Question {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("questionId")
    @Expose
    private String questionId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("questionType")
    @Expose
    private String questionType;
    /**
     * The JSON key is spelled exactly so; the field, getter and setter copy it, and changing the
     * key string alone would leave the field null.
     */
    @SerializedName("questionCategoty")
    @Expose
    private String questionCategoty;
    @SerializedName("view")
    @Expose
    private String view;

    /**
     * Gson and callers both use this constructor; every field starts null.
     */
    public Question() {
    }

    public String getSuccess() {
        return success;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionCategoty() {
        return questionCategoty;
    }

    public void setQuestionCategoty(String questionCategoty) {
        this.questionCategoty = questionCategoty;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }
}
