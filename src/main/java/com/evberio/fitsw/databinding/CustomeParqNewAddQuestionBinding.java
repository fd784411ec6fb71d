/*
 * Binds the views of the add-question dialog layout and exposes them as typed fields: two buttons,
 * a font-icon text view, two text inputs, two Spinner2 pickers and a heading. Both inflate
 * overloads inflate the layout and pass the result to bind. bind looks up each child by ID, casts
 * the root to LinearLayout and builds the instance. If any listed ID is absent, bind throws a
 * NullPointerException naming that ID. An instance only holds these references and keeps no other
 * state.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.Spinner2;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.androidhive.fontawesome.FontTextView;

public final class CustomeParqNewAddQuestionBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns this same object, and llDialog points at it too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addQuestionBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final FontTextView crossTv;

  /**
   * The same object as the root, because bind takes it from the root itself rather than looking it
   * up by ID.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final MaterialEditText newCategotyET;

  @NonNull
  public final Spinner2 questionCategory;

  @NonNull
  public final MaterialEditText questionET;

  @NonNull
  public final TextView questionHeadingTv;

  @NonNull
  public final Spinner2 questionTypeSpinner;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private CustomeParqNewAddQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull Button addQuestionBtn, @NonNull Button cancelBtn, @NonNull FontTextView crossTv,
      @NonNull LinearLayout llDialog, @NonNull MaterialEditText newCategotyET,
      @NonNull Spinner2 questionCategory, @NonNull MaterialEditText questionET,
      @NonNull TextView questionHeadingTv, @NonNull Spinner2 questionTypeSpinner) {
    this.rootView = rootView;
    this.addQuestionBtn = addQuestionBtn;
    this.cancelBtn = cancelBtn;
    this.crossTv = crossTv;
    this.llDialog = llDialog;
    this.newCategotyET = newCategotyET;
    this.questionCategory = questionCategory;
    this.questionET = questionET;
    this.questionHeadingTv = questionHeadingTv;
    this.questionTypeSpinner = questionTypeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeParqNewAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeParqNewAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; a non-null parent only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.custome_parq_new_add_question, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeParqNewAddQuestionBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first view found
    // missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Lookups run in
    // field order, so with both addQuestionBtn and cancelBtn absent the message names
    // addQuestionBtn.
    missingId: {
      id = R.id.addQuestionBtn;
      Button addQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.crossTv;
      FontTextView crossTv = ViewBindings.findChildViewById(rootView, id);
      if (crossTv == null) {
        break missingId;
      }

      // There is no lookup here because the root is this view. The cast throws ClassCastException
      // if the layout's root is not a LinearLayout, and id keeps its previous value because this
      // step cannot break.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.newCategotyET;
      MaterialEditText newCategotyET = ViewBindings.findChildViewById(rootView, id);
      if (newCategotyET == null) {
        break missingId;
      }

      id = R.id.questionCategory;
      Spinner2 questionCategory = ViewBindings.findChildViewById(rootView, id);
      if (questionCategory == null) {
        break missingId;
      }

      id = R.id.questionET;
      MaterialEditText questionET = ViewBindings.findChildViewById(rootView, id);
      if (questionET == null) {
        break missingId;
      }

      id = R.id.questionHeadingTv;
      TextView questionHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (questionHeadingTv == null) {
        break missingId;
      }

      id = R.id.questionTypeSpinner;
      Spinner2 questionTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeSpinner == null) {
        break missingId;
      }

      return new CustomeParqNewAddQuestionBinding((LinearLayout) rootView, addQuestionBtn,
          cancelBtn, crossTv, llDialog, newCategotyET, questionCategory, questionET,
          questionHeadingTv, questionTypeSpinner);
    }
    // Reached only through a break; converts the remembered int ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
