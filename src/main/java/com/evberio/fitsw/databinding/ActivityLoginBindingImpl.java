/*
 * Binds a login layout's email and password EditTexts in both directions to the two
 * MutableLiveData strings of a LoginViewModel. setModel, invalidateAll and LiveData changes record
 * bits in mDirtyFlags and request a rebind. executeBindings consumes those bits, re-reads only the
 * affected LiveData and writes them into the EditTexts. Text typed by the user is pushed back by
 * two inverse listeners into the same LiveData, whose change marks the field dirty again.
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

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps views needed only as fields to slots 3 to 12 of the 13-entry array that mapBindings
        // fills; the private constructor reads slots 0 to 2 for the root and the two EditTexts.
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.bt_login, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.divider_ll, 6);
        sViewsWithIds.put(R.id.fb_login, 7);
        sViewsWithIds.put(R.id.facebook_btn_text, 8);
        sViewsWithIds.put(R.id.log_in, 9);
        sViewsWithIds.put(R.id.forgot_signup_ll, 10);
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
                    // The resulting notification reaches onFieldChange as local field 0, sets bit
                    // 0x1 and schedules a pass that writes this text back into etLogin.
                    modelEditTextEmail.setValue(((String) (androidTextSetValue)));
                }
            }
        }
    };
    /**
     * Same path for etPassword and the password LiveData, which reports back as bit 0x2.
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
     * Bit set under synchronized(this): 0x1 email changed, 0x2 password changed, 0x4 model
     * replaced, 0x8 everything. It starts at -1, and invalidateAll in the constructor overwrites
     * it with 0x8.
     */
    private long mDirtyFlags = -1;
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class to keep two observed local fields, slots 0 and 1. Slot 8
        // fills the fifth view argument, and slot 3 is passed as a LinearLayout.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[0]
            , (View) bindings[5]
            );
        this.etLogin.setTag(null);
        this.etPassword.setTag(null);
        this.signinRl.setTag(null);
        setRootTag(root);
        // First pass runs with 0x8, so both text values are read and both watchers attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, since 0x8 passes every mask checked in
                // executeBindings: 0xf, 0xd, 0xe and 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any update bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable handled; it is passed to setModel, and every other id returns
        // false without changing anything.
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
            // 0x4 refreshes both fields on the next pass, re-registering the LiveData of the new
            // model, or none when it is null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the email LiveData and slot 1 the password LiveData, as registered in
        // executeBindings; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEditTextEmail((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelEditTextPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEditTextEmail(MutableLiveData<String> ModelEditTextEmail, int fieldId) {
        // Just fieldId 0 counts; it sets bit 0x1, and other ids return false.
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
     * Locals default to null, so with no model or no LiveData the EditText is set to null text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock lets a change made during this pass set new
        // bits for the next one.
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
            // 0xd is 0x1 | 0x4 | 0x8 and 0xe is 0x2 | 0x4 | 0x8. Example: a password edit sets
            // 0x2; 0x2 & 0xd = 0 skips this branch, while 0x2 & 0xe = 0x2 re-reads only the
            // password.
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.getEditTextEmail()
                    modelEditTextEmail = model.getEditTextEmail();
                }
                // Called even with null, keeping slot 0 on the current model's email LiveData so
                // its changes arrive in onFieldChange case 0.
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
            // Only bit 0x8 attaches the watchers, so they are set once per full invalidation; the
            // three null callbacks leave just the inverse listener wired.
            TextViewBindingAdapter.setTextWatcher(this.etLogin, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLoginandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, modelEditTextPasswordGetValue);
        }
    }
}
