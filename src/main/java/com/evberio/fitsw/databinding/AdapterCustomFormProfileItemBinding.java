/*
 * Declares the typed holder for the profile form item layout: the title TextView, the card and the
 * root ConstraintLayout. It also holds bindable model and form variables, whose setters a concrete
 * subclass implements. The inflate and bind overloads hand the layout resource to ViewDataBinding
 * and use DataBindingUtil's default component when none is given.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class AdapterCustomFormProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView formTitleTextView;

  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final ConstraintLayout topCL;

  /**
   * The subclass reads this when the card is clicked. A null model makes the click do nothing.
   */
  @Bindable
  protected CustomFormsViewModel mModel;

  /**
   * Supplies the title text, and the subclass passes it to the model when the card is clicked.
   */
  @Bindable
  protected CustomForm mForm;

  /**
   * The subclass locates and casts the views, so this constructor only stores them.
   */
  protected AdapterCustomFormProfileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView formTitleTextView, CardView rootCardView,
      ConstraintLayout topCL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formTitleTextView = formTitleTextView;
    this.rootCardView = rootCardView;
    this.topCL = topCL;
  }

  public abstract void setModel(@Nullable CustomFormsViewModel model);

  @Nullable
  public CustomFormsViewModel getModel() {
    return mModel;
  }

  /**
   * The implementation records the form and schedules a rebind that refreshes the title.
   */
  public abstract void setForm(@Nullable CustomForm form);

  @Nullable
  public CustomForm getForm() {
    return mForm;
  }

  @NonNull
  public static AdapterCustomFormProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCustomFormProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<AdapterCustomFormProfileItemBinding>inflateInternal(inflater, R.layout.adapter_custom_form_profile_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCustomFormProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCustomFormProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<AdapterCustomFormProfileItemBinding>inflateInternal(inflater, R.layout.adapter_custom_form_profile_item, null, false, component);
  }

  @NonNull
  public static AdapterCustomFormProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCustomFormProfileItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is chosen by the layout ID passed here, so view should be the root of
    // adapter_custom_form_profile_item.
    return (AdapterCustomFormProfileItemBinding)bind(component, view, R.layout.adapter_custom_form_profile_item);
  }
}
