/*
 * Collects the schedule layout's views into typed fields under a ConstraintLayout root. These are
 * a calendar button, a date row holding a Material text-input layout and its edit text, a
 * content-loading progress bar, the schedule RecyclerView and a category Spinner. inflate inflates
 * the layout without attaching and passes the root to bind. bind looks up the seven children by id
 * in order, throws naming the first one missing, and otherwise builds the instance through the
 * private constructor.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;

public final class FragmentMaxScheduleBinding implements ViewBinding {
/**
 * Typed ConstraintLayout because bind casts its argument to it.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageButton btnCalendar;

@NonNull
public final RelativeLayout dateRL;

@NonNull
public final TextInputLayout dateTIL;

@NonNull
public final TextInputEditText etEventDate;

@NonNull
public final ContentLoadingProgressBar progressBar;

@NonNull
public final RecyclerView scheduleRecycler;

@NonNull
public final Spinner spinnerCategory;

/**
 * Only bind calls this, once all seven views are found, so none of the fields can be null.
 */
private FragmentMaxScheduleBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageButton btnCalendar, @NonNull RelativeLayout dateRL,
    @NonNull TextInputLayout dateTIL, @NonNull TextInputEditText etEventDate,
    @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView scheduleRecycler,
    @NonNull Spinner spinnerCategory) {
  this.rootView = rootView;
  this.btnCalendar = btnCalendar;
  this.dateRL = dateRL;
  this.dateTIL = dateTIL;
  this.etEventDate = etEventDate;
  this.progressBar = progressBar;
  this.scheduleRecycler = scheduleRecycler;
  this.spinnerCategory = spinnerCategory;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentMaxScheduleBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentMaxScheduleBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // A parent given here only supplies layout params to the root. Attachment, if asked for, happens
  // in the addView call below, so the root, not the parent, goes to bind.
  View root = inflater.inflate(R.layout.fragment_max_schedule, parent, false);
  // attachToParent true needs a non-null parent, otherwise addView throws a NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentMaxScheduleBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // Lookups run in field order, and each sets id before searching. A null result breaks out with
  // id still naming the absent view.
  missingId: {
    id = R.id.btnCalendar;
    ImageButton btnCalendar = ViewBindings.findChildViewById(rootView, id);
    if (btnCalendar == null) {
      break missingId;
    }

    id = R.id.dateRL;
    RelativeLayout dateRL = ViewBindings.findChildViewById(rootView, id);
    if (dateRL == null) {
      break missingId;
    }

    id = R.id.dateTIL;
    TextInputLayout dateTIL = ViewBindings.findChildViewById(rootView, id);
    if (dateTIL == null) {
      break missingId;
    }

    id = R.id.etEventDate;
    // The view under etEventDate has to be a Material TextInputEditText, and the view under
    // dateTIL a TextInputLayout. Plain EditText or container types under these ids would not match
    // the declared types.
    TextInputEditText etEventDate = ViewBindings.findChildViewById(rootView, id);
    if (etEventDate == null) {
      break missingId;
    }

    id = R.id.progressBar;
    // ContentLoadingProgressBar is the androidx core widget. A framework ProgressBar under this id
    // would not match the declared type.
    ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }

    id = R.id.scheduleRecycler;
    RecyclerView scheduleRecycler = ViewBindings.findChildViewById(rootView, id);
    if (scheduleRecycler == null) {
      break missingId;
    }

    id = R.id.spinnerCategory;
    Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
    if (spinnerCategory == null) {
      break missingId;
    }

    // A root of any type other than ConstraintLayout fails this cast with a ClassCastException
    // after the lookups have already passed.
    return new FragmentMaxScheduleBinding((ConstraintLayout) rootView, btnCalendar, dateRL, dateTIL,
        etEventDate, progressBar, scheduleRecycler, spinnerCategory);
  }
  // For example, with dateTIL missing, btnCalendar and dateRL are found, the third lookup breaks,
  // and the message names dateTIL. The four later views go unchecked.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
