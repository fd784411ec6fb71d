/*
 * Callbacks a timer drives: finishing, showing time text, and updating sets and the interval.
 */
package com.evberio.fitsw.interfaces;

public interface ITimer_Interface  {

    void onTimerFinish();

    void updateTimerText(String time);

    void decreaseNumSetsOnRest();

    void setIntervalText();
}
