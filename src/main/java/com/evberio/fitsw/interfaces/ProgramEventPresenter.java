/*
 * Supplies the background drawable and text color for each program event, and handles a click on
 * an event at a given position.
 */
package com.evberio.fitsw.interfaces;

import android.graphics.drawable.Drawable;

import com.evberio.fitsw.model.program.ProgramEvent;

public interface ProgramEventPresenter {
    Drawable getBackgroundColorForEvent(ProgramEvent programEvent);

    public int getTextColorForEvent(ProgramEvent event);

    public void eventClicked(ProgramEvent programEvent, int position);
}
