/*
 * Binds a row layout whose LinearLayout root holds an EditText and a TextView. inflate builds the
 * row and calls bind, which finds both children in order and builds the instance only when neither
 * is missing. A missing child ends in a NullPointerException naming its id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterRowPlannedActualBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the reference is stored; no listeners are added, so reading or watching the entered
     * text is left to the caller.
     */
    @NonNull
    public final EditText etActual;

    @NonNull
    public final TextView tvPlanned;

    private AdapterRowPlannedActualBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etActual, @NonNull TextView tvPlanned) {
        this.rootView = rootView;
        this.etActual = etActual;
        this.tvPlanned = tvPlanned;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRowPlannedActualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives the root its layout params without attaching; attachToParent true needs a
     * non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static AdapterRowPlannedActualBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_row_planned_actual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * etActual is looked up before tvPlanned, so when both are absent the error names etActual;
     * the root must be a LinearLayout for the final cast.
     */
    @NonNull
    public static AdapterRowPlannedActualBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.etActual;
            EditText etActual = ViewBindings.findChildViewById(rootView, id);
            if (etActual == null) {
                break missingId;
            }

            id = R.id.tvPlanned;
            TextView tvPlanned = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanned == null) {
                break missingId;
            }

            return new AdapterRowPlannedActualBinding((LinearLayout) rootView, etActual, tvPlanned);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
