/*
 * Gives typed access to the list item whose root is a SwipeLayout, with ten named views: slide and
 * front LinearLayouts, a FontTextView named deleteTV, question text shown both as a
 * MaterialEditText and as a TextView, a Switch, two RelativeLayouts and a plain View named
 * editQuestionView. The inflate overloads inflate the layout and hand it to bind, which can also
 * wrap a view inflated elsewhere. bind looks up nine children in a fixed order and throws with the
 * resource name of the first one missing. The swipeLayout field is the root itself, so it and
 * getRoot return the same object.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.androidhive.fontawesome.FontTextView;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final FontTextView deleteTV;

  /**
   * Typed only as View, so callers must cast it themselves if they need a more specific type.
   */
  @NonNull
  public final View editQuestionView;

  @NonNull
  public final LinearLayout frontLayout;

  @NonNull
  public final RelativeLayout questionRL;

  @NonNull
  public final Switch questionSwitch;

  @NonNull
  public final MaterialEditText questionTextET;

  @NonNull
  public final TextView questionTextTV;

  @NonNull
  public final LinearLayout slideLayout;

  /**
   * The same object as rootView, filled by a cast in bind rather than by a child lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final RelativeLayout switchRL;

  private ListItemBinding(@NonNull SwipeLayout rootView, @NonNull FontTextView deleteTV,
      @NonNull View editQuestionView, @NonNull LinearLayout frontLayout,
      @NonNull RelativeLayout questionRL, @NonNull Switch questionSwitch,
      @NonNull MaterialEditText questionTextET, @NonNull TextView questionTextTV,
      @NonNull LinearLayout slideLayout, @NonNull SwipeLayout swipeLayout,
      @NonNull RelativeLayout switchRL) {
    this.rootView = rootView;
    this.deleteTV = deleteTV;
    this.editQuestionView = editQuestionView;
    this.frontLayout = frontLayout;
    this.questionRL = questionRL;
    this.questionSwitch = questionSwitch;
    this.questionTextET = questionTextET;
    this.questionTextTV = questionTextTV;
    this.slideLayout = slideLayout;
    this.swipeLayout = swipeLayout;
    this.switchRL = switchRL;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout_* attributes are not resolved against one and the
    // item stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches through addView, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order and id is set before each one; if deleteTV is found but
      // editQuestionView is not, the exception names editQuestionView and the later views are
      // never checked.
      id = R.id.deleteTV;
      FontTextView deleteTV = ViewBindings.findChildViewById(rootView, id);
      if (deleteTV == null) {
        break missingId;
      }

      id = R.id.editQuestionView;
      View editQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (editQuestionView == null) {
        break missingId;
      }

      // The resource ids use underscores, for example front_layout, while the fields use camelCase
      // names such as frontLayout.
      id = R.id.front_layout;
      LinearLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.questionRL;
      RelativeLayout questionRL = ViewBindings.findChildViewById(rootView, id);
      if (questionRL == null) {
        break missingId;
      }

      id = R.id.questionSwitch;
      Switch questionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (questionSwitch == null) {
        break missingId;
      }

      id = R.id.question_text_ET;
      // If the view under this id is not a MaterialEditText, the assignment throws
      // ClassCastException instead of taking the null branch.
      MaterialEditText questionTextET = ViewBindings.findChildViewById(rootView, id);
      if (questionTextET == null) {
        break missingId;
      }

      id = R.id.question_text_TV;
      TextView questionTextTV = ViewBindings.findChildViewById(rootView, id);
      if (questionTextTV == null) {
        break missingId;
      }

      id = R.id.slide_layout;
      LinearLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      // The root carries the swipe layout's id, so it is cast instead of searched for, and id is
      // left unchanged because this step cannot fail.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.switchRL;
      RelativeLayout switchRL = ViewBindings.findChildViewById(rootView, id);
      if (switchRL == null) {
        break missingId;
      }

      // A root that is not a SwipeLayout fails this cast with ClassCastException.
      return new ListItemBinding((SwipeLayout) rootView, deleteTV, editQuestionView, frontLayout,
          questionRL, questionSwitch, questionTextET, questionTextTV, slideLayout, swipeLayout,
          switchRL);
    }
    // Reached only through a break, so id holds the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
