package com.evberio.fitsw.converters;

import com.evberio.fitsw.model.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an account answer into a User. The account record may come as "dataNoArray" (an object)
 * or as "data" (an array of records, or one object); the first record becomes the user's data.
 * A "data" that is neither (an empty string or false on a failed answer) leaves it null.
 */
public class UserTypeAdapter implements JsonDeserializer<User> {

    @Override
    public User deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonObject()) return null;
        JsonObject object = json.getAsJsonObject();

        // Never null. It holds only the "data" records, even when "dataNoArray" supplies the
        // user's record.
        List<User.UserData> records = new ArrayList<>();
        JsonElement data = object.get("data");
        if (data != null && data.isJsonArray()) {
            JsonArray array = data.getAsJsonArray();
            for (JsonElement element : array) {
                if (element.isJsonObject()) records.add(context.deserialize(element, User.UserData.class));
            }
        } else if (data != null && data.isJsonObject()) {
            records.add(context.deserialize(data, User.UserData.class));
        }

        User.UserData record = null;
        JsonElement single = object.get("dataNoArray");
        // "dataNoArray" wins when both are present.
        if (single != null && single.isJsonObject()) {
            record = context.deserialize(single, User.UserData.class);
        } else if (!records.isEmpty()) {
            // With neither an object "dataNoArray" nor any record, the user's data stays null.
            record = records.get(0);
        }

        return new User(Converters.string(object, "success"), records, record,
                Converters.string(object, "message"), Converters.string(object, "newSignUp"));
    }
}
