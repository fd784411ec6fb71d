/*
 * Gives final, typed access to the seventeen required children of the open_complet_task_fragment
 * layout: one image button, three image views, six text views, one recycler view, two relative
 * layouts and four linear layouts under a RelativeLayout root. inflate creates the tree from the
 * layout resource and forwards its root to bind. bind searches for each child in declaration order
 * and constructs the binding only when all seventeen are found. A binding never holds a null
 * field, because any absent child stops construction with an exception naming it. The private
 * constructor assigns each field once, and none changes afterward.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class OpenCompletTaskFragmentBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to RelativeLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addTask;

  @NonNull
  public final ImageView completeBarDetail;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView listDetail;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final RelativeLayout luist;

  @NonNull
  public final TextView nameClient;

  @NonNull
  public final LinearLayout nameClientLl;

  @NonNull
  public final ImageView notmetBarDetail;

  @NonNull
  public final ImageView openBarDetail;

  @NonNull
  public final LinearLayout progressBarLl;

  @NonNull
  public final LinearLayout progressBarTvLl;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView tvCompleteBar;

  @NonNull
  public final TextView tvNotmetBar;

  @NonNull
  public final TextView tvOpenBar;

  @NonNull
  public final TextView tvSlideInfo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private OpenCompletTaskFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addTask, @NonNull ImageView completeBarDetail, @NonNull TextView empty,
      @NonNull RecyclerView listDetail, @NonNull RelativeLayout loadingPanel,
      @NonNull RelativeLayout luist, @NonNull TextView nameClient,
      @NonNull LinearLayout nameClientLl, @NonNull ImageView notmetBarDetail,
      @NonNull ImageView openBarDetail, @NonNull LinearLayout progressBarLl,
      @NonNull LinearLayout progressBarTvLl, @NonNull LinearLayout progressLayout,
      @NonNull TextView tvCompleteBar, @NonNull TextView tvNotmetBar, @NonNull TextView tvOpenBar,
      @NonNull TextView tvSlideInfo) {
    this.rootView = rootView;
    this.addTask = addTask;
    this.completeBarDetail = completeBarDetail;
    this.empty = empty;
    this.listDetail = listDetail;
    this.loadingPanel = loadingPanel;
    this.luist = luist;
    this.nameClient = nameClient;
    this.nameClientLl = nameClientLl;
    this.notmetBarDetail = notmetBarDetail;
    this.openBarDetail = openBarDetail;
    this.progressBarLl = progressBarLl;
    this.progressBarTvLl = progressBarTvLl;
    this.progressLayout = progressLayout;
    this.tvCompleteBar = tvCompleteBar;
    this.tvNotmetBar = tvNotmetBar;
    this.tvOpenBar = tvOpenBar;
    this.tvSlideInfo = tvSlideInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view passed to bind, so the binding and its caller share one tree.
    return rootView;
  }

  @NonNull
  public static OpenCompletTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenCompletTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here even when the caller asks to attach, so the inflater returns the
    // layout root rather than the parent; the root is attached afterward only when requested.
    View root = inflater.inflate(R.layout.open_complet_task_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenCompletTaskFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With seventeen lookups, the first failure decides the message: if loadingPanel and
    // tv_slide_info are both absent, id is R.id.loadingPanel at the break, and the twelve later
    // lookups never run.
    missingId: {
      id = R.id.add_task;
      ImageButton addTask = ViewBindings.findChildViewById(rootView, id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.complete_bar_detail;
      ImageView completeBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (completeBarDetail == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_detail;
      RecyclerView listDetail = ViewBindings.findChildViewById(rootView, id);
      if (listDetail == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.luist;
      RelativeLayout luist = ViewBindings.findChildViewById(rootView, id);
      if (luist == null) {
        break missingId;
      }

      id = R.id.name_client;
      TextView nameClient = ViewBindings.findChildViewById(rootView, id);
      if (nameClient == null) {
        break missingId;
      }

      id = R.id.name_client_ll;
      LinearLayout nameClientLl = ViewBindings.findChildViewById(rootView, id);
      if (nameClientLl == null) {
        break missingId;
      }

      id = R.id.notmet_bar_detail;
      ImageView notmetBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (notmetBarDetail == null) {
        break missingId;
      }

      id = R.id.open_bar_detail;
      ImageView openBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (openBarDetail == null) {
        break missingId;
      }

      id = R.id.progress_bar_ll;
      LinearLayout progressBarLl = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLl == null) {
        break missingId;
      }

      id = R.id.progress_bar_tv_ll;
      LinearLayout progressBarTvLl = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTvLl == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv_complete_bar;
      TextView tvCompleteBar = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteBar == null) {
        break missingId;
      }

      id = R.id.tv_notmet_bar;
      TextView tvNotmetBar = ViewBindings.findChildViewById(rootView, id);
      if (tvNotmetBar == null) {
        break missingId;
      }

      id = R.id.tv_open_bar;
      TextView tvOpenBar = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBar == null) {
        break missingId;
      }

      id = R.id.tv_slide_info;
      TextView tvSlideInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideInfo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field declarations;
      // reordering one without the other would still compile for views of the same type, such as
      // the three ImageViews, and put them in the wrong fields.
      return new OpenCompletTaskFragmentBinding((RelativeLayout) rootView, addTask,
          completeBarDetail, empty, listDetail, loadingPanel, luist, nameClient, nameClientLl,
          notmetBarDetail, openBarDetail, progressBarLl, progressBarTvLl, progressLayout,
          tvCompleteBar, tvNotmetBar, tvOpenBar, tvSlideInfo);
    }
    // Reached only through a break, so id is always one that findChildViewById reported absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at binding time as an exception instead of as a binding with null
    // fields, so no field is ever read as null later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
