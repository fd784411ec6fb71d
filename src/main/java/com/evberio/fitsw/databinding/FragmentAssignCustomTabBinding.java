/*
 * Inflates fragment_assign_custom_tab, or binds an existing view from it, and collects fifteen
 * child views into public final fields. These include buttons, check boxes, two nested
 * ConstraintLayouts, two RecyclerViews and text views. Every path ends in bind, which searches for
 * each ID in turn and calls the private constructor only when all are found. The root must be a
 * ConstraintLayout, since bind casts it to that class before returning.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentAssignCustomTabBinding implements ViewBinding {
  /**
   * Private and final, exposed only through getRoot, so callers cannot replace the root after
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAssign;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDeleteAll;

  @NonNull
  public final Button btnSelectClients;

  @NonNull
  public final CheckBox cbAllClients;

  @NonNull
  public final CheckBox cbAutoAssign;

  /**
   * Nested layouts are looked up like any other child; only the root gets a direct cast, and views
   * inside clExistingTab or clNewTab are still found by the same search from the root.
   */
  @NonNull
  public final ConstraintLayout clExistingTab;

  @NonNull
  public final ConstraintLayout clNewTab;

  @NonNull
  public final RecyclerView rvClients;

  @NonNull
  public final RecyclerView rvExistingClients;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNoClients;

  @NonNull
  public final TextView tvNoClientsAssigned;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleExisting;

  /**
   * Called only from bind after all fifteen lookups succeeded; the argument order there must match
   * this parameter list.
   */
  private FragmentAssignCustomTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAssign, @NonNull Button btnClose, @NonNull Button btnDeleteAll,
      @NonNull Button btnSelectClients, @NonNull CheckBox cbAllClients,
      @NonNull CheckBox cbAutoAssign, @NonNull ConstraintLayout clExistingTab,
      @NonNull ConstraintLayout clNewTab, @NonNull RecyclerView rvClients,
      @NonNull RecyclerView rvExistingClients, @NonNull TextView tvDescription,
      @NonNull TextView tvNoClients, @NonNull TextView tvNoClientsAssigned,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleExisting) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnClose = btnClose;
    this.btnDeleteAll = btnDeleteAll;
    this.btnSelectClients = btnSelectClients;
    this.cbAllClients = cbAllClients;
    this.cbAutoAssign = cbAutoAssign;
    this.clExistingTab = clExistingTab;
    this.clNewTab = clNewTab;
    this.rvClients = rvClients;
    this.rvExistingClients = rvExistingClients;
    this.tvDescription = tvDescription;
    this.tvNoClients = tvNoClients;
    this.tvNoClientsAssigned = tvNoClientsAssigned;
    this.tvTitle = tvTitle;
    this.tvTitleExisting = tvTitleExisting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes have no
    // parent to be turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true the inflater would return parent, which bind
    // would then treat as the layout's root.
    View root = inflater.inflate(R.layout.fragment_assign_custom_tab, parent, false);
    // Manual attach; a null parent here raises NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignCustomTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // Every failed check breaks out of this labeled block, skipping the constructor call, and id
    // keeps the value set just before the failed lookup.
    missingId: {
      id = R.id.btnAssign;
      Button btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDeleteAll;
      Button btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.btnSelectClients;
      Button btnSelectClients = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectClients == null) {
        break missingId;
      }

      // Example: if the four buttons are found but cbAllClients is absent, the break happens here
      // with id equal to R.id.cbAllClients, and the later checks never run.
      id = R.id.cbAllClients;
      CheckBox cbAllClients = ViewBindings.findChildViewById(rootView, id);
      if (cbAllClients == null) {
        break missingId;
      }

      id = R.id.cbAutoAssign;
      CheckBox cbAutoAssign = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoAssign == null) {
        break missingId;
      }

      id = R.id.clExistingTab;
      ConstraintLayout clExistingTab = ViewBindings.findChildViewById(rootView, id);
      if (clExistingTab == null) {
        break missingId;
      }

      id = R.id.clNewTab;
      ConstraintLayout clNewTab = ViewBindings.findChildViewById(rootView, id);
      if (clNewTab == null) {
        break missingId;
      }

      id = R.id.rvClients;
      RecyclerView rvClients = ViewBindings.findChildViewById(rootView, id);
      if (rvClients == null) {
        break missingId;
      }

      id = R.id.rvExistingClients;
      RecyclerView rvExistingClients = ViewBindings.findChildViewById(rootView, id);
      if (rvExistingClients == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNoClients;
      TextView tvNoClients = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClients == null) {
        break missingId;
      }

      id = R.id.tvNoClientsAssigned;
      TextView tvNoClientsAssigned = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClientsAssigned == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleExisting;
      TextView tvTitleExisting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExisting == null) {
        break missingId;
      }

      return new FragmentAssignCustomTabBinding((ConstraintLayout) rootView, btnAssign, btnClose,
          btnDeleteAll, btnSelectClients, cbAllClients, cbAutoAssign, clExistingTab, clNewTab,
          rvClients, rvExistingClients, tvDescription, tvNoClients, tvNoClientsAssigned, tvTitle,
          tvTitleExisting);
    }
    // getResourceName maps the integer ID to the resource's full name so the NullPointerException
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
