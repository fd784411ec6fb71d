/*
 * Binds one category row of the custom forms list: a card with a category name and a delete
 * button. The constructor maps the inflated views, creates one click callback and schedules a
 * first bind. setModel and setCategory only store their values and set dirty bits, while
 * executeBindings attaches the delete listener only on the pass after invalidateAll. The click
 * handler reads the current model and category when the click happens and asks the view model to
 * delete that category by its id, so later setter calls need no rebind to take effect.
 */
package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evberio.fitsw.R;

public class CustomFormsCategoryItemBindingImpl extends CustomFormsCategoryItemBinding implements com.evberio.fitsw.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 of the bindings array is filled from R.id.tvCategoryName. Slot 1 (the delete
        // button) and slot 0 (the root card) are matched without an entry in this map, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.tvCategoryName, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;
    /**
     * A single listener instance is reused for every bind. Callback id 1 reaches
     * _internalCallbackOnClick as sourceId, which ignores it because there is only one click
     * source.
     */
    @Nullable
    private final android.view.View.OnClickListener mDeleteClickListener;

    // OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        // Category != null
        boolean CategoryJavaLangObjectNull = false;
        // Category
        com.evberio.fitsw.model.custom_forms.QuestionOptionsCategory category = mCategory;
        // model != null
        modelJavaLangObjectNull = (model) != (null);
        // Category != null
        CategoryJavaLangObjectNull = (category) != (null);
        // Both values must be set: a click before setModel or setCategory, or after either is set
        // to null, does nothing.
        if (modelJavaLangObjectNull) {
            if (CategoryJavaLangObjectNull) {
                // model.deleteSingleCategoryClicked(Category.getId())
                model.deleteSingleCategoryClicked(category.getId());
            }
        }
    }

    public CustomFormsCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 binding slots are the root card, the delete button and the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomFormsCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnDelete.setTag(null);
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        setRootTag(root);
        // listeners
        mDeleteClickListener = new com.evberio.fitsw.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with only the listener bit, so the first
        // executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier model and category bits are dropped;
                // executeBindings updates no views from them.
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
        // The ids match those each setter passes to notifyPropertyChanged. Any other id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setModel((com.evberio.fitsw.viewmodel.app.CustomFormsViewModel) variable);
        }
        else if (1 == variableId) {
            setCategory((com.evberio.fitsw.model.custom_forms.QuestionOptionsCategory) variable);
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
    public void setCategory(@Nullable com.evberio.fitsw.model.custom_forms.QuestionOptionsCategory Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            // Copying and clearing under the same lock means a setter running during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evberio.fitsw.viewmodel.app.CustomFormsViewModel model = mModel;
        // Category
        com.evberio.fitsw.model.custom_forms.QuestionOptionsCategory category = mCategory;

        // Only invalidateAll sets 0x4, so the listener is attached once after construction or
        // after a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnDelete.setOnClickListener(mDeleteClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): category
        flag 2 (0x4L): null
    flag mapping end*/
}
