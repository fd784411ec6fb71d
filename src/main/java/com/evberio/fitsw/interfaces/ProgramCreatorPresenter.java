/*
 * A single deprecated step that passes a Program on to the next form.
 */
package com.evberio.fitsw.interfaces;

import com.evberio.fitsw.model.program.Program;

public interface ProgramCreatorPresenter {
    @Deprecated
    public void navigateToNextForm(Program program);
}
