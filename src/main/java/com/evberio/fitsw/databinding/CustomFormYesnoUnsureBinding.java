/*
 * Declares the typed view fields and bindable variables for the yes/no/unsure question card, plus
 * static helpers that create or attach it. The constructor assigns each @NonNull view field once,
 * taking the views the implementing subclass has looked up. mQuestion and mModel are written by
 * the subclass's setters, which also mark dirty bits and request a rebind. The inflate overloads
 * inflate the custom_form_yesno_unsure layout, while bind wraps an already inflated view. Both use
 * DataBindingUtil's default component unless one is passed to a deprecated overload.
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

public abstract class CustomFormYesnoUnsureBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton abnormalToggleBtn;
    @NonNull
    public final ConstraintLayout additionalQuestionHolder;
    @NonNull
    public final ConstraintLayout answerClSignature;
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
    @NonNull
    public final MaterialButtonToggleGroup answerToggleGroupYesnoUnsure;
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
    public final TextView questionNumberYesnoUnsure;
    @NonNull
    public final TextView questionYesnoUnsure;
    @NonNull
    public final View separator;
    @NonNull
    public final SignaturePad spAnswer;
    @NonNull
    public final TextView tvSignatureDate;
    @NonNull
    public final TextView tvSignatureDesc;
    @NonNull
    public final MaterialButton unsureToggleBtn;
    @NonNull
    public final MaterialButton yesToggleBtn;
    /**
     * setQuestion in the subclass assigns this field and then requests a rebind; getQuestion
     * returns it as is, possibly null.
     */
    @Bindable
    protected Question mQuestion;
    @Bindable
    protected CustomFormsViewModel mModel;

    /**
     * _localFieldCount tells the base binding how many observable fields the subclass tracks. Each
     * view argument must already have its declared type, because the subclass casts its lookup
     * array into exactly this parameter order. Swapping two same-typed parameters, such as
     * noToggleBtn and yesToggleBtn, would compile but bind the wrong buttons.
     */
    protected CustomFormYesnoUnsureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton abnormalToggleBtn, ConstraintLayout additionalQuestionHolder,
        ConstraintLayout answerClSignature, MaterialEditText answerDate, EditText answerEtNumeric,
        EditText answerEtTextarea, EditText answerEtYesno,
        MaterialButtonToggleGroup answerToggleGroupAbnormal,
        MaterialButtonToggleGroup answerToggleGroupYesnoUnsure, Button btnAddSignature,
        Button btnDeleteSignature, ImageButton btnEdit, Button btnSaveSignature,
        ImageView ivSignature, MaterialButton neverTakenToggleBtn, MaterialButton noToggleBtn,
        MaterialButton normalToggleBtn, TextView questionNumberYesnoUnsure,
        TextView questionYesnoUnsure, View separator, SignaturePad spAnswer,
        TextView tvSignatureDate, TextView tvSignatureDesc, MaterialButton unsureToggleBtn,
        MaterialButton yesToggleBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abnormalToggleBtn = abnormalToggleBtn;
        this.additionalQuestionHolder = additionalQuestionHolder;
        this.answerClSignature = answerClSignature;
        this.answerDate = answerDate;
        this.answerEtNumeric = answerEtNumeric;
        this.answerEtTextarea = answerEtTextarea;
        this.answerEtYesno = answerEtYesno;
        this.answerToggleGroupAbnormal = answerToggleGroupAbnormal;
        this.answerToggleGroupYesnoUnsure = answerToggleGroupYesnoUnsure;
        this.btnAddSignature = btnAddSignature;
        this.btnDeleteSignature = btnDeleteSignature;
        this.btnEdit = btnEdit;
        this.btnSaveSignature = btnSaveSignature;
        this.ivSignature = ivSignature;
        this.neverTakenToggleBtn = neverTakenToggleBtn;
        this.noToggleBtn = noToggleBtn;
        this.normalToggleBtn = normalToggleBtn;
        this.questionNumberYesnoUnsure = questionNumberYesnoUnsure;
        this.questionYesnoUnsure = questionYesnoUnsure;
        this.separator = separator;
        this.spAnswer = spAnswer;
        this.tvSignatureDate = tvSignatureDate;
        this.tvSignatureDesc = tvSignatureDesc;
        this.unsureToggleBtn = unsureToggleBtn;
        this.yesToggleBtn = yesToggleBtn;
    }

    /**
     * Implementations store the question and schedule a rebind; callers read it back through
     * getQuestion.
     */
    public abstract void setQuestion(@Nullable Question Question);

    /**
     * Returns null until a question is set, or after null was set.
     */
    @Nullable
    public Question getQuestion() {
        return mQuestion;
    }

    /**
     * Implementations store the view model and schedule a rebind; click handling in the subclass
     * reads this value at click time.
     */
    public abstract void setModel(@Nullable CustomFormsViewModel Model);

    @Nullable
    public CustomFormsViewModel getModel() {
        return mModel;
    }

    /**
     * root also supplies layout params for the inflated card; with attachToRoot true, the new view
     * is added to root.
     */
    @NonNull
    public static CustomFormYesnoUnsureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is passed through as the binding's DataBindingComponent, typed as Object here; the
     * non-deprecated overloads supply DataBindingUtil's default instead.
     */
    @NonNull
    @Deprecated
    public static CustomFormYesnoUnsureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomFormYesnoUnsureBinding>inflateInternal(inflater, R.layout.custom_form_yesno_unsure, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static CustomFormYesnoUnsureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomFormYesnoUnsureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CustomFormYesnoUnsureBinding>inflateInternal(inflater, R.layout.custom_form_yesno_unsure, null, false, component);
    }

    /**
     * Attaches to a view already inflated from the custom_form_yesno_unsure layout rather than
     * inflating a new one.
     */
    public static CustomFormYesnoUnsureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomFormYesnoUnsureBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding class to create; the result is then cast
        // to this type.
        return (CustomFormYesnoUnsureBinding)bind(component, view, R.layout.custom_form_yesno_unsure);
    }
}
