/*
 * Holds the two views of the item_input_amrap layout, a text field and a dash label, with no bound
 * variables. The static inflate and bind methods create or attach the Impl subclass through
 * ViewDataBinding, using the default DataBindingComponent unless a component is passed.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;

/**
 * The AMRAP entry field of a set.
 * It declares no variables; the adapter sets the views directly.
 */
public abstract class ItemInputAmrapBinding extends ViewDataBinding {
  /**
   * Slot 1 of the subclass map; its text is read and written directly, since no pass touches it.
   */
  @NonNull
  public final EditText etText;

  /**
   * Slot 2; fixed after inflation unless code holding the binding changes it.
   */
  @NonNull
  public final TextView tvDash;

  /**
   * The subclass passes 0 for _localFieldCount, because there are no observable fields to watch.
   */
  protected ItemInputAmrapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etText, TextView tvDash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.tvDash = tvDash;
  }

  @NonNull
  public static ItemInputAmrapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the inflated root is not added to root, and root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputAmrapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputAmrapBinding>inflateInternal(inflater, R.layout.item_input_amrap, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputAmrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputAmrapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemInputAmrapBinding>inflateInternal(inflater, R.layout.item_input_amrap, null, false, component);
  }

  /**
   * view must be the root of an item_input_amrap layout; the cast assumes the binding for that
   * layout id is of this type.
   */
  public static ItemInputAmrapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputAmrapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputAmrapBinding)bind(component, view, R.layout.item_input_amrap);
  }
}
