/*
 * Declares calls to load and send actual workout data for a channel type, each taking a Context.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.model.User;

public interface IWorkoutActualPresenter {
    void getWorkoutActualData(User user, Context context, String channelType);

    void sendActualWorkoutData(User user, Context context, String value, String field, String field_value, String groupName, String channelType);
}
