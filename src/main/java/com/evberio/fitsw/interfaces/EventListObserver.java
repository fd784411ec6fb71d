/*
 * Callbacks for the two multi-item actions on an event list: select and delete.
 */
package com.evberio.fitsw.interfaces;

public interface EventListObserver {

    public void onDeleteMultiplePressed();
    public void onSelectMultiplePressed();

}
