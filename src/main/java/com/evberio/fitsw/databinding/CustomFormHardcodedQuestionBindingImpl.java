/*
 * Binds the hardcoded question card: one tree walk finds the card and its three child views, and
 * the binding stores the model and question. A new instance sets only the no-variable flag and
 * schedules a pass, which attaches the edit button's click listener. Later calls to setModel or
 * setQuestion set their own flags, and the next pass just clears them. A click hands the current
 * question to the current model.
 */
package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberio.fitsw.R;

public class CustomFormHardcodedQuestionBindingImpl extends CustomFormHardcodedQuestionBinding implements com.evberio.fitsw.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings uses this id-to-slot map for views that carry no binding tag; each slot
        // number must match a cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root card, found by its tag; the other views are found by id.
        sViewsWithIds.put(R.id.btnEdit, 1);
        sViewsWithIds.put(R.id.question_number_hardcoded, 2);
        sViewsWithIds.put(R.id.general_question, 3);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    /**
     * Created once in the constructor with this binding as its Listener and the id 1, then
     * attached to btnEdit in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback1;

    public CustomFormHardcodedQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, one above the highest index 3 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomFormHardcodedQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tag that mapBindings read for slot 0 leaves the root free for setRootTag to
        // link it to this binding.
        this.rootCard.setTag(null);
        setRootTag(root);
        mCallback1 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is assigned, so the scheduled pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, not the variable bits; executeBindings acts on this bit
                // alone, so a full refresh reattaches the click listener and changes nothing else.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 or 0x2 left by a setter, even though the next pass
            // only clears those.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 11 are the ids the setters pass to notifyPropertyChanged for model and question;
        // any other id returns false and changes neither field.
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
        // Set under the same lock that executeBindings uses to read and clear the flags, so a
        // change made during a pass is kept for the next pass.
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
            // Copying and zeroing in one block means a setter that runs afterwards sets fresh bits
            // and triggers a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        com.evberio.fitsw.model.custom_forms.Question question = mQuestion;
        // True on the first pass after construction and after any invalidateAll; a pass caused
        // only by setModel or setQuestion skips this and touches no view.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnEdit.setOnClickListener(mCallback1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        com.evberio.fitsw.model.custom_forms.Question question = mQuestion;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // A null model turns the click into a no-op; a null question is still passed on. sourceId
        // is never read, so the id given to mCallback1 does not change this path.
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
