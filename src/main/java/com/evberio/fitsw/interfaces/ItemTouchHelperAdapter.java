package com.evberio.fitsw.interfaces;

/**
 * An adapter whose rows can be dragged to a new place or swiped away.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Moves the row at fromPosition to toPosition. The answer describes the move, e.g. "3,5", or
     * why it was refused.
     */
    String onItemMove(int fromPosition, int toPosition);

    /**
     * position is the row's place in the adapter at the moment it is swiped away.
     */
    void onItemDismiss(int position);
}
