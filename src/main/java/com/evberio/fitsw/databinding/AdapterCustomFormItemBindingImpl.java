/*
 * Fills the form list item: it shows the form's title and wires five click targets to the model.
 * mapBindings collects sixteen views into an array, and the constructor passes them to the base
 * class, creates one OnClickListener per target with a source ID from 1 to 5, and calls
 * invalidateAll. Setters only set bits in mDirtyFlags and request a rebind. executeBindings then
 * consumes those bits under the object's lock. Each click returns through
 * _internalCallbackOnClick, which reads model and form as they are at that moment.
 */
package com.evberio.fitsw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;
import com.evberio.fitsw.generated.callback.OnClickListener;

public class AdapterCustomFormItemBindingImpl extends AdapterCustomFormItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding expressions are found by ID and take slots 7 to 15 of the bindings
        // array. Slots 0 to 6 hold the views that have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overviewLayout, 7);
        sViewsWithIds.put(R.id.view7, 8);
        sViewsWithIds.put(R.id.ivSlideButton, 9);
        sViewsWithIds.put(R.id.checkDelete, 10);
        sViewsWithIds.put(R.id.bottomView, 11);
        sViewsWithIds.put(R.id.ocnButtonsRL, 12);
        sViewsWithIds.put(R.id.duplicateCl, 13);
        sViewsWithIds.put(R.id.renameCl, 14);
        sViewsWithIds.put(R.id.deleteCl, 15);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public AdapterCustomFormItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array. The array is built here because the call to the
        // private constructor must come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AdapterCustomFormItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            );
        this.assignButton.setTag(null);
        this.deleteImageView.setTag(null);
        this.duplicateFormImageView.setTag(null);
        this.formTitleTextView.setTag(null);
        this.renameTitleImageView.setTag(null);
        this.rootCardView.setTag(null);
        this.topCL.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 5);
        mCallback9 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 2);
        // The field initializer has just set mDirtyFlags to all ones after super returned.
        // invalidateAll narrows it to 0x4, so the first bind sets both the title and the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the flags, because 0x4 alone passes both the title
                // check (mask 0x6) and the listener check (mask 0x4).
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

    // variable ids: 7 = model, 4 = form
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 4 are the model and form variable IDs. Any other ID returns false, telling the
        // caller this layout has no such variable.
        if (7 == variableId) {
            setModel((com.evberio.fitsw.viewmodel.app.CustomFormsViewModel) variable);
        }
        else if (4 == variableId) {
            setForm((com.evberio.fitsw.model.custom_forms.CustomForm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.evberio.fitsw.viewmodel.app.CustomFormsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // executeBindings never tests 0x1, so a new model changes no view. It takes effect
            // because the click handlers read mModel when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setForm(@Nullable com.evberio.fitsw.model.custom_forms.CustomForm Form) {
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs mid-bind sets
        // fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        java.lang.String formFormTitle = null;
        com.evberio.fitsw.model.custom_forms.CustomForm form = mForm;

        // Example: after setForm alone the flags are 0x2. Since 0x2 & 0x6 is nonzero, the title is
        // read, and a null form leaves it null for setText.
        if ((dirtyFlags & 0x6L) != 0) {
                if (form != null) {
                    // read form.formTitle
                    formFormTitle = form.getFormTitle();
                }
        }
        // Listeners are attached only on a full invalidate, because the callbacks never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.assignButton.setOnClickListener(mCallback7);
            this.deleteImageView.setOnClickListener(mCallback10);
            this.duplicateFormImageView.setOnClickListener(mCallback8);
            this.renameTitleImageView.setOnClickListener(mCallback9);
            this.rootCardView.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formTitleTextView, formFormTitle);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        com.evberio.fitsw.model.custom_forms.CustomForm form = mForm;

        switch(sourceId) {
            case 1: {
                if ((model) != (null)) {
                    model.openEditForm(form);
                }
                break;
            }
            case 3: {
                if ((model) != (null)) {
                    model.showDuplicateFormDialog(form);
                }
                break;
            }
            case 4: {
                if ((model) != (null)) {
                    model.showUpdateTitleDialog(form);
                }
                break;
            }
            case 2: {
                if ((model) != (null)) {
                    model.showAssignDialog(form);
                }
                break;
            }
            case 5: {
                // Delete passes only the form's ID, so form must also be non-null here. The other
                // cases pass form on even when it is null.
                if ((model) != (null) && (form) != (null)) {
                    model.showDeleteDialog(form.getFormId());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): form
        flag 2 (0x4L): null
    flag mapping end*/
}
