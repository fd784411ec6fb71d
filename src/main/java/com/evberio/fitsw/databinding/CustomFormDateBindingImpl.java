/*
 * Concrete binding for the date question card. It fills the parent's fields from the layout,
 * attaches a click callback to the edit button, and records changes as bits in mDirtyFlags.
 * Setting model (0x1) or question (0x2) marks the binding pending and requests a rebind, but
 * executeBindings acts only on 0x4, which invalidateAll sets, and uses it to attach the listener.
 * A click reads the current model and question and calls model.setEditQuestionClicked only when
 * model is non-null.
 */
package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberio.fitsw.R;

public class CustomFormDateBindingImpl extends CustomFormDateBinding implements com.evberio.fitsw.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 2 to 4 are looked up by id. Slot 0, the root CardView, and slot 1, btnEdit,
        // come from their layout tags, which the constructor clears once they are bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.question_number_date, 2);
        sViewsWithIds.put(R.id.question_date_text, 3);
        sViewsWithIds.put(R.id.answer_date, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback22;

    public CustomFormDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, covering indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomFormDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnEdit.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 overwrites the initial all-ones value, so the first
                // executeBindings attaches the click listener.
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
        // 7 selects model and 11 selects question, matching the ids given to
        // notifyPropertyChanged; any other id returns false.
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
            // The model bit only marks the binding dirty; nothing in executeBindings depends on
            // it.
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
        // The flags are read and zeroed under the lock, so a change made while binding runs stays
        // flagged for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        com.evberio.fitsw.model.custom_forms.Question question = mQuestion;

        if ((dirtyFlags & 0x4L) != 0) {

            this.btnEdit.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean modelJavaLangObjectNull = false;
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        com.evberio.fitsw.model.custom_forms.Question question = mQuestion;



        // modelJavaLangObjectNull is true when model is non-null; with no model set, a click does
        // nothing.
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
