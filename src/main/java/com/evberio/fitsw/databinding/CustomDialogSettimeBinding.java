/*
 * Binds the custom_dialog_settime layout, rooted in a LinearLayout, to thirteen typed fields. They
 * are two EditText inputs, a CheckBox, three TextViews, two ImageViews, two RelativeLayouts and
 * three LinearLayouts, one of which is the root itself. The inflate overloads build the tree and
 * hand its root to bind. Bind looks up twelve children in order and takes llDialog from the root;
 * it either returns a full holder or throws a NullPointerException for the first missing id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

/**
 * A view-binding class for the layout file <b>custom_dialog_settime.xml</b>.
 */
public final class CustomDialogSettimeBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; llDialog refers to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cancelLl;

  @NonNull
  public final ImageView cancelS;

  @NonNull
  public final CheckBox cbShowOnSchedule;

  @NonNull
  public final ImageView doneS;

  @NonNull
  public final LinearLayout endTimeLl;

  @NonNull
  public final EditText etEndTime;

  @NonNull
  public final EditText etStartTime;

  /**
   * Filled by casting the root, not by lookup, so it is always the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final RelativeLayout okLl;

  @NonNull
  public final LinearLayout startTimeLl;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSpecifyTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Called only from bind, and only after all twelve child lookups have succeeded.
   */
  private CustomDialogSettimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cancelLl, @NonNull ImageView cancelS,
      @NonNull CheckBox cbShowOnSchedule, @NonNull ImageView doneS, @NonNull LinearLayout endTimeLl,
      @NonNull EditText etEndTime, @NonNull EditText etStartTime, @NonNull LinearLayout llDialog,
      @NonNull RelativeLayout okLl, @NonNull LinearLayout startTimeLl, @NonNull TextView tvEndTime,
      @NonNull TextView tvSpecifyTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.cancelLl = cancelLl;
    this.cancelS = cancelS;
    this.cbShowOnSchedule = cbShowOnSchedule;
    this.doneS = doneS;
    this.endTimeLl = endTimeLl;
    this.etEndTime = etEndTime;
    this.etStartTime = etStartTime;
    this.llDialog = llDialog;
    this.okLl = okLl;
    this.startTimeLl = startTimeLl;
    this.tvEndTime = tvEndTime;
    this.tvSpecifyTime = tvSpecifyTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSettimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSettimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. The explicit addView
    // below does the attaching, so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.custom_dialog_settime, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSettimeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, which is the one reported if the block is left by a
    // break.
    int id;
    missingId: {
      id = R.id.cancel_ll;
      RelativeLayout cancelLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelLl == null) {
        break missingId;
      }

      id = R.id.cancel_s;
      ImageView cancelS = ViewBindings.findChildViewById(rootView, id);
      if (cancelS == null) {
        break missingId;
      }

      id = R.id.cb_show_on_schedule;
      CheckBox cbShowOnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (cbShowOnSchedule == null) {
        break missingId;
      }

      id = R.id.done_s;
      ImageView doneS = ViewBindings.findChildViewById(rootView, id);
      if (doneS == null) {
        break missingId;
      }

      id = R.id.end_time_ll;
      LinearLayout endTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLl == null) {
        break missingId;
      }

      id = R.id.et_end_time;
      EditText etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.et_start_time;
      EditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      // Taken from the root by cast in the middle of the sequence. It is not a lookup, so it
      // cannot break out, but a root that is not a LinearLayout throws a ClassCastException here
      // after the earlier lookups have run.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.ok_ll;
      RelativeLayout okLl = ViewBindings.findChildViewById(rootView, id);
      if (okLl == null) {
        break missingId;
      }

      id = R.id.start_time_ll;
      LinearLayout startTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLl == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_specify_time;
      TextView tvSpecifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecifyTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // rootView is passed twice: as the root and again as llDialog.
      return new CustomDialogSettimeBinding((LinearLayout) rootView, cancelLl, cancelS,
          cbShowOnSchedule, doneS, endTimeLl, etEndTime, etStartTime, llDialog, okLl, startTimeLl,
          tvEndTime, tvSpecifyTime, tvStartTime);
    }
    // Example: if the seven lookups before ok_ll succeed but ok_ll is missing, id is R.id.ok_ll,
    // and the message is the fixed prefix followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
