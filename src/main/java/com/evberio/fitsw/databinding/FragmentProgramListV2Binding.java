/*
 * Binds the fragment_program_list_v2 layout, whose root is a ConstraintLayout, to ten required
 * descendants. These include a TabLayout, a FlexboxLayout, a CardView, a RecyclerView, a
 * FloatingActionButton and a nested ConstraintLayout. Construction only happens through bind,
 * which both inflate overloads call after inflating. bind fails with an exception naming the first
 * id it cannot find, rather than returning a partly filled binding.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.evberio.fitsw.R;

public final class FragmentProgramListV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so whatever view carries this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnClearFilter;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CardView filtersCard;

  /**
   * A FlexboxLayout from the flexbox library, found by the same id lookup as the framework views.
   */
  @NonNull
  public final FlexboxLayout flexFilters;

  /**
   * A ConstraintLayout nested under the root, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout spinnersLL;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFilterLabel;

  private FragmentProgramListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClearFilter, @NonNull ImageButton btnEdit,
      @NonNull FloatingActionButton fab, @NonNull CardView filtersCard,
      @NonNull FlexboxLayout flexFilters, @NonNull ConstraintLayout mainCL,
      @NonNull RecyclerView recycler, @NonNull LinearLayout spinnersLL,
      @NonNull TabLayout tabLayout, @NonNull TextView tvFilterLabel) {
    this.rootView = rootView;
    this.btnClearFilter = btnClearFilter;
    this.btnEdit = btnEdit;
    this.fab = fab;
    this.filtersCard = filtersCard;
    this.flexFilters = flexFilters;
    this.mainCL = mainCL;
    this.recycler = recycler;
    this.spinnersLL = spinnersLL;
    this.tabLayout = tabLayout;
    this.tvFilterLabel = tvFilterLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout's own root, which bind casts to
    // ConstraintLayout. The parent argument only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_program_list_v2, parent, false);
    // Manual attachment. This throws a NullPointerException when parent is null and attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramListV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out of this block on null. The throw after the
    // block therefore always reports the view that stopped the scan. For example, a missing
    // tabLayout is reported even when tvFilterLabel is also missing.
    missingId: {
      id = R.id.btnClearFilter;
      TextView btnClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.filtersCard;
      CardView filtersCard = ViewBindings.findChildViewById(rootView, id);
      if (filtersCard == null) {
        break missingId;
      }

      id = R.id.flexFilters;
      FlexboxLayout flexFilters = ViewBindings.findChildViewById(rootView, id);
      if (flexFilters == null) {
        break missingId;
      }

      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.spinnersLL;
      LinearLayout spinnersLL = ViewBindings.findChildViewById(rootView, id);
      if (spinnersLL == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvFilterLabel;
      TextView tvFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. btnClearFilter and tvFilterLabel are
      // both TextViews, so swapping them would compile but swap the fields.
      return new FragmentProgramListV2Binding((ConstraintLayout) rootView, btnClearFilter, btnEdit, fab, filtersCard, flexFilters, mainCL, recycler, spinnersLL, tabLayout, tvFilterLabel);
    }
    // getResourceName converts the failing id into its full resource name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
