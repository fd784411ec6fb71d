/*
 * Declares the views and variables of the custom_form_hardcoded_question layout: an edit button,
 * two text views, and a model and question that the Impl subclass stores. The static inflate and
 * bind methods create or attach the concrete binding through ViewDataBinding, using the default
 * DataBindingComponent unless a component is passed. The setters are abstract so the subclass can
 * flag the change and schedule a rebind. The getters only return the stored fields.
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

/**
 * Base for a question card with fixed text and no answer input.
 */
public abstract class CustomFormHardcodedQuestionBinding extends ViewDataBinding {
  /**
   * Non-null once built; the Impl subclass passes the view it mapped to slot 1.
   */
  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final TextView generalQuestion;

  @NonNull
  public final TextView questionNumberHardcoded;

  /**
   * Written by the subclass setter and read at click time, when the edit button hands the current
   * question to this model.
   */
  @Bindable
  protected CustomFormsViewModel mModel;

  @Bindable
  protected Question mQuestion;

  /**
   * The two TextViews share a type, so a caller must pass general_question before
   * question_number_hardcoded; swapping them still compiles but wires the wrong view.
   */
  protected CustomFormHardcodedQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnEdit, TextView generalQuestion,
      TextView questionNumberHardcoded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.generalQuestion = generalQuestion;
    this.questionNumberHardcoded = questionNumberHardcoded;
  }

  /**
   * The subclass stores the value, sets its dirty flag, notifies observers and requests a rebind.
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
  public static CustomFormHardcodedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated root is not added to root, and root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormHardcodedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomFormHardcodedQuestionBinding>inflateInternal(inflater, R.layout.custom_form_hardcoded_question, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFormHardcodedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormHardcodedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomFormHardcodedQuestionBinding>inflateInternal(inflater, R.layout.custom_form_hardcoded_question, null, false, component);
  }

  public static CustomFormHardcodedQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFormHardcodedQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a custom_form_hardcoded_question layout; the cast assumes the
    // binding found or made for that layout id is of this type.
    return (CustomFormHardcodedQuestionBinding)bind(component, view, R.layout.custom_form_hardcoded_question);
  }
}
