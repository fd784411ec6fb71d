/*
 * Abstract data-binding holder for the custom_form_abnormal_nevertaken layout. It exposes a
 * question's number and text views, an edit button, and a toggle group holding normal, abnormal
 * and never-taken buttons, plus two bindable variables: a Question and a CustomFormsViewModel.
 * Every static inflate and bind overload funnels into ViewDataBinding with this layout id, and the
 * library returns the concrete CustomFormAbnormalNevertakenBindingImpl. The setters are abstract
 * so that subclass can record each change and schedule a rebind, while the getters simply return
 * the last value stored, which may be null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evberio.fitsw.R;
import com.evberio.fitsw.model.custom_forms.Question;
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel;

public abstract class CustomFormAbnormalNevertakenBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton abnormalToggleBtn;

  @NonNull
  public final MaterialButtonToggleGroup answerToggleGroupAbnormal;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final MaterialButton neverTakenToggleBtn;

  @NonNull
  public final MaterialButton normalToggleBtn;

  @NonNull
  public final TextView questionAbnormal;

  @NonNull
  public final TextView questionNumberAbnormal;

  /**
   * Both variables are read by the subclass when the edit button is clicked; set them through
   * setQuestion and setModel so the change is flagged for rebinding.
   */
  @Bindable
  protected Question mQuestion;

  @Bindable
  protected CustomFormsViewModel mModel;

  protected CustomFormAbnormalNevertakenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton abnormalToggleBtn,
      MaterialButtonToggleGroup answerToggleGroupAbnormal, ImageButton btnEdit,
      MaterialButton neverTakenToggleBtn, MaterialButton normalToggleBtn, TextView questionAbnormal,
      TextView questionNumberAbnormal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalToggleBtn = abnormalToggleBtn;
    this.answerToggleGroupAbnormal = answerToggleGroupAbnormal;
    this.btnEdit = btnEdit;
    this.neverTakenToggleBtn = neverTakenToggleBtn;
    this.normalToggleBtn = normalToggleBtn;
    this.questionAbnormal = questionAbnormal;
    this.questionNumberAbnormal = questionNumberAbnormal;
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
   * Supplies DataBindingUtil's default component, so callers avoid the deprecated overload that
   * takes a component.
   */
  @NonNull
  public static CustomFormAbnormalNevertakenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormAbnormalNevertakenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag, then returns the
    // binding created for the inflated root, typed as this class.
    return ViewDataBinding.<CustomFormAbnormalNevertakenBinding>inflateInternal(inflater, R.layout.custom_form_abnormal_nevertaken, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFormAbnormalNevertakenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormAbnormalNevertakenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomFormAbnormalNevertakenBinding>inflateInternal(inflater, R.layout.custom_form_abnormal_nevertaken, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it should be the root of a
   * custom_form_abnormal_nevertaken layout, since the result is cast to this binding type.
   */
  public static CustomFormAbnormalNevertakenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFormAbnormalNevertakenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomFormAbnormalNevertakenBinding)bind(component, view, R.layout.custom_form_abnormal_nevertaken);
  }
}
