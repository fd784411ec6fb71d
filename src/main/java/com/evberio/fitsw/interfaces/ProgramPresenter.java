/*
 * Handles click, assign and delete actions on a Program and formats its length as a display
 * string.
 */
package com.evberio.fitsw.interfaces;

import com.evberio.fitsw.model.program.Program;

public interface ProgramPresenter {

    public void clicked(Program program);

    public void assignClicked(Program program);

    public void deleteClicked(Program program);

    String displayLength(Program program);
}
