/*
 * Declares the typed view fields of the viewholder_active_program_row layout on top of the data
 * binding library and leaves rebinding to its subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. As a result, the concrete instance comes from the library rather than from
 * a constructor call here. The non-deprecated overloads pass DataBindingUtil's default component,
 * and the deprecated ones let the caller supply it.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;

public abstract class ViewholderActiveProgramRowBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView programDescription;

  @NonNull
  public final TextView programRowToolbar;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final Barrier startEndBarrier;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView tvDays;

  /**
   * The constructor is protected so only subclasses build it; _localFieldCount tells the base
   * class how many observed fields exist, and ViewholderActiveProgramRowBindingImpl passes 0.
   */
  protected ViewholderActiveProgramRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, TextView endDate, TextView endLabel, TextView programDescription,
      TextView programRowToolbar, TextView startDate, Barrier startEndBarrier, TextView startLabel,
      TextView tvDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.endDate = endDate;
    this.endLabel = endLabel;
    this.programDescription = programDescription;
    this.programRowToolbar = programRowToolbar;
    this.startDate = startDate;
    this.startEndBarrier = startEndBarrier;
    this.startLabel = startLabel;
    this.tvDays = tvDays;
  }

  @NonNull
  public static ViewholderActiveProgramRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderActiveProgramRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes, attachToRoot goes straight to the library, which performs
    // the attach itself.
    return ViewDataBinding.<ViewholderActiveProgramRowBinding>inflateInternal(inflater, R.layout.viewholder_active_program_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderActiveProgramRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderActiveProgramRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the row's root gets no parent layout params until a caller
    // adds it to a container.
    return ViewDataBinding.<ViewholderActiveProgramRowBinding>inflateInternal(inflater, R.layout.viewholder_active_program_row, null, false, component);
  }

  public static ViewholderActiveProgramRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderActiveProgramRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the result is the binding the
    // library associates with this view and layout id.
    return (ViewholderActiveProgramRowBinding)bind(component, view, R.layout.viewholder_active_program_row);
  }
}
