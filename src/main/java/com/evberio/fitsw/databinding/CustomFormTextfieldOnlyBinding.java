/*
 * Declares the typed handle for the single-line text answer card: public final references to the
 * answer EditText, the edit button and the question number and question text views, plus a
 * bindable question and view model. Subclasses implement the two setters, and the getters return
 * the stored fields. The static inflate overloads and bind create or attach an instance for the
 * custom_form_textfield_only layout through ViewDataBinding.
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

public abstract class CustomFormTextfieldOnlyBinding extends ViewDataBinding {
  @NonNull
  public final EditText answerEtOnly;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final TextView questionNumberTextfieldOnly;

  @NonNull
  public final TextView questionTextfieldOnly;

  /**
   * Held for the subclass, whose setQuestion and setModel also raise the dirty flags. These fields
   * are not observed for changes inside the object.
   */
  @Bindable
  protected Question mQuestion;

  @Bindable
  protected CustomFormsViewModel mModel;

  /**
   * The subclass must pass the views in this exact order. The two question views are both
   * TextViews, so a swap compiles and silently shows each view's content in the other.
   */
  protected CustomFormTextfieldOnlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText answerEtOnly, ImageButton btnEdit,
      TextView questionNumberTextfieldOnly, TextView questionTextfieldOnly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerEtOnly = answerEtOnly;
    this.btnEdit = btnEdit;
    this.questionNumberTextfieldOnly = questionNumberTextfieldOnly;
    this.questionTextfieldOnly = questionTextfieldOnly;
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
   * Delegates with the default binding component. A null root inflates without layout parameters
   * from a parent.
   */
  @NonNull
  public static CustomFormTextfieldOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormTextfieldOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomFormTextfieldOnlyBinding>inflateInternal(inflater, R.layout.custom_form_textfield_only, root, attachToRoot, component);
  }

  /**
   * The card is not attached to any container; the caller adds binding.getRoot() where it belongs.
   */
  @NonNull
  public static CustomFormTextfieldOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormTextfieldOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomFormTextfieldOnlyBinding>inflateInternal(inflater, R.layout.custom_form_textfield_only, null, false, component);
  }

  /**
   * Binds a view that was inflated from custom_form_textfield_only; the cast below assumes that
   * layout.
   */
  public static CustomFormTextfieldOnlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFormTextfieldOnlyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomFormTextfieldOnlyBinding)bind(component, view, R.layout.custom_form_textfield_only);
  }
}
