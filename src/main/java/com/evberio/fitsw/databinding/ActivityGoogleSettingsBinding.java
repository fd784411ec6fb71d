/*
 * Holds typed references to the twenty child views of the activity_google_settings layout plus its
 * root, resolved once so callers use fields instead of repeated id lookups. Control runs from
 * either inflate overload, which builds the view tree, into bind, which finds each required child
 * by id and only then calls the private constructor. A single missing child aborts with a
 * NullPointerException naming that id, so any instance that exists has every field set. Nothing
 * changes after construction, and getRoot returns the same root that bind received.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ActivityGoogleSettingsBinding implements ViewBinding {
    /**
     * Root of the tree, private and reached only through getRoot; bind casts the passed view to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnInfoShare;

    @NonNull
    public final Button btnPurgeFitData;

    @NonNull
    public final ConstraintLayout clientPermissionsCL;

    /**
     * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
     * it references, and that membership is set in the layout, not here.
     */
    @NonNull
    public final Group individualPermissions;

    @NonNull
    public final SwitchCompat switchActivity;

    @NonNull
    public final SwitchCompat switchAllFitData;

    @NonNull
    public final SwitchCompat switchBodyFat;

    @NonNull
    public final SwitchCompat switchCalories;

    @NonNull
    public final SwitchCompat switchHeartRate;

    @NonNull
    public final SwitchCompat switchSteps;

    @NonNull
    public final SwitchCompat switchWeight;

    @NonNull
    public final FrameLayout topLayout;

    @NonNull
    public final TextView tvActivity;

    @NonNull
    public final TextView tvAllFitData;

    @NonNull
    public final TextView tvBodyFat;

    @NonNull
    public final TextView tvCalories;

    @NonNull
    public final TextView tvDataSharing;

    @NonNull
    public final TextView tvHeartRate;

    @NonNull
    public final TextView tvSteps;

    @NonNull
    public final TextView tvWeight;

    /**
     * Private so instances come only from bind, after each argument has been checked against null.
     * Many parameters share a type, so a reordering here that bind does not mirror would still
     * compile and silently bind the wrong widgets.
     */
    private ActivityGoogleSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnInfoShare, @NonNull Button btnPurgeFitData,
            @NonNull ConstraintLayout clientPermissionsCL, @NonNull Group individualPermissions,
            @NonNull SwitchCompat switchActivity, @NonNull SwitchCompat switchAllFitData,
            @NonNull SwitchCompat switchBodyFat, @NonNull SwitchCompat switchCalories,
            @NonNull SwitchCompat switchHeartRate, @NonNull SwitchCompat switchSteps,
            @NonNull SwitchCompat switchWeight, @NonNull FrameLayout topLayout,
            @NonNull TextView tvActivity, @NonNull TextView tvAllFitData, @NonNull TextView tvBodyFat,
            @NonNull TextView tvCalories, @NonNull TextView tvDataSharing,
            @NonNull TextView tvHeartRate, @NonNull TextView tvSteps, @NonNull TextView tvWeight) {
        this.rootView = rootView;
        this.btnInfoShare = btnInfoShare;
        this.btnPurgeFitData = btnPurgeFitData;
        this.clientPermissionsCL = clientPermissionsCL;
        this.individualPermissions = individualPermissions;
        this.switchActivity = switchActivity;
        this.switchAllFitData = switchAllFitData;
        this.switchBodyFat = switchBodyFat;
        this.switchCalories = switchCalories;
        this.switchHeartRate = switchHeartRate;
        this.switchSteps = switchSteps;
        this.switchWeight = switchWeight;
        this.topLayout = topLayout;
        this.tvActivity = tvActivity;
        this.tvAllFitData = tvAllFitData;
        this.tvBodyFat = tvBodyFat;
        this.tvCalories = tvCalories;
        this.tvDataSharing = tvDataSharing;
        this.tvHeartRate = tvHeartRate;
        this.tvSteps = tvSteps;
        this.tvWeight = tvWeight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, typed as ConstraintLayout rather than the plain View
        // that ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static ActivityGoogleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build LayoutParams from, so layout_
        // attributes on the root element are dropped until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoogleSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false and handled below, so here parent, when given, only
        // supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_google_settings, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent here throws a
            // NullPointerException before any binding happens.
            parent.addView(root);
        }
        // Attaching comes before bind, so if a view is missing the root is already inside parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any already inflated tree, not only one from inflate; rootView must itself be the
     * ConstraintLayout at the top of this layout, because the final cast applies to it and not to
     * the found children.
     */
    @NonNull
    public static ActivityGoogleSettingsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // The block ends in a return, so the code after it runs only when some check breaks out.
        missingId: {
            // Checks run in field order and stop at the first miss: if switchSteps and tvWeight
            // were both absent, id keeps R.id.switchSteps, since the later assignments never run.
            id = R.id.btnInfoShare;
            // findChildViewById searches beneath rootView and returns null when nothing carries
            // the id; the result is cast to the declared type on assignment, so a view of another
            // class under this id ends in a ClassCastException instead of the message below.
            ImageView btnInfoShare = ViewBindings.findChildViewById(rootView, id);
            if (btnInfoShare == null) {
                break missingId;
            }

            id = R.id.btnPurgeFitData;
            Button btnPurgeFitData = ViewBindings.findChildViewById(rootView, id);
            if (btnPurgeFitData == null) {
                break missingId;
            }

            id = R.id.clientPermissionsCL;
            ConstraintLayout clientPermissionsCL = ViewBindings.findChildViewById(rootView, id);
            if (clientPermissionsCL == null) {
                break missingId;
            }

            id = R.id.individualPermissions;
            Group individualPermissions = ViewBindings.findChildViewById(rootView, id);
            if (individualPermissions == null) {
                break missingId;
            }

            id = R.id.switchActivity;
            SwitchCompat switchActivity = ViewBindings.findChildViewById(rootView, id);
            if (switchActivity == null) {
                break missingId;
            }

            id = R.id.switchAllFitData;
            SwitchCompat switchAllFitData = ViewBindings.findChildViewById(rootView, id);
            if (switchAllFitData == null) {
                break missingId;
            }

            id = R.id.switchBodyFat;
            SwitchCompat switchBodyFat = ViewBindings.findChildViewById(rootView, id);
            if (switchBodyFat == null) {
                break missingId;
            }

            id = R.id.switchCalories;
            SwitchCompat switchCalories = ViewBindings.findChildViewById(rootView, id);
            if (switchCalories == null) {
                break missingId;
            }

            id = R.id.switchHeartRate;
            SwitchCompat switchHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (switchHeartRate == null) {
                break missingId;
            }

            id = R.id.switchSteps;
            SwitchCompat switchSteps = ViewBindings.findChildViewById(rootView, id);
            if (switchSteps == null) {
                break missingId;
            }

            id = R.id.switchWeight;
            SwitchCompat switchWeight = ViewBindings.findChildViewById(rootView, id);
            if (switchWeight == null) {
                break missingId;
            }

            id = R.id.topLayout;
            FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tvActivity;
            TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
            if (tvActivity == null) {
                break missingId;
            }

            id = R.id.tvAllFitData;
            TextView tvAllFitData = ViewBindings.findChildViewById(rootView, id);
            if (tvAllFitData == null) {
                break missingId;
            }

            id = R.id.tvBodyFat;
            TextView tvBodyFat = ViewBindings.findChildViewById(rootView, id);
            if (tvBodyFat == null) {
                break missingId;
            }

            id = R.id.tvCalories;
            TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
            if (tvCalories == null) {
                break missingId;
            }

            id = R.id.tvDataSharing;
            TextView tvDataSharing = ViewBindings.findChildViewById(rootView, id);
            if (tvDataSharing == null) {
                break missingId;
            }

            id = R.id.tvHeartRate;
            TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRate == null) {
                break missingId;
            }

            id = R.id.tvSteps;
            TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
            if (tvSteps == null) {
                break missingId;
            }

            // Last lookup; getting past it means all twenty children exist.
            id = R.id.tvWeight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded, so no argument is null; the cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityGoogleSettingsBinding((ConstraintLayout) rootView, btnInfoShare,
                    btnPurgeFitData, clientPermissionsCL, individualPermissions, switchActivity,
                    switchAllFitData, switchBodyFat, switchCalories, switchHeartRate, switchSteps,
                    switchWeight, topLayout, tvActivity, tvAllFitData, tvBodyFat, tvCalories,
                    tvDataSharing, tvHeartRate, tvSteps, tvWeight);
        }
        // getResourceName gives a readable name such as "com.evberio.fitsw:id/switchSteps", so the
        // message names the view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is named, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
