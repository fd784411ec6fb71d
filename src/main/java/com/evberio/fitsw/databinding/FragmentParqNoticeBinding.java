/*
 * Gives typed access to the fragment_parq_notice layout: a root LinearLayout with a FontTextView
 * and a RecyclerView. The inflate overloads create the tree and pass its root to bind. bind finds
 * both children by id and returns the binding, or throws naming the first id that is absent.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import info.androidhive.fontawesome.FontTextView;

public final class FragmentParqNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView addNoticeTV;

  @NonNull
  public final RecyclerView listDetailNotice;

  /**
   * Private, so instances come only from bind once both children are found.
   */
  private FragmentParqNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView addNoticeTV, @NonNull RecyclerView listDetailNotice) {
    this.rootView = rootView;
    this.addNoticeTV = addNoticeTV;
    this.listDetailNotice = listDetailNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParqNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParqNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the layout root is returned; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_parq_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParqNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // addNoticeTV is checked first, so if both views are missing the message names addNoticeTV.
    missingId: {
      id = R.id.addNoticeTV;
      FontTextView addNoticeTV = ViewBindings.findChildViewById(rootView, id);
      if (addNoticeTV == null) {
        break missingId;
      }

      id = R.id.list_detail_notice;
      RecyclerView listDetailNotice = ViewBindings.findChildViewById(rootView, id);
      if (listDetailNotice == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new FragmentParqNoticeBinding((LinearLayout) rootView, addNoticeTV, listDetailNotice);
    }
    // getResourceName converts the failing id into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
