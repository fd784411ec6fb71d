/*
 * Declares the views of the custom_form_signature layout: a container, add, delete and save
 * buttons, an edit button, an image for the stored signature, two question text views, a
 * SignaturePad for drawing, and date and description text views. It also holds the model and
 * question variables. The static inflate and bind methods create or attach the Impl subclass
 * through ViewDataBinding, using the default DataBindingComponent unless a component is passed.
 * The setters are abstract for that subclass to implement, and the getters only return the stored
 * fields.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.evberio.fitsw.R;
import com.evberio.fitsw.model.custom_forms.Question;
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel;

/**
 * Base for the signature question card: a pad to draw on, the saved signature image and its date.
 */
public abstract class CustomFormSignatureBinding extends ViewDataBinding {
  /**
   * The ConstraintLayout that holds the signature answer views, so a caller can show or hide them
   * as a group.
   */
  @NonNull
  public final ConstraintLayout answerClSignature;

  /**
   * btnAddSignature, btnDeleteSignature and btnSaveSignature are plain Buttons; this class gives
   * them no click handling.
   */
  @NonNull
  public final Button btnAddSignature;

  @NonNull
  public final Button btnDeleteSignature;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final Button btnSaveSignature;

  /**
   * Where a saved signature can be shown, separate from spAnswer, which is used for drawing.
   */
  @NonNull
  public final ImageView ivSignature;

  /**
   * Named for a textarea but used on the signature card; the names stay as they are because
   * callers refer to these fields.
   */
  @NonNull
  public final TextView questionNumberTextarea;

  @NonNull
  public final TextView questionTextarea;

  /**
   * A SignaturePad view; the drawn strokes live in the view itself, not in any bound variable.
   */
  @NonNull
  public final SignaturePad spAnswer;

  @NonNull
  public final TextView tvSignatureDate;

  @NonNull
  public final TextView tvSignatureDesc;

  /**
   * Stored by the subclass setter; getModel returns it unchanged.
   */
  @Bindable
  protected CustomFormsViewModel mModel;

  @Bindable
  protected Question mQuestion;

  /**
   * Argument order must match the subclass call; the three Buttons and four TextViews share types,
   * so a swap still compiles but wires the wrong view.
   */
  protected CustomFormSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout answerClSignature, Button btnAddSignature, Button btnDeleteSignature,
      ImageButton btnEdit, Button btnSaveSignature, ImageView ivSignature,
      TextView questionNumberTextarea, TextView questionTextarea, SignaturePad spAnswer,
      TextView tvSignatureDate, TextView tvSignatureDesc) {
    // Each argument goes straight into a final field, so a view cannot be swapped after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerClSignature = answerClSignature;
    this.btnAddSignature = btnAddSignature;
    this.btnDeleteSignature = btnDeleteSignature;
    this.btnEdit = btnEdit;
    this.btnSaveSignature = btnSaveSignature;
    this.ivSignature = ivSignature;
    this.questionNumberTextarea = questionNumberTextarea;
    this.questionTextarea = questionTextarea;
    this.spAnswer = spAnswer;
    this.tvSignatureDate = tvSignatureDate;
    this.tvSignatureDesc = tvSignatureDesc;
  }

  /**
   * The subclass decides how a new model is flagged and rebound.
   */
  public abstract void setModel(@Nullable CustomFormsViewModel model);

  @Nullable
  public CustomFormsViewModel getModel() {
    return mModel;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static CustomFormSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.<CustomFormSignatureBinding>inflateInternal(inflater, R.layout.custom_form_signature, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFormSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and the given component.
    return ViewDataBinding.<CustomFormSignatureBinding>inflateInternal(inflater, R.layout.custom_form_signature, null, false, component);
  }

  public static CustomFormSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFormSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a custom_form_signature layout; the cast assumes the binding for
    // that layout id is of this type.
    return (CustomFormSignatureBinding)bind(component, view, R.layout.custom_form_signature);
  }
}
