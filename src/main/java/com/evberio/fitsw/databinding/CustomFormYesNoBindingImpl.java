/*
 * Binds one yes/no question card to a CustomFormsViewModel and a Question, and wires only the edit
 * button. The constructor finds every view of the inflated layout through the id map below. It
 * places them in a 25-slot array, passes the typed views to the parent binding, and calls
 * invalidateAll so the first executeBindings pass attaches the click listener. Setting the model
 * or question stores the value and raises its dirty bit, but a rebind does no other view work. So
 * the click handler reads mModel and mQuestion at click time and forwards the question to the view
 * model.
 */
package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberio.fitsw.R;

@SuppressWarnings("unchecked")
public class CustomFormYesNoBindingImpl extends CustomFormYesNoBinding implements com.evberio.fitsw.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to their slot in the bindings array. Slot 0 is the root card and
        // slot 1 is the edit button, neither of which is listed here, so numbering starts at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.question_number_yesno, 2);
        sViewsWithIds.put(R.id.question_yesno, 3);
        sViewsWithIds.put(R.id.answer_toggle_group_yesno, 4);
        sViewsWithIds.put(R.id.yes_toggle_btn, 5);
        sViewsWithIds.put(R.id.no_toggle_btn, 6);
        sViewsWithIds.put(R.id.additionalQuestionHolder, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.answer_et_yesno, 9);
        sViewsWithIds.put(R.id.answer_toggle_group_abnormal, 10);
        sViewsWithIds.put(R.id.never_taken_toggle_btn, 11);
        sViewsWithIds.put(R.id.normal_toggle_btn, 12);
        sViewsWithIds.put(R.id.abnormal_toggle_btn, 13);
        sViewsWithIds.put(R.id.answer_date, 14);
        sViewsWithIds.put(R.id.answer_et_numeric, 15);
        sViewsWithIds.put(R.id.answer_et_textarea, 16);
        sViewsWithIds.put(R.id.answer_cl_signature, 17);
        sViewsWithIds.put(R.id.spAnswer, 18);
        sViewsWithIds.put(R.id.ivSignature, 19);
        sViewsWithIds.put(R.id.btnDeleteSignature, 20);
        sViewsWithIds.put(R.id.btnAddSignature, 21);
        sViewsWithIds.put(R.id.tvSignatureDate, 22);
        sViewsWithIds.put(R.id.btnSaveSignature, 23);
        sViewsWithIds.put(R.id.tvSignatureDesc, 24);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CustomFormYesNoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length: slots 0 through 24, where 24 is the highest index in the id map
        // (the signature description).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CustomFormYesNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; nothing is observed, which matches
        // onFieldChange returning false. The casts follow the parent constructor's parameter
        // order, not slot order, so a mismatch on either side mis-wires views or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[10]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[4]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (com.github.gcacace.signaturepad.views.SignaturePad) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // The edit button and root card are the two views not found through the id map, and the
        // only ones whose tags are cleared after lookup.
        this.btnEdit.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is created so the first pass has a listener to attach; it also
        // replaces the all-ones initial dirty value with just 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending model or question bits are dropped;
                // executeBindings acts only on 0x4 anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including model or question bits that lead to no view
            // update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 11 are the same ids the setters pass to notifyPropertyChanged. An object of the
        // wrong type for a matched id throws ClassCastException from the cast.
        if (7 == variableId) {
            setModel((com.evberio.fitsw.viewmodel.app.CustomFormsViewModel) variable);
        }
        else if (11 == variableId) {
            setQuestion((com.evberio.fitsw.model.custom_forms.Question) variable);
        }
        else {
            // Returning false tells the caller this layout declares no such variable, and no state
            // changes.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.evberio.fitsw.viewmodel.app.CustomFormsViewModel Model) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mModel = Model;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags together under the lock means a bit set by a setter
            // during this pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        com.evberio.fitsw.model.custom_forms.Question question = mQuestion;

        // Only the invalidate bit attaches the listener. Example: after construction the flags are
        // 0x4, and setQuestion makes them 0x6; 0x6 & 0x4 = 0x4, so the listener is set. A later
        // setModel alone leaves 0x1, and 0x1 & 0x4 = 0, so no view is touched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnEdit.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not checked because mCallback1, created with id 1, is the only callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        // question
        com.evberio.fitsw.model.custom_forms.Question question = mQuestion;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // With no model the click is ignored. When a model is set, a null question is still passed
        // through unchanged.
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
