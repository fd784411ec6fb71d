/*
 * Declares the typed handle for the yes/no question card, whose layout also contains
 * abnormal/normal toggles, numeric, text-area and date inputs, and a signature area. Each view
 * with an id is exposed as a public final field, next to a bindable question and view model. A
 * concrete subclass supplies the setters that store these values and trigger rebinding. The static
 * inflate and bind methods create or attach an instance for the custom_form_yes_no layout through
 * ViewDataBinding.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evberio.fitsw.R;
import com.evberio.fitsw.model.custom_forms.Question;
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class CustomFormYesNoBinding extends ViewDataBinding {
  /**
   * One of the buttons of answerToggleGroupAbnormal, alongside normalToggleBtn and
   * neverTakenToggleBtn, judging by the field names.
   */
  @NonNull
  public final MaterialButton abnormalToggleBtn;

  /**
   * Container view, typed as ConstraintLayout, for the additional question area of the card.
   */
  @NonNull
  public final ConstraintLayout additionalQuestionHolder;

  @NonNull
  public final ConstraintLayout answerClSignature;

  /**
   * Date answer field using MaterialEditText, the only input from that library here; the other
   * text answers are plain EditText.
   */
  @NonNull
  public final MaterialEditText answerDate;

  @NonNull
  public final EditText answerEtNumeric;

  @NonNull
  public final EditText answerEtTextarea;

  @NonNull
  public final EditText answerEtYesno;

  @NonNull
  public final MaterialButtonToggleGroup answerToggleGroupAbnormal;

  /**
   * Toggle group for the yes and no buttons; yesToggleBtn and noToggleBtn are exposed separately
   * so code can target one button directly.
   */
  @NonNull
  public final MaterialButtonToggleGroup answerToggleGroupYesno;

  @NonNull
  public final Button btnAddSignature;

  @NonNull
  public final Button btnDeleteSignature;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final Button btnSaveSignature;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final MaterialButton neverTakenToggleBtn;

  @NonNull
  public final MaterialButton noToggleBtn;

  @NonNull
  public final MaterialButton normalToggleBtn;

  @NonNull
  public final TextView questionNumberYesno;

  @NonNull
  public final TextView questionYesno;

  @NonNull
  public final View separator;

  /**
   * Drawing surface for the signature answer, shown inside answerClSignature together with the
   * add, delete and save signature buttons.
   */
  @NonNull
  public final SignaturePad spAnswer;

  @NonNull
  public final TextView tvSignatureDate;

  @NonNull
  public final TextView tvSignatureDesc;

  @NonNull
  public final MaterialButton yesToggleBtn;

  /**
   * Written only by the subclass setters, which also mark the binding dirty; getQuestion returns
   * it directly.
   */
  @Bindable
  protected Question mQuestion;

  @Bindable
  protected CustomFormsViewModel mModel;

  /**
   * The subclass must pass views in this exact order. Five MaterialButtons, three EditTexts, three
   * Buttons and four TextViews share types, so a swapped argument compiles but binds the wrong
   * view with no error until the screen misbehaves.
   */
  protected CustomFormYesNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton abnormalToggleBtn, ConstraintLayout additionalQuestionHolder,
      ConstraintLayout answerClSignature, MaterialEditText answerDate, EditText answerEtNumeric,
      EditText answerEtTextarea, EditText answerEtYesno,
      MaterialButtonToggleGroup answerToggleGroupAbnormal,
      MaterialButtonToggleGroup answerToggleGroupYesno, Button btnAddSignature,
      Button btnDeleteSignature, ImageButton btnEdit, Button btnSaveSignature, ImageView ivSignature,
      MaterialButton neverTakenToggleBtn, MaterialButton noToggleBtn,
      MaterialButton normalToggleBtn, TextView questionNumberYesno, TextView questionYesno,
      View separator, SignaturePad spAnswer, TextView tvSignatureDate, TextView tvSignatureDesc,
      MaterialButton yesToggleBtn) {
    // The views are stored only after the ViewDataBinding base constructor has run with the root
    // and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalToggleBtn = abnormalToggleBtn;
    this.additionalQuestionHolder = additionalQuestionHolder;
    this.answerClSignature = answerClSignature;
    this.answerDate = answerDate;
    this.answerEtNumeric = answerEtNumeric;
    this.answerEtTextarea = answerEtTextarea;
    this.answerEtYesno = answerEtYesno;
    this.answerToggleGroupAbnormal = answerToggleGroupAbnormal;
    this.answerToggleGroupYesno = answerToggleGroupYesno;
    this.btnAddSignature = btnAddSignature;
    this.btnDeleteSignature = btnDeleteSignature;
    this.btnEdit = btnEdit;
    this.btnSaveSignature = btnSaveSignature;
    this.ivSignature = ivSignature;
    this.neverTakenToggleBtn = neverTakenToggleBtn;
    this.noToggleBtn = noToggleBtn;
    this.normalToggleBtn = normalToggleBtn;
    this.questionNumberYesno = questionNumberYesno;
    this.questionYesno = questionYesno;
    this.separator = separator;
    this.spAnswer = spAnswer;
    this.tvSignatureDate = tvSignatureDate;
    this.tvSignatureDesc = tvSignatureDesc;
    this.yesToggleBtn = yesToggleBtn;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  public abstract void setModel(@Nullable CustomFormsViewModel model);

  @Nullable
  public CustomFormsViewModel getModel() {
    return mModel;
  }

  /**
   * Delegates to the deprecated overload with the default component. Passing attachToRoot true
   * adds the inflated card to the given parent.
   */
  @NonNull
  public static CustomFormYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomFormYesNoBinding>inflateInternal(inflater, R.layout.custom_form_yes_no, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the root view in a
   * container.
   */
  @NonNull
  public static CustomFormYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomFormYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomFormYesNoBinding>inflateInternal(inflater, R.layout.custom_form_yes_no, null, false, component);
  }

  /**
   * Wraps a view already inflated from custom_form_yes_no, using the default component.
   */
  public static CustomFormYesNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomFormYesNoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view is the root of custom_form_yes_no; a view from another
    // layout fails here.
    return (CustomFormYesNoBinding)bind(component, view, R.layout.custom_form_yes_no);
  }
}
