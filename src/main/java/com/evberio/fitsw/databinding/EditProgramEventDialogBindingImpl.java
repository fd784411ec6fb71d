/*
 * Implements the dialog binding: it finds the layout's views once, wires four click callbacks and
 * a two-way text binding on textView10, and pushes model data into that view. Setters store the
 * new variable, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears the flags under the lock and redoes only the work those bits require. Clicks reach
 * _internalCallbackOnClick with a small source id that selects which SubmitHandler method runs,
 * using the handler, event and model current at click time. Text edited in textView10 flows back
 * through the inverse listener into the model's event string.
 */
package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evberio.fitsw.BR;
import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.programs.EditProgramEventDialog;

public class EditProgramEventDialogBindingImpl extends EditProgramEventDialogBinding implements com.evberio.fitsw.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. sViewsWithIds maps each view id to its slot in the array that
        // mapBindings fills, so slots 6 to 25 hold views found by id; slots 0 to 5 hold the root
        // and the views that carry bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar2, 6);
        sViewsWithIds.put(R.id.event_type_spinner, 7);
        sViewsWithIds.put(R.id.textView5, 8);
        sViewsWithIds.put(R.id.eventTypeGroup, 9);
        sViewsWithIds.put(R.id.eventTypeDetailsSpinner, 10);
        sViewsWithIds.put(R.id.ivEventInfo, 11);
        sViewsWithIds.put(R.id.textViewMessageBody, 12);
        sViewsWithIds.put(R.id.messageInfoGroup, 13);
        sViewsWithIds.put(R.id.textViewFullName, 14);
        sViewsWithIds.put(R.id.textViewFirstName, 15);
        sViewsWithIds.put(R.id.edittextMessageBody, 16);
        sViewsWithIds.put(R.id.textViewPreviousMessage, 17);
        sViewsWithIds.put(R.id.ivNameInfo, 18);
        sViewsWithIds.put(R.id.textViewTime, 19);
        sViewsWithIds.put(R.id.textViewTimezone, 20);
        sViewsWithIds.put(R.id.ivTimeZoneInfo, 21);
        sViewsWithIds.put(R.id.time_spinner, 22);
        sViewsWithIds.put(R.id.textViewRepeat, 23);
        sViewsWithIds.put(R.id.repeat_spinner, 24);
        sViewsWithIds.put(R.id.cancel_event_dialog_btn, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each callback wraps this binding with a source id: mCallback2 uses 1, mCallback3 uses 2,
     * mCallback4 uses 3 and mCallback5 uses 4. A click forwards that id to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    // writes the edited text back to model.eventString in English
    private InverseBindingListener textView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change in textView10. It reads the current text and stores it
            // only when a model is bound, so an edit made with no model is dropped.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textView10);
            EditProgramEventDialog.DialogEditViewModel model = mModel;
            if (model != null) {
                model.setEventString(model.backToEnglish(callbackArg_0));
            }
        }
    };

    public EditProgramEventDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 26 slots: the root, five bound views and twenty views found only by id. It
        // then hands the filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private EditProgramEventDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to observe one variable, the model, which setModel registers
        // at local field 0. The casts follow the slot table; for example, cancelEventDialogBtn
        // comes from slot 25 and textView10 from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[16]
            , (android.widget.Spinner) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Spinner) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.deleteAllEventsBtn.setTag(null);
        this.deleteEventProgram.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.saveEventBtn.setTag(null);
        this.saveEventBtnAll.setTag(null);
        this.textView10.setTag(null);
        // Stores this binding on the root view so the library can look it up again from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.evberio.fitsw.generated.callback.OnClickListener(this, 2);
        // Marks a full rebind, so the first pass attaches the click listeners and text watcher
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x8 alone makes executeBindings run the listener
                // block and, because 0x9 includes 0x8, the text block as well.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setEvent and 0x4 from setHandler,
            // although those bits update no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id. An id this layout does not declare returns false and changes
        // nothing; a wrong object type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((com.evberio.fitsw.fragment.programs.EditProgramEventDialog.DialogEditViewModel) variable);
        }
        else if (3 == variableId) {
            setEvent((com.evberio.fitsw.model.program.ProgramEvent) variable);
        }
        else if (5 == variableId) {
            setHandler((com.evberio.fitsw.fragment.programs.EditProgramEventDialog.SubmitHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.evberio.fitsw.fragment.programs.EditProgramEventDialog.DialogEditViewModel Model) {
        // Moves the observation at local field 0: the old model stops reporting to onFieldChange
        // and the new one starts. Passing null only unregisters.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes to setModel, so listeners on this binding learn
        // that the model was replaced.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setEvent(@Nullable com.evberio.fitsw.model.program.ProgramEvent Event) {
        // Only the field and bit 0x2 change. No view reads the event; the click callbacks read it
        // when pressed.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.evberio.fitsw.fragment.programs.EditProgramEventDialog.SubmitHandler Handler) {
        // As with setEvent, bit 0x4 updates no view; the new handler takes effect from the next
        // click.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered by setModel, and it is the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.evberio.fitsw.fragment.programs.EditProgramEventDialog.DialogEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.evberio.fitsw.fragment.programs.EditProgramEventDialog.DialogEditViewModel Model, int fieldId) {
        // Only a whole-object notification marks the model dirty. A change reported for a single
        // property returns false, and textView10 is not refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets new bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetEventStringBackToEnglishTextView10Out = null;
        // Copies the variables into locals so the rest of the pass works on one snapshot even if a
        // setter runs meanwhile.
        com.evberio.fitsw.fragment.programs.EditProgramEventDialog.DialogEditViewModel model = mModel;
        com.evberio.fitsw.model.program.ProgramEvent event = mEvent;
        java.lang.CharSequence textView10Out = null;
        com.evberio.fitsw.fragment.programs.EditProgramEventDialog.SubmitHandler handler = mHandler;
        java.lang.String modelGetEventStringBackToEnglish = null;
        java.lang.String modelGetEventString = null;

        // 0x9 means model or full rebind. Example: after setModel alone the flags are 0x1, so this
        // block and the setText block run but the listener block (0x8) is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.eventString
                    modelGetEventString = model.getEventString();
                }


                // textView10 shows translateEventType of the stored string, while the inverse
                // listener stores edits through backToEnglish. With no model, both values stay
                // null.
                if (model != null) {
                    // read model.translateEventType(modelGetEventString)
                    modelGetEventStringBackToEnglish = model.translateEventType(modelGetEventString);
                }


                modelGetEventStringBackToEnglishTextView10Out = modelGetEventStringBackToEnglish;
            // A null result leaves textView10Out null, which setText shows as empty text.
            if(modelGetEventStringBackToEnglishTextView10Out != null) {
                textView10Out = (java.lang.CharSequence)modelGetEventStringBackToEnglishTextView10Out;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full rebind, since the callback objects never
            // change after construction.
            this.deleteAllEventsBtn.setOnClickListener(mCallback2);
            this.deleteEventProgram.setOnClickListener(mCallback3);
            this.saveEventBtn.setOnClickListener(mCallback4);
            this.saveEventBtnAll.setOnClickListener(mCallback5);
            // Only the inverse listener is supplied, so the adapter notifies it on each text
            // change and has no other hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView10androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The adapter skips the update when the content is unchanged, which stops the watcher
            // from writing the same value back in a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, textView10Out);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Example: sourceId 1 comes from deleteAllEventsBtn and calls deleteAllClicked. 2 comes
        // from deleteEventProgram and calls deleteClicked, 3 from saveEventBtn and calls
        // updateClicked, 4 from saveEventBtnAll and calls updateAllClicked.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.evberio.fitsw.fragment.programs.EditProgramEventDialog.SubmitHandler handler = mHandler;
                // event
                com.evberio.fitsw.model.program.ProgramEvent event = mEvent;



                // With no handler the click is ignored; the event is passed as it is, possibly
                // null.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.deleteAllClicked(event);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.evberio.fitsw.fragment.programs.EditProgramEventDialog.SubmitHandler handler = mHandler;
                // event
                com.evberio.fitsw.model.program.ProgramEvent event = mEvent;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.deleteClicked(event);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.evberio.fitsw.fragment.programs.EditProgramEventDialog.DialogEditViewModel model = mModel;
                // model.MessageTime
                java.lang.String modelMessageTime = null;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.evberio.fitsw.fragment.programs.EditProgramEventDialog.SubmitHandler handler = mHandler;
                // model.MessageBody
                java.lang.String modelMessageBody = null;
                // event
                com.evberio.fitsw.model.program.ProgramEvent event = mEvent;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {





                    // Saving also needs a model: with a handler but no model, nothing is called.
                    // Body and time are read now, so they reflect the model's values at the moment
                    // of the click.
                    if (model != null) {
                        // read model.MessageBody
                        modelMessageBody = model.getMessageBody();
                        // read model.MessageTime
                        modelMessageTime = model.getMessageTime();


                        handler.updateClicked(event, model, modelMessageBody, modelMessageTime);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                com.evberio.fitsw.fragment.programs.EditProgramEventDialog.DialogEditViewModel model = mModel;
                // model.MessageTime
                java.lang.String modelMessageTime = null;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.evberio.fitsw.fragment.programs.EditProgramEventDialog.SubmitHandler handler = mHandler;
                // model.MessageBody
                java.lang.String modelMessageBody = null;
                // event
                com.evberio.fitsw.model.program.ProgramEvent event = mEvent;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {





                    // Same guards as the single-event save, but the handler is told to update all
                    // events.
                    if (model != null) {
                        // read model.MessageBody
                        modelMessageBody = model.getMessageBody();
                        // read model.MessageTime
                        modelMessageTime = model.getMessageTime();


                        handler.updateAllClicked(event, model, modelMessageBody, modelMessageTime);
                    }
                }
                break;
            }
        }
    }
    // dirty bits: 0x1 model, 0x2 event, 0x4 handler, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
