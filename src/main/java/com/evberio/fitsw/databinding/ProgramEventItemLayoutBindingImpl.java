/*
 * Concrete binding for the event item layout. It puts the event's name, the presenter's text
 * colour and the presenter's background onto a single TextView, and routes clicks on that TextView
 * back to the presenter. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings then copies and clears the bits under the lock and updates only the view
 * properties whose inputs changed. Clicks go through a numbered OnClickListener callback that
 * reads the current presenter, event and position at click time, so a click sees new values even
 * before a rebind.
 */
package com.evberio.fitsw.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evberio.fitsw.generated.callback.OnClickListener;
import com.evberio.fitsw.interfaces.ProgramEventPresenter;
import com.evberio.fitsw.model.program.ProgramEvent;

public class ProgramEventItemLayoutBindingImpl extends ProgramEventItemLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are listed, so mapBindings fills its two slots only from the layout's bound
        // views: the root at 0 and the TextView at 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ProgramEventItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgramEventItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Callback id 1 reaches _internalCallbackOnClick as sourceId. This layout has one
        // callback, so that id is not checked there.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them. 0x8 is the no-variable bit, which
                // attaches the click listener and also passes the 0xd and 0xc masks, so colours
                // and text are recomputed from the current fields too.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 = presenter, 8 = position, 3 = event
        if (9 == variableId) {
            setPresenter((ProgramEventPresenter) variable);
        }
        else if (8 == variableId) {
            // Unboxing means a null value for id 8 throws a NullPointerException.
            setPosition((Integer) variable);
        }
        else if (3 == variableId) {
            setEvent((ProgramEvent) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ProgramEventPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding first, then requestRebind schedules executeBindings
        // to apply the new value.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable ProgramEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgramEventPresenter presenter = mPresenter;
        int position = mPosition;
        ProgramEvent event = mEvent;
        String eventEventName = null;
        Drawable presenterGetBackgroundColorForEventEventAndroidGr = null;
        int presenterGetTextColorForEventEvent = 0;

        // 0xd is presenter (0x1), event (0x4) and the no-variable bit (0x8). The colours depend on
        // both presenter and event, so a change to either recomputes them. For example, setEvent
        // alone gives 0x4, and 0x4 & 0xd is non-zero.
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null presenter the colour stays 0 and the background stays null, and both
                // are still written below.
                if (presenter != null) {
                    // read presenter.getTextColorForEvent(event)
                    presenterGetTextColorForEventEvent = presenter.getTextColorForEvent(event);
                    // read presenter.getBackgroundColorForEvent(event)
                    presenterGetBackgroundColorForEventEventAndroidGr = presenter.getBackgroundColorForEvent(event);
                }
        }
        // 0xc covers event (0x4) and the no-variable bit (0x8). A position change alone (0x2)
        // updates no view, since position is read only on click.
        if ((dirtyFlags & 0xcL) != 0) {
            if (event != null) {
                // read event.getEventName()
                eventEventName = event.getEventName();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, presenterGetBackgroundColorForEventEventAndroidGr);
            this.mboundView1.setTextColor(presenterGetTextColorForEventEvent);
        }
        // Runs only when the no-variable bit is set. The listener looks up current values itself,
        // so it never needs to be re-attached when a variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null event leaves eventEventName null, and that null is what gets written as the
            // text.
            TextViewBindingAdapter.setText(this.mboundView1, eventEventName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ProgramEventPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        ProgramEvent event = mEvent;
        int position = mPosition;



        // Without a presenter the click is dropped. The event may still be null and is passed on
        // as it is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.eventClicked(event, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): position
        flag 2 (0x4L): event
        flag 3 (0x8L): null
    flag mapping end*/
}
