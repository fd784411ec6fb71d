/*
 * Binds the fragment holder layout: two content containers, a top frame and the root itself, held
 * as typed fields. Either inflate overload inflates the layout and passes the root to bind, which
 * finds the three children by id and throws, naming the first missing one. The root appears twice,
 * as the private rootView and as the public holder.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ActivityFragmentHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentContent;

  @NonNull
  public final LinearLayout fragmentContentPopup;

  /**
   * Same object as rootView: bind sets it by casting the root, not by searching for an id.
   */
  @NonNull
  public final RelativeLayout holder;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Private; bind supplies the root twice, as rootView and as holder.
   */
  private ActivityFragmentHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentContent, @NonNull LinearLayout fragmentContentPopup,
      @NonNull RelativeLayout holder, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.fragmentContentPopup = fragmentContentPopup;
    this.holder = holder;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself for bind. Attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fragment_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentHolderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fragment_content;
      LinearLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.fragment_content_popup;
      LinearLayout fragmentContentPopup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentPopup == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, never the root itself, so holder is taken
      // by cast. This step can't break, and id keeps its previous value.
      RelativeLayout holder = (RelativeLayout) rootView;

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails with ClassCastException at the earlier cast,
      // before this line.
      return new ActivityFragmentHolderBinding((RelativeLayout) rootView, fragmentContent,
          fragmentContentPopup, holder, topLayout);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
