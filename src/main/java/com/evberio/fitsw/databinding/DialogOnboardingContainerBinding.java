/*
 * Binds the dialog_onboarding_container layout, a CardView holding a done Button, a TabLayout and
 * a ViewPager2. bind looks these up by id in that order and builds the binding only when all three
 * exist. Otherwise it throws a NullPointerException with the resource name of the first missing
 * id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evberio.fitsw.R;

public final class DialogOnboardingContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDone;

  /**
   * tabIndicator and viewPager are separate views here; nothing in this class links the tabs to
   * the pager's pages.
   */
  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogOnboardingContainerBinding(@NonNull CardView rootView, @NonNull Button btnDone,
      @NonNull TabLayout tabIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params but attaches by hand afterwards, so bind sees
   * the CardView root. An attachToParent of true needs a non-null parent.
   */
  @NonNull
  public static DialogOnboardingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_onboarding_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingContainerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the failure message after the block can name it.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, R.id.btnDone);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, R.id.tabIndicator);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // A rootView that is not a CardView throws ClassCastException here, after the three lookups
      // succeed.
      return new DialogOnboardingContainerBinding((CardView) rootView, btnDone, tabIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
