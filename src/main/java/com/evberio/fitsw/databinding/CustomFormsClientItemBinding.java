/*
 * Declares the view references and bindable variables for a client row in the custom forms list: a
 * delete button, a selection check box, a profile picture and three text views, plus the user, the
 * view model and an assigning flag. The setters are abstract and are supplied by the implementing
 * binding, and the getters return the stored fields. The static inflate and bind methods load or
 * attach the custom_forms_client_item layout and return the binding that data binding creates for
 * it.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.custom_forms.ClientObject;
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel;

public abstract class CustomFormsClientItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvIncomplete;

  /**
   * The fields are protected so the implementing class can store values in its setters and read
   * them in its listeners.
   */
  @Bindable
  protected ClientObject mUser;

  @Bindable
  protected CustomFormsViewModel mModel;

  /**
   * This is a nullable Boolean; the implementing click handler unboxes null as false.
   */
  @Bindable
  protected Boolean mIsAssigning;

  protected CustomFormsClientItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDelete, CheckBox cbSelect, ImageView profilePicture, TextView tvClientName,
      TextView tvCompleted, TextView tvIncomplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.cbSelect = cbSelect;
    this.profilePicture = profilePicture;
    this.tvClientName = tvClientName;
    this.tvCompleted = tvCompleted;
    this.tvIncomplete = tvIncomplete;
  }

  public abstract void setUser(@Nullable ClientObject User);

  @Nullable
  public ClientObject getUser() {
    return mUser;
  }

  public abstract void setModel(@Nullable CustomFormsViewModel Model);

  @Nullable
  public CustomFormsViewModel getModel() {
    return mModel;
  }

  public abstract void setIsAssigning(@Nullable Boolean IsAssigning);

  @Nullable
  public Boolean getIsAssigning() {
    return mIsAssigning;
  }

  @NonNull
  public static CustomFormsClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormsClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates custom_forms_client_item through data binding, so the returned
    // object is the implementing subclass with its views already mapped.
    return ViewDataBinding.<CustomFormsClientItemBinding>inflateInternal(inflater, R.layout.custom_forms_client_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFormsClientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormsClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no layout params from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<CustomFormsClientItemBinding>inflateInternal(inflater, R.layout.custom_forms_client_item, null, false, component);
  }

  public static CustomFormsClientItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFormsClientItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that is already inflated. The cast assumes the view came
    // from custom_forms_client_item.
    return (CustomFormsClientItemBinding)bind(component, view, R.layout.custom_forms_client_item);
  }
}
