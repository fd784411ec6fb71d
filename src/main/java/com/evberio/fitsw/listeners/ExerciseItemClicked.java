/*
 * Declares callbacks for exercise list rows: plain click, selection with position and type, and
 * preview, each with an ExerciseDetail.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ViewDetailItems;
import com.evberio.fitsw.model.exercise.ExercisesList;

public interface ExerciseItemClicked {
    void listItemClicked(ExercisesList.ExerciseDetail model);
    void listItemClickedSelect(int position, String type, ExercisesList.ExerciseDetail model);
    void previewClicked(ExercisesList.ExerciseDetail model);
    /**
     * Both multiple-variants take the same Vie_Items, position and type, so an implementer tells
     * them apart only by which one is called.
     */
    void listItemClickedMultiple(ViewDetailItems.Vie_Items viewDietModel, int position, String type);
    void listItemClickedMultipleD(ViewDetailItems.Vie_Items viewDietModel, int position, String type);
}
