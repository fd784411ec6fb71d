/*
 * Concrete binding for item_input_text with five slots: slot 0 is the root and slots 1 to 4 are
 * the entry field and three labels, each cast into the base class's fields. No variables or
 * observable fields exist, so setVariable and onFieldChange always return false. The dirty flag
 * only records that a first pass is due; executeBindings clears it and writes nothing to the
 * views.
 */
package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberio.fitsw.R;

public class ItemInputTextBindingImpl extends ItemInputTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its tag; every other view is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slot indices in the array from mapBindings and must agree with the casts
        // in the private constructor, e.g. tvExpected is bindings[3].
        sViewsWithIds.put(R.id.etText, 1);
        sViewsWithIds.put(R.id.tvDash, 2);
        sViewsWithIds.put(R.id.tvExpected, 3);
        sViewsWithIds.put(R.id.tvText, 4);
    }
    @NonNull
    private final android.view.View mboundView0;

    public ItemInputTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is slot 0 plus the four id-mapped slots, giving indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInputTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The tag that let mapBindings find slot 0 is cleared; setRootTag then links this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * The layout declares no variables, so no id is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has nothing to copy into the views, so it only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
