/*
 * Declares the typed handle for the text-area question card: the answer EditText, the edit button
 * and two question text views as public final fields, plus a bindable question and view model. A
 * concrete subclass supplies the two setters. The static inflate and bind methods turn the
 * custom_form_textarea layout, or a view already inflated from it, into an instance through
 * ViewDataBinding.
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

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.custom_forms.Question;
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel;

public abstract class CustomFormTextareaBinding extends ViewDataBinding {
  @NonNull
  public final EditText answerEtTextarea;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final TextView questionNumberTextarea;

  @NonNull
  public final TextView questionTextarea;

  /**
   * Written only through the subclass setters, which also mark the binding dirty; the getter below
   * just returns the last value set.
   */
  @Bindable
  protected Question mQuestion;

  @Bindable
  protected CustomFormsViewModel mModel;

  /**
   * Views arrive in this order from the subclass. questionNumberTextarea and questionTextarea are
   * both TextViews, so swapping them compiles but shows the number and the text in each other's
   * place.
   */
  protected CustomFormTextareaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText answerEtTextarea, ImageButton btnEdit, TextView questionNumberTextarea,
      TextView questionTextarea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerEtTextarea = answerEtTextarea;
    this.btnEdit = btnEdit;
    this.questionNumberTextarea = questionNumberTextarea;
    this.questionTextarea = questionTextarea;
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
   * The parent supplies layout parameters for the inflated card; with attachToRoot true the card
   * is also added to it.
   */
  @NonNull
  public static CustomFormTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomFormTextareaBinding>inflateInternal(inflater, R.layout.custom_form_textarea, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static CustomFormTextareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomFormTextareaBinding>inflateInternal(inflater, R.layout.custom_form_textarea, null, false, component);
  }

  public static CustomFormTextareaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFormTextareaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a custom_form_textarea layout for the cast to this type to
    // hold.
    return (CustomFormTextareaBinding)bind(component, view, R.layout.custom_form_textarea);
  }
}
