/*
 * Gives typed access to the reaction layout's root and its two text views, tvEmoji and
 * tvReactionCount, so callers do not repeat view lookups. Both inflate overloads inflate the
 * layout and pass the result to bind, and bind can also take a view that was inflated elsewhere.
 * bind looks up each required child in turn and throws as soon as one is absent, so every binding
 * it returns has all fields set.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class LayoutReactionPlusCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvReactionCount;

  private LayoutReactionPlusCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmoji, @NonNull TextView tvReactionCount) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
    this.tvReactionCount = tvReactionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_* attributes have no
   * parent to be resolved against.
   */
  @NonNull
  public static LayoutReactionPlusCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReactionPlusCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the addView
    // below does the attaching; passing attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_reaction_plus_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReactionPlusCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break, id still names the missing
      // view; if tvEmoji is found but tvReactionCount is not, the exception names tvReactionCount.
      id = R.id.tvEmoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tvReactionCount;
      TextView tvReactionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new LayoutReactionPlusCountBinding((ConstraintLayout) rootView, tvEmoji,
          tvReactionCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
