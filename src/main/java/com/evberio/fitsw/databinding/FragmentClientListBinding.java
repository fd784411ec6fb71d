/*
 * Gives typed access to the views of the fragment_client_list layout, so callers don't have to
 * look them up by id again and again. Either inflate overload builds the view tree and passes it
 * to bind. bind finds each of the ten required child views by id and builds an instance only when
 * every one is present; otherwise it throws and names the first id it could not find. Every field
 * is final and set once in the private constructor, so inflate and bind are the only ways to get
 * an instance.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.Spinner2;

public final class FragmentClientListBinding implements ViewBinding {
  /**
   * The top view given to bind. It is private, and getRoot returns it typed as RelativeLayout, a
   * type that bind enforces with its cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton add;

  @NonNull
  public final ImageButton btnTagSettings;

  @NonNull
  public final TextView empty;

  @NonNull
  public final FlexboxLayout flexTags;

  @NonNull
  public final RecyclerView listDetail;

  @NonNull
  public final RelativeLayout luist;

  @NonNull
  public final TextView nameClient;

  @NonNull
  public final LinearLayout nameClientLl;

  @NonNull
  public final Spinner2 spnSort;

  @NonNull
  public final ConstraintLayout tagsCL;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentClientListBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton add,
      @NonNull ImageButton btnTagSettings, @NonNull TextView empty, @NonNull FlexboxLayout flexTags,
      @NonNull RecyclerView listDetail, @NonNull RelativeLayout luist,
      @NonNull TextView nameClient, @NonNull LinearLayout nameClientLl, @NonNull Spinner2 spnSort,
      @NonNull ConstraintLayout tagsCL) {
    this.rootView = rootView;
    this.add = add;
    this.btnTagSettings = btnTagSettings;
    this.empty = empty;
    this.flexTags = flexTags;
    this.listDetail = listDetail;
    this.luist = luist;
    this.nameClient = nameClient;
    this.nameClientLl = nameClientLl;
    this.spnSort = spnSort;
    this.tagsCL = tagsCL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout parameters
    // that suit the parent without adding the view; the next line attaches it only when asked. A
    // true attachToParent with a null parent fails at addView, so that combination needs a real
    // parent.
    View root = inflater.inflate(R.layout.fragment_client_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id is set
    // before each lookup, so at the jump it holds the id of the view that was not found. Lookups
    // run in a fixed order, so when several views are missing only the first one, starting from
    // add, is reported.
    missingId: {
      id = R.id.add;
      ImageButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.btnTagSettings;
      ImageButton btnTagSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnTagSettings == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.flexTags;
      FlexboxLayout flexTags = ViewBindings.findChildViewById(rootView, id);
      if (flexTags == null) {
        break missingId;
      }

      id = R.id.list_detail;
      RecyclerView listDetail = ViewBindings.findChildViewById(rootView, id);
      if (listDetail == null) {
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

      id = R.id.spn_sort;
      Spinner2 spnSort = ViewBindings.findChildViewById(rootView, id);
      if (spnSort == null) {
        break missingId;
      }

      id = R.id.tagsCL;
      ConstraintLayout tagsCL = ViewBindings.findChildViewById(rootView, id);
      if (tagsCL == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast assumes the layout's top view is a
      // RelativeLayout and throws ClassCastException for any other root.
      return new FragmentClientListBinding((RelativeLayout) rootView, add, btnTagSettings, empty,
          flexTags, listDetail, luist, nameClient, nameClientLl, spnSort, tagsCL);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message points at
    // the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
