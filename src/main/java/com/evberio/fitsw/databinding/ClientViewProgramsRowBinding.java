/*
 * Declares the views of the client_view_programs_row layout as fields of a data binding object,
 * with static factories that inflate or bind that layout through ViewDataBinding. Each factory
 * without a component argument fills in DataBindingUtil's default component and delegates to the
 * overload that takes one. So every path ends in inflateInternal or in the layout-keyed bind.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;

public abstract class ClientViewProgramsRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView programDescription;

  @NonNull
  public final Button programRowDeleteBtn;

  @NonNull
  public final TextView programRowLength;

  @NonNull
  public final TextView programRowToolbar;

  /**
   * The concrete subclass passes the four views it has already found in the hierarchy.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ClientViewProgramsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView programDescription, Button programRowDeleteBtn, TextView programRowLength,
      TextView programRowToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programDescription = programDescription;
    this.programRowDeleteBtn = programRowDeleteBtn;
    this.programRowLength = programRowLength;
    this.programRowToolbar = programRowToolbar;
  }

  @NonNull
  public static ClientViewProgramsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientViewProgramsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClientViewProgramsRowBinding>inflateInternal(inflater, R.layout.client_view_programs_row, root, attachToRoot, component);
  }

  @NonNull
  public static ClientViewProgramsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientViewProgramsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachment off, the row's own top view becomes the binding root, and
    // the caller attaches it later.
    return ViewDataBinding.<ClientViewProgramsRowBinding>inflateInternal(inflater, R.layout.client_view_programs_row, null, false, component);
  }

  public static ClientViewProgramsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientViewProgramsRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this view under the row layout's ID, and the result
    // is cast to this type.
    return (ClientViewProgramsRowBinding)bind(component, view, R.layout.client_view_programs_row);
  }
}
