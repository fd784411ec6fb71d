/*
 * Holds one answer option of a questionnaire question: its field id, type name and type id, its
 * position, optional placeholder text, and a free-form map of extra values. ParqCustomFactory
 * fills it from JSON, and its value-based equals and hashCode let ParqQuestion compare whole
 * answer lists.
 */
package com.evberio.fitsw.model.revamped.parqCustom;

import java.util.HashMap;
import java.util.Objects;

public class ParqAnswer {
    private Integer answerFieldID;
    private String answerType;
    private Integer answerTypeID;
    private Integer answerSequence;
    private String placeholderText;

    /**
     * When built by ParqCustomFactory, a value may be a number, string, boolean, null, or a nested
     * org.json object or array, and the map itself is null when the source had no answer_values.
     */
    private HashMap<String, Object> answerValues;

    public Integer getAnswerFieldID() {
        return answerFieldID;
    }

    public void setAnswerFieldID(Integer answerFieldID) {
        this.answerFieldID = answerFieldID;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public Integer getAnswerTypeID() {
        return answerTypeID;
    }

    public void setAnswerTypeID(Integer answerTypeID) {
        this.answerTypeID = answerTypeID;
    }

    public Integer getAnswerSequence() {
        return answerSequence;
    }

    public void setAnswerSequence(Integer answerSequence) {
        this.answerSequence = answerSequence;
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public void setPlaceholderText(String placeholderText) {
        this.placeholderText = placeholderText;
    }

    /**
     * Returns the stored map itself, so callers that change it also change this answer's equality
     * and hash.
     */
    public HashMap<String, Object> getAnswerValues() {
        return answerValues;
    }

    public void setAnswerValues(HashMap<String, Object> answerValues) {
        this.answerValues = answerValues;
    }

    @Override
    public String toString() {
        return "ParqAnswer{" +
                "answerFieldID=" + answerFieldID +
                ", answerType='" + answerType + '\'' +
                ", answerTypeID=" + answerTypeID +
                ", answerSequence=" + answerSequence +
                ", placeholderText='" + placeholderText + '\'' +
                ", answerValues=" + answerValues +
                '}';
    }

    /**
     * Compares all six fields with Objects.equals, so two nulls match and answerValues are
     * compared entry by entry through HashMap.equals. getClass rather than instanceof means a
     * subclass instance never equals a plain ParqAnswer.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParqAnswer that = (ParqAnswer) o;
        return Objects.equals(answerFieldID, that.answerFieldID) &&
                Objects.equals(answerType, that.answerType) &&
                Objects.equals(answerTypeID, that.answerTypeID) &&
                Objects.equals(answerSequence, that.answerSequence) &&
                Objects.equals(placeholderText, that.placeholderText) &&
                Objects.equals(answerValues, that.answerValues);
    }

    /**
     * Hashes the same six fields equals compares, keeping equal answers in the same bucket; since
     * every field is mutable, changing one after putting the answer in a HashSet or HashMap key
     * leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(answerFieldID, answerType, answerTypeID, answerSequence, placeholderText, answerValues);
    }
}
