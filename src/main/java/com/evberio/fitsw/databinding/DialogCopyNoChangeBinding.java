/*
 * Holds typed references to the views of the dialog_copy_no_change layout, so callers can reach
 * them without their own id lookups. Instances come only from bind, which both inflate overloads
 * call after inflating. bind checks each required id in a fixed order. It either builds the object
 * with every reference filled or throws, naming the first id it could not find. All fields are
 * final and set once, so a binding stays tied to the one view tree it was built from; a new tree
 * needs a new bind call.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.Spinner2;

public final class DialogCopyNoChangeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field: if the layout loses this id, bind throws, even though nothing
   * else in the class touches the barrier.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * bind looks up the day check boxes in field order (Fri, Mon, Sat, Sun, Thur, Tues, Wed), not
   * weekday order. If several are missing, the one named in the exception is the earliest in that
   * sequence.
   */
  @NonNull
  public final CheckBox checkFri;

  @NonNull
  public final CheckBox checkMon;

  @NonNull
  public final CheckBox checkSat;

  @NonNull
  public final CheckBox checkSun;

  @NonNull
  public final CheckBox checkThur;

  @NonNull
  public final CheckBox checkTues;

  @NonNull
  public final CheckBox checkWed;

  @NonNull
  public final TextInputLayout dailyFrequencyTextLayout;

  @NonNull
  public final TextInputLayout dailyUnitTextLayout;

  /**
   * A nested ConstraintLayout, separate from the root; bind finds it as a descendant of rootView.
   */
  @NonNull
  public final ConstraintLayout daysCL;

  @NonNull
  public final TextInputEditText etEndDate;

  @NonNull
  public final TextInputEditText etNewDate;

  @NonNull
  public final TextInputEditText etNewName;

  @NonNull
  public final Spinner eventRepeatSpinner;

  @NonNull
  public final TextInputLayout newDateLayout;

  @NonNull
  public final TextInputLayout newNameLayout;

  /**
   * Typed as Spinner2 rather than Spinner. If the layout declares another class under this id, the
   * assignment in bind fails with ClassCastException instead of the missing-view
   * NullPointerException.
   */
  @NonNull
  public final Spinner2 spinnerStatus;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvStatusLabel;

  @NonNull
  public final TextView tvTitle;

  private DialogCopyNoChangeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull CheckBox checkFri,
      @NonNull CheckBox checkMon, @NonNull CheckBox checkSat, @NonNull CheckBox checkSun,
      @NonNull CheckBox checkThur, @NonNull CheckBox checkTues, @NonNull CheckBox checkWed,
      @NonNull TextInputLayout dailyFrequencyTextLayout,
      @NonNull TextInputLayout dailyUnitTextLayout, @NonNull ConstraintLayout daysCL,
      @NonNull TextInputEditText etEndDate, @NonNull TextInputEditText etNewDate,
      @NonNull TextInputEditText etNewName, @NonNull Spinner eventRepeatSpinner,
      @NonNull TextInputLayout newDateLayout, @NonNull TextInputLayout newNameLayout,
      @NonNull Spinner2 spinnerStatus, @NonNull TextView textView11, @NonNull TextView tvStatusLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.checkFri = checkFri;
    this.checkMon = checkMon;
    this.checkSat = checkSat;
    this.checkSun = checkSun;
    this.checkThur = checkThur;
    this.checkTues = checkTues;
    this.checkWed = checkWed;
    this.dailyFrequencyTextLayout = dailyFrequencyTextLayout;
    this.dailyUnitTextLayout = dailyUnitTextLayout;
    this.daysCL = daysCL;
    this.etEndDate = etEndDate;
    this.etNewDate = etNewDate;
    this.etNewName = etNewName;
    this.eventRepeatSpinner = eventRepeatSpinner;
    this.newDateLayout = newDateLayout;
    this.newNameLayout = newNameLayout;
    this.spinnerStatus = spinnerStatus;
    this.textView11 = textView11;
    this.tvStatusLabel = tvStatusLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; this suits a view
   * handed whole to a dialog.
   */
  @NonNull
  public static DialogCopyNoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyNoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attach is
    // always false here; attaching happens only in the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_copy_no_change, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any required id fails at inflation time,
    // not later when a field is used.
    return bind(root);
  }

  /**
   * Use directly on a view tree already inflated from this layout; it does no inflation itself.
   */
  @NonNull
  public static DialogCopyNoChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // after it. The success path returns from inside, so code after the block runs only after a
    // break.
    missingId: {
      id = R.id.barrier;
      // Searches beneath rootView for the id; null means no view with this id exists there.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.checkFri;
      CheckBox checkFri = ViewBindings.findChildViewById(rootView, id);
      if (checkFri == null) {
        break missingId;
      }

      id = R.id.checkMon;
      CheckBox checkMon = ViewBindings.findChildViewById(rootView, id);
      if (checkMon == null) {
        break missingId;
      }

      id = R.id.checkSat;
      CheckBox checkSat = ViewBindings.findChildViewById(rootView, id);
      if (checkSat == null) {
        break missingId;
      }

      id = R.id.checkSun;
      CheckBox checkSun = ViewBindings.findChildViewById(rootView, id);
      if (checkSun == null) {
        break missingId;
      }

      id = R.id.checkThur;
      CheckBox checkThur = ViewBindings.findChildViewById(rootView, id);
      if (checkThur == null) {
        break missingId;
      }

      id = R.id.checkTues;
      CheckBox checkTues = ViewBindings.findChildViewById(rootView, id);
      if (checkTues == null) {
        break missingId;
      }

      id = R.id.checkWed;
      CheckBox checkWed = ViewBindings.findChildViewById(rootView, id);
      if (checkWed == null) {
        break missingId;
      }

      id = R.id.daily_frequency_text_layout;
      TextInputLayout dailyFrequencyTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyFrequencyTextLayout == null) {
        break missingId;
      }

      id = R.id.daily_unit_text_layout;
      TextInputLayout dailyUnitTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyUnitTextLayout == null) {
        break missingId;
      }

      id = R.id.daysCL;
      ConstraintLayout daysCL = ViewBindings.findChildViewById(rootView, id);
      if (daysCL == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      TextInputEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etNewDate;
      TextInputEditText etNewDate = ViewBindings.findChildViewById(rootView, id);
      if (etNewDate == null) {
        break missingId;
      }

      id = R.id.etNewName;
      TextInputEditText etNewName = ViewBindings.findChildViewById(rootView, id);
      if (etNewName == null) {
        break missingId;
      }

      id = R.id.event_repeat_spinner;
      Spinner eventRepeatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (eventRepeatSpinner == null) {
        break missingId;
      }

      id = R.id.newDateLayout;
      TextInputLayout newDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDateLayout == null) {
        break missingId;
      }

      id = R.id.newNameLayout;
      TextInputLayout newNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (newNameLayout == null) {
        break missingId;
      }

      id = R.id.spinnerStatus;
      Spinner2 spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tvStatusLabel;
      TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogCopyNoChangeBinding((ConstraintLayout) rootView, barrier, btnCancel, btnOk,
          checkFri, checkMon, checkSat, checkSun, checkThur, checkTues, checkWed,
          dailyFrequencyTextLayout, dailyUnitTextLayout, daysCL, etEndDate, etNewDate, etNewName,
          eventRepeatSpinner, newDateLayout, newNameLayout, spinnerStatus, textView11,
          tvStatusLabel, tvTitle);
    }
    // id still holds the value of the lookup that broke out, the first missing view. For example,
    // if checkSat is absent, getResourceName yields a name ending in id/checkSat.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a mismatched layout crashes at bind
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
