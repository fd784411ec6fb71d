/*
 * Abstract data-binding holder for the custom_form_date layout. It exposes a MaterialEditText
 * answer field, an edit button, and the question's text and number views, along with bindable
 * Question and CustomFormsViewModel variables. All inflate and bind overloads pass this layout id
 * to ViewDataBinding. CustomFormDateBindingImpl implements the abstract setters, recording each
 * change and requesting a rebind.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.custom_forms.Question;
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class CustomFormDateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialEditText answerDate;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final TextView questionDateText;

  @NonNull
  public final TextView questionNumberDate;

  /**
   * Read by the subclass's click handler each time the edit button is pressed, so these fields
   * hold the values current at the moment of the click.
   */
  @Bindable
  protected Question mQuestion;

  @Bindable
  protected CustomFormsViewModel mModel;

  protected CustomFormDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText answerDate, ImageButton btnEdit, TextView questionDateText,
      TextView questionNumberDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerDate = answerDate;
    this.btnEdit = btnEdit;
    this.questionDateText = questionDateText;
    this.questionNumberDate = questionNumberDate;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  public abstract void setModel(@Nullable CustomFormsViewModel model);

  @Nullable
  public CustomFormsViewModel getModel() {
    return mModel;
  }

  /**
   * With a null root and attachToRoot false, the inflated view comes back detached.
   */
  @NonNull
  public static CustomFormDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's generic result be returned as this class
    // without a cast.
    return ViewDataBinding.<CustomFormDateBinding>inflateInternal(inflater, R.layout.custom_form_date, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFormDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomFormDateBinding>inflateInternal(inflater, R.layout.custom_form_date, null, false, component);
  }

  /**
   * The view should be the root of an inflated custom_form_date layout, because the result is cast
   * to this binding type.
   */
  public static CustomFormDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFormDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomFormDateBinding)bind(component, view, R.layout.custom_form_date);
  }
}
