/*
 * Declares the views of the custom_form_numeric layout (a number field, a two-button unit toggle
 * group, an edit button, two text views and a separator) along with a model and question variable.
 * The Impl subclass supplies the views from its mapped slots and implements the abstract setters.
 * The static inflate and bind methods create or attach that subclass through ViewDataBinding,
 * using the default DataBindingComponent unless a component is passed. The getters only return the
 * stored fields.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evberio.fitsw.R;
import com.evberio.fitsw.model.custom_forms.Question;
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel;

/**
 * Base for the numeric question card: a number field and an optional two-way unit toggle.
 */
public abstract class CustomFormNumericBinding extends ViewDataBinding {
  /**
   * Comes from slot 4 of the subclass map; no binding pass writes to it, so code holding this
   * binding reads and sets its text.
   */
  @NonNull
  public final EditText answerEtNumeric;

  /**
   * Holds firstToggleBtn and secondToggleBtn; no pass sets which button is checked.
   */
  @NonNull
  public final MaterialButtonToggleGroup answerToggleGroupUnit;

  @NonNull
  public final ImageButton btnEdit;

  /**
   * firstToggleBtn and secondToggleBtn come from slots 6 and 7; swapping those casts would still
   * compile.
   */
  @NonNull
  public final MaterialButton firstToggleBtn;

  @NonNull
  public final TextView questionNumberNumeric;

  @NonNull
  public final TextView questionNumeric;

  @NonNull
  public final MaterialButton secondToggleBtn;

  /**
   * A plain View from slot 8; nothing here changes it after inflation.
   */
  @NonNull
  public final View separator;

  /**
   * The edit button's click handler reads this at click time and calls it with mQuestion when it
   * is non-null.
   */
  @Bindable
  protected CustomFormsViewModel mModel;

  @Bindable
  protected Question mQuestion;

  /**
   * Argument order must match the subclass call; the two toggle buttons and the two TextViews
   * share types, so a swap still compiles but wires the wrong view.
   */
  protected CustomFormNumericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText answerEtNumeric, MaterialButtonToggleGroup answerToggleGroupUnit,
      ImageButton btnEdit, MaterialButton firstToggleBtn, TextView questionNumberNumeric,
      TextView questionNumeric, MaterialButton secondToggleBtn, View separator) {
    // _localFieldCount is 0 from the subclass, so no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerEtNumeric = answerEtNumeric;
    this.answerToggleGroupUnit = answerToggleGroupUnit;
    this.btnEdit = btnEdit;
    this.firstToggleBtn = firstToggleBtn;
    this.questionNumberNumeric = questionNumberNumeric;
    this.questionNumeric = questionNumeric;
    this.secondToggleBtn = secondToggleBtn;
    this.separator = separator;
  }

  /**
   * The subclass stores the value, sets bit 0x1, notifies with id 7 and requests a rebind.
   */
  public abstract void setModel(@Nullable CustomFormsViewModel model);

  @Nullable
  public CustomFormsViewModel getModel() {
    return mModel;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static CustomFormNumericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated root is not added to root, and root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormNumericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomFormNumericBinding>inflateInternal(inflater, R.layout.custom_form_numeric, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFormNumericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormNumericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters until it is added.
    return ViewDataBinding.<CustomFormNumericBinding>inflateInternal(inflater, R.layout.custom_form_numeric, null, false, component);
  }

  public static CustomFormNumericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFormNumericBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a custom_form_numeric layout; the cast assumes the binding for that
    // layout id is of this type.
    return (CustomFormNumericBinding)bind(component, view, R.layout.custom_form_numeric);
  }
}
