/*
 * Builds Program and ProgramEvent objects by hand from JSON response text with org.json, reading
 * each record from a top-level "data" member. A missing key or wrong type raises JSONException,
 * which aborts the whole list rather than skipping one record.
 */
package com.evberio.fitsw.model.program;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProgramFactory {

    public static List<Program> createListFromJson(String json) throws JSONException {
        List<Program> list = new ArrayList<>();
        JSONObject js = new JSONObject(json);
        JSONArray array = js.getJSONArray("data");
        for (int i = 0; i < array.length(); i++) {
            list.add(createProgramFromJson(array.getJSONObject(i)));
        }
        return list;
    }

    private static Program createProgramFromJson(JSONObject js) throws JSONException {
        Program program = new Program();
        program.setId(js.getInt("programID"));
        program.setName(js.getString("programName"));
        program.setNotes(js.getString("programNotes"));
        program.setLength(js.getInt("programLength"));
        return program;
    }

    /**
     * "data" must hold all three arrays; events are appended workouts first, then nutrition, then
     * tasks, so a payload with 2 workouts, 1 nutrition entry and no tasks yields 3 events with the
     * workouts at indices 0 and 1.
     */
    public static List<ProgramEvent> createEventListFromJson(String json) throws JSONException {
        List<ProgramEvent> list = new ArrayList<>();
        JSONObject js = (new JSONObject(json)).getJSONObject("data");
        JSONArray array = js.getJSONArray("workouts");
        for (int i = 0; i < array.length(); i++) {
            list.add(createProgramEvent(array.getJSONObject(i)));
        }
        array = js.getJSONArray("nutrition");
        for (int i = 0; i < array.length(); i++) {
            list.add(createProgramEvent(array.getJSONObject(i)));
        }
        array = js.getJSONArray("tasks");
        for (int i = 0; i < array.length(); i++) {
            list.add(createProgramEvent(array.getJSONObject(i)));
        }
        return list;
    }

    /**
     * Sets only name, ID, link id and start day; eventType stays null, so list position is the
     * only sign of which array an event came from.
     */
    private static ProgramEvent createProgramEvent(JSONObject js) throws JSONException {
        ProgramEvent event = new ProgramEvent();
        event.setEventName(js.getString("eventName"));
        event.setEventID(js.getString("eventID"));
        event.setLink_id(js.getInt("programEventsID"));
        event.setStartDay(js.getString("day"));
        return event;
    }

}
