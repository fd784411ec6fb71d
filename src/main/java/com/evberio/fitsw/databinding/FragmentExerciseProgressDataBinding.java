/*
 * Binds the views of the fragment_exercise_progress_data layout to typed final fields, so callers
 * use them without their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each of the nine child ids in turn and calls the private constructor
 * only after all of them are found. A missing id ends in a NullPointerException naming that
 * resource, and getRoot returns the RelativeLayout the tree was built on.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.evberio.fitsw.R;

public final class FragmentExerciseProgressDataBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the inflated root to that type; getRoot
   * is the only way to read it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionDetail;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout nameClientDetail;

  @NonNull
  public final TextView nameDetail;

  @NonNull
  public final TextView nameTitleDetail;

  @NonNull
  public final RecyclerView recyclerGraphs;

  @NonNull
  public final RecyclerView recyclerViewTableData;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewNoData;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each public field
   * is assigned once and is never null for the life of the binding.
   */
  private FragmentExerciseProgressDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionDetail, @NonNull ImageView back,
      @NonNull LinearLayout nameClientDetail, @NonNull TextView nameDetail,
      @NonNull TextView nameTitleDetail, @NonNull RecyclerView recyclerGraphs,
      @NonNull RecyclerView recyclerViewTableData, @NonNull TabLayout tabLayout,
      @NonNull TextView textViewNoData) {
    this.rootView = rootView;
    this.actionDetail = actionDetail;
    this.back = back;
    this.nameClientDetail = nameClientDetail;
    this.nameDetail = nameDetail;
    this.nameTitleDetail = nameTitleDetail;
    this.recyclerGraphs = recyclerGraphs;
    this.recyclerViewTableData = recyclerViewTableData;
    this.tabLayout = tabLayout;
    this.textViewNoData = textViewNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentExerciseProgressDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseProgressDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent still supplies layout params but the
    // inflater returns the new root rather than the parent; addView then attaches it. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exercise_progress_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseProgressDataBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // Ids are checked in field order, so if both name_detail and tabLayout are absent, the error
      // names name_detail only.
      id = R.id.action_detail;
      LinearLayout actionDetail = ViewBindings.findChildViewById(rootView, id);
      if (actionDetail == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.name_client_detail;
      LinearLayout nameClientDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameClientDetail == null) {
        break missingId;
      }

      id = R.id.name_detail;
      TextView nameDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameDetail == null) {
        break missingId;
      }

      id = R.id.name_title_detail;
      TextView nameTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleDetail == null) {
        break missingId;
      }

      id = R.id.recyclerGraphs;
      RecyclerView recyclerGraphs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGraphs == null) {
        break missingId;
      }

      id = R.id.recyclerViewTableData;
      RecyclerView recyclerViewTableData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTableData == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top element is not a RelativeLayout;
      // it runs only after all nine lookups have succeeded.
      return new FragmentExerciseProgressDataBinding((RelativeLayout) rootView, actionDetail, back,
          nameClientDetail, nameDetail, nameTitleDetail, recyclerGraphs, recyclerViewTableData,
          tabLayout, textViewNoData);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
