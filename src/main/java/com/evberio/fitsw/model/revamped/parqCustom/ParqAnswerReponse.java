/*
 * Holds a stored answer as strings for its id, field id and answer text, plus a flag for whether
 * the answer is an integer; ParqCustomFactory fills all four from JSON.
 */
package com.evberio.fitsw.model.revamped.parqCustom;

public class ParqAnswerReponse {
    private String answerID;
    private String answerFieldID;
    private String answer;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean integerAnswer;

    public String getAnswerID() {
        return answerID;
    }

    public void setAnswerID(String answerID) {
        this.answerID = answerID;
    }

    public String getAnswerFieldID() {
        return answerFieldID;
    }

    public void setAnswerFieldID(String answerFieldID) {
        this.answerFieldID = answerFieldID;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isIntegerAnswer() {
        return integerAnswer;
    }

    public void setIntegerAnswer(boolean integerAnswer) {
        this.integerAnswer = integerAnswer;
    }
}
