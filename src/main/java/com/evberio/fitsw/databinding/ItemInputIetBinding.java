/*
 * Holds the two views of the item_input_iet layout, an IntegerEditText and a reps label, with no
 * bound variables. The static inflate and bind methods create or attach the Impl subclass through
 * ViewDataBinding, using the default DataBindingComponent unless a component is passed.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;
import com.evberio.fitsw.utils.IntegerEditText;

/**
 * A reps value entered with the increment/decrement integer field.
 * It declares no variables; the adapter sets the views directly.
 */
public abstract class ItemInputIetBinding extends ViewDataBinding {
  /**
   * Final and non-null after construction; code holding the binding reads and sets its value
   * directly.
   */
  @NonNull
  public final IntegerEditText ietField;

  @NonNull
  public final TextView tvReps;

  /**
   * Both views go into final fields, so they cannot be replaced after construction.
   */
  protected ItemInputIetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IntegerEditText ietField, TextView tvReps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ietField = ietField;
    this.tvReps = tvReps;
  }

  @NonNull
  public static ItemInputIetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the inflated root is not added to root, and root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputIetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputIetBinding>inflateInternal(inflater, R.layout.item_input_iet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputIetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputIetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and the given component.
    return ViewDataBinding.<ItemInputIetBinding>inflateInternal(inflater, R.layout.item_input_iet, null, false, component);
  }

  public static ItemInputIetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputIetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_input_iet layout; the cast assumes the binding for that
    // layout id is of this type.
    return (ItemInputIetBinding)bind(component, view, R.layout.item_input_iet);
  }
}
