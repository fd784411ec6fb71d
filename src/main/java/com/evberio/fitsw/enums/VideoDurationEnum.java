/*
 * Lists three video duration ranges, each tied to a string resource, and converts between the
 * constants and their localized labels, read through the application context on every call.
 */
package com.evberio.fitsw.enums;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;

import java.util.ArrayList;
import java.util.List;

public enum VideoDurationEnum {
    DURATION_0_15(R.string.from_0_15_video_duration),
    DURATION_15_30(R.string.from_15_30_video_duration),
    DURATION_30(R.string.from_30_plus_video_duration),;

    private final int descResourceString;

    VideoDurationEnum(int descResourceString) {
        this.descResourceString = descResourceString;
    }

    public String getDesc() {
        return FitswApplication.getContext().getString(descResourceString);
    }

    /**
     * Builds the labels in declaration order, so index i of the result matches values()[i].
     */
    public static String[] getDescriptions() {
        List<String> result = new ArrayList<>(VideoDurationEnum.values().length);
        for (VideoDurationEnum e : VideoDurationEnum.values())
            result.add(e.getDesc());
        return result.toArray(new String[0]);
    }

    /**
     * Compares against the current localized labels and returns null when nothing matches; if two
     * labels were equal, the later constant would win.
     */
    public static VideoDurationEnum fromDesc(String value) {
        VideoDurationEnum ret = null;
        for (VideoDurationEnum e : VideoDurationEnum.values())
            if (e.getDesc().equals(value))
                ret = e;
        return ret;
    }
}
