/*
 * Binds one card of the resources overview layout, a CardView root whose children include a nested
 * CardView, a LinearLayout and four text views. The inflate overloads build the view tree and pass
 * its root to bind, which looks up the six required children in order and stores them through the
 * private constructor. The first child not found stops binding with a NullPointerException naming
 * its id, so a returned instance never holds a null field.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterResourcesOverviewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Typed LinearLayout here, while the field of the same name in the recipe overview binding is
     * a ConstraintLayout.
     */
    @NonNull
    public final LinearLayout cardContentCL;

    @NonNull
    public final CardView resourceCategoryCV;

    @NonNull
    public final TextView resourceCategoryTV;

    @NonNull
    public final TextView resourceDescriptionTV;

    @NonNull
    public final TextView resourceTitleTV;

    @NonNull
    public final TextView resourceVideoDurationTV;

    private AdapterResourcesOverviewBinding(@NonNull CardView rootView,
            @NonNull LinearLayout cardContentCL, @NonNull CardView resourceCategoryCV,
            @NonNull TextView resourceCategoryTV, @NonNull TextView resourceDescriptionTV,
            @NonNull TextView resourceTitleTV, @NonNull TextView resourceVideoDurationTV) {
        this.rootView = rootView;
        this.cardContentCL = cardContentCL;
        this.resourceCategoryCV = resourceCategoryCV;
        this.resourceCategoryTV = resourceCategoryTV;
        this.resourceDescriptionTV = resourceDescriptionTV;
        this.resourceTitleTV = resourceTitleTV;
        this.resourceVideoDurationTV = resourceVideoDurationTV;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterResourcesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; when attachToParent is true the root is added by addView before
     * bind runs, so parent must be non-null then, and a failing bind leaves the view already
     * added.
     */
    @NonNull
    public static AdapterResourcesOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_resources_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from cardContentCL to resourceVideoDurationTV, and id tracks the current one: if
     * resourceDescriptionTV and resourceTitleTV are both absent, the error names
     * resourceDescriptionTV.
     */
    @NonNull
    public static AdapterResourcesOverviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.cardContentCL;
            LinearLayout cardContentCL = ViewBindings.findChildViewById(rootView, id);
            if (cardContentCL == null) {
                break missingId;
            }

            id = R.id.resourceCategoryCV;
            CardView resourceCategoryCV = ViewBindings.findChildViewById(rootView, id);
            if (resourceCategoryCV == null) {
                break missingId;
            }

            id = R.id.resourceCategoryTV;
            TextView resourceCategoryTV = ViewBindings.findChildViewById(rootView, id);
            if (resourceCategoryTV == null) {
                break missingId;
            }

            id = R.id.resourceDescriptionTV;
            TextView resourceDescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (resourceDescriptionTV == null) {
                break missingId;
            }

            id = R.id.resourceTitleTV;
            TextView resourceTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (resourceTitleTV == null) {
                break missingId;
            }

            id = R.id.resourceVideoDurationTV;
            TextView resourceVideoDurationTV = ViewBindings.findChildViewById(rootView, id);
            if (resourceVideoDurationTV == null) {
                break missingId;
            }

            // The cast of the root to CardView happens only after all six children are found.
            return new AdapterResourcesOverviewBinding((CardView) rootView, cardContentCL,
                    resourceCategoryCV, resourceCategoryTV, resourceDescriptionTV, resourceTitleTV,
                    resourceVideoDurationTV);
        }
        // The name comes in package:type/entry form, such as com.evberio.fitsw:id/resourceTitleTV.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
