/*
 * Holds one scheduled workout: the same flat event fields as Task, plus tracking and display
 * flags, and its exercise content as three string-keyed maps and an ordered list of ExerciseGroup.
 * The maps and the list are parceled by hand in writeToParcel and rebuilt in the Parcel
 * constructor, which must read in the same order, and CREATOR routes Android's unparceling into
 * that constructor. getMap picks the cardio map or the regular exercise map from a mode string,
 * and getEvent_id fills event_id from workout_id on first use.
 */
package com.evberio.fitsw.model.revamped;

import android.os.Parcel;
import android.os.Parcelable;

import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Workout extends UserEvent implements Parcelable{

    private String workout_id;
    private String event_id;
    private String date;
    private String client_id;
    private String note;

    private Integer recurring;
    private Integer complete;
    private Integer showOnSchedule;
    private String link;
    private String file;
    private Integer comment_flag;
    private String client_note;
    private String long_note;
    private Integer clientNewCommentFlag;
    private Integer trainerNewCommentFlag;
    /**
     * tracking, compact_mode and is_playable have no Task counterpart and no UserEvent getter.
     */
    private Integer tracking;
    private Integer published;

    private String dateCreated;
    private String dateModified;
    private String start_date;
    private String end_date;
    private String start_time;
    private String end_time;

    private String client_user_name;
    private String thumbnail;
    private String youtube_id;
    private Integer compact_mode;
    private Integer is_playable;

    //children
    private List<ExerciseGroup> routine;
    /**
     * After a round trip through a Parcel, each of these maps is a non-null HashMap even if it was
     * null before, because a null map is written as count 0 and read back as an empty map.
     */
    private Map<String, Exercise> exerciseMap;
    private Map<String, Exercise> cardioMap;
    private Map<String, ExerciseHeading> headingMap;


    public Workout() { }

    /**
     * Keeps the given list and maps as the same references, not copies, so later changes the
     * caller makes to them show through this Workout. Parameter order differs from field order:
     * link and file follow note here, and client_note comes before recurring, so positional calls
     * must follow this signature.
     */
    public Workout(String workout_id, String event_id, String date, String client_id, String note, String link, String file, String client_note, Integer recurring, Integer complete, Integer showOnSchedule, Integer comment_flag, String long_note, Integer clientNewCommentFlag, Integer trainerNewCommentFlag, Integer tracking, Integer published, String dateCreated, String dateModified, String start_date, String end_date, String start_time, String end_time, String client_user_name, String thumbnail, String youtube_id, Integer compact_mode, Integer is_playable, List<ExerciseGroup> routine, Map<String, Exercise> exerciseMap, Map<String, Exercise> cardioMap, Map<String, ExerciseHeading> headingMap) {
        this.workout_id = workout_id;
        this.event_id = event_id;
        this.date = date;
        this.client_id = client_id;
        this.note = note;
        this.link = link;
        this.file = file;
        this.client_note = client_note;
        this.recurring = recurring;
        this.complete = complete;
        this.showOnSchedule = showOnSchedule;
        this.comment_flag = comment_flag;
        this.long_note = long_note;
        this.clientNewCommentFlag = clientNewCommentFlag;
        this.trainerNewCommentFlag = trainerNewCommentFlag;
        this.tracking = tracking;
        this.published = published;
        this.dateCreated = dateCreated;
        this.dateModified = dateModified;
        this.start_date = start_date;
        this.end_date = end_date;
        this.start_time = start_time;
        this.end_time = end_time;
        this.client_user_name = client_user_name;
        this.thumbnail = thumbnail;
        this.youtube_id = youtube_id;
        this.compact_mode = compact_mode;
        this.is_playable = is_playable;
        this.routine = routine;
        this.exerciseMap = exerciseMap;
        this.cardioMap = cardioMap;
        this.headingMap = headingMap;
    }

    @Override
    public String getClient_note() {
        return client_note;
    }

    public void setClient_note(String client_note) {
        this.client_note = client_note;
    }

    @Override
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Falls back to workout_id when no event id was set, and stores it. From then on event_id
     * keeps that value even if setWorkout_id changes workout_id later, and the copied id is what
     * writeToParcel sends. If both ids are null it returns null and tries again on the next call.
     */
    @Override
    public String getEvent_id() {
        if(this.event_id == null) {
            this.event_id = workout_id;
        }
        return event_id;
    }

    @Override
    public String getYoutube_id() {
        return youtube_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    @Override
    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Answers the UserEvent name getter from client_user_name; this class has no getter or setter
     * for that field under its own name.
     */
    @Override
    public String getClientName() {
        return client_user_name;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getWorkout_id() {
        return workout_id;
    }

    public void setWorkout_id(String workout_id) {
        this.workout_id = workout_id;
    }

    @Override
    public String getDate() {
        return date;
    }

    /**
     * Returns "" rather than null when no date is set, so callers always get a string; otherwise
     * the raw date is passed to Utils.getFormattedDateWithWeekdayShort.
     */
    public String getDatePicker() {
        if(date != null) {
            return Utils.getFormattedDateWithWeekdayShort(date);
        }
        return "";
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    @Override
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public Integer getRecurring() {
        return recurring;
    }

    public void setRecurring(Integer recurring) {
        this.recurring = recurring;
    }

    @Override
    public Integer getComplete() {
        return complete;
    }

    public void setComplete(Integer complete) {
        this.complete = complete;
    }

    @Override
    public Integer getShowOnSchedule() {
        return showOnSchedule;
    }

    public void setShowOnSchedule(Integer showOnSchedule) {
        this.showOnSchedule = showOnSchedule;
    }

    @Override
    public String getLong_note() {
        return long_note;
    }

    public void setLong_note(String long_note) {
        this.long_note = long_note;
    }

    @Override
    public Integer getPublished() {
        return published;
    }

    public void setPublished(Integer published) {
        this.published = published;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    @Override
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    @Override
    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<ExerciseGroup> getRoutine() {
        return routine;
    }

    public void setRoutine(List<ExerciseGroup> routine) {
        this.routine = routine;
    }

    public Integer getCompact_mode() {
        return compact_mode;
    }

    public void setCompact_mode(Integer compact_mode) {
        this.compact_mode = compact_mode;
    }

    public Integer getIs_playable() {
        return is_playable;
    }

    public void setIs_playable(Integer is_playable) {
        this.is_playable = is_playable;
    }

    public Map<String, Exercise> getExerciseMap() {
        return exerciseMap;
    }

    public void setExerciseMap(Map<String, Exercise> exerciseMap) {
        this.exerciseMap = exerciseMap;
    }

    public Map<String, Exercise> getCardioMap() {
        return cardioMap;
    }

    /**
     * Matches "cardio" ignoring case, so "Cardio" and "CARDIO" pick cardioMap. Any other mode,
     * including "", picks exerciseMap. A null mode throws NullPointerException, because
     * equalsIgnoreCase is called on it.
     */
    public Map<String, Exercise> getMap(String mode) {
        if(mode.equalsIgnoreCase("cardio")){
            return getCardioMap();
        } else {
            return getExerciseMap();
        }
    }

    public void setCardioMap(Map<String, Exercise> cardioMap) {
        this.cardioMap = cardioMap;
    }

    public Map<String, ExerciseHeading> getHeadingMap() {
        return headingMap;
    }

    public void setHeadingMap(Map<String, ExerciseHeading> headingMap) {
        this.headingMap = headingMap;
    }

    /**
     * Android finds this static field by name to rebuild a Workout; createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Creator<Workout> CREATOR = new Creator<Workout>() {
        @Override
        public Workout createFromParcel(Parcel in) {
            return new Workout(in);
        }

        @Override
        public Workout[] newArray(int size) {
            return new Workout[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order is the wire format and must match Workout(Parcel) exactly. The routine list is
     * written last, after the maps.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Up to is_playable the layout matches Task's except that tracking, compact_mode and
        // is_playable are added and several fields sit in different places, so a Task parcel can't
        // be read as a Workout or the reverse.
        dest.writeString(workout_id);
        dest.writeString(event_id);
        dest.writeString(date);
        dest.writeString(client_id);
        dest.writeString(note);
        dest.writeString(link);
        dest.writeString(file);
        dest.writeString(client_note);
        dest.writeValue(recurring);
        dest.writeValue(complete);
        dest.writeValue(showOnSchedule);
        dest.writeValue(comment_flag);
        dest.writeString(long_note);
        dest.writeValue(clientNewCommentFlag);
        dest.writeValue(trainerNewCommentFlag);
        dest.writeValue(tracking);
        dest.writeValue(published);
        dest.writeString(dateCreated);
        dest.writeString(dateModified);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(client_user_name);
        dest.writeString(thumbnail);
        dest.writeString(youtube_id);
        dest.writeValue(compact_mode);
        dest.writeValue(is_playable);
        // Each map is written as a count followed by key and value pairs; a null map writes count
        // 0, so the reader always finds a count. Example: {"a"→e1, "b"→e2} becomes 2, "a", e1,
        // "b", e2. Pairs come out in the map's iteration order, which the reader does not rely on,
        // since it rebuilds a HashMap.
        if (exerciseMap != null) {
            dest.writeInt(exerciseMap.size());
            for (Map.Entry<String, Exercise> entry : exerciseMap.entrySet()) {
                dest.writeString(entry.getKey());
                // writeParcelable writes the value's class name before its contents so that
                // readParcelable can find the matching CREATOR; a null value is written as null
                // and comes back as a null entry under its key.
                dest.writeParcelable(entry.getValue(), flags);
            }
        } else {
            dest.writeInt(0);
        }
        if (cardioMap != null) {
            dest.writeInt(cardioMap.size());
            for (Map.Entry<String, Exercise> entry : cardioMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        } else {
            dest.writeInt(0);
        }
        // The heading map uses the same count, key and value layout, with ExerciseHeading values.
        if (headingMap != null) {
            dest.writeInt(headingMap.size());
            for (Map.Entry<String, ExerciseHeading> entry : headingMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        } else {
            dest.writeInt(0);
        }
        // writeList writes the element count and then each element through writeValue; for a null
        // routine the reading side ends up with an empty list, not null.
        dest.writeList(routine);
    }

    /**
     * Mirrors writeToParcel field for field. A read out of step would misread every later field,
     * including the map counts that drive the loops below.
     */
    protected Workout(Parcel in) {
        workout_id = in.readString();
        event_id = in.readString();
        date = in.readString();
        client_id = in.readString();
        note = in.readString();
        link = in.readString();
        file = in.readString();
        client_note = in.readString();
        recurring = (Integer) in.readValue(Integer.class.getClassLoader());
        complete = (Integer) in.readValue(Integer.class.getClassLoader());
        showOnSchedule = (Integer) in.readValue(Integer.class.getClassLoader());
        comment_flag = (Integer) in.readValue(Integer.class.getClassLoader());
        long_note = in.readString();
        clientNewCommentFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        trainerNewCommentFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        tracking = (Integer) in.readValue(Integer.class.getClassLoader());
        published = (Integer) in.readValue(Integer.class.getClassLoader());
        dateCreated = in.readString();
        dateModified = in.readString();
        start_date = in.readString();
        end_date = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        client_user_name = in.readString();
        thumbnail = in.readString();
        youtube_id = in.readString();
        compact_mode = (Integer) in.readValue(Integer.class.getClassLoader());
        is_playable = (Integer) in.readValue(Integer.class.getClassLoader());
        // The count written by writeToParcel sets how many pairs each loop reads, and also the
        // HashMap's starting capacity; a count of 0 gives an empty map.
        int exerciseMapSize = in.readInt();
        exerciseMap = new HashMap<>(exerciseMapSize);
        for (int i = 0; i < exerciseMapSize; i++) {
            String key = in.readString();
            // Exercise's class loader lets readParcelable resolve the class name stored before
            // each value.
            Exercise value = in.readParcelable(Exercise.class.getClassLoader());
            exerciseMap.put(key, value);
        }
        int cardioMapSize = in.readInt();
        cardioMap = new HashMap<>(cardioMapSize);
        for (int i = 0; i < cardioMapSize; i++) {
            String key = in.readString();
            Exercise value = in.readParcelable(Exercise.class.getClassLoader());
            cardioMap.put(key, value);
        }
        int headingMapSize = in.readInt();
        headingMap = new HashMap<>(headingMapSize);
        for (int i = 0; i < headingMapSize; i++) {
            String key = in.readString();
            ExerciseHeading value = in.readParcelable(ExerciseHeading.class.getClassLoader());
            headingMap.put(key, value);
        }
        // routine is always a fresh ArrayList that readList adds into, so it is never null after
        // unparceling.
        routine = new ArrayList<>();
        in.readList(routine, ExerciseGroup.class.getClassLoader());
    }

    /**
     * file is parceled seventh, right after link, although its getter and setter sit at the end of
     * the class.
     */
    @Override
    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
