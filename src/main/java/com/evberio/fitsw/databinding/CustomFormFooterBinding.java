/*
 * Abstract data-binding holder for the custom_form_footer layout, exposing a single button,
 * btnMarkComplete, alongside bindable Question and CustomFormsViewModel variables. The static
 * inflate and bind overloads pass this layout id to ViewDataBinding, and the non-deprecated ones
 * use DataBindingUtil's default component. The setters are abstract, so the concrete subclass
 * decides how the variables reach the button.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.custom_forms.Question;
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel;

public abstract class CustomFormFooterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMarkComplete;

  /**
   * Either variable may be null; the getters return whatever value was stored last.
   */
  @Bindable
  protected Question mQuestion;

  @Bindable
  protected CustomFormsViewModel mModel;

  protected CustomFormFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMarkComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMarkComplete = btnMarkComplete;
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
   * Uses the default component; the attach behaviour follows attachToRoot.
   */
  @NonNull
  public static CustomFormFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomFormFooterBinding>inflateInternal(inflater, R.layout.custom_form_footer, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFormFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomFormFooterBinding>inflateInternal(inflater, R.layout.custom_form_footer, null, false, component);
  }

  /**
   * The view should be the root of an inflated custom_form_footer layout, since the result is cast
   * to this binding type.
   */
  public static CustomFormFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFormFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that ViewDataBinding.bind returns for this layout id.
    return (CustomFormFooterBinding)bind(component, view, R.layout.custom_form_footer);
  }
}
