/*
 * Holds typed references to the thirty-one views of the create_program_event_dialog_layout layout,
 * plus a bindable model type from CreateProgramEventDialog. It also offers static factories that
 * inflate or bind that layout. A concrete subclass supplies the views through the constructor and
 * implements setModel, while getModel just returns mModel. Factory overloads without a component
 * fill in DataBindingUtil's default and delegate, so every path ends in inflateInternal or the
 * layout-keyed bind.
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

import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.programs.CreateProgramEventDialog;

public abstract class CreateProgramEventDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button addEventBtn;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button cancelEventBtn;

  /**
   * This field holds the TextInputLayout wrapper rather than the input inside it, so the entered
   * text has to be reached through the wrapper.
   */
  @NonNull
  public final TextInputLayout dailyFrequencyTextLayout;

  @NonNull
  public final TextInputLayout dailyUnitTextLayout;

  @NonNull
  public final Button day3;

  @NonNull
  public final Button day4;

  @NonNull
  public final Button day5;

  @NonNull
  public final Button day6;

  @NonNull
  public final Button day7;

  @NonNull
  public final EditText edittextMessageBody;

  @NonNull
  public final Spinner eventRepeatSpinner;

  @NonNull
  public final Spinner eventTypeDetailsSpinner;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding this
   * one hides all of them together.
   */
  @NonNull
  public final Group eventTypeGroup;

  @NonNull
  public final Spinner eventTypeSpinner;

  @NonNull
  public final ImageView ivEventInfo;

  @NonNull
  public final ImageView ivNameInfo;

  @NonNull
  public final ImageView ivTimeZoneInfo;

  /**
   * The same Group rule holds here: toggling it affects every view listed in its references.
   */
  @NonNull
  public final Group messageInfoGroup;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textViewFirstName;

  @NonNull
  public final TextView textViewFullName;

  @NonNull
  public final TextView textViewMessageBody;

  @NonNull
  public final TextView textViewPreviousMessage;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTimezone;

  @NonNull
  public final Spinner timeSpinner;

  @NonNull
  public final Toolbar toolbar2;

  @Bindable
  protected CreateProgramEventDialog.DialogCreateViewModel mModel;

  /**
   * The views arrive sorted by field name character by character, which is why textView10 and
   * textView11 come before textView5. Many neighbouring parameters share a type, so swapping two
   * TextView or Button arguments would still compile but point fields at the wrong views.
   */
  protected CreateProgramEventDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addEventBtn, Button button2, Button button8,
      Button cancelEventBtn, TextInputLayout dailyFrequencyTextLayout,
      TextInputLayout dailyUnitTextLayout, Button day3, Button day4, Button day5, Button day6,
      Button day7, EditText edittextMessageBody, Spinner eventRepeatSpinner,
      Spinner eventTypeDetailsSpinner, Group eventTypeGroup, Spinner eventTypeSpinner,
      ImageView ivEventInfo, ImageView ivNameInfo, ImageView ivTimeZoneInfo,
      Group messageInfoGroup, TextView textView10, TextView textView11, TextView textView5,
      TextView textViewFirstName, TextView textViewFullName, TextView textViewMessageBody,
      TextView textViewPreviousMessage, TextView textViewTime, TextView textViewTimezone,
      Spinner timeSpinner, Toolbar toolbar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEventBtn = addEventBtn;
    this.button2 = button2;
    this.button8 = button8;
    this.cancelEventBtn = cancelEventBtn;
    this.dailyFrequencyTextLayout = dailyFrequencyTextLayout;
    this.dailyUnitTextLayout = dailyUnitTextLayout;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.edittextMessageBody = edittextMessageBody;
    this.eventRepeatSpinner = eventRepeatSpinner;
    this.eventTypeDetailsSpinner = eventTypeDetailsSpinner;
    this.eventTypeGroup = eventTypeGroup;
    this.eventTypeSpinner = eventTypeSpinner;
    this.ivEventInfo = ivEventInfo;
    this.ivNameInfo = ivNameInfo;
    this.ivTimeZoneInfo = ivTimeZoneInfo;
    this.messageInfoGroup = messageInfoGroup;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView5 = textView5;
    this.textViewFirstName = textViewFirstName;
    this.textViewFullName = textViewFullName;
    this.textViewMessageBody = textViewMessageBody;
    this.textViewPreviousMessage = textViewPreviousMessage;
    this.textViewTime = textViewTime;
    this.textViewTimezone = textViewTimezone;
    this.timeSpinner = timeSpinner;
    this.toolbar2 = toolbar2;
  }

  /**
   * Left to the concrete subclass, and the parameter may be null.
   */
  public abstract void setModel(@Nullable CreateProgramEventDialog.DialogCreateViewModel model);

  @Nullable
  public CreateProgramEventDialog.DialogCreateViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static CreateProgramEventDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; the deprecated overload
    // below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateProgramEventDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateProgramEventDialogLayoutBinding>inflateInternal(inflater, R.layout.create_program_event_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CreateProgramEventDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateProgramEventDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned binding's root is the layout's
    // own top view, detached until the caller adds it somewhere.
    return ViewDataBinding.<CreateProgramEventDialogLayoutBinding>inflateInternal(inflater, R.layout.create_program_event_dialog_layout, null, false, component);
  }

  public static CreateProgramEventDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateProgramEventDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this view under the dialog layout's ID and casts it to this type.
    return (CreateProgramEventDialogLayoutBinding)bind(component, view, R.layout.create_program_event_dialog_layout);
  }
}
