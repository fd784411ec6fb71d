/*
 * Extends the Food record with an id, a user id number, a simplified_food_id and a nullable Double
 * completed value, and keeps it Parcelable by layering its own four fields after whatever Food
 * writes. Every write and read here first delegates to Food and then handles the extra fields, so
 * the two sides stay aligned as long as Food's own write and read agree.
 */
package com.evberio.fitsw.model.revamped.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.evberio.fitsw.model.revamped.Food;

public class SimplifiedFood extends Food {
    private String id;
    private String user_id_number;
    private String simplified_food_id;
    private Double completed;

    /**
     * Passes the fourteen Food fields straight to the Food constructor and stores the remaining
     * four unchecked.
     */
    public SimplifiedFood(String name, Integer servings, Double weight, Integer calories, Integer protein, Integer carbs, String brand, String description, String unit, String image, String category, String note, String barcode, Integer fiber, String id, String user_id_number, String simplified_food_id, Double completed) {
        super(name, servings, weight, calories, protein, carbs, brand, description, unit, image, category, note, barcode, fiber);
        this.id = id;
        this.user_id_number = user_id_number;
        this.simplified_food_id = simplified_food_id;
        this.completed = completed;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id_number() {
        return user_id_number;
    }

    public void setUser_id_number(String user_id_number) {
        this.user_id_number = user_id_number;
    }

    public String getSimplified_food_id() {
        return simplified_food_id;
    }

    public void setSimplified_food_id(String simplified_food_id) {
        this.simplified_food_id = simplified_food_id;
    }

    public Double getCompleted() {
        return completed;
    }

    public void setCompleted(Double completed) {
        this.completed = completed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super must come first: the Parcel constructor calls super(in) before reading id, so
        // Food's fields occupy the front of the stream.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.user_id_number);
        dest.writeString(this.simplified_food_id);
        // writeValue keeps a null completed distinct from 0.0 on the way back.
        dest.writeValue(this.completed);
    }

    protected SimplifiedFood(Parcel in) {
        super(in);
        this.id = in.readString();
        this.user_id_number = in.readString();
        this.simplified_food_id = in.readString();
        this.completed = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Builds SimplifiedFood rather than plain Food from a parcel, so the four extra fields are
     * read back too.
     */
    public static final Parcelable.Creator<SimplifiedFood> CREATOR = new Parcelable.Creator<SimplifiedFood>() {
        @Override
        public SimplifiedFood createFromParcel(Parcel source) {
            return new SimplifiedFood(source);
        }

        @Override
        public SimplifiedFood[] newArray(int size) {
            return new SimplifiedFood[size];
        }
    };
}
