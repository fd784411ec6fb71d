/*
 * Makes a selection of the item already selected notify the listener. Both setSelection overloads
 * note whether the position is unchanged before calling the superclass. If it is, they call the
 * listener themselves through reselected.
 */
package com.evberio.fitsw.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that also tells its OnItemSelectedListener when the item already selected is chosen
 * again (a plain Spinner stays silent then).
 */
public class Spinner2 extends AppCompatSpinner {

    public Spinner2(Context context) {
        super(context);
    }

    public Spinner2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Spinner2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position) {
        // Compared before super.setSelection, since after that call the selected position would
        // already equal the new one.
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position);
        if (same) reselected(position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (same) reselected(position);
    }

    private void reselected(int position) {
        OnItemSelectedListener listener = getOnItemSelectedListener();
        // A negative position fires nothing. The listener gets the selected view and id as the
        // superclass now reports them.
        if (listener != null && position >= 0) {
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
