/*
 * Fills the profile form item: it shows the form's title and opens the form for editing when the
 * card is clicked. All three views are found through binding tags, so sViewsWithIds is null and
 * the bindings array has three slots. Setters set bits in mDirtyFlags (0x1 model, 0x2 form, 0x4
 * everything) and request a rebind. executeBindings clears those bits under the lock, refreshes
 * the title, and attaches the one click listener only on a full invalidate.
 */
package com.evberio.fitsw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.generated.callback.OnClickListener;

public class AdapterCustomFormProfileItemBindingImpl extends AdapterCustomFormProfileItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public AdapterCustomFormProfileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: topCL at 0, rootCardView at 1, formTitleTextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterCustomFormProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.formTitleTextView.setTag(null);
        this.rootCardView.setTag(null);
        this.topCL.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the title check (mask 0x6) and the listener check, so the first
                // bind after construction sets both.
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
            // No view depends on the model bit. The new model is used on the next click.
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
        synchronized(this) {
            // Clearing under the lock lets a setter that runs mid-bind set fresh bits and schedule
            // another pass, so its change is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        java.lang.String formFormTitle = null;
        com.evberio.fitsw.model.custom_forms.CustomForm form = mForm;

        // Example: setForm(null) sets 0x2, so the title is refreshed with null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (form != null) {
                    // read form.formTitle
                    formFormTitle = form.getFormTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formTitleTextView, formFormTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootCardView.setOnClickListener(mCallback17);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        com.evberio.fitsw.model.custom_forms.CustomForm form = mForm;
        boolean modelJavaLangObjectNull = false;

        // Only the model is tested. form may be null and is passed to openEditForm as it is.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.openEditForm(form);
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
