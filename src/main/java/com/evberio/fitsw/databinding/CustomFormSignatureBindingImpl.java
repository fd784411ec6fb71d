/*
 * Binds the signature question card to a CustomFormsViewModel and a Question, and sends taps on
 * the edit button to the view model. The constructor maps the inflated view tree into a
 * twelve-slot array and hands the typed views to the parent class. It then marks the binding dirty
 * so the first executeBindings pass attaches the click listener. setModel and setQuestion store
 * their value, set a dirty bit and request a rebind, and executeBindings reads and clears those
 * bits under the instance lock. A tap arrives at _internalCallbackOnClick, which hands the current
 * question to setEditQuestionClicked.
 */
package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberio.fitsw.R;

public class CustomFormSignatureBindingImpl extends CustomFormSignatureBinding implements com.evberio.fitsw.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id gets a fixed slot in the bindings array. Slots 0 and 1 are not listed
        // here, yet the constructor still reads the root card from slot 0 and the edit button from
        // slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.question_number_textarea, 2);
        sViewsWithIds.put(R.id.question_textarea, 3);
        sViewsWithIds.put(R.id.answer_cl_signature, 4);
        sViewsWithIds.put(R.id.spAnswer, 5);
        sViewsWithIds.put(R.id.ivSignature, 6);
        sViewsWithIds.put(R.id.btnDeleteSignature, 7);
        sViewsWithIds.put(R.id.btnAddSignature, 8);
        sViewsWithIds.put(R.id.tvSignatureDate, 9);
        sViewsWithIds.put(R.id.btnSaveSignature, 10);
        sViewsWithIds.put(R.id.tvSignatureDesc, 11);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    /**
     * Created once in the constructor and reused on every bind; the 1 it is built with comes back
     * as sourceId on each click.
     */
    private final android.view.View.OnClickListener mCallback1;

    public CustomFormSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 covers slots 0 through 11, the highest slot being 11 for
        // tvSignatureDesc.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomFormSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot must line up with the parent constructor's parameter order. Three Buttons
        // (slots 8, 7, 10) and four TextViews share types, so a swapped slot still compiles but
        // wires the wrong view. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.github.gcacace.signaturepad.views.SignaturePad) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the view tag that mapBindings used to find this view, leaving the tag free for
        // other use.
        this.btnEdit.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        mCallback1 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 1);
        // The field initializer left every dirty bit set; this call narrows them to 0x4 and
        // schedules the first bind that attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending model or question bits, which
                // changes nothing because executeBindings only tests 0x4.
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
        // Variable id 7 selects the model and 11 the question. Any other id returns false so the
        // caller can tell the variable is not part of this layout. A value of the wrong type
        // throws ClassCastException at the cast.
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
            // For example, calling setModel on an already bound card leaves the flags at 0x1; the
            // next executeBindings computes 0x1 & 0x4 == 0 and touches no view, and the new model
            // is picked up at the next click because the callback reads mModel then.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running on another thread during this
        // pass sets its bit for the following pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        com.evberio.fitsw.model.custom_forms.Question question = mQuestion;
        // Taken only after invalidateAll, so the listener is attached on the first bind and not
        // again on plain setter updates.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnEdit.setOnClickListener(mCallback1);
        }
    }
    /**
     * The fields are read once into locals so that a setter on another thread cannot swap the
     * model between the null check and the call. With no model the tap is ignored. The question is
     * passed even when null, and sourceId is not checked because this binding has a single
     * callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        com.evberio.fitsw.model.custom_forms.Question question = mQuestion;
        // model != null
        boolean modelJavaLangObjectNull = false;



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
