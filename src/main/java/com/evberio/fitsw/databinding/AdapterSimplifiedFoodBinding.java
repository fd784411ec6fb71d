/*
 * Binds the simplified food layout, whose ConstraintLayout root holds a button, a FlexboxLayout
 * from the flexbox library and two text views. inflate builds the view tree and calls bind, which
 * finds the four children by id and builds the instance only when all are present. A missing child
 * stops binding with a NullPointerException naming its id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.evberio.fitsw.R;

public final class AdapterSimplifiedFoodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnReset;

    /**
     * Only the container is bound; views placed inside it later are not tracked by this binding,
     * so code that adds children must keep its own references.
     */
    @NonNull
    public final FlexboxLayout foodFlexBox;

    @NonNull
    public final TextView tvExtra;

    @NonNull
    public final TextView tvFoodName;

    private AdapterSimplifiedFoodBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnReset, @NonNull FlexboxLayout foodFlexBox,
            @NonNull TextView tvExtra, @NonNull TextView tvFoodName) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.foodFlexBox = foodFlexBox;
        this.tvExtra = tvExtra;
        this.tvFoodName = tvFoodName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSimplifiedFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build the root's layout params while still not attaching;
     * attachToParent true requires a non-null parent for the addView call.
     */
    @NonNull
    public static AdapterSimplifiedFoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_simplified_food, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go btnReset, foodFlexBox, tvExtra, tvFoodName; the root must be a ConstraintLayout,
     * or the final cast throws ClassCastException after all four lookups succeed.
     */
    @NonNull
    public static AdapterSimplifiedFoodBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.btnReset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.foodFlexBox;
            FlexboxLayout foodFlexBox = ViewBindings.findChildViewById(rootView, id);
            if (foodFlexBox == null) {
                break missingId;
            }

            id = R.id.tvExtra;
            TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvExtra == null) {
                break missingId;
            }

            id = R.id.tvFoodName;
            TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
            if (tvFoodName == null) {
                break missingId;
            }

            return new AdapterSimplifiedFoodBinding((ConstraintLayout) rootView, btnReset,
                    foodFlexBox, tvExtra, tvFoodName);
        }
        // Turns the last id tried, such as com.evberio.fitsw:id/tvExtra, into its full name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
