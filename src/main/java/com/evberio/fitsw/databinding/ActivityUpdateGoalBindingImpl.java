/*
 * Binds a client-editing screen's layout to an AddClientViewModel and keeps two edit texts, email
 * and password, in two-way sync with the model's LiveData strings. The constructors map the
 * layout's views into an array, hand them to the base binding and schedule a first bind. setModel,
 * the LiveData change callbacks and invalidateAll record what changed as bits in a shared
 * dirty-flag word and request a rebind. executeBindings later takes and clears those bits under
 * the object lock, pushes model values into the views and attaches text watchers when the
 * full-refresh bit is set; the two inverse listeners carry user edits back into the same LiveData
 * fields.
 */
package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.viewmodel.validations.AddClientViewModel;

/**
 * Concrete binding for the layout: only the email and password edit texts take data from the
 * model; every other view is just located and exposed through the base class fields.
 */
public class ActivityUpdateGoalBindingImpl extends ActivityUpdateGoalBinding {

    /**
     * Null here means mapBindings gets no include description from this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array. Slots run from 12 to 109, so
     * they fit the 110-entry array made in the public constructor. A new id needs an unused slot
     * below that count. Slots 0 to 11 are not listed here and are filled by mapBindings some other
     * way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evberio.fitsw.R.id.topClientNote, 12);
        sViewsWithIds.put(com.evberio.fitsw.R.id.stepSummaryLayout, 13);
        sViewsWithIds.put(com.evberio.fitsw.R.id.activitySummaryLayout, 14);
        sViewsWithIds.put(com.evberio.fitsw.R.id.caloriesSummaryLayout, 15);
        sViewsWithIds.put(com.evberio.fitsw.R.id.heartRateSummaryLayout, 16);
        sViewsWithIds.put(com.evberio.fitsw.R.id.weightSummaryLayout, 17);
        sViewsWithIds.put(com.evberio.fitsw.R.id.bodyFatSummaryLayout, 18);
        sViewsWithIds.put(com.evberio.fitsw.R.id.profile_goals, 19);
        sViewsWithIds.put(com.evberio.fitsw.R.id.profile_frame_goals, 20);
        sViewsWithIds.put(com.evberio.fitsw.R.id.profile_image, 21);
        sViewsWithIds.put(com.evberio.fitsw.R.id.add_client_buttons, 22);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tv_client_account, 23);
        sViewsWithIds.put(com.evberio.fitsw.R.id.clientAccountSwitch, 24);
        sViewsWithIds.put(com.evberio.fitsw.R.id.welcome_email, 25);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tv_email_client, 26);
        sViewsWithIds.put(com.evberio.fitsw.R.id.emailClientSwitch, 27);
        sViewsWithIds.put(com.evberio.fitsw.R.id.call_buttons, 28);
        sViewsWithIds.put(com.evberio.fitsw.R.id.client_message, 29);
        sViewsWithIds.put(com.evberio.fitsw.R.id.client_email, 30);
        sViewsWithIds.put(com.evberio.fitsw.R.id.client_phone, 31);
        sViewsWithIds.put(com.evberio.fitsw.R.id.sugnUPdateLL, 32);
        sViewsWithIds.put(com.evberio.fitsw.R.id.clientLL, 33);
        sViewsWithIds.put(com.evberio.fitsw.R.id.client_sign_up_date, 34);
        sViewsWithIds.put(com.evberio.fitsw.R.id.client_last_login_date, 35);
        sViewsWithIds.put(com.evberio.fitsw.R.id.email_pw_layout, 36);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvClientChangePw, 37);
        sViewsWithIds.put(com.evberio.fitsw.R.id.et_display_name_update, 38);
        sViewsWithIds.put(com.evberio.fitsw.R.id.etPhoneNumber, 39);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tagAndNotesCL, 40);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvPreferencesTitle, 41);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnCollapsePreferences, 42);
        sViewsWithIds.put(com.evberio.fitsw.R.id.et_goals_update, 43);
        sViewsWithIds.put(com.evberio.fitsw.R.id.et_likes_update, 44);
        sViewsWithIds.put(com.evberio.fitsw.R.id.et_dislikes_update, 45);
        sViewsWithIds.put(com.evberio.fitsw.R.id.et_injuries_update, 46);
        sViewsWithIds.put(com.evberio.fitsw.R.id.groupPreferences, 47);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvBioDataTitle, 48);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnCollapseBioData, 49);
        sViewsWithIds.put(com.evberio.fitsw.R.id.etDateOfBirthUpdate, 50);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvSexUpdate, 51);
        sViewsWithIds.put(com.evberio.fitsw.R.id.sexTypeSpinner, 52);
        sViewsWithIds.put(com.evberio.fitsw.R.id.linear_layout_Measures, 53);
        sViewsWithIds.put(com.evberio.fitsw.R.id.et_height, 54);
        sViewsWithIds.put(com.evberio.fitsw.R.id.spinner_height, 55);
        sViewsWithIds.put(com.evberio.fitsw.R.id.et_weight, 56);
        sViewsWithIds.put(com.evberio.fitsw.R.id.spinner_weight, 57);
        sViewsWithIds.put(com.evberio.fitsw.R.id.groupBioData, 58);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvTagsTitle, 59);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnCollapseTags, 60);
        sViewsWithIds.put(com.evberio.fitsw.R.id.groupTags, 61);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tagSpinner, 62);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tagChipGroup, 63);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvHintTag, 64);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvClientProgramTitle, 65);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnCollapsePrograms, 66);
        sViewsWithIds.put(com.evberio.fitsw.R.id.programsRecycler, 67);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvViewAllPrograms, 68);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvClientGymOptionsTitle, 69);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnCollapseGymOptions, 70);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvGymOptionsLabel, 71);
        sViewsWithIds.put(com.evberio.fitsw.R.id.gymClientSpinner, 72);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvNotesTitle, 73);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnCollapseNotes, 74);
        sViewsWithIds.put(com.evberio.fitsw.R.id.groupNotes, 75);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvMostRecentLabel, 76);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnViewAllNotes, 77);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnAddNote, 78);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvUploadsTitle, 79);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnCollapseUploads, 80);
        sViewsWithIds.put(com.evberio.fitsw.R.id.uploadsCL, 81);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvOnlineParqLabel, 82);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnCreateOnlineParq, 83);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnHaveClientUpdate, 84);
        sViewsWithIds.put(com.evberio.fitsw.R.id.barrierOnlineParq, 85);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvContractLabel, 86);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnUploadContract, 87);
        sViewsWithIds.put(com.evberio.fitsw.R.id.progressContract, 88);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnViewContract, 89);
        sViewsWithIds.put(com.evberio.fitsw.R.id.barrierContract, 90);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvOtherDocLabel, 91);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnUploadOther, 92);
        sViewsWithIds.put(com.evberio.fitsw.R.id.progressOther, 93);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnViewOther, 94);
        sViewsWithIds.put(com.evberio.fitsw.R.id.clientStatusCL, 95);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvHealthDataTitle, 96);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnCollapseHealth, 97);
        sViewsWithIds.put(com.evberio.fitsw.R.id.healthDataGroup, 98);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvNoData, 99);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvClientAchievementsTitle, 100);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnCollapseAchievements, 101);
        sViewsWithIds.put(com.evberio.fitsw.R.id.achievementsRecycler, 102);
        sViewsWithIds.put(com.evberio.fitsw.R.id.formsCl, 103);
        sViewsWithIds.put(com.evberio.fitsw.R.id.tvFormsTitle, 104);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnCollapseForms, 105);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnAssignNewForm, 106);
        sViewsWithIds.put(com.evberio.fitsw.R.id.formsRecycler, 107);
        sViewsWithIds.put(com.evberio.fitsw.R.id.noFormsTextView, 108);
        sViewsWithIds.put(com.evberio.fitsw.R.id.btnTick, 109);
    }
    // variables
    @Nullable
    private final LayoutBaseToolbarBinding mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEmailUpdateTextListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the email field's text changes. It reads the current text and stores it in
        // model.editTextEmail. That LiveData change comes back through onFieldChange as bit 0x1
        // and schedules a rebind, which writes the value into the same view. Nothing is stored
        // when the model or its email LiveData is null.
        @Override
        public void onChange() {
            // Inverse of model.editTextEmail.getValue()
            String modelEditTextEmailGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmailUpdate);
            // model
            AddClientViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.editTextEmail
            androidx.lifecycle.MutableLiveData<java.lang.String> modelEditTextEmail = null;
            // model.editTextEmail != null
            boolean modelEditTextEmailJavaLangObjectNull = false;



            // Both the model and its LiveData are checked, because the user can type before
            // setModel is called or while the getter returns null.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEditTextEmail = model.getEditTextEmail();

                modelEditTextEmailJavaLangObjectNull = (modelEditTextEmail) != (null);
                if (modelEditTextEmailJavaLangObjectNull) {




                    // The cast has no effect, since getTextString already returns a String.
                    modelEditTextEmail.setValue(((java.lang.String) (modelEditTextEmailGetValue)));
                }
            }
        }
    };
    /**
     * Same pattern as the email listener, but for the password field: typed text goes into
     * model.editTextPassword, and the resulting change sets bit 0x2. It does nothing when the
     * model or that LiveData is null.
     */
    private androidx.databinding.InverseBindingListener etPasswordUpdateTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.editTextPassword.getValue()
            String modelEditTextPasswordGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPasswordUpdate);
            // model
            AddClientViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.editTextPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> modelEditTextPassword = null;
            // model.editTextPassword != null
            boolean modelEditTextPasswordJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEditTextPassword = model.getEditTextPassword();

                modelEditTextPasswordJavaLangObjectNull = (modelEditTextPassword) != (null);
                if (modelEditTextPasswordJavaLangObjectNull) {




                    // Storing the value notifies observers, including this binding's own
                    // registration in slot 1, so the password text is read back on the next
                    // rebind.
                    modelEditTextPassword.setValue(((java.lang.String) (modelEditTextPasswordGetValue)));
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 email LiveData changed, 0x2 password LiveData changed, 0x4 new model, 0x8
     * full refresh. It starts with every bit set until the constructor's invalidateAll replaces it
     * with 0x8. All reads and writes happen inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 110-entry array, using sViewsWithIds
     * to place views by id.
     */
    public ActivityUpdateGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 110, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed local fields, matching ids 0 and 1 in
     * onFieldChange and updateLiveDataRegistration. Each array slot is cast to its view type.
     * Sub-layout slots, such as 12 to 18, are wrapped with bind only when the slot is non-null, so
     * a missing view gives a null sub-binding instead of an exception.
     */
    private ActivityUpdateGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[102]
            , (android.widget.FrameLayout) bindings[6]
            , (bindings[14] != null) ? LayoutActivitySummaryBinding.bind((View) bindings[14]) : null
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[90]
            , (androidx.constraintlayout.widget.Barrier) bindings[85]
            , (android.widget.FrameLayout) bindings[10]
            , (bindings[18] != null) ? LayoutStepSummaryBinding.bind((View) bindings[18]) : null
            , (android.widget.ImageButton) bindings[78]
            , (android.widget.Button) bindings[106]
            , (android.widget.ImageButton) bindings[101]
            , (android.widget.ImageButton) bindings[49]
            , (android.widget.ImageButton) bindings[105]
            , (android.widget.ImageButton) bindings[70]
            , (android.widget.ImageButton) bindings[97]
            , (android.widget.ImageButton) bindings[74]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.ImageButton) bindings[66]
            , (android.widget.ImageButton) bindings[60]
            , (android.widget.ImageButton) bindings[80]
            , (android.widget.Button) bindings[83]
            , (android.widget.Button) bindings[84]
            , (android.widget.Button) bindings[109]
            , (android.widget.ImageButton) bindings[87]
            , (android.widget.ImageButton) bindings[92]
            , (android.widget.Button) bindings[77]
            , (android.widget.Button) bindings[89]
            , (android.widget.Button) bindings[94]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[7]
            , (bindings[15] != null) ? LayoutStepSummaryBinding.bind((View) bindings[15]) : null
            , (android.widget.Switch) bindings[24]
            , (android.widget.Button) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[95]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Switch) bindings[27]
            , (android.widget.LinearLayout) bindings[36]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[50]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[45]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[38]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[43]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[54]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[46]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[44]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[39]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[103]
            , (androidx.recyclerview.widget.RecyclerView) bindings[107]
            , (androidx.constraintlayout.widget.Group) bindings[58]
            , (androidx.constraintlayout.widget.Group) bindings[75]
            , (androidx.constraintlayout.widget.Group) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[61]
            , (android.widget.Spinner) bindings[72]
            , (androidx.constraintlayout.widget.Group) bindings[98]
            , (android.widget.FrameLayout) bindings[8]
            , (bindings[16] != null) ? LayoutStepSummaryBinding.bind((View) bindings[16]) : null
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.TextView) bindings[108]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (android.widget.ProgressBar) bindings[88]
            , (android.widget.ProgressBar) bindings[93]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.Spinner) bindings[52]
            , (android.widget.Spinner) bindings[55]
            , (android.widget.Spinner) bindings[57]
            , (android.widget.FrameLayout) bindings[5]
            , (bindings[13] != null) ? LayoutStepSummaryBinding.bind((View) bindings[13]) : null
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.google.android.material.chip.ChipGroup) bindings[63]
            , (com.evberio.fitsw.customview.Spinner2) bindings[62]
            , (bindings[12] != null) ? AdapterClientNoteBinding.bind((View) bindings[12]) : null
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (android.widget.FrameLayout) bindings[9]
            , (bindings[17] != null) ? LayoutStepSummaryBinding.bind((View) bindings[17]) : null
            , (android.widget.LinearLayout) bindings[25]
            );
        // Clears the tags that mapBindings used to find these views, so the views carry no
        // leftover tag values.
        this.activityDataLayout.setTag(null);
        this.bodyFatDataLayout.setTag(null);
        this.caloriesDataLayout.setTag(null);
        this.conttent.setTag(null);
        this.etEmailUpdate.setTag(null);
        this.etPasswordUpdate.setTag(null);
        this.heartRateDataLayout.setTag(null);
        // The toolbar sub-binding in slot 11 is kept only in this class and is not exposed through
        // the base class.
        this.mboundView1 = (bindings[11] != null) ? LayoutBaseToolbarBinding.bind((View) bindings[11]) : null;
        this.recentNoteCard.setTag(null);
        this.stepDataLayout.setTag(null);
        this.topLayout.setTag(null);
        this.weightDataLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind: it sets bit 0x8, which reads both fields and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending bits are replaced. Nothing is lost,
                // because 0x8 falls inside every mask executeBindings tests: 0x8 & 0xd = 0x8, 0x8
                // & 0xe = 0x8 and 0x8 & 0x8 = 0x8. So one full pass rereads email and password and
                // re-attaches the watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, whatever change caused it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of model
        if (7 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed with id 7.
            setModel((AddClientViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AddClientViewModel Model) {
        // The field is written outside the lock, but the dirty bit that makes executeBindings read
        // it is set inside the lock right after.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is inside both 0xd and 0xe, so a new model rereads both LiveData fields and
            // moves both observer registrations to them. It does not attach watchers, which needs
            // 0x8.
            mDirtyFlags |= 0x4L;
        }
        // Tells outside observers of this binding that the model variable changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot used in executeBindings: 0 for the email LiveData,
        // 1 for the password LiveData. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEditTextEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelEditTextPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEditTextEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEditTextEmail, int fieldId) {
        switch (fieldId) {
            // Only the BR._all field id marks the email bit; any other fieldId returns false and
            // leaves the flags untouched.
            case com.evberio.fitsw.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelEditTextPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEditTextPassword, int fieldId) {
        switch (fieldId) {
            // Same as the email case, but it sets bit 0x2 for the password LiveData.
            case com.evberio.fitsw.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // bind sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEditTextEmail = null;
        java.lang.String modelEditTextEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEditTextPassword = null;
        java.lang.String modelEditTextPasswordGetValue = null;
        com.evberio.fitsw.viewmodel.validations.AddClientViewModel model = mModel;

        // 0xf covers all four bits, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0xfL) != 0) {


                    // 0xd is email, model or full refresh. For example, a lone password change,
                    // 0x2, gives 0x2 & 0xd = 0, so the email LiveData is neither reread nor
                    // re-registered.
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (model != null) {
                                // read model.editTextEmail
                                modelEditTextEmail = model.getEditTextEmail();
                            }
                            // Points observer slot 0 at the current email LiveData, or clears it
                            // when the model or its field is null, so later edits to that LiveData
                            // set bit 0x1.
                            updateLiveDataRegistration(0, modelEditTextEmail);

                            // read model.editTextEmail.getValue()
                            modelEditTextEmailGetValue = (modelEditTextEmail != null) ? modelEditTextEmail.getValue() : null;
                    }
                    // 0xe is password, model or full refresh. A lone email change, 0x1, gives 0x1
                    // & 0xe = 0, so the password LiveData is left alone.
                    if ((dirtyFlags & 0xeL) != 0) {

                            if (model != null) {
                                // read model.editTextPassword
                                modelEditTextPassword = model.getEditTextPassword();
                            }
                            // Slot 1 tracks the password LiveData, just as slot 0 tracks the email
                            // one.
                            updateLiveDataRegistration(1, modelEditTextPassword);

                            // read model.editTextPassword.getValue()
                            modelEditTextPasswordGetValue = (modelEditTextPassword != null) ? modelEditTextPassword.getValue() : null;
                    }
        }
        // The same mask as the read above, so the view is written only when its value was just
        // read in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmailUpdate, modelEditTextEmailGetValue);
        }
        // The watchers that feed the inverse listeners are attached only on a full refresh. Only
        // the AfterTextChanged-style listener argument is non-null, so text changes reach onChange
        // and nothing else.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmailUpdate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailUpdateTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordUpdate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordUpdateTextListener);
        }
        // The password view is written under the same 0xe mask that guarded its read.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordUpdate, modelEditTextPasswordGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.editTextEmail
        flag 1 (0x2L): model.editTextPassword
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
