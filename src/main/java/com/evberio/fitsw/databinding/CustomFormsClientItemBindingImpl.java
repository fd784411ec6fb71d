/*
 * Implements the client row binding: it maps seven views, stores the user, model and assigning
 * flag in its setters, and wires two callbacks that forward user actions to the view model.
 * Ticking the check box reports the user and the new checked state as a selection. Pressing the
 * delete button deselects the user in assigning mode; otherwise it asks the model to remove the
 * user by id. Setters only set dirty bits, executeBindings attaches both listeners on the pass
 * after invalidateAll, and the callbacks read the latest variables when they fire.
 */
package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberio.fitsw.R;

public class CustomFormsClientItemBindingImpl extends CustomFormsClientItemBinding implements com.evberio.fitsw.generated.callback.OnCheckedChangeListener.Listener, com.evberio.fitsw.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 come from ids. Slots 0 to 2 (root card, check box, delete button) are
        // matched without an entry here, and the constructor clears their tags.
        sViewsWithIds.put(R.id.profilePicture, 3);
        sViewsWithIds.put(R.id.tvClientName, 4);
        sViewsWithIds.put(R.id.tvCompleted, 5);
        sViewsWithIds.put(R.id.tvIncomplete, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;
    /**
     * Created once with callback id 1, while the delete click listener gets id 2. Neither handler
     * reads sourceId, since each interface has only one source.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mSelectedChangeListener;
    @Nullable
    private final android.view.View.OnClickListener mDeleteClickListener;

    // OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        // user
        com.evberio.fitsw.model.custom_forms.ClientObject user = mUser;
        // isAssigning
        boolean isAssigning = false;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // user != null
        boolean userJavaLangObjectNull = false;

        // isAssigning
        isAssigning = androidx.databinding.ViewDataBinding.safeUnbox(mIsAssigning);
        // safeUnbox turns a null flag into false, so a click with isAssigning never set takes the
        // remove branch. Example: with isAssigning TRUE, model set and user null,
        // setSelectedClientListItem(null, false) is still called, because this branch checks only
        // the model.
        if (isAssigning) {
            // model != null
            modelJavaLangObjectNull = (model) != (null);


            if (modelJavaLangObjectNull) {


                // In assigning mode the delete button deselects the user instead of removing it.
                model.setSelectedClientListItem(user, false);
            }
        }
        else {
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // user != null
            userJavaLangObjectNull = (user) != (null);
            // Removal needs both model and user, because the id is read from the user.
            if (modelJavaLangObjectNull) {
                if (userJavaLangObjectNull) {


                    model.setRemoveSingleClicked(user.getUserIdNumber());
                }
            }
        }
    }

    // OnCheckedChangeListener
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // user
        com.evberio.fitsw.model.custom_forms.ClientObject user = mUser;
        // model
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;

        // model != null
        boolean modelJavaLangObjectNull = false;



        // model != null
        modelJavaLangObjectNull = (model) != (null);
        // The user is passed even when it is null; only the model must be present. callbackArg_1
        // is the new checked state, so both checking and unchecking are reported.
        if (modelJavaLangObjectNull) {


            model.setSelectedClientListItem(user, callbackArg_1);
        }
    }

    public CustomFormsClientItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root card, the check box, the delete button and the four id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomFormsClientItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: bindings[2] is the delete button and
        // bindings[1] is the check box.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.btnDelete.setTag(null);
        this.cbSelect.setTag(null);
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        setRootTag(root);
        // listeners
        mSelectedChangeListener = new com.evberio.fitsw.generated.callback.OnCheckedChangeListener(this, 1);
        mDeleteClickListener = new com.evberio.fitsw.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the listener bit, discarding earlier variable bits, which
                // executeBindings never reads.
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
        // Ids 7, 12 and 6 are the ones the matching setters pass to notifyPropertyChanged. An
        // unknown id returns false, and a value of the wrong type throws ClassCastException.
        if (7 == variableId) {
            setModel((com.evberio.fitsw.viewmodel.app.CustomFormsViewModel) variable);
        }
        else if (12 == variableId) {
            setUser((com.evberio.fitsw.model.custom_forms.ClientObject) variable);
        }
        else if (6 == variableId) {
            setIsAssigning((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.evberio.fitsw.viewmodel.app.CustomFormsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setUser(@Nullable com.evberio.fitsw.model.custom_forms.ClientObject User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setIsAssigning(@Nullable java.lang.Boolean IsAssigning) {
        this.mIsAssigning = IsAssigning;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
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
            // Takes a snapshot and clears it under the lock, so bits set by a concurrent setter
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        // user
        com.evberio.fitsw.model.custom_forms.ClientObject user = mUser;
        // isAssigning
        java.lang.Boolean isAssigning = mIsAssigning;

        // Listeners are attached only after a full invalidation. The null inverse listener means
        // the checked state is not written back to any variable; it is only reported through
        // mSelectedChangeListener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnDelete.setOnClickListener(mDeleteClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSelect, mSelectedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): user
        flag 2 (0x4L): isAssigning
        flag 3 (0x8L): null
    flag mapping end*/
}
