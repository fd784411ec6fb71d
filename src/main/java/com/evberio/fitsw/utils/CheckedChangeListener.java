/*
 * Base class for checked-change listeners: after each change it makes the button unclickable for
 * minimumInterval milliseconds, then passes the change on to the subclass.
 */
package com.evberio.fitsw.utils;

import android.widget.CompoundButton;

// Debounces checks and unchecks
public abstract class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  public static final long DEFAULT_INTERVAL = 300;

  private final long minimumInterval;

  public CheckedChangeListener() {
    this.minimumInterval = DEFAULT_INTERVAL;
  }

  public CheckedChangeListener(long minimumInterval) {
    this.minimumInterval = minimumInterval;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The change is still delivered at once; only clicks during the waiting window are blocked.
    buttonView.setClickable(false);
    buttonView.postDelayed(() -> buttonView.setClickable(true), minimumInterval);
    onDebounceCheckedChanged(buttonView, isChecked);
  }

  public abstract void onDebounceCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
