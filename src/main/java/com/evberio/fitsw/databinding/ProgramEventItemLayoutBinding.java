/*
 * Base for the event item layout's binding, carrying three bindable values: the ProgramEvent
 * shown, a ProgramEventPresenter that styles it and handles clicks, and the item's position. The
 * setters are abstract so the concrete binding can mark each value dirty and schedule a rebind,
 * while the getters read the protected fields directly. The static inflate overloads all funnel
 * into ViewDataBinding.inflateInternal with R.layout.program_event_item_layout, using the default
 * binding component unless one is supplied, and bind wraps a view already inflated from that
 * layout.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interfaces.ProgramEventPresenter;
import com.evberio.fitsw.model.program.ProgramEvent;

public abstract class ProgramEventItemLayoutBinding extends ViewDataBinding {
  @Bindable
  protected ProgramEvent mEvent;

  @Bindable
  protected ProgramEventPresenter mPresenter;

  /**
   * Starts at 0 until it is set. The concrete binding passes it to the presenter when the item is
   * clicked.
   */
  @Bindable
  protected int mPosition;

  protected ProgramEventItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mEvent, because getEvent only returns that field.
   */
  public abstract void setEvent(@Nullable ProgramEvent event);

  @Nullable
  public ProgramEvent getEvent() {
    return mEvent;
  }

  public abstract void setPresenter(@Nullable ProgramEventPresenter presenter);

  @Nullable
  public ProgramEventPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ProgramEventItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgramEventItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramEventItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so true adds the new item view to root.
    return ViewDataBinding.<ProgramEventItemLayoutBinding>inflateInternal(inflater, R.layout.program_event_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProgramEventItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgramEventItemLayoutBinding>inflateInternal(inflater, R.layout.program_event_item_layout, null, false, component);
  }

  public static ProgramEventItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgramEventItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from program_event_item_layout.
    return (ProgramEventItemLayoutBinding)bind(component, view, R.layout.program_event_item_layout);
  }
}
