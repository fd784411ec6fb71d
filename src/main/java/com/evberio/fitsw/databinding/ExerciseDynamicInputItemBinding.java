/*
 * Binds one inflated exercise_dynamic_input_item layout, whose root must be a CardView, by holding
 * a typed reference to each named child view in a public final field, so callers need no
 * findViewById calls of their own. Control runs from either inflate overload to bind and then to
 * the private constructor. bind resolves every child id in a fixed order and either builds the
 * binding or throws on the first id it cannot find. A binding keeps no state besides these
 * references and attaches no listeners, text or visibility to any view.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evberio.fitsw.R;
import com.evberio.fitsw.utils.IntegerEditText;

/**
 * Instances come only from bind, because the constructor is private; bind rejects any null lookup
 * before construction, so every field of a built binding is non-null.
 */
public final class ExerciseDynamicInputItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton btnAMRAP;

    @NonNull
    public final ImageButton btnClearNotes;

    @NonNull
    public final MaterialButton btnRepRange;

    @NonNull
    public final MaterialButton btnStandard;

    @NonNull
    public final TextView dashDistance;

    @NonNull
    public final TextView dashIncline;

    @NonNull
    public final TextView dashReps;

    @NonNull
    public final TextView dashRest;

    @NonNull
    public final TextView dashTime;

    @NonNull
    public final TextView dashTimeCardio;

    @NonNull
    public final TextView dashWeight;

    @NonNull
    public final EditText etDistance;

    @NonNull
    public final EditText etNotes;

    @NonNull
    public final EditText etReps;

    @NonNull
    public final EditText etResistance;

    @NonNull
    public final EditText etRest;

    @NonNull
    public final EditText etTime;

    @NonNull
    public final EditText etTimeCardio;

    @NonNull
    public final EditText etWeight;

    @NonNull
    public final IntegerEditText ietReps;

    @NonNull
    public final IntegerEditText ietRepsHigh;

    @NonNull
    public final LinearLayout llCardio;

    @NonNull
    public final LinearLayout llExercise;

    @NonNull
    public final LinearLayout llRepsHighHolder;

    @NonNull
    public final LinearLayout llRepsHolderInput;

    @NonNull
    public final ConstraintLayout notesContainer;

    @NonNull
    public final TextView repsAMRAPText;

    @NonNull
    public final MaterialButtonToggleGroup repsToggle;

    @NonNull
    public final RelativeLayout rlRepsHolderIet;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDistanceExpected;

    @NonNull
    public final TextView tvInclineExpected;

    @NonNull
    public final TextView tvNameOrSet;

    @NonNull
    public final TextView tvNotes;

    @NonNull
    public final TextView tvNotesExpected;

    @NonNull
    public final TextView tvReps;

    @NonNull
    public final TextView tvRepsExpected;

    @NonNull
    public final TextView tvRepsHigh;

    @NonNull
    public final TextView tvResistance;

    @NonNull
    public final TextView tvRest;

    @NonNull
    public final TextView tvRestExpected;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeCardio;

    @NonNull
    public final TextView tvTimeCardioExpected;

    @NonNull
    public final TextView tvTimeExpected;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final TextView tvWeightExpected;

    private ExerciseDynamicInputItemBinding(@NonNull final CardView rootView,
            @NonNull final MaterialButton btnAMRAP, @NonNull final ImageButton btnClearNotes,
            @NonNull final MaterialButton btnRepRange, @NonNull final MaterialButton btnStandard,
            @NonNull final TextView dashDistance, @NonNull final TextView dashIncline,
            @NonNull final TextView dashReps, @NonNull final TextView dashRest,
            @NonNull final TextView dashTime, @NonNull final TextView dashTimeCardio,
            @NonNull final TextView dashWeight, @NonNull final EditText etDistance,
            @NonNull final EditText etNotes, @NonNull final EditText etReps,
            @NonNull final EditText etResistance, @NonNull final EditText etRest,
            @NonNull final EditText etTime, @NonNull final EditText etTimeCardio,
            @NonNull final EditText etWeight, @NonNull final IntegerEditText ietReps,
            @NonNull final IntegerEditText ietRepsHigh, @NonNull final LinearLayout llCardio,
            @NonNull final LinearLayout llExercise, @NonNull final LinearLayout llRepsHighHolder,
            @NonNull final LinearLayout llRepsHolderInput,
            @NonNull final ConstraintLayout notesContainer, @NonNull final TextView repsAMRAPText,
            @NonNull final MaterialButtonToggleGroup repsToggle,
            @NonNull final RelativeLayout rlRepsHolderIet, @NonNull final TextView tvDistance,
            @NonNull final TextView tvDistanceExpected,
            @NonNull final TextView tvInclineExpected, @NonNull final TextView tvNameOrSet,
            @NonNull final TextView tvNotes, @NonNull final TextView tvNotesExpected,
            @NonNull final TextView tvReps, @NonNull final TextView tvRepsExpected,
            @NonNull final TextView tvRepsHigh, @NonNull final TextView tvResistance,
            @NonNull final TextView tvRest, @NonNull final TextView tvRestExpected,
            @NonNull final TextView tvTime, @NonNull final TextView tvTimeCardio,
            @NonNull final TextView tvTimeCardioExpected,
            @NonNull final TextView tvTimeExpected, @NonNull final TextView tvWeight,
            @NonNull final TextView tvWeightExpected) {
        this.rootView = rootView;
        this.btnAMRAP = btnAMRAP;
        this.btnClearNotes = btnClearNotes;
        this.btnRepRange = btnRepRange;
        this.btnStandard = btnStandard;
        this.dashDistance = dashDistance;
        this.dashIncline = dashIncline;
        this.dashReps = dashReps;
        this.dashRest = dashRest;
        this.dashTime = dashTime;
        this.dashTimeCardio = dashTimeCardio;
        this.dashWeight = dashWeight;
        this.etDistance = etDistance;
        this.etNotes = etNotes;
        this.etReps = etReps;
        this.etResistance = etResistance;
        this.etRest = etRest;
        this.etTime = etTime;
        this.etTimeCardio = etTimeCardio;
        this.etWeight = etWeight;
        this.ietReps = ietReps;
        this.ietRepsHigh = ietRepsHigh;
        this.llCardio = llCardio;
        this.llExercise = llExercise;
        this.llRepsHighHolder = llRepsHighHolder;
        this.llRepsHolderInput = llRepsHolderInput;
        this.notesContainer = notesContainer;
        this.repsAMRAPText = repsAMRAPText;
        this.repsToggle = repsToggle;
        this.rlRepsHolderIet = rlRepsHolderIet;
        this.tvDistance = tvDistance;
        this.tvDistanceExpected = tvDistanceExpected;
        this.tvInclineExpected = tvInclineExpected;
        this.tvNameOrSet = tvNameOrSet;
        this.tvNotes = tvNotes;
        this.tvNotesExpected = tvNotesExpected;
        this.tvReps = tvReps;
        this.tvRepsExpected = tvRepsExpected;
        this.tvRepsHigh = tvRepsHigh;
        this.tvResistance = tvResistance;
        this.tvRest = tvRest;
        this.tvRestExpected = tvRestExpected;
        this.tvTime = tvTime;
        this.tvTimeCardio = tvTimeCardio;
        this.tvTimeCardioExpected = tvTimeCardioExpected;
        this.tvTimeExpected = tvTimeExpected;
        this.tvWeight = tvWeight;
        this.tvWeightExpected = tvWeightExpected;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ExerciseDynamicInputItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // The null parent is never dereferenced because attachToParent is false; with no parent,
        // the layout_* attributes on the root element are not turned into layout params at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExerciseDynamicInputItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The third argument is always false so that inflate returns the layout's own root rather
        // than parent; bind needs that root both to search its children and to cast it to
        // CardView.
        final View root = inflater.inflate(R.layout.exercise_dynamic_input_item, parent, false);
        if (attachToParent) {
            // addView runs before bind, so if a required view is missing, root is already attached
            // to parent when bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExerciseDynamicInputItemBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The block can only finish normally through its return, so reaching the lines after it
        // always means a lookup returned null and id still holds that lookup's id.
        missingId: {
            // Lookups follow the constructor's parameter order; when several views are missing,
            // only the first in this order is named, so fixing one id can reveal the next missing
            // one.
            id = R.id.btnAMRAP;
            final MaterialButton btnAMRAP = ViewBindings.findChildViewById(rootView, id);
            if (btnAMRAP == null) {
                break missingId;
            }

            id = R.id.btn_clear_notes;
            final ImageButton btnClearNotes = ViewBindings.findChildViewById(rootView, id);
            if (btnClearNotes == null) {
                break missingId;
            }

            id = R.id.btnRepRange;
            final MaterialButton btnRepRange = ViewBindings.findChildViewById(rootView, id);
            if (btnRepRange == null) {
                break missingId;
            }

            id = R.id.btnStandard;
            final MaterialButton btnStandard = ViewBindings.findChildViewById(rootView, id);
            if (btnStandard == null) {
                break missingId;
            }

            id = R.id.dash_distance;
            final TextView dashDistance = ViewBindings.findChildViewById(rootView, id);
            if (dashDistance == null) {
                break missingId;
            }

            id = R.id.dash_incline;
            final TextView dashIncline = ViewBindings.findChildViewById(rootView, id);
            if (dashIncline == null) {
                break missingId;
            }

            id = R.id.dash_reps;
            final TextView dashReps = ViewBindings.findChildViewById(rootView, id);
            if (dashReps == null) {
                break missingId;
            }

            id = R.id.dash_rest;
            final TextView dashRest = ViewBindings.findChildViewById(rootView, id);
            if (dashRest == null) {
                break missingId;
            }

            id = R.id.dash_time;
            final TextView dashTime = ViewBindings.findChildViewById(rootView, id);
            if (dashTime == null) {
                break missingId;
            }

            id = R.id.dash_time_cardio;
            final TextView dashTimeCardio = ViewBindings.findChildViewById(rootView, id);
            if (dashTimeCardio == null) {
                break missingId;
            }

            id = R.id.dash_weight;
            final TextView dashWeight = ViewBindings.findChildViewById(rootView, id);
            if (dashWeight == null) {
                break missingId;
            }

            id = R.id.et_distance;
            final EditText etDistance = ViewBindings.findChildViewById(rootView, id);
            if (etDistance == null) {
                break missingId;
            }

            id = R.id.et_notes;
            final EditText etNotes = ViewBindings.findChildViewById(rootView, id);
            if (etNotes == null) {
                break missingId;
            }

            id = R.id.et_reps;
            final EditText etReps = ViewBindings.findChildViewById(rootView, id);
            if (etReps == null) {
                break missingId;
            }

            id = R.id.et_resistance;
            final EditText etResistance = ViewBindings.findChildViewById(rootView, id);
            if (etResistance == null) {
                break missingId;
            }

            id = R.id.et_rest;
            final EditText etRest = ViewBindings.findChildViewById(rootView, id);
            if (etRest == null) {
                break missingId;
            }

            id = R.id.et_time;
            final EditText etTime = ViewBindings.findChildViewById(rootView, id);
            if (etTime == null) {
                break missingId;
            }

            id = R.id.et_time_cardio;
            final EditText etTimeCardio = ViewBindings.findChildViewById(rootView, id);
            if (etTimeCardio == null) {
                break missingId;
            }

            id = R.id.et_weight;
            final EditText etWeight = ViewBindings.findChildViewById(rootView, id);
            if (etWeight == null) {
                break missingId;
            }

            id = R.id.iet_reps;
            // Unlike the EditText lookups above, this one needs the IntegerEditText class at
            // iet_reps, and iet_reps_high below needs it too.
            final IntegerEditText ietReps = ViewBindings.findChildViewById(rootView, id);
            if (ietReps == null) {
                break missingId;
            }

            id = R.id.iet_reps_high;
            final IntegerEditText ietRepsHigh = ViewBindings.findChildViewById(rootView, id);
            if (ietRepsHigh == null) {
                break missingId;
            }

            id = R.id.ll_cardio;
            final LinearLayout llCardio = ViewBindings.findChildViewById(rootView, id);
            if (llCardio == null) {
                break missingId;
            }

            id = R.id.ll_exercise;
            final LinearLayout llExercise = ViewBindings.findChildViewById(rootView, id);
            if (llExercise == null) {
                break missingId;
            }

            id = R.id.ll_reps_high_holder;
            final LinearLayout llRepsHighHolder = ViewBindings.findChildViewById(rootView, id);
            if (llRepsHighHolder == null) {
                break missingId;
            }

            id = R.id.ll_reps_holder_input;
            final LinearLayout llRepsHolderInput = ViewBindings.findChildViewById(rootView, id);
            if (llRepsHolderInput == null) {
                break missingId;
            }

            id = R.id.notes_container;
            final ConstraintLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
            if (notesContainer == null) {
                break missingId;
            }

            id = R.id.repsAMRAPText;
            final TextView repsAMRAPText = ViewBindings.findChildViewById(rootView, id);
            if (repsAMRAPText == null) {
                break missingId;
            }

            id = R.id.repsToggle;
            // A view of another class at this id still passes the null check but fails the typed
            // assignment with ClassCastException.
            final MaterialButtonToggleGroup repsToggle = ViewBindings.findChildViewById(rootView, id);
            if (repsToggle == null) {
                break missingId;
            }

            id = R.id.rl_reps_holder_iet;
            final RelativeLayout rlRepsHolderIet = ViewBindings.findChildViewById(rootView, id);
            if (rlRepsHolderIet == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            final TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_distance_expected;
            final TextView tvDistanceExpected = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceExpected == null) {
                break missingId;
            }

            id = R.id.tv_incline_expected;
            final TextView tvInclineExpected = ViewBindings.findChildViewById(rootView, id);
            if (tvInclineExpected == null) {
                break missingId;
            }

            id = R.id.tvNameOrSet;
            final TextView tvNameOrSet = ViewBindings.findChildViewById(rootView, id);
            if (tvNameOrSet == null) {
                break missingId;
            }

            id = R.id.tv_notes;
            final TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvNotes == null) {
                break missingId;
            }

            id = R.id.tv_notes_expected;
            final TextView tvNotesExpected = ViewBindings.findChildViewById(rootView, id);
            if (tvNotesExpected == null) {
                break missingId;
            }

            id = R.id.tv_reps;
            final TextView tvReps = ViewBindings.findChildViewById(rootView, id);
            if (tvReps == null) {
                break missingId;
            }

            id = R.id.tv_reps_expected;
            final TextView tvRepsExpected = ViewBindings.findChildViewById(rootView, id);
            if (tvRepsExpected == null) {
                break missingId;
            }

            id = R.id.tv_reps_high;
            final TextView tvRepsHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvRepsHigh == null) {
                break missingId;
            }

            id = R.id.tv_resistance;
            final TextView tvResistance = ViewBindings.findChildViewById(rootView, id);
            if (tvResistance == null) {
                break missingId;
            }

            id = R.id.tv_rest;
            final TextView tvRest = ViewBindings.findChildViewById(rootView, id);
            if (tvRest == null) {
                break missingId;
            }

            id = R.id.tv_rest_expected;
            final TextView tvRestExpected = ViewBindings.findChildViewById(rootView, id);
            if (tvRestExpected == null) {
                break missingId;
            }

            id = R.id.tv_time;
            final TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_cardio;
            final TextView tvTimeCardio = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeCardio == null) {
                break missingId;
            }

            id = R.id.tv_time_cardio_expected;
            final TextView tvTimeCardioExpected = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeCardioExpected == null) {
                break missingId;
            }

            id = R.id.tv_time_expected;
            final TextView tvTimeExpected = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeExpected == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            final TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            id = R.id.tv_weight_expected;
            // Final lookup; once it passes, every local declared in this block is non-null and can
            // go straight to the constructor.
            final TextView tvWeightExpected = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightExpected == null) {
                break missingId;
            }

            // The unchecked cast needs the layout's root element to be a CardView; a root of
            // another type passes every lookup above and then fails here with ClassCastException.
            return new ExerciseDynamicInputItemBinding((CardView) rootView, btnAMRAP, btnClearNotes,
                    btnRepRange, btnStandard, dashDistance, dashIncline, dashReps, dashRest,
                    dashTime, dashTimeCardio, dashWeight, etDistance, etNotes, etReps, etResistance,
                    etRest, etTime, etTimeCardio, etWeight, ietReps, ietRepsHigh, llCardio,
                    llExercise, llRepsHighHolder, llRepsHolderInput, notesContainer, repsAMRAPText,
                    repsToggle, rlRepsHolderIet, tvDistance, tvDistanceExpected, tvInclineExpected,
                    tvNameOrSet, tvNotes, tvNotesExpected, tvReps, tvRepsExpected, tvRepsHigh,
                    tvResistance, tvRest, tvRestExpected, tvTime, tvTimeCardio,
                    tvTimeCardioExpected, tvTimeExpected, tvWeight, tvWeightExpected);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // et_notes view is reported as ...:id/et_notes rather than as a number; if the id is
        // unknown to rootView's resources, this call throws Resources.NotFoundException instead.
        final String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so bind and both inflate overloads need no throws clause;
        // the message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
