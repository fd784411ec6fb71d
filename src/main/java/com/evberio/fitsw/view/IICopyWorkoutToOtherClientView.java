/*
 * Declares a single void callback that receives the CopyWorkout result once a workout is copied.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.CopyWorkout;

public interface IICopyWorkoutToOtherClientView {
    void onSuccessFullyCopyWorkout(CopyWorkout copyWorkout);
}
