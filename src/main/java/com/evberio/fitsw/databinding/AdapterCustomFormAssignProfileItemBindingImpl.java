/*
 * Implements the form assignment item by recording changed variables in a bit mask and applying
 * only the matching view updates in executeBindings. Each setter stores its value, sets its bit
 * and requests a rebind. executeBindings takes and clears the mask under a lock, sets the title
 * when the form changed or on a full refresh, and attaches the card's click listener only on a
 * full refresh. A click reads the current model, client id and form and asks the model to add that
 * form to the client.
 */
package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.generated.callback.OnClickListener;

public class AdapterCustomFormAssignProfileItemBindingImpl extends AdapterCustomFormAssignProfileItemBinding implements com.evberio.fitsw.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public AdapterCustomFormAssignProfileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of views to map; mapBindings fills an array indexed 0 to 2 that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterCustomFormAssignProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-refresh bit alone makes executeBindings update
                // both the title and the listener.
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
        // These ids match the ones each setter passes to notifyPropertyChanged; any other id
        // returns false, meaning the variable is not one of this layout's.
        if (7 == variableId) {
            setModel((com.evberio.fitsw.viewmodel.app.CustomFormsViewModel) variable);
        }
        else if (2 == variableId) {
            setClientId((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setForm((com.evberio.fitsw.model.custom_forms.CustomForm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.evberio.fitsw.viewmodel.app.CustomFormsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClientId(@Nullable java.lang.String ClientId) {
        this.mClientId = ClientId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setForm(@Nullable com.evberio.fitsw.model.custom_forms.CustomForm Form) {
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared together under the lock, so a setter that runs during
            // this method marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        java.lang.String clientId = mClientId;
        com.evberio.fitsw.model.custom_forms.CustomForm form = mForm;
        java.lang.String formTitle = null;
        // 0xc is the form bit plus the full-refresh bit. After setForm alone the mask is 0x4: 0x4
        // & 0xc is nonzero, so the title is reapplied, while 0x4 & 0x8 is zero, so the listener is
        // left alone. A null form gives a null title.
        if ((dirtyFlags & 0xcL) != 0) {
            // read form != null
            boolean formJavaLangObjectNull = false;
            // read form != null ? form.formTitle : null
            java.lang.String formFormTitle = null;



            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {


                formFormTitle = form.getFormTitle();
            }
            formTitle = formFormTitle;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formTitleTextView, formTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootCardView.setOnClickListener(mCallback2);
        }
    }
    /**
     * Fields are read at click time, so a clientId set after the last rebind is still used.
     * Nothing happens when model or form is null; clientId is passed on even when null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clientId
        java.lang.String clientId = mClientId;
        // model
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        // form
        com.evberio.fitsw.model.custom_forms.CustomForm form = mForm;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // form != null
        boolean formJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        formJavaLangObjectNull = (form) != (null);
        if (modelJavaLangObjectNull) {
            if (formJavaLangObjectNull) {

                model.addFormToClient(clientId, form.getFormId());
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never calls for a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): clientId
        flag 2 (0x4L): form
        flag 3 (0x8L): null
    flag mapping end*/
}
