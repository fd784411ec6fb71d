/*
 * Declares the data-binding class for the program list row layout, holding final references to its
 * buttons and text views while ViewDataBinding carries the binding machinery. Inflation goes
 * through ViewDataBinding.inflateInternal with this layout's id, and bind goes through the base
 * class's bind, so the instance is created there. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;

public abstract class ViewholderProgramListRowBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageButton btnCategorySettings;

  @NonNull
  public final Button btnExisting;

  @NonNull
  public final TextView programDescription;

  @NonNull
  public final Button programRowDeleteBtn;

  @NonNull
  public final TextView programRowLength;

  @NonNull
  public final TextView programRowToolbar;

  @NonNull
  public final TextView tvAssignmentsLabel;

  /**
   * The constructor is protected and the class abstract, so only a subclass can call it. It
   * forwards the component, root and _localFieldCount to ViewDataBinding and only stores the views
   * it is given.
   */
  protected ViewholderProgramListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, ImageButton btnCategorySettings, Button btnExisting,
      TextView programDescription, Button programRowDeleteBtn, TextView programRowLength,
      TextView programRowToolbar, TextView tvAssignmentsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCategorySettings = btnCategorySettings;
    this.btnExisting = btnExisting;
    this.programDescription = programDescription;
    this.programRowDeleteBtn = programRowDeleteBtn;
    this.programRowLength = programRowLength;
    this.programRowToolbar = programRowToolbar;
    this.tvAssignmentsLabel = tvAssignmentsLabel;
  }

  @NonNull
  public static ViewholderProgramListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies LayoutParams for the row and becomes its parent only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProgramListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderProgramListRowBinding>inflateInternal(inflater, R.layout.viewholder_program_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderProgramListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProgramListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderProgramListRowBinding>inflateInternal(inflater, R.layout.viewholder_program_list_row, null, false, component);
  }

  public static ViewholderProgramListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderProgramListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike the view-binding classes, there is no id-by-id check here. The result is whatever the
    // base bind returns for this layout id, cast to this type.
    return (ViewholderProgramListRowBinding)bind(component, view, R.layout.viewholder_program_list_row);
  }
}
