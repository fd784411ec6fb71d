/*
 * Declares one call copying a workout, named by group, type, detail and date, to another client.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface ICopyWorkoutToOtherClientPresenter {


    void copyWorkoutToTheSelectedClient(User user, String groupName, String activityType, String activityDetail, String workoutDate, String newClientId, String newHeadingDate, String weekDate);
}
