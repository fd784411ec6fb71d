package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberio.fitsw.R;

public class CustomFormFooterBindingImpl extends CustomFormFooterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its tag. The button has no bound expression, so it is
        // found by id; its click is set by the view holder.
        sViewsWithIds = new android.util.SparseIntArray();
        // 1 is the button's index in the bindings array passed to the constructor below.
        sViewsWithIds.put(R.id.btnMarkComplete, 1);
    }
    @NonNull
    private final android.view.View mboundView0;

    public CustomFormFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of slots: the root and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomFormFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The tag was only needed to find the root during mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-rebind flag. requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // The ids match the ones the setters pass to notifyPropertyChanged.
        if (11 == variableId) {
            setQuestion((com.evberio.fitsw.model.custom_forms.Question) variable);
        }
        else if (7 == variableId) {
            setModel((com.evberio.fitsw.viewmodel.app.CustomFormsViewModel) variable);
        }
        else {
            // Unknown ids report false so the caller knows the variable is not bound here.
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable com.evberio.fitsw.model.custom_forms.Question Question) {
        // Neither setter marks a flag or requests a rebind, because no view reads question or
        // model.
        this.mQuestion = Question;
    }
    public void setModel(@Nullable com.evberio.fitsw.viewmodel.app.CustomFormsViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view reads question or model, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
