/*
 * Turns questionnaire JSON into model objects: createListFromJson reads the top-level "data" array
 * and builds one ParqQuestion per element through createQuestionFromJson, which in turn builds
 * each answer option with createParqAnswerfromJson and toHashMap. createParqAnswerResponseFromJson
 * is a separate entry point for a single answer response object. No method catches JSONException,
 * so a missing or wrongly typed required key aborts the whole parse rather than skipping one item.
 */
package com.evberio.fitsw.model.revamped.parqCustom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParqCustomFactory {
    /**
     * Throws JSONException if the string is not a JSON object or has no "data" array; an empty
     * array yields an empty list. Questions keep the array order.
     */
    public static List<ParqQuestion> createListFromJson(String jsonString) throws JSONException {
        List<ParqQuestion> questions = new ArrayList<>();

        JSONObject jObject = new JSONObject(jsonString);
        JSONArray jArray = jObject.getJSONArray("data");

        for (int x = 0; x < jArray.length(); x++) {
            ParqQuestion q = createQuestionFromJson(jArray.getJSONObject(x));
            questions.add(q);
        }

        return questions;
    }

    /**
     * question_id, question_sequence, question, category_name, question_number and answer_array
     * are all required, since the get calls throw when a key is absent. viewType is never set here
     * and stays null.
     */
    public static ParqQuestion createQuestionFromJson(JSONObject jObject) throws JSONException {
        ParqQuestion question = new ParqQuestion();
        question.setQuestionID(jObject.getInt("question_id"));
        question.setQuestionSequence(jObject.getInt("question_sequence"));
        question.setQuestion(jObject.getString("question"));
        question.setCategoryName(jObject.getString("category_name"));
        question.setQuestionNumber(jObject.getInt("question_number"));

        ArrayList<ParqAnswer> answers = new ArrayList<>();
        JSONArray jArray = jObject.getJSONArray("answer_array");
        if (jArray !=null){
            for(int x = 0, len = jArray.length();x < len;x++){
                answers.add(createParqAnswerfromJson(jArray.getJSONObject(x)));
            }
        }
        // The question always gets a list, empty when answer_array has no elements.
        question.setAnswerList(answers);
        return question;
    }

    /**
     * All four keys are required; getString and getBoolean throw JSONException when a key is
     * missing.
     */
    public static ParqAnswerReponse createParqAnswerResponseFromJson(JSONObject aJsonObject) throws JSONException {
        ParqAnswerReponse answer = new ParqAnswerReponse();
        answer.setAnswerID(aJsonObject.getString("answer_id"));
        answer.setAnswerFieldID(aJsonObject.getString("answer_field_id"));
        answer.setAnswer(aJsonObject.getString("answer"));
        answer.setIntegerAnswer(aJsonObject.getBoolean("integer_answer"));

        return answer;
    }

    public static ParqAnswer createParqAnswerfromJson(JSONObject jObject) throws JSONException {
        ParqAnswer parqAnswer = new ParqAnswer();
        parqAnswer.setAnswerFieldID(jObject.getInt("answer_field_id"));
        parqAnswer.setAnswerType(jObject.getString("answer_type"));
        parqAnswer.setAnswerTypeID(jObject.getInt("answer_type_id"));
        parqAnswer.setAnswerSequence(jObject.getInt("answer_sequence"));
        // isNull is true both for an absent key and for an explicit JSON null, so either case
        // leaves the placeholder null instead of throwing.
        if (!jObject.isNull("placeholder_text")){
            parqAnswer.setPlaceholderText(jObject.getString("placeholder_text"));
        }else{
            parqAnswer.setPlaceholderText(null);
        }
        // Same pattern for answer_values, which when present must be a JSON object or
        // getJSONObject throws.
        if (!jObject.isNull("answer_values")){
            parqAnswer.setAnswerValues(toHashMap(jObject.getJSONObject("answer_values")));
        }else{
            parqAnswer.setAnswerValues(null);
        }
        return parqAnswer;
    }

    /**
     * Copies one level only: nested objects and arrays are stored as the org.json instances
     * json.get returns. For {"min":1,"max":null,"label":"null"} the result is {min=1, max=null,
     * label=null}.
     */
    private static HashMap<String, Object> toHashMap(JSONObject json) throws JSONException
    {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Iterator<String> it = json.keys();
        while (it.hasNext())
        {
            String key = it.next();
            Object value = json.get(key);
            // JSON nulls and the literal string "null" are both stored as null
            if(json.isNull(key) || "null".equals(value)){
                map.put(key, null);
            }else{
                map.put(key, json.get(key));
            }
        }
        return map;
    }
}
