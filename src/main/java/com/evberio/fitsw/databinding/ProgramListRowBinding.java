/*
 * Declares the data-binding view for a program list row: two bindable variables, a Program and a
 * ProgramPresenter, plus four required child views handed in by a subclass. The setters are
 * abstract, so a concrete subclass decides how a new value schedules a rebind; the getters here
 * just return the stored fields. Every static inflate and bind overload ends in ViewDataBinding's
 * inflation or binding for the program_list_row layout. They use DataBindingUtil's default
 * component unless one is passed in.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interfaces.ProgramPresenter;
import com.evberio.fitsw.model.program.Program;

public abstract class ProgramListRowBinding extends ViewDataBinding {
  /**
   * Read by the subclass during binding and click handling. Stays null until setPresenter is
   * called.
   */
  @Bindable
  protected ProgramPresenter mPresenter;

  @Bindable
  protected Program mProgram;

  @NonNull
  public final Button programRowDeleteBtn;

  @NonNull
  public final TextView programRowLength;

  @NonNull
  public final Toolbar programRowToolbar;

  @NonNull
  public final TextView textView4;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged, and the four views are stored as
   * final fields for direct access.
   */
  protected ProgramListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button programRowDeleteBtn, TextView programRowLength, Toolbar programRowToolbar,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programRowDeleteBtn = programRowDeleteBtn;
    this.programRowLength = programRowLength;
    this.programRowToolbar = programRowToolbar;
    this.textView4 = textView4;
  }

  public abstract void setPresenter(@Nullable ProgramPresenter presenter);

  @Nullable
  public ProgramPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setProgram(@Nullable Program program);

  @Nullable
  public Program getProgram() {
    return mProgram;
  }

  @NonNull
  public static ProgramListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one. The component-taking overload
    // below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgramListRowBinding>inflateInternal(inflater, R.layout.program_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static ProgramListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgramListRowBinding>inflateInternal(inflater, R.layout.program_list_row, null, false, component);
  }

  public static ProgramListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgramListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is looked up against the program_list_row layout, and the result is cast to this
    // type.
    return (ProgramListRowBinding)bind(component, view, R.layout.program_list_row);
  }
}
