/*
 * Binds a login layout's email and password EditTexts in both directions to the two
 * MutableLiveData strings of a LoginViewModel, and also binds one included layout. setModel,
 * invalidateAll and changes in either LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and pushes only the affected values into the
 * views. Typed text travels back through two inverse listeners, which write it into the LiveData,
 * and that change sets a dirty bit again.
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

public class ActivityLoginBindingHdpiImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views needed only as fields to slots 5 to 12 of the 13-entry array that mapBindings
        // fills; the private constructor reads slots 0 to 4 for the root, the two EditTexts,
        // forgotSignupLl and the included layout.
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
                    // This notifies the observer registered as local field 0, so onFieldChange
                    // sets bit 0x1 and a later pass writes the same text back to etLogin.
                    modelEditTextEmail.setValue(((String) (androidTextSetValue)));
                }
            }
        }
    };
    /**
     * Password twin of the email listener: etPassword's text goes into the password LiveData and
     * comes back as bit 0x2.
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
     * Pending-update bits, guarded by synchronized(this): 0x1 email LiveData changed, 0x2 password
     * LiveData changed, 0x4 new model, 0x8 full invalidation. The initial -1 is replaced by 0x8
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * Binding of the included layout taken from slot 4, or null when that slot is empty.
     */
    private final LayoutPoweredByFitswBinding mboundView3;
    public ActivityLoginBindingHdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingHdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching LiveData slots 0 and 1 in
        // executeBindings and onFieldChange. The fifth view argument is null because this layout
        // supplies no view for it.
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
            LayoutPoweredByFitswBinding lockedBinding = (lockedLayout==null)?null:LayoutPoweredByFitswBinding.bind((View) lockedLayout);
            this.mboundView3 = lockedBinding;
        }
        this.signinRl.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x8, which reads both values and attaches both text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x8 alone satisfies every mask in executeBindings
                // (0xf, 0xd, 0xe and 0x8), so other pending bits would add nothing.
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
        // Only variable id 7 is known and goes to setModel; any other id returns false. A value
        // that is not a LoginViewModel fails the cast.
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
            // Bit 0x4 makes the next pass re-fetch and re-register both LiveData from the new
            // model, so replacing the model, or setting null, reaches both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 email, 1 password. A
        // true result marks the change as needing a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEditTextEmail((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelEditTextPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEditTextEmail(MutableLiveData<String> ModelEditTextEmail, int fieldId) {
        // Only fieldId 0 sets the email bit 0x1; other ids are ignored.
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
     * Values start as null, so a missing model or LiveData writes null into the matching EditText
     * instead of leaving old text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while the views are written
            // sets fresh bits for a later pass instead of being lost.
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
            // 0xd is 0x1 | 0x4 | 0x8. Example: after setModel alone the flags are 0x4, and 0x4 &
            // 0xd and 0x4 & 0xe are both 0x4, so both fields refresh; a lone email change (0x1)
            // gives 0x1 & 0xe = 0 and leaves the password alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.getEditTextEmail()
                    modelEditTextEmail = model.getEditTextEmail();
                }
                // Registered even when null, so slot 0 tracks the current model's email LiveData,
                // or nothing; this registration is what feeds onFieldChange case 0.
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
            // Watchers are attached only on full invalidation, that is after construction or
            // invalidateAll; only the inverse listener is passed, so the sole callback wired is
            // the one that writes text back to the model.
            TextViewBindingAdapter.setTextWatcher(this.etLogin, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLoginandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, modelEditTextPasswordGetValue);
        }
    }
}
