package com.evberio.fitsw.converters;

import com.evberio.fitsw.model.ProfileTrainerData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a profile answer into ProfileTrainerData. For the country list the server sends "data"
 * as an array of country names, in the order of their ids (the id of the first is 1); they become
 * the countries. A "data" object is a profile record, as is "userData".
 */
public class CountryListTypeAdapter implements JsonDeserializer<ProfileTrainerData> {

    @Override
    public ProfileTrainerData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON null or a non-object answer gives null rather than an empty record.
        if (!json.isJsonObject()) return null;
        JsonObject object = json.getAsJsonObject();

        ProfileTrainerData.ProfileTrainerData_Detail detail = null;
        List<String> countries = null;
        JsonElement data = object.get("data");
        // Exactly one of countries and detail can be set. An array leaves detail null, and an
        // object leaves countries null.
        if (data != null && data.isJsonArray()) {
            countries = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray()) {
                // Non-primitive entries are dropped. Each one moves every later name one place
                // earlier.
                if (element.isJsonPrimitive()) countries.add(element.getAsString());
            }
        } else if (data != null && data.isJsonObject()) {
            detail = context.deserialize(data, ProfileTrainerData.ProfileTrainerData_Detail.class);
        }

        ProfileTrainerData.ProfileTrainerData_Detail userData = null;
        JsonElement user = object.get("userData");
        if (user != null && user.isJsonObject()) {
            userData = context.deserialize(user, ProfileTrainerData.ProfileTrainerData_Detail.class);
        }

        ProfileTrainerData result = new ProfileTrainerData(Converters.string(object, "success"), detail, userData,
                Converters.string(object, "message"));
        // Stays null unless "data" was an array.
        result.setCountries(countries);
        return result;
    }
}
