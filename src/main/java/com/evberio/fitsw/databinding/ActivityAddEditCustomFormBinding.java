/*
 * Gives typed access to the views of the activity_add_edit_custom_form layout, whose root is a
 * ConstraintLayout: two title text views, a floating add button, a question RecyclerView, its
 * progress bar, a title row and two message text views. Both inflate overloads create the tree and
 * pass its root to bind. bind resolves each required child by id in a fixed order and either
 * builds the object through the private constructor or throws for the first view it could not
 * find. The fields are final, so the binding never swaps one view for another after creation.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evberio.fitsw.R;

public final class ActivityAddEditCustomFormBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which hands it back typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null because bind refuses to build an instance when any of the nine children is absent.
   */
  @NonNull
  public final TextView customFormTitleCompleteTextView;

  @NonNull
  public final TextView customFormTitleTextView;

  @NonNull
  public final FloatingActionButton fabAddNewQuestion;

  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final ProgressBar recyclerProgressBar;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvAlternateMessage;

  @NonNull
  public final TextView tvInfoText;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is a view that was found
   * under rootView.
   */
  private ActivityAddEditCustomFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customFormTitleCompleteTextView,
      @NonNull TextView customFormTitleTextView,
      @NonNull FloatingActionButton fabAddNewQuestion,
      @NonNull RecyclerView questionRecyclerView, @NonNull ProgressBar recyclerProgressBar,
      @NonNull ConstraintLayout titleLayout, @NonNull FrameLayout topLayout,
      @NonNull TextView tvAlternateMessage, @NonNull TextView tvInfoText) {
    this.rootView = rootView;
    this.customFormTitleCompleteTextView = customFormTitleCompleteTextView;
    this.customFormTitleTextView = customFormTitleTextView;
    this.fabAddNewQuestion = fabAddNewQuestion;
    this.questionRecyclerView = questionRecyclerView;
    this.recyclerProgressBar = recyclerProgressBar;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.tvAlternateMessage = tvAlternateMessage;
    this.tvInfoText = tvInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, leaving the caller to place getRoot() in a window or
   * container.
   */
  @NonNull
  public static ActivityAddEditCustomFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditCustomFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate's return value the layout root instead of the parent;
    // attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.activity_add_edit_custom_form, parent, false);
    // With attachToParent true a null parent cannot be used, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the custom-form layout's root; its children are found by id, and it must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityAddEditCustomFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the message: if both title views were missing, id would still name
      // customFormTitleCompleteTextView, because the block is left before the second lookup runs.
      id = R.id.customFormTitleCompleteTextView;
      TextView customFormTitleCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (customFormTitleCompleteTextView == null) {
        break missingId;
      }

      id = R.id.customFormTitleTextView;
      TextView customFormTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customFormTitleTextView == null) {
        break missingId;
      }

      id = R.id.fabAddNewQuestion;
      FloatingActionButton fabAddNewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (fabAddNewQuestion == null) {
        break missingId;
      }

      id = R.id.questionRecyclerView;
      RecyclerView questionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerProgressBar;
      ProgressBar recyclerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProgressBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvAlternateMessage;
      TextView tvAlternateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternateMessage == null) {
        break missingId;
      }

      id = R.id.tvInfoText;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      // All nine views were found; the cast fails with ClassCastException if rootView is some
      // other kind of view.
      return new ActivityAddEditCustomFormBinding((ConstraintLayout) rootView,
          customFormTitleCompleteTextView, customFormTitleTextView, fabAddNewQuestion,
          questionRecyclerView, recyclerProgressBar, titleLayout, topLayout, tvAlternateMessage,
          tvInfoText);
    }
    // Resolves the id left by the last lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
