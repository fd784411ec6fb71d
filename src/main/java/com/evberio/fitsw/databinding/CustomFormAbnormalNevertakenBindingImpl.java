/*
 * Concrete binding for the abnormal/never-taken question card. It maps the layout's views into the
 * parent's fields, wires the edit button to a click callback, and tracks changes in the
 * mDirtyFlags bit set. setModel and setQuestion each OR in their own bit and request a rebind, but
 * executeBindings acts only on the 0x4 bit, which only invalidateAll sets, and uses it to attach
 * the click listener. A click arrives at _internalCallbackOnClick, which reads model and question
 * at that moment and forwards the question to model.setEditQuestionClicked.
 */
package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberio.fitsw.R;

public class CustomFormAbnormalNevertakenBindingImpl extends CustomFormAbnormalNevertakenBinding implements com.evberio.fitsw.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.question_number_abnormal, 2);
        sViewsWithIds.put(R.id.question_abnormal, 3);
        sViewsWithIds.put(R.id.answer_toggle_group_abnormal, 4);
        sViewsWithIds.put(R.id.never_taken_toggle_btn, 5);
        sViewsWithIds.put(R.id.normal_toggle_btn, 6);
        sViewsWithIds.put(R.id.abnormal_toggle_btn, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback15;

    public CustomFormAbnormalNevertakenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array: one slot for each index from 0 to 7 used in the
        // cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomFormAbnormalNevertakenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnEdit.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed: a full invalidation needs only the 0x4
                // bit, since that bit alone makes executeBindings attach the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including model or question bits that bring about
            // no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 11 are the variable ids for model and question, the same numbers passed to
        // notifyPropertyChanged. Any other id returns false, so the caller learns that this layout
        // has no such variable.
        if (7 == variableId) {
            setModel((com.evberio.fitsw.viewmodel.app.CustomFormsViewModel) variable);
        }
        else if (11 == variableId) {
            setQuestion((com.evberio.fitsw.model.custom_forms.Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.evberio.fitsw.viewmodel.app.CustomFormsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the binding pending, yet executeBindings does nothing for it, because
            // model is used only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setQuestion(@Nullable com.evberio.fitsw.model.custom_forms.Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setter that runs during this pass
        // keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        com.evberio.fitsw.model.custom_forms.Question question = mQuestion;

        if ((dirtyFlags & 0x4L) != 0) {

            this.btnEdit.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean modelJavaLangObjectNull = false;
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        com.evberio.fitsw.model.custom_forms.Question question = mQuestion;



        // modelJavaLangObjectNull holds model != null. A click before setModel does nothing, while
        // once model is set, a null question is still forwarded.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.setEditQuestionClicked(question);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): question
        flag 2 (0x4L): null
    flag mapping end*/
}
