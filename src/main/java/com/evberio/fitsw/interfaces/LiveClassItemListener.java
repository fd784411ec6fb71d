/*
 * Callbacks from a live-class item: picking a menu item, tapping the card body (which passes the
 * tvJoined view), joining, and viewing participants.
 */
package com.evberio.fitsw.interfaces;

import android.view.MenuItem;
import android.widget.TextView;

import com.evberio.fitsw.model.liveclass.LiveClass;

public interface LiveClassItemListener {

    void menuItemClicked(MenuItem menuItemClicked, LiveClass liveClass);

    void cardBodyClicked(TextView tvJoined);

    void joinClicked(LiveClass liveClass);

    void viewParticipantsClicked(LiveClass liveClass);

}
