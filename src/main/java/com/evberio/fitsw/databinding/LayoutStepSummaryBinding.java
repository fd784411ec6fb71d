/*
 * Gives typed access to the step summary card: a FrameLayout named graphFrame and the text views
 * tvCount, tvCountLabel and tvDataTypeLabel. The inflate overloads inflate the card layout and
 * hand it to bind, which can also take an already inflated view. bind checks the four children in
 * order and stops at the first that is missing, then throws with that view's resource name. The
 * root itself carries the stepSummaryLayout id, so that field and getRoot return the same CardView
 * object.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class LayoutStepSummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout graphFrame;

  /**
   * Holds the root card itself, not a child; bind fills it by casting rootView.
   */
  @NonNull
  public final CardView stepSummaryLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvDataTypeLabel;

  private LayoutStepSummaryBinding(@NonNull CardView rootView, @NonNull FrameLayout graphFrame,
      @NonNull CardView stepSummaryLayout, @NonNull TextView tvCount,
      @NonNull TextView tvCountLabel, @NonNull TextView tvDataTypeLabel) {
    this.rootView = rootView;
    this.graphFrame = graphFrame;
    this.stepSummaryLayout = stepSummaryLayout;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvDataTypeLabel = tvDataTypeLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout params, and a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_step_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // graphFrame is checked first; if it is absent the error names graphFrame even when later
      // views are missing too.
      id = R.id.graphFrame;
      FrameLayout graphFrame = ViewBindings.findChildViewById(rootView, id);
      if (graphFrame == null) {
        break missingId;
      }

      // The root is the view with this id, so it is cast rather than searched for, and id is not
      // changed because nothing can be missing here.
      CardView stepSummaryLayout = (CardView) rootView;

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountLabel;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tvDataTypeLabel;
      TextView tvDataTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTypeLabel == null) {
        break missingId;
      }

      // A root that is not a CardView fails the cast with ClassCastException.
      return new LayoutStepSummaryBinding((CardView) rootView, graphFrame, stepSummaryLayout,
          tvCount, tvCountLabel, tvDataTypeLabel);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
