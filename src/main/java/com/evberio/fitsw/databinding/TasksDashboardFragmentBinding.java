/*
 * Binds the tasks_dashboard_fragment layout, whose RelativeLayout root is exposed both through
 * getRoot and as the content field, along with a TextView, a nested RelativeLayout, a ListView and
 * a FrameLayout found by id. bind looks up those four children in order and throws on the first
 * one missing.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class TasksDashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RelativeLayout luist;

  @NonNull
  public final ListView taskDetail;

  @NonNull
  public final FrameLayout topLayout;

  private TasksDashboardFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull TextView empty, @NonNull RelativeLayout luist,
      @NonNull ListView taskDetail, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.content = content;
    this.empty = empty;
    this.luist = luist;
    this.taskDetail = taskDetail;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent, which
    // is the view bind needs. With attachToParent true, a null parent throws from addView.
    View root = inflater.inflate(R.layout.tasks_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksDashboardFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // content is the root itself, so this cast throws ClassCastException for a
      // non-RelativeLayout root before any lookup runs.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.empty;
      // Lookups stop at the first null in this order: empty, luist, task_detail, topLayout.
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.luist;
      RelativeLayout luist = ViewBindings.findChildViewById(rootView, id);
      if (luist == null) {
        break missingId;
      }

      id = R.id.task_detail;
      ListView taskDetail = ViewBindings.findChildViewById(rootView, id);
      if (taskDetail == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new TasksDashboardFragmentBinding((RelativeLayout) rootView, content, empty, luist,
          taskDetail, topLayout);
    }
    // Reached only through a break. If task_detail is absent, id still equals R.id.task_detail,
    // and getResourceName yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
