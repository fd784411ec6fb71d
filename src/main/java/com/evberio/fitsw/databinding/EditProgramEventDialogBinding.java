/*
 * Declares the typed view holder for the edit_program_event_dialog layout. It holds public final
 * fields for the layout's views and three bindable variables: a dialog view model, a submit
 * handler and the program event being edited. Callers get an instance from the inflate overloads,
 * which inflate the layout, or from bind, which wraps a view that is already inflated. Both go
 * through the AndroidX data binding library, which builds the implementation registered for this
 * layout. The three setters are abstract so that implementation can record its own pending work
 * and schedule a rebind; the getters here only return the stored fields.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.programs.EditProgramEventDialog;
import com.evberio.fitsw.model.program.ProgramEvent;

public abstract class EditProgramEventDialogBinding extends ViewDataBinding {
  /**
   * Holds the view model last passed to setModel. The implementation also observes it, so a
   * whole-model change notification triggers a rebind.
   */
  @Bindable
  protected EditProgramEventDialog.DialogEditViewModel mModel;

  /**
   * Read when a button is clicked rather than when it is bound; while it is null, every dialog
   * button click does nothing.
   */
  @Bindable
  protected EditProgramEventDialog.SubmitHandler mHandler;

  /**
   * Passed unchecked to each handler callback, so a handler can receive null if no event was set
   * before the click.
   */
  @Bindable
  protected ProgramEvent mEvent;

  public final Button cancelEventDialogBtn;

  public final Button deleteAllEventsBtn;

  public final Button deleteEventProgram;

  public final EditText edittextMessageBody;

  public final Spinner eventTypeDetailsSpinner;

  public final Group eventTypeGroup;

  public final Spinner eventTypeSpinner;

  public final ImageView ivEventInfo;

  public final ImageView ivNameInfo;

  public final ImageView ivTimeZoneInfo;

  public final Group messageInfoGroup;

  public final Spinner repeatSpinner;

  public final Button saveEventBtn;

  public final Button saveEventBtnAll;

  public final TextView textView10;

  public final TextView textView5;

  public final TextView textViewFirstName;

  public final TextView textViewFullName;

  public final TextView textViewMessageBody;

  public final TextView textViewPreviousMessage;

  public final TextView textViewRepeat;

  public final TextView textViewTime;

  public final TextView textViewTimezone;

  public final Spinner timeSpinner;

  public final Toolbar toolbar2;

  /**
   * Receives views the implementation has already located, in this fixed parameter order;
   * _localFieldCount is how many observable variables the binding tracks.
   */
  protected EditProgramEventDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelEventDialogBtn, Button deleteAllEventsBtn, Button deleteEventProgram,
      EditText edittextMessageBody, Spinner eventTypeDetailsSpinner, Group eventTypeGroup,
      Spinner eventTypeSpinner, ImageView ivEventInfo, ImageView ivNameInfo,
      ImageView ivTimeZoneInfo, Group messageInfoGroup, Spinner repeatSpinner,
      Button saveEventBtn, Button saveEventBtnAll, TextView textView10, TextView textView5,
      TextView textViewFirstName, TextView textViewFullName, TextView textViewMessageBody,
      TextView textViewPreviousMessage, TextView textViewRepeat, TextView textViewTime,
      TextView textViewTimezone, Spinner timeSpinner, Toolbar toolbar2) {
    // The base class records the component and root and sizes its table of observed objects from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelEventDialogBtn = cancelEventDialogBtn;
    this.deleteAllEventsBtn = deleteAllEventsBtn;
    this.deleteEventProgram = deleteEventProgram;
    this.edittextMessageBody = edittextMessageBody;
    this.eventTypeDetailsSpinner = eventTypeDetailsSpinner;
    this.eventTypeGroup = eventTypeGroup;
    this.eventTypeSpinner = eventTypeSpinner;
    this.ivEventInfo = ivEventInfo;
    this.ivNameInfo = ivNameInfo;
    this.ivTimeZoneInfo = ivTimeZoneInfo;
    this.messageInfoGroup = messageInfoGroup;
    this.repeatSpinner = repeatSpinner;
    this.saveEventBtn = saveEventBtn;
    this.saveEventBtnAll = saveEventBtnAll;
    this.textView10 = textView10;
    this.textView5 = textView5;
    this.textViewFirstName = textViewFirstName;
    this.textViewFullName = textViewFullName;
    this.textViewMessageBody = textViewMessageBody;
    this.textViewPreviousMessage = textViewPreviousMessage;
    this.textViewRepeat = textViewRepeat;
    this.textViewTime = textViewTime;
    this.textViewTimezone = textViewTimezone;
    this.timeSpinner = timeSpinner;
    this.toolbar2 = toolbar2;
  }

  public abstract void setModel(@Nullable EditProgramEventDialog.DialogEditViewModel model);

  @Nullable
  public EditProgramEventDialog.DialogEditViewModel getModel() {
    return mModel;
  }

  public abstract void setHandler(@Nullable EditProgramEventDialog.SubmitHandler handler);

  @Nullable
  public EditProgramEventDialog.SubmitHandler getHandler() {
    return mHandler;
  }

  public abstract void setEvent(@Nullable ProgramEvent event);

  @Nullable
  public ProgramEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static EditProgramEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; root and attachToRoot behave as in
    // LayoutInflater.inflate, with root supplying layout params even when not attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProgramEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates edit_program_event_dialog and returns the binding instance the library creates for
    // it.
    return ViewDataBinding.<EditProgramEventDialogBinding>inflateInternal(inflater, R.layout.edit_program_event_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static EditProgramEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself, as a dialog does with its content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProgramEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false here is what leaves the inflated view detached.
    return ViewDataBinding.<EditProgramEventDialogBinding>inflateInternal(inflater, R.layout.edit_program_event_dialog, null, false, component);
  }

  public static EditProgramEventDialogBinding bind(@NonNull View view) {
    // Meant for a view inflated from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProgramEventDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding mapped to edit_program_event_dialog for
    // this view.
    return (EditProgramEventDialogBinding)bind(component, view, R.layout.edit_program_event_dialog);
  }
}
