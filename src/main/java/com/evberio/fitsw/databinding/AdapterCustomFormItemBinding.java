/*
 * Declares the typed holder for the form list item layout: sixteen view references plus two
 * bindable variables, model and form, whose setters a concrete subclass implements. The static
 * inflate and bind overloads all pass the layout resource to ViewDataBinding, which creates the
 * concrete binding. The overloads without a component use DataBindingUtil's default one. Callers
 * set model and form after creating the binding, and the subclass reads both when it binds the
 * title and handles clicks.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.custom_forms.CustomForm;
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel;

public abstract class AdapterCustomFormItemBinding extends ViewDataBinding {
  @NonNull
  public final Button assignButton;

  @NonNull
  public final View bottomView;

  @NonNull
  public final CheckBox checkDelete;

  @NonNull
  public final ConstraintLayout deleteCl;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ConstraintLayout duplicateCl;

  @NonNull
  public final ImageView duplicateFormImageView;

  @NonNull
  public final TextView formTitleTextView;

  @NonNull
  public final ImageView ivSlideButton;

  @NonNull
  public final ConstraintLayout ocnButtonsRL;

  @NonNull
  public final RelativeLayout overviewLayout;

  @NonNull
  public final ConstraintLayout renameCl;

  @NonNull
  public final ImageView renameTitleImageView;

  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final ConstraintLayout topCL;

  @NonNull
  public final View view7;

  /**
   * Holds the last model passed to setModel and is null until then. The subclass's click handlers
   * do nothing while it is null.
   */
  @Bindable
  protected CustomFormsViewModel mModel;

  /**
   * Holds the last form passed to setForm. Its title fills formTitleTextView, and the click
   * handlers pass it to the model.
   */
  @Bindable
  protected CustomForm mForm;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The views arrive already located, so this constructor only stores them.
   */
  protected AdapterCustomFormItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button assignButton, View bottomView, CheckBox checkDelete, ConstraintLayout deleteCl,
      ImageView deleteImageView, ConstraintLayout duplicateCl, ImageView duplicateFormImageView,
      TextView formTitleTextView, ImageView ivSlideButton, ConstraintLayout ocnButtonsRL,
      RelativeLayout overviewLayout, ConstraintLayout renameCl, ImageView renameTitleImageView,
      CardView rootCardView, ConstraintLayout topCL, View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignButton = assignButton;
    this.bottomView = bottomView;
    this.checkDelete = checkDelete;
    this.deleteCl = deleteCl;
    this.deleteImageView = deleteImageView;
    this.duplicateCl = duplicateCl;
    this.duplicateFormImageView = duplicateFormImageView;
    this.formTitleTextView = formTitleTextView;
    this.ivSlideButton = ivSlideButton;
    this.ocnButtonsRL = ocnButtonsRL;
    this.overviewLayout = overviewLayout;
    this.renameCl = renameCl;
    this.renameTitleImageView = renameTitleImageView;
    this.rootCardView = rootCardView;
    this.topCL = topCL;
    this.view7 = view7;
  }

  /**
   * The implementation stores the model and schedules a rebind. getModel returns whatever was
   * stored last, including null.
   */
  public abstract void setModel(@Nullable CustomFormsViewModel model);

  @Nullable
  public CustomFormsViewModel getModel() {
    return mModel;
  }

  public abstract void setForm(@Nullable CustomForm form);

  @Nullable
  public CustomForm getForm() {
    return mForm;
  }

  /**
   * Same as the four-argument overload called with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static AdapterCustomFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCustomFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<AdapterCustomFormItemBinding>inflateInternal(inflater, R.layout.adapter_custom_form_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCustomFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCustomFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root gets no layout parameters from a container.
    return ViewDataBinding.<AdapterCustomFormItemBinding>inflateInternal(inflater, R.layout.adapter_custom_form_item, null, false, component);
  }

  @NonNull
  public static AdapterCustomFormItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCustomFormItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the layout ID passed here, not by inspecting view, so view should
    // be the root of adapter_custom_form_item.
    return (AdapterCustomFormItemBinding)bind(component, view, R.layout.adapter_custom_form_item);
  }
}
