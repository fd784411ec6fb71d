/*
 * Declares a data-binding holder for the form assignment item: a title text, a card and its
 * enclosing layout, plus three bound variables for a client id, a form and a view model. Setters
 * are abstract and supplied by the implementation class, which stores each value and schedules a
 * rebind; the getters return the stored fields. Every inflate and bind variant ends in the data
 * binding library, which maps this layout to its concrete binding class.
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

public abstract class AdapterCustomFormAssignProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView formTitleTextView;

  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final ConstraintLayout topCL;

  /**
   * Protected so the implementation's setter can write it; stays null until setClientId is called.
   */
  @Bindable
  protected String mClientId;

  @Bindable
  protected CustomForm mForm;

  @Bindable
  protected CustomFormsViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete class
   * passes 0.
   */
  protected AdapterCustomFormAssignProfileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView formTitleTextView, CardView rootCardView,
      ConstraintLayout topCL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formTitleTextView = formTitleTextView;
    this.rootCardView = rootCardView;
    this.topCL = topCL;
  }

  public abstract void setClientId(@Nullable String clientId);

  @Nullable
  public String getClientId() {
    return mClientId;
  }

  public abstract void setForm(@Nullable CustomForm form);

  @Nullable
  public CustomForm getForm() {
    return mForm;
  }

  public abstract void setModel(@Nullable CustomFormsViewModel model);

  @Nullable
  public CustomFormsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterCustomFormAssignProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the app-wide default component from DataBindingUtil to the component-taking
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCustomFormAssignProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCustomFormAssignProfileItemBinding>inflateInternal(inflater, R.layout.adapter_custom_form_assign_profile_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCustomFormAssignProfileItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCustomFormAssignProfileItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterCustomFormAssignProfileItemBinding>inflateInternal(inflater, R.layout.adapter_custom_form_assign_profile_item, null, false, component);
  }

  @NonNull
  public static AdapterCustomFormAssignProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCustomFormAssignProfileItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a subclass of this type for this layout id.
    return (AdapterCustomFormAssignProfileItemBinding)bind(component, view, R.layout.adapter_custom_form_assign_profile_item);
  }
}
