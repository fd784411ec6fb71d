/*
 * Exposes the two id-bearing views of the program detail fragment layout, an event-day
 * RecyclerView and a TextView, as final fields, and offers static ways to create or attach the
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.program_detail_fragment, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() into the deprecated ones, so all paths use one layout id.
 * bind wraps a view that was already inflated from that layout instead of inflating a new one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;

public abstract class ProgramDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView eventDayList;

  @NonNull
  public final TextView textView3;

  /**
   * The caller passes the views it has already located in the inflated tree, and _localFieldCount
   * is the number of observable fields it tracks.
   */
  protected ProgramDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView eventDayList, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDayList = eventDayList;
    this.textView3 = textView3;
  }

  @NonNull
  public static ProgramDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgramDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so true adds the new tree to root, while a null root
    // with false leaves it detached.
    return ViewDataBinding.<ProgramDetailFragmentBinding>inflateInternal(inflater, R.layout.program_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProgramDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ProgramDetailFragmentBinding>inflateInternal(inflater, R.layout.program_detail_fragment, null, false, component);
  }

  public static ProgramDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgramDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from program_detail_fragment, and the layout id
    // tells the base class which binding to build.
    return (ProgramDetailFragmentBinding)bind(component, view, R.layout.program_detail_fragment);
  }
}
