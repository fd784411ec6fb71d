package com.evberio.fitsw.model;

/**
 * Planned and actual values of a workout as handed to IWorkoutActualView. No member is read.
 */
public class WorkoutActualData {
}
