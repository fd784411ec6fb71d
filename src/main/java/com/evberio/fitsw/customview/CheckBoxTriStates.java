package com.evberio.fitsw.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.evberio.fitsw.R;

/**
 * A check box with the three states of an event: 0 open (unchecked), 1 complete (checked, in the
 * complete colour) and 2 not met (checked, in the not-met colour). A click moves to the next
 * state (0, 1, 2, 0 ...) and tells the listener; setState changes it silently.
 */
public class CheckBoxTriStates extends AppCompatCheckBox {

    public interface TriStateListener {
        void onStateChanged(int state);
    }

    public static final int OPEN = 0;
    public static final int COMPLETE = 1;
    public static final int NOT_MET = 2;

    private int state = OPEN;
    private TriStateListener triStateListener;

    public CheckBoxTriStates(Context context) {
        super(context);
        // Applies the OPEN tint at once. Each constructor does this.
        showState();
    }

    public CheckBoxTriStates(Context context, AttributeSet attrs) {
        super(context, attrs);
        showState();
    }

    public CheckBoxTriStates(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showState();
    }

    public void setState(int state) {
        // Any value other than 1 or 2 becomes OPEN. The listener is not told.
        this.state = (state == COMPLETE || state == NOT_MET) ? state : OPEN;
        showState();
    }

    public void setTriStateListener(TriStateListener listener) {
        this.triStateListener = listener;
    }

    @Override
    public void toggle() {
        // A click calls toggle. The modulo wraps NOT_MET (2) back to OPEN (0).
        setState((state + 1) % 3);
        // Told only after the box already shows the new state.
        if (triStateListener != null) triStateListener.onStateChanged(state);
    }

    private void showState() {
        // The checked look only tells OPEN from the others. The tint tells COMPLETE from NOT_MET.
        super.setChecked(state != OPEN);
        int color = state == NOT_MET ? R.color.compliance_notmet
                : state == COMPLETE ? R.color.compliance_complete : R.color.compliance_open;
        CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(ContextCompat.getColor(getContext(), color)));
    }
}
