/*
 * A nutrition plan event for a client. It extends UserEvent, overrides many of its getters, and
 * holds schedule and comment fields, macro totals, goal strings, food ids and a map of
 * SimplifiedFood keyed by string. Several getters supply defaults. getSimplified stores 0 when the
 * value is null, and getEvent_id stores nutrition_id when event_id is null. The list and map
 * getters return new empty collections without storing them. writeToParcel writes every field in a
 * fixed sequence that the Parcel constructor reads back in the same sequence. The food map is
 * written as a count followed by key and value pairs.
 */
package com.evberio.fitsw.model.revamped;

import android.os.Parcel;
import android.os.Parcelable;

import com.evberio.fitsw.model.revamped.events.SimplifiedFood;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Nutrition extends UserEvent {
    private String nutrition_id;
    /**
     * May be null. getEvent_id then uses nutrition_id in its place and writes it into this field.
     */
    private String event_id;
    private String date;
    private String client_id;
    private String client_user_name;
    private String note;
    private String link;
    private String file;
    private String client_note;
    private Integer recurring;
    private Integer complete;
    private Integer showOnSchedule;
    private Integer comment_flag;
    private String long_note;
    private Integer clientNewCommentFlag;
    private Integer trainerNewCommentFlag;
    private Integer published;
    private String dateCreated;
    private String dateModified;
    private String start_date;
    private String end_date;
    private String start_time;
    private String end_time;
    private String clientName;
    private String thumbnail;
    private String youtube_id;
    private Double total_calories;
    private Double total_carbs;
    private Double total_fat;
    private Double total_protein;
    /**
     * May stay null. getFood_ids hides this from callers, while the parcel code keeps the null.
     */
    private List<String> food_ids;
    private Integer simplified;
    /**
     * The goals are Strings, while the totals above are Doubles. None of the five goals is set by
     * the long constructor.
     */
    private String calorie_goal;
    private String carb_goal;
    private String protein_goal;
    private String fat_goal;
    private String water_goal;
    /**
     * Nothing in this class keeps the map's keys consistent with food_ids.
     */
    private Map<String, SimplifiedFood> foodMap;

    /**
     * Leaves every field declared here null. The defaulting getters cover only simplified,
     * event_id, food_ids and foodMap.
     */
    public Nutrition() {
    }

    /**
     * Takes total_protein before total_fat, while the parcel stores total_fat before
     * total_protein. Watch this when matching the two. The five goal strings are not arguments and
     * stay null until their setters are called. The list and map are stored as given, so the
     * caller and this object share them.
     */
    public Nutrition(String nutrition_id, String event_id, String date, String client_id, String client_user_name, String note, String link, String file, String client_note, Integer recurring, Integer complete, Integer showOnSchedule, Integer comment_flag, String long_note, Integer clientNewCommentFlag, Integer trainerNewCommentFlag, Integer published, String dateCreated, String dateModified, String start_date, String end_date, String start_time, String end_time, String clientName, List<String> food_ids, Integer simplified, String thumbnail, String youtube_id, Double total_calories, Double total_carbs, Double total_protein, Double total_fat, Map<String, SimplifiedFood> foodMap) {
        this.nutrition_id = nutrition_id;
        this.event_id = event_id;
        this.date = date;
        this.client_id = client_id;
        this.client_user_name = client_user_name;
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
        this.published = published;
        this.dateCreated = dateCreated;
        this.dateModified = dateModified;
        this.start_date = start_date;
        this.end_date = end_date;
        this.start_time = start_time;
        this.end_time = end_time;
        this.clientName = clientName;
        this.food_ids = food_ids;
        this.simplified = simplified;
        this.thumbnail = thumbnail;
        this.youtube_id = youtube_id;
        this.total_calories = total_calories;
        this.total_carbs = total_carbs;
        this.total_protein = total_protein;
        this.total_fat = total_fat;
        this.foodMap = foodMap;
    }

    @Override
    public String getClient_note() {
        return client_note;
    }

    public void setClient_note(String client_note) {
        this.client_note = client_note;
    }

    public Double getTotal_calories() {
        return total_calories;
    }

    public void setTotal_calories(Double total_calories) {
        this.total_calories = total_calories;
    }

    public Double getTotal_carbs() {
        return total_carbs;
    }

    public void setTotal_carbs(Double total_carbs) {
        this.total_carbs = total_carbs;
    }

    public Double getTotal_protein() {
        return total_protein;
    }

    public void setTotal_protein(Double total_protein) {
        this.total_protein = total_protein;
    }

    public Double getTotal_fat() {
        return total_fat;
    }

    public void setTotal_fat(Double total_fat) {
        this.total_fat = total_fat;
    }

    @Override
    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * The first read of a null value stores 0 in the field. Because writeToParcel reads the field
     * directly, a later parcel carries 0 only if this getter ran first; otherwise it carries null.
     */
    public Integer getSimplified() {
        if (this.simplified == null) {
            this.simplified = 0;
        }
        return simplified;
    }

    public void setSimplified(Integer simplified) {
        this.simplified = simplified;
    }

    /**
     * Falls back to nutrition_id and keeps it. For example, with event_id null and nutrition_id
     * "n1", the method returns "n1" and the field now holds "n1". writeToParcel writes the field
     * directly, so the fallback reaches the parcel only after this getter has been called.
     */
    @Override
    public String getEvent_id() {
        if (this.event_id == null) {
            this.event_id = nutrition_id;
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

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    @Override
    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getNutrition_id() {
        return nutrition_id;
    }

    public void setNutrition_id(String nutrition_id) {
        this.nutrition_id = nutrition_id;
    }

    @Override
    public String getDate() {
        return date;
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

    public String getClient_user_name() {
        return client_user_name;
    }

    public void setClient_user_name(String client_user_name) {
        this.client_user_name = client_user_name;
    }

    @Override
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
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

    public Integer getComment_flag() {
        return comment_flag;
    }

    public void setComment_flag(Integer comment_flag) {
        this.comment_flag = comment_flag;
    }

    @Override
    public String getLong_note() {
        return long_note;
    }

    public void setLong_note(String long_note) {
        this.long_note = long_note;
    }

    public Integer getClientNewCommentFlag() {
        return clientNewCommentFlag;
    }

    public void setClientNewCommentFlag(Integer clientNewCommentFlag) {
        this.clientNewCommentFlag = clientNewCommentFlag;
    }

    public Integer getTrainerNewCommentFlag() {
        return trainerNewCommentFlag;
    }

    public void setTrainerNewCommentFlag(Integer trainerNewCommentFlag) {
        this.trainerNewCommentFlag = trainerNewCommentFlag;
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

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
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

    public String getCalorie_goal() {
        return calorie_goal;
    }

    public void setCalorie_goal(String calorie_goal) {
        this.calorie_goal = calorie_goal;
    }

    public String getCarb_goal() {
        return carb_goal;
    }

    public void setCarb_goal(String carb_goal) {
        this.carb_goal = carb_goal;
    }

    public String getProtein_goal() {
        return protein_goal;
    }

    public void setProtein_goal(String protein_goal) {
        this.protein_goal = protein_goal;
    }

    public String getFat_goal() {
        return fat_goal;
    }

    public void setFat_goal(String fat_goal) {
        this.fat_goal = fat_goal;
    }

    public String getWater_goal() {
        return water_goal;
    }

    public void setWater_goal(String water_goal) {
        this.water_goal = water_goal;
    }

    /**
     * When food_ids is null, this returns a new empty list that is not stored, so items added to
     * it are lost. Once the field is set, the stored list itself is returned, and changes to it
     * change this object.
     */
    public List<String> getFood_ids() {
        if (this.food_ids == null) return new ArrayList<>();
        return food_ids;
    }

    public void setFood_ids(List<String> food_ids) {
        this.food_ids = food_ids;
    }

    /**
     * Same rule as getFood_ids. A fresh empty HashMap is returned but not stored while foodMap is
     * null; otherwise the stored map is shared with the caller.
     */
    public Map<String, SimplifiedFood> getFoodMap() {
        if (this.foodMap == null) return new HashMap<>();
        return foodMap;
    }

    public void setFoodMap(Map<String, SimplifiedFood> foodMap) {
        this.foodMap = foodMap;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nutrition_id);
        dest.writeString(this.event_id);
        dest.writeString(this.date);
        dest.writeString(this.client_id);
        dest.writeString(this.client_user_name);
        dest.writeString(this.note);
        dest.writeString(this.link);
        dest.writeString(this.file);
        dest.writeString(this.client_note);
        dest.writeValue(this.recurring);
        dest.writeValue(this.complete);
        dest.writeValue(this.showOnSchedule);
        dest.writeValue(this.comment_flag);
        dest.writeString(this.long_note);
        dest.writeValue(this.clientNewCommentFlag);
        dest.writeValue(this.trainerNewCommentFlag);
        dest.writeValue(this.published);
        dest.writeString(this.dateCreated);
        dest.writeString(this.dateModified);
        dest.writeString(this.start_date);
        dest.writeString(this.end_date);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.clientName);
        dest.writeString(this.thumbnail);
        dest.writeString(this.youtube_id);
        dest.writeValue(this.total_calories);
        dest.writeValue(this.total_carbs);
        dest.writeValue(this.total_fat);
        dest.writeValue(this.total_protein);
        // writeStringList writes a null list as length -1. createStringArrayList turns that back
        // into null, so a null food_ids stays null after a round trip.
        dest.writeStringList(this.food_ids);
        dest.writeString(this.calorie_goal);
        dest.writeString(this.carb_goal);
        dest.writeString(this.protein_goal);
        dest.writeString(this.fat_goal);
        dest.writeString(this.water_goal);
        // a missing map is written as an empty one
        Map<String, SimplifiedFood> foodMap = getFoodMap();
        // The count comes first so the reader knows how many key and value pairs follow. A map
        // with two entries writes 2, key1, value1, key2, value2, in the map's own iteration order.
        dest.writeInt(foodMap.size());
        for (Map.Entry<String, SimplifiedFood> entry : foodMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        // simplified comes after the map and is read last by the Parcel constructor. Any field
        // added around it must sit at the same place on both sides.
        dest.writeValue(this.simplified);
    }

    protected Nutrition(Parcel in) {
        // Each read must match the write in writeToParcel at the same position. Here that means
        // total_fat is read before total_protein, and the map is read before simplified.
        this.nutrition_id = in.readString();
        this.event_id = in.readString();
        this.date = in.readString();
        this.client_id = in.readString();
        this.client_user_name = in.readString();
        this.note = in.readString();
        this.link = in.readString();
        this.file = in.readString();
        this.client_note = in.readString();
        this.recurring = (Integer) in.readValue(Integer.class.getClassLoader());
        this.complete = (Integer) in.readValue(Integer.class.getClassLoader());
        this.showOnSchedule = (Integer) in.readValue(Integer.class.getClassLoader());
        this.comment_flag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.long_note = in.readString();
        this.clientNewCommentFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainerNewCommentFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.published = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dateCreated = in.readString();
        this.dateModified = in.readString();
        this.start_date = in.readString();
        this.end_date = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.clientName = in.readString();
        this.thumbnail = in.readString();
        this.youtube_id = in.readString();
        this.total_calories = (Double) in.readValue(Double.class.getClassLoader());
        this.total_carbs = (Double) in.readValue(Double.class.getClassLoader());
        this.total_fat = (Double) in.readValue(Double.class.getClassLoader());
        this.total_protein = (Double) in.readValue(Double.class.getClassLoader());
        this.food_ids = in.createStringArrayList();
        this.calorie_goal = in.readString();
        this.carb_goal = in.readString();
        this.protein_goal = in.readString();
        this.fat_goal = in.readString();
        this.water_goal = in.readString();
        // The writer always writes a count, and a null or missing map gives 0. So foodMap is never
        // null after unparcelling: a null map before parcelling comes back as an empty HashMap.
        int foodMapSize = in.readInt();
        this.foodMap = new HashMap<>(foodMapSize);
        for (int i = 0; i < foodMapSize; i++) {
            String key = in.readString();
            // The SimplifiedFood class loader lets the Parcel resolve the concrete Parcelable
            // type. Keys and values are put back in the order they were written.
            SimplifiedFood value = in.readParcelable(SimplifiedFood.class.getClassLoader());
            this.foodMap.put(key, value);
        }
        // Comes back null if simplified was still null when it was written, meaning getSimplified
        // had not been called.
        this.simplified = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android's Parcel machinery looks up this static CREATOR to rebuild Nutrition instances and
     * typed arrays.
     */
    public static final Creator<Nutrition> CREATOR = new Creator<Nutrition>() {
        @Override
        public Nutrition createFromParcel(Parcel source) {
            return new Nutrition(source);
        }

        @Override
        public Nutrition[] newArray(int size) {
            return new Nutrition[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
