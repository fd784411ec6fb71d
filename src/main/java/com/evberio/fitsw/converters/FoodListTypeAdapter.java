package com.evberio.fitsw.converters;

import com.evberio.fitsw.model.DietFoodList;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reads a food list answer into DietFoodList. "data" may be an array of foods or, for an added or
 * edited food, that one food as an object; anything else (an empty string on failure) gives an
 * empty list.
 */
public class FoodListTypeAdapter implements JsonDeserializer<DietFoodList> {

    @Override
    public DietFoodList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON null or a non-object answer gives null rather than an empty list.
        if (!json.isJsonObject()) return null;
        JsonObject object = json.getAsJsonObject();

        // Never null: a missing, string or other "data" leaves it empty.
        ArrayList<DietFoodList.DataFoodListDetail> foods = new ArrayList<>();
        JsonElement data = object.get("data");
        if (data != null && data.isJsonArray()) {
            for (JsonElement element : data.getAsJsonArray()) {
                // Entries that are not objects are skipped.
                if (element.isJsonObject()) foods.add(context.deserialize(element, DietFoodList.DataFoodListDetail.class));
            }
        } else if (data != null && data.isJsonObject()) {
            // A single food becomes a one-element list.
            foods.add(context.deserialize(data, DietFoodList.DataFoodListDetail.class));
        }

        return new DietFoodList(Converters.string(object, "success"), foods, Converters.string(object, "message"));
    }
}
