/*
 * A food entry with a name, macro values, a quantity, a meal time, several identifier strings and
 * a routine order, which can be passed between Android components through a Parcel. Every numeric
 * field is boxed, so null can stand for a missing value. writeToParcel and the Parcel constructor
 * handle all fourteen fields in one matching sequence. That sequence differs from the argument
 * order of the public constructor.
 */
package com.evberio.fitsw.model.revamped;

import android.os.Parcel;
import android.os.Parcelable;

public class Food implements Parcelable {
    private String name;
    private Integer calories;
    private Integer protein;
    private Integer carbs;
    private Integer fat;
    private String notes;
    private String demo_link;
    private String meal_time;
    private String food_db_id;
    private String USDA_NDB_No;

    private String nutrition_id;
    private String food_id;

    /**
     * Boxed Double, unlike the Integer macro fields, so fractional amounts are kept. It may also
     * be null.
     */
    private Double quantity;

    private Integer routine_order;

    /**
     * Takes quantity as the third argument, between calories and protein, which is not the order
     * of the field declarations. Positional callers must follow this argument order.
     */
    public Food(String name, Integer calories, Double quantity, Integer protein, Integer carbs, Integer fat, String notes, String demo_link, String meal_time, String food_db_id, String USDA_NDB_No, String nutrition_id, String food_id, Integer routine_order) {
        this.name = name;
        this.calories = calories;
        this.quantity = quantity;
        this.protein = protein;
        this.carbs = carbs;
        this.fat = fat;
        this.notes = notes;
        this.demo_link = demo_link;
        this.meal_time = meal_time;
        this.food_db_id = food_db_id;
        this.USDA_NDB_No = USDA_NDB_No;
        this.nutrition_id = nutrition_id;
        this.food_id = food_id;
        this.routine_order = routine_order;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCalories() {
        return calories;
    }

    public void setCalories(Integer calories) {
        this.calories = calories;
    }

    public Integer getProtein() {
        return protein;
    }

    public void setProtein(Integer protein) {
        this.protein = protein;
    }

    public Integer getCarbs() {
        return carbs;
    }

    public void setCarbs(Integer carbs) {
        this.carbs = carbs;
    }

    public Integer getFat() {
        return fat;
    }

    public void setFat(Integer fat) {
        this.fat = fat;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDemo_link() {
        return demo_link;
    }

    public void setDemo_link(String demo_link) {
        this.demo_link = demo_link;
    }

    public String getMeal_time() {
        return meal_time;
    }

    public void setMeal_time(String meal_time) {
        this.meal_time = meal_time;
    }

    public String getFood_db_id() {
        return food_db_id;
    }

    public void setFood_db_id(String food_db_id) {
        this.food_db_id = food_db_id;
    }

    public String getUSDA_NDB_No() {
        return USDA_NDB_No;
    }

    public void setUSDA_NDB_No(String USDA_NDB_No) {
        this.USDA_NDB_No = USDA_NDB_No;
    }

    public String getNutrition_id() {
        return nutrition_id;
    }

    public void setNutrition_id(String nutrition_id) {
        this.nutrition_id = nutrition_id;
    }

    public String getFood_id() {
        return food_id;
    }

    public void setFood_id(String food_id) {
        this.food_id = food_id;
    }

    public Integer getRoutine_order() {
        return routine_order;
    }

    public void setRoutine_order(Integer routine_order) {
        this.routine_order = routine_order;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeValue is used for the boxed numbers instead of writeInt because it writes a type
        // tag and can carry null. readValue in the Parcel constructor restores the value or the
        // null.
        dest.writeValue(this.calories);
        dest.writeValue(this.protein);
        dest.writeValue(this.carbs);
        dest.writeValue(this.fat);
        dest.writeString(this.notes);
        dest.writeString(this.demo_link);
        dest.writeString(this.meal_time);
        // In the parcel, quantity sits after meal_time. The Parcel constructor reads it at the
        // same position. Moving it on only one side shifts every later field, and the casts on the
        // read side then fail or take wrong values.
        dest.writeValue(this.quantity);
        dest.writeString(this.food_db_id);
        dest.writeString(this.USDA_NDB_No);
        dest.writeString(this.nutrition_id);
        dest.writeString(this.food_id);
        dest.writeValue(this.routine_order);
    }

    protected Food(Parcel in) {
        this.name = in.readString();
        // readValue returns Object, and the cast depends on the writer having put an Integer or
        // null at this position. Any other type here raises ClassCastException.
        this.calories = (Integer) in.readValue(Integer.class.getClassLoader());
        this.protein = (Integer) in.readValue(Integer.class.getClassLoader());
        this.carbs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fat = (Integer) in.readValue(Integer.class.getClassLoader());
        this.notes = in.readString();
        this.demo_link = in.readString();
        this.meal_time = in.readString();
        this.quantity = (Double) in.readValue(Double.class.getClassLoader());
        this.food_db_id = in.readString();
        this.USDA_NDB_No = in.readString();
        this.nutrition_id = in.readString();
        this.food_id = in.readString();
        this.routine_order = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android's Parcel machinery looks up this static CREATOR field to rebuild instances. newArray
     * lets it build typed Food arrays.
     */
    public static final Creator<Food> CREATOR = new Creator<Food>() {
        @Override
        public Food createFromParcel(Parcel source) {
            return new Food(source);
        }

        @Override
        public Food[] newArray(int size) {
            return new Food[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }
}
