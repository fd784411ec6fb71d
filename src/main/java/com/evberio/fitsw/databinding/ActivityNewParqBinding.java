/*
 * Binds the activity_new_parq layout, whose root is a LinearLayout, to six typed child views.
 * inflate produces the view tree, and bind resolves each id in order. bind constructs an instance
 * only when all six views are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import info.androidhive.fontawesome.FontTextView;

public final class ActivityNewParqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionDetailParq;

  @NonNull
  public final FontTextView addNoticeTV;

  @NonNull
  public final FontTextView addQuestionTv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ExpandableListView listDetail;

  /**
   * This is an androidx RecyclerView, whereas listDetail is a platform ExpandableListView. The
   * lookups in bind cast to these exact classes, so the layout must use the same ones.
   */
  @NonNull
  public final RecyclerView listDetailNotice;

  @NonNull
  public final TextView nameTitleDetailParq;

  private ActivityNewParqBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionDetailParq, @NonNull FontTextView addNoticeTV,
      @NonNull FontTextView addQuestionTv, @NonNull ImageView back,
      @NonNull ExpandableListView listDetail, @NonNull RecyclerView listDetailNotice,
      @NonNull TextView nameTitleDetailParq) {
    this.rootView = rootView;
    this.actionDetailParq = actionDetailParq;
    this.addNoticeTV = addNoticeTV;
    this.addQuestionTv = addQuestionTv;
    this.back = back;
    this.listDetail = listDetail;
    this.listDetailNotice = listDetailNotice;
    this.nameTitleDetailParq = nameTitleDetailParq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewParqBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewParqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the inflated layout rather than
    // parent. Attaching, if requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_parq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewParqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Most ids here are snake_case, such as action_detail_parq for the field actionDetailParq.
      // addNoticeTV and addQuestionTv keep their mixed-case ids exactly as written.
      id = R.id.action_detail_parq;
      LinearLayout actionDetailParq = ViewBindings.findChildViewById(rootView, id);
      if (actionDetailParq == null) {
        break missingId;
      }

      id = R.id.addNoticeTV;
      FontTextView addNoticeTV = ViewBindings.findChildViewById(rootView, id);
      if (addNoticeTV == null) {
        break missingId;
      }

      id = R.id.addQuestionTv;
      FontTextView addQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionTv == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.list_detail;
      ExpandableListView listDetail = ViewBindings.findChildViewById(rootView, id);
      if (listDetail == null) {
        break missingId;
      }

      id = R.id.list_detail_notice;
      RecyclerView listDetailNotice = ViewBindings.findChildViewById(rootView, id);
      if (listDetailNotice == null) {
        break missingId;
      }

      id = R.id.name_title_detail_parq;
      TextView nameTitleDetailParq = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleDetailParq == null) {
        break missingId;
      }

      return new ActivityNewParqBinding((LinearLayout) rootView, actionDetailParq, addNoticeTV,
          addQuestionTv, back, listDetail, listDetailNotice, nameTitleDetailParq);
    }
    // id still holds the id of the lookup that broke, for example R.id.list_detail if the
    // ExpandableListView is missing. getResourceName turns it into the package:type/entry name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
