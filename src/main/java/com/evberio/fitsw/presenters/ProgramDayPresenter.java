/*
 * Lets a lifecycle owner add an event, or edit one, at a given day position.
 */
package com.evberio.fitsw.presenters;

import androidx.lifecycle.LifecycleOwner;

import com.evberio.fitsw.model.program.ProgramEvent;

public interface ProgramDayPresenter extends LifecycleOwner {

    void addEvent(int dayPosition);

    void editEvent(ProgramEvent event, int dayPosition);

}
