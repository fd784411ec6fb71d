package com.evberio.fitsw.converters;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Shared reading of the plain string fields of the server's answers.
 */
final class Converters {

    private Converters() {
    }

    /** The member as a string when it is a string or number, otherwise null. */
    static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        // JsonNull, objects and arrays give null. A number or boolean comes back as text, so 1
        // becomes "1".
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }
}
