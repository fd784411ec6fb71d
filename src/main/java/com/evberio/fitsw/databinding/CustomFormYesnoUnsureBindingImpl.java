/*
 * Implements the yes/no/unsure question card binding. The constructor looks up 26 view slots from
 * the inflated layout through the id map, passes them to the parent in its parameter order, and
 * schedules a first binding pass. That pass only attaches mCallback1 to the edit button. Model and
 * question changes set dirty bits and request rebinds but update no views. When the edit button is
 * clicked, the handler reads the current model and question; if a model is present, it calls
 * setEditQuestionClicked with the question.
 */
package com.evberio.fitsw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.evberio.fitsw.R;
import com.evberio.fitsw.generated.callback.OnClickListener;

public class CustomFormYesnoUnsureBindingImpl extends CustomFormYesnoUnsureBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 25 come from ids. The unsure button takes slot 7, so every later view sits
        // one slot higher than in the plain yes/no card.
        sViewsWithIds.put(R.id.question_number_yesno_unsure, 2);
        sViewsWithIds.put(R.id.question_yesno_unsure, 3);
        sViewsWithIds.put(R.id.answer_toggle_group_yesno_unsure, 4);
        sViewsWithIds.put(R.id.yes_toggle_btn, 5);
        sViewsWithIds.put(R.id.no_toggle_btn, 6);
        sViewsWithIds.put(R.id.unsure_toggle_btn, 7);
        sViewsWithIds.put(R.id.additionalQuestionHolder, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.answer_et_yesno, 10);
        sViewsWithIds.put(R.id.answer_toggle_group_abnormal, 11);
        sViewsWithIds.put(R.id.never_taken_toggle_btn, 12);
        sViewsWithIds.put(R.id.normal_toggle_btn, 13);
        sViewsWithIds.put(R.id.abnormal_toggle_btn, 14);
        sViewsWithIds.put(R.id.answer_date, 15);
        sViewsWithIds.put(R.id.answer_et_numeric, 16);
        sViewsWithIds.put(R.id.answer_et_textarea, 17);
        sViewsWithIds.put(R.id.answer_cl_signature, 18);
        sViewsWithIds.put(R.id.spAnswer, 19);
        sViewsWithIds.put(R.id.ivSignature, 20);
        sViewsWithIds.put(R.id.btnDeleteSignature, 21);
        sViewsWithIds.put(R.id.btnAddSignature, 22);
        sViewsWithIds.put(R.id.tvSignatureDate, 23);
        sViewsWithIds.put(R.id.btnSaveSignature, 24);
        sViewsWithIds.put(R.id.tvSignatureDesc, 25);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public CustomFormYesnoUnsureBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 26 slots: index 0 is the root card, 1 is the edit button, and 2 to 25 are the mapped
        // ids, so tvSignatureDesc at 25 is the last slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CustomFormYesnoUnsureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, so unsureToggleBtn (slot 7) and yesToggleBtn
        // (slot 5) come last in that order. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[11]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[4]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (com.github.gcacace.signaturepad.views.SignaturePad) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // Only the edit button and root card have their tags cleared; they are the two slots not
        // listed in the id map.
        this.btnEdit.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called last so mCallback1 is already set when the first executeBindings reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so at construction the all-ones field
                // initializer drops to the single 0x4 bit.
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
        // These are the same ids passed to notifyPropertyChanged below: 7 for the model and 11 for
        // the question. Any other id returns false and leaves state unchanged.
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
        // Only the flag update is locked, so a concurrent executeBindings sees this bit either in
        // its current snapshot or on the next pass.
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
        // No observable fields are registered, so a field change never leads to a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a bit set during the pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        com.evberio.fitsw.model.custom_forms.Question question = mQuestion;

        // Example: invalidateAll followed by both setters, with no pass in between, leaves 0x7;
        // 0x7 & 0x4 = 0x4, so the listener is attached. After clearing, later setter calls leave
        // only 0x1 or 0x2 and this branch is skipped, so the listener is attached once per
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnEdit.setOnClickListener(mCallback1);
        }
    }
    /**
     * Reads the fields at click time, so a model or question set after the last binding pass is
     * still used.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        // question
        com.evberio.fitsw.model.custom_forms.Question question = mQuestion;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // A null model makes the click a no-op; the question itself is not null-checked.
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
