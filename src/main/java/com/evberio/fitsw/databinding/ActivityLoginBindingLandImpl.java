/*
 * Two-way binding between a login layout's email and password EditTexts and the MutableLiveData
 * strings of a LoginViewModel, plus the binding of one included layout. Model changes, LiveData
 * changes and full invalidation each set a bit in mDirtyFlags and request a rebind.
 * executeBindings consumes the bits and updates only the EditTexts they cover. Edits flow back
 * through two inverse listeners into the LiveData, which then flags the field for the next pass.
 */
package com.evberio.fitsw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.viewmodel.validations.LoginViewModel;

public class ActivityLoginBindingLandImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views used only as fields to slots 5 to 12 of the 13-entry array from mapBindings;
        // slots 0 to 4 hold the root, both EditTexts, forgotSignupLl and the included layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.bt_login, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.divider_ll, 8);
        sViewsWithIds.put(R.id.fb_login, 9);
        sViewsWithIds.put(R.id.log_in, 10);
        sViewsWithIds.put(R.id.forgot_password_link, 11);
        sViewsWithIds.put(R.id.sign_up, 12);
    }
    // listeners
    private InverseBindingListener etLoginandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getEditTextEmail().getValue()
            String androidTextSetValue = TextViewBindingAdapter.getTextString(etLogin);
            // model
            LoginViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNotNull = false;
            // model.getEditTextEmail()
            MutableLiveData<String> modelEditTextEmail = null;

            modelJavaLangObjectNotNull = (model) != (null);
            if (modelJavaLangObjectNotNull) {
                modelEditTextEmail = model.getEditTextEmail();

                boolean modelEditTextEmailJavaLangObjectNull = false;

                modelEditTextEmailJavaLangObjectNull = (modelEditTextEmail) == (null);
                if (!modelEditTextEmailJavaLangObjectNull) {
                    // The LiveData change comes back through onFieldChange as local field 0 with
                    // bit 0x1, so a later pass sets the same text on etLogin.
                    modelEditTextEmail.setValue(((String) (androidTextSetValue)));
                }
            }
        }
    };
    /**
     * Mirror of the email listener for etPassword, reported back as bit 0x2.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getEditTextPassword().getValue()
            String androidTextSetValue = TextViewBindingAdapter.getTextString(etPassword);
            // model
            LoginViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNotNull = false;
            // model.getEditTextPassword()
            MutableLiveData<String> modelEditTextPassword = null;

            modelJavaLangObjectNotNull = (model) != (null);
            if (modelJavaLangObjectNotNull) {
                modelEditTextPassword = model.getEditTextPassword();

                boolean modelEditTextPasswordJavaLangObjectNull = false;

                modelEditTextPasswordJavaLangObjectNull = (modelEditTextPassword) == (null);
                if (!modelEditTextPasswordJavaLangObjectNull) {
                    modelEditTextPassword.setValue(((String) (androidTextSetValue)));
                }
            }
        }
    };
    /**
     * Update bits guarded by synchronized(this): 0x1 email, 0x2 password, 0x4 model, 0x8 all; the
     * starting -1 is overwritten with 0x8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * Binding for the view in slot 4, or null when mapBindings left that slot empty.
     */
    private final LayoutPoweredByFitswBinding mboundView3;
    public ActivityLoginBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, slots 0 and 1. The fifth view argument is null since this
        // layout has no view for it.
        super(bindingComponent, root, 2
            , (TextView) bindings[6]
            , (LinearLayout) bindings[8]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , null
            , (LinearLayout) bindings[9]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[0]
            , (View) bindings[7]
            );
        this.etLogin.setTag(null);
        this.etPassword.setTag(null);
        this.forgotSignupLl.setTag(null);
        {
            Object lockedLayout = bindings[4];
            // bind is only attempted when slot 4 holds a view.
            LayoutPoweredByFitswBinding lockedBinding = (lockedLayout==null)?null:LayoutPoweredByFitswBinding.bind((View) lockedLayout);
            this.mboundView3 = lockedBinding;
        }
        this.signinRl.setTag(null);
        setRootTag(root);
        // Starts with 0x8 so the first pass reads both values and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x8 already passes every mask in
                // executeBindings.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is handled, by setModel; any other id returns false.
        if (7 == variableId) {
            setModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LoginViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 refreshes both fields and swaps both LiveData registrations over to the new
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateLiveDataRegistration: 0 email, 1 password; true requests a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEditTextEmail((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelEditTextPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEditTextEmail(MutableLiveData<String> ModelEditTextEmail, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelEditTextPassword(MutableLiveData<String> ModelEditTextPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Unread values stay null, so a null model or LiveData clears the matching EditText.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a change made mid-pass leaves bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        LoginViewModel model = mModel;
        // model.getEditTextEmail().getValue()
        String modelEditTextEmailGetValue = null;
        // model.getEditTextEmail()
        MutableLiveData<String> modelEditTextEmail = null;
        // model.getEditTextPassword().getValue()
        String modelEditTextPasswordGetValue = null;
        // model.getEditTextPassword()
        MutableLiveData<String> modelEditTextPassword = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a model swap sets 0x4; 0x4 & 0xd = 0x4 and 0x4 & 0xe = 0x4, so both
            // branches run, while an email change (0x1) passes only this one.
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.getEditTextEmail()
                    modelEditTextEmail = model.getEditTextEmail();
                }
                // Registered even when null, so slot 0 follows the current model's email LiveData
                // into onFieldChange case 0.
                updateLiveDataRegistration(0, modelEditTextEmail);

                if (modelEditTextEmail != null) {
                    // read model.getEditTextEmail().getValue()
                    modelEditTextEmailGetValue = modelEditTextEmail.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    // read model.getEditTextPassword()
                    modelEditTextPassword = model.getEditTextPassword();
                }
                updateLiveDataRegistration(1, modelEditTextPassword);

                if (modelEditTextPassword != null) {
                    // read model.getEditTextPassword().getValue()
                    modelEditTextPasswordGetValue = modelEditTextPassword.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etLogin, modelEditTextEmailGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only with 0x8, after construction or invalidateAll; just the inverse
            // listener is wired.
            TextViewBindingAdapter.setTextWatcher(this.etLogin, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLoginandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, modelEditTextPasswordGetValue);
        }
    }
}
