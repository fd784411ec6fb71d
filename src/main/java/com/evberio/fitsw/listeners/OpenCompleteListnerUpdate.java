/*
 * Declares task callbacks: a status update by client id, event id and position, and two edit
 * overloads, one deprecated taking dashboard details and one taking a Workout.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.revamped.Workout;

public interface OpenCompleteListnerUpdate {
    @Deprecated
    void edit_task(ClientOpenCompleteDashboard.OpenCompleteDetails dataWorkOut);
    void update_task(String clientID, String eventID, int position, int status);
    void edit_task(Workout dataWorkOut);
}
