/*
 * Base type of the item_input_text binding: it holds the four views as final fields and offers
 * static inflate and bind entry points. Each entry point hands ViewDataBinding the layout id, and
 * the binding object created for that layout is returned cast to this type. Overloads without a
 * component use DataBindingUtil's default component.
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
 * One tracked value of a set: its label, the expected value and the entry field.
 * It declares no variables; the adapter sets the views directly.
 */
public abstract class ItemInputTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvDash;

  @NonNull
  public final TextView tvExpected;

  @NonNull
  public final TextView tvText;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemInputTextBindingImpl passes 0.
   */
  protected ItemInputTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etText, TextView tvDash, TextView tvExpected, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.tvDash = tvDash;
    this.tvExpected = tvExpected;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_input_text under root, attaching it only when
    // attachToRoot is true, and returns the binding made for it.
    return ViewDataBinding.<ItemInputTextBinding>inflateInternal(inflater, R.layout.item_input_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ItemInputTextBinding>inflateInternal(inflater, R.layout.item_input_text, null, false, component);
  }

  public static ItemInputTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this type's own layout id, which is why the cast to
    // ItemInputTextBinding holds.
    return (ItemInputTextBinding)bind(component, view, R.layout.item_input_text);
  }
}
