/*
 * Binds the create-program-event dialog layout to a DialogCreateViewModel. setModel stores the
 * model and marks it dirty, then executeBindings reads from the model the event text, day colors
 * and backgrounds, the repeat option and the spinner entries, and pushes them into the views. The
 * seven day buttons share one callback path: each click arrives in _internalCallbackOnClick with a
 * source id from 1 to 7, which is forwarded to model.itemClicked. Edits to textView10 flow back to
 * the model through an InverseBindingListener. All rebinding is driven by mDirtyFlags, which is
 * read and cleared under the instance lock, so bits set during a bind remain for the next pass.
 */
package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.evberio.fitsw.R;

public class CreateProgramEventDialogLayoutBindingImpl extends CreateProgramEventDialogLayoutBinding implements com.evberio.fitsw.generated.callback.OnClickListener.Listener {

    /**
     * Always null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 12–31 are views reached only
        // by ID. Slots 0–11 are the views that carry binding expressions, and the constructor
        // clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar2, 12);
        sViewsWithIds.put(R.id.event_type_spinner, 13);
        sViewsWithIds.put(R.id.textView5, 14);
        sViewsWithIds.put(R.id.eventTypeGroup, 15);
        sViewsWithIds.put(R.id.eventTypeDetailsSpinner, 16);
        sViewsWithIds.put(R.id.ivEventInfo, 17);
        sViewsWithIds.put(R.id.textViewMessageBody, 18);
        sViewsWithIds.put(R.id.messageInfoGroup, 19);
        sViewsWithIds.put(R.id.textViewFullName, 20);
        sViewsWithIds.put(R.id.textViewFirstName, 21);
        sViewsWithIds.put(R.id.edittextMessageBody, 22);
        sViewsWithIds.put(R.id.textViewPreviousMessage, 23);
        sViewsWithIds.put(R.id.ivNameInfo, 24);
        sViewsWithIds.put(R.id.textViewTime, 25);
        sViewsWithIds.put(R.id.textViewTimezone, 26);
        sViewsWithIds.put(R.id.ivTimeZoneInfo, 27);
        sViewsWithIds.put(R.id.time_spinner, 28);
        sViewsWithIds.put(R.id.textView11, 29);
        sViewsWithIds.put(R.id.cancel_event_btn, 30);
        sViewsWithIds.put(R.id.add_event_btn, 31);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Each listener wraps this binding together with a source id, and that id decides which day
     * index reaches itemClicked. The field-name suffix does not: mCallback26 carries id 1 and is
     * attached to button2, and mCallback30 carries id 5 and is attached to day5.
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback26;
    /**
     * Runs when textView10's text changes. The text shown there comes from
     * translateEventType(eventString), so the edited string is passed through backToEnglish before
     * setEventString stores it back in the model.
     */
    private InverseBindingListener textView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.eventString
            //         is model.setEventString(model.backToEnglish(callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView10);
            // localize variables for thread safety
            // model
            com.evberio.fitsw.fragment.programs.CreateProgramEventDialog.DialogCreateViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // With no model set, the edit is dropped and the view simply keeps the typed text.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setEventString(((java.lang.String) (model.backToEnglish(((java.lang.String) (callbackArg_0))))));
            }
        }
    };

    /**
     * mapBindings walks root and fills a 32-slot array. Tagged views go into slots 0–11, and the
     * views listed in sViewsWithIds go into slots 12–31.
     */
    public CreateProgramEventDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private CreateProgramEventDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the number of observed objects: only the model, which is local
        // field 0. The views follow in the order the base class declares them.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[22]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Spinner) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // The layout tags only served mapBindings to find slots 0–11, so they are cleared once the
        // views are located.
        this.button2.setTag(null);
        this.button8.setTag(null);
        this.dailyFrequencyTextLayout.setTag(null);
        this.dailyUnitTextLayout.setTag(null);
        this.day3.setTag(null);
        this.day4.setTag(null);
        this.day5.setTag(null);
        this.day6.setTag(null);
        this.day7.setTag(null);
        this.eventRepeatSpinner.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView10.setTag(null);
        // Associates root with this binding, so binding lookups on the root view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback27 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 7);
        mCallback31 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 6);
        mCallback29 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 1);
        // The listeners must exist before invalidateAll, because the first bind attaches them to
        // the day buttons and to textView10.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the full-rebind bit 0x2 alone. executeBindings treats 0x2 as
     * covering both the model-driven views (mask 0x3) and the one-time listener setup, so no other
     * bit is needed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until the first executeBindings clears the flags, because the constructor's
        // invalidateAll leaves 0x2 set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 7, the model, is accepted. Any other id returns false and changes nothing,
     * and a value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((com.evberio.fitsw.fragment.programs.CreateProgramEventDialog.DialogCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, Model) moves the observer for local field 0 onto the new model, so
     * later change notifications from it reach onFieldChange. Passing null just unregisters.
     * Setting bit 0x1 then makes the next bind refresh every model-driven view.
     */
    public void setModel(@Nullable com.evberio.fitsw.fragment.programs.CreateProgramEventDialog.DialogCreateViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the model variable itself has been replaced.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Returning true tells the base class that the change matters and a rebind is needed. Local
     * field 0, the model, is the only observed object.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.evberio.fitsw.fragment.programs.CreateProgramEventDialog.DialogCreateViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change signal that notifyChange sends, marks the model
     * dirty. Notifications for single properties return false, so the model must call notifyChange
     * for changes to eventString, the repeat option or the day colors to refresh the views.
     */
    private boolean onChangeModel(com.evberio.fitsw.fragment.programs.CreateProgramEventDialog.DialogCreateViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change signalled while the views
        // are being updated therefore sets fresh bits for another pass instead of being wiped at
        // the end of this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence eventStringJavaLangObjectNullTranslateEventEventStrin = null;
        android.graphics.drawable.Drawable model1 = null;
        android.graphics.drawable.Drawable model6 = null;
        int modelRepeatOptionsDAILYViewVISIBLEViewGONE = 0;
        com.evberio.fitsw.fragment.programs.CreateProgramEventDialog.RepeatOptions modelRepeatOptions = null;
        int model1TextColor = 0;
        android.graphics.drawable.Drawable model2 = null;
        com.evberio.fitsw.fragment.programs.CreateProgramEventDialog.DialogCreateViewModel model = mModel;
        int modelRepeatOptionsWEEKLYViewVISIBLEViewGONE = 0;
        int model3TextColor = 0;
        java.lang.String eventString = null;
        android.graphics.drawable.Drawable model3 = null;
        android.graphics.drawable.Drawable model4 = null;
        java.lang.String[] modelRepeatOptionsArray = null;
        android.graphics.drawable.Drawable model5 = null;
        int model6TextColor = 0;
        int model2TextColor = 0;
        int modelRepeatOptionsNONEViewGONEViewVISIBLE = 0;
        int modelDayTextColor7 = 0;
        android.graphics.drawable.Drawable modelDayBackground6 = null;
        int model4TextColor = 0;
        int model5TextColor = 0;
        boolean modelRepeatOptionsDAILY = false;
        boolean modelRepeatOptionsNONE = false;
        boolean modelRepeatOptionsWEEKLY1 = false;

        // A mask of 0x3 means the model changed (0x1) or a full rebind was requested (0x2); both
        // cases re-read everything. With a null model every getter is skipped, so drawables and
        // strings stay null, colors stay 0 and modelRepeatOptions stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Day indexes 1–7 map, in order, to button2, button8 and day3 through day7. Index
                // 7's background lands in modelDayBackground6 and its color in modelDayTextColor7;
                // both are applied to day7.
                if (model != null) {
                    // read model.eventString
                    eventString = model.getEventString();
                    // read model.getDayTextColor(1)
                    model1TextColor = model.getDayTextColor(1);
                    // read model.getDayBackground(1)
                    model1 = model.getDayBackground(1);
                    // read model.getDayBackground(2)
                    model2 = model.getDayBackground(2);
                    // read model.getDayTextColor(3)
                    model3TextColor = model.getDayTextColor(3);
                    // read model.getDayBackground(3)
                    model3 = model.getDayBackground(3);
                    // read model.getDayTextColor(2)
                    model2TextColor = model.getDayTextColor(2);
                    // read model.getRepeatOptionsArray()
                    modelRepeatOptionsArray = model.getRepeatOptionsArray();
                    // read model.getRepeatOptions()
                    modelRepeatOptions = model.getRepeatOptions();
                    // read model.getDayTextColor(5)
                    model5TextColor = model.getDayTextColor(5);
                    // read model.getDayBackground(5)
                    model5 = model.getDayBackground(5);
                    // read model.getDayTextColor(4)
                    model4TextColor = model.getDayTextColor(4);
                    // read model.getDayBackground(4)
                    model4 = model.getDayBackground(4);
                    // read model.getDayBackground(7)
                    modelDayBackground6 = model.getDayBackground(7);
                    // read model.getDayTextColor(7)
                    modelDayTextColor7 = model.getDayTextColor(7);
                    // read model.getDayTextColor(6)
                    model6TextColor = model.getDayTextColor(6);
                    // read model.getDayBackground(6)
                    model6 = model.getDayBackground(6);
                }


                // translateEventType runs after all the reads, so it receives whatever
                // getEventString returned, including null.
                if (model != null) {
                    // read model.translateEventType(model.eventString)
                    eventStringJavaLangObjectNullTranslateEventEventStrin = model.translateEventType(eventString);
                }

                // read model.repeatOptions == DAILY
                modelRepeatOptionsDAILY = (modelRepeatOptions) == (com.evberio.fitsw.fragment.programs.CreateProgramEventDialog.RepeatOptions.DAILY);
                // read model.repeatOptions != NONE
                modelRepeatOptionsNONE = (modelRepeatOptions) != (com.evberio.fitsw.fragment.programs.CreateProgramEventDialog.RepeatOptions.NONE);
                // read model.repeatOptions == WEEKLY
                modelRepeatOptionsWEEKLY1 = (modelRepeatOptions) == (com.evberio.fitsw.fragment.programs.CreateProgramEventDialog.RepeatOptions.WEEKLY);
            // Branch bits 0x4–0x80 are set only in the local copy and record which side of each
            // repeat-option test was taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRepeatOptionsDAILY) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRepeatOptionsNONE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRepeatOptionsWEEKLY1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read model.repeatOptions == DAILY ? (VIEW.VISIBLE) : (VIEW.GONE)
                modelRepeatOptionsDAILYViewVISIBLEViewGONE = ((modelRepeatOptionsDAILY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.repeatOptions != NONE ? (VIEW.VISIBLE) : (VIEW.GONE)
                modelRepeatOptionsNONEViewGONEViewVISIBLE = ((modelRepeatOptionsNONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.repeatOptions == WEEKLY ? (VIEW.VISIBLE) : (VIEW.GONE)
                modelRepeatOptionsWEEKLYViewVISIBLEViewGONE = ((modelRepeatOptionsWEEKLY1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example with repeatOptions NONE: the DAILY test is false, so dailyFrequencyTextLayout is
        // GONE. The NONE test is false, so dailyUnitTextLayout is GONE. The WEEKLY test is false,
        // so all seven day buttons are GONE. With WEEKLY, the day buttons and dailyUnitTextLayout
        // are VISIBLE and dailyFrequencyTextLayout is GONE. A null model matches none of the three
        // values, so only dailyUnitTextLayout is shown.
        if ((dirtyFlags & 0x3L) != 0) {


                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button2, model1);
                this.button2.setTextColor(model1TextColor);
                this.button2.setVisibility(modelRepeatOptionsWEEKLYViewVISIBLEViewGONE);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button8, model2);
                this.button8.setTextColor(model2TextColor);
                this.button8.setVisibility(modelRepeatOptionsWEEKLYViewVISIBLEViewGONE);
                this.dailyFrequencyTextLayout.setVisibility(modelRepeatOptionsDAILYViewVISIBLEViewGONE);
                this.dailyUnitTextLayout.setVisibility(modelRepeatOptionsNONEViewGONEViewVISIBLE);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.day3, model3);
                this.day3.setTextColor(model3TextColor);
                this.day3.setVisibility(modelRepeatOptionsWEEKLYViewVISIBLEViewGONE);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.day4, model4);
                this.day4.setTextColor(model4TextColor);
                this.day4.setVisibility(modelRepeatOptionsWEEKLYViewVISIBLEViewGONE);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.day5, model5);
                this.day5.setTextColor(model5TextColor);
                this.day5.setVisibility(modelRepeatOptionsWEEKLYViewVISIBLEViewGONE);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.day6, model6);
                this.day6.setTextColor(model6TextColor);
                this.day6.setVisibility(modelRepeatOptionsWEEKLYViewVISIBLEViewGONE);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.day7, modelDayBackground6);
                this.day7.setTextColor(modelDayTextColor7);
                this.day7.setVisibility(modelRepeatOptionsWEEKLYViewVISIBLEViewGONE);
                androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.eventRepeatSpinner, modelRepeatOptionsArray);
                // setText leaves the view alone when the text is unchanged. So when the listener's
                // own setEventString triggers a rebind and translateEventType returns what was
                // typed, the text is not replaced.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, eventStringJavaLangObjectNullTranslateEventEventStrin);
        }
        // The listeners and the text watcher are attached only on a full rebind, not on every
        // model change. They read mModel when an event fires rather than capturing it now.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button2.setOnClickListener(mCallback26);
            this.button8.setOnClickListener(mCallback27);
            this.day3.setOnClickListener(mCallback28);
            this.day4.setOnClickListener(mCallback29);
            this.day5.setOnClickListener(mCallback30);
            this.day6.setOnClickListener(mCallback31);
            this.day7.setOnClickListener(mCallback32);
            // Only the inverse listener is passed; the before, on and after text-change callbacks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView10androidTextAttrChanged);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.evberio.fitsw.fragment.programs.CreateProgramEventDialog.DialogCreateViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // sourceId is the id each OnClickListener received in the constructor, and it goes
        // straight to itemClicked. For example, a click on day5 arrives through mCallback30 with
        // id 5 and calls itemClicked(5). Clicks with no model set, and ids outside 1–7, do
        // nothing.
        switch(sourceId) {
            case 1: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.itemClicked(1);
                }
                break;
            }
            case 2: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.itemClicked(2);
                }
                break;
            }
            case 3: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.itemClicked(3);
                }
                break;
            }
            case 4: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.itemClicked(4);
                }
                break;
            }
            case 5: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.itemClicked(5);
                }
                break;
            }
            case 6: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.itemClicked(6);
                }
                break;
            }
            case 7: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.itemClicked(7);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x2L: full rebind (invalidateAll)
        0x4L / 0x8L: model.repeatOptions == DAILY is false / true
        0x10L / 0x20L: model.repeatOptions != NONE is false / true
        0x40L / 0x80L: model.repeatOptions == WEEKLY is false / true
    flag mapping end*/
}
