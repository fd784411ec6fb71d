/*
 * Wraps one inflated card of the recipe overview layout and keeps direct references to its
 * nineteen child views, so callers can fill them without repeated lookups. Either inflate overload
 * builds the view tree from the layout resource and hands its root to bind. bind can also be used
 * alone on a view that already exists. It finds each required child by id in a fixed order and
 * only then calls the private constructor. If any child is absent, no instance is built and a
 * NullPointerException naming the first missing id is thrown, so every public field of an existing
 * instance is non-null.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterRecipeOverviewBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, whose return type is narrowed to CardView so
     * callers get the card without a cast.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout cardContentCL;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivRecipeImage;

    /**
     * The seven label views and seven value views are separate numbered fields, not arrays, so
     * code that fills them must address each one by name.
     */
    @NonNull
    public final TextView tvLabel1;

    @NonNull
    public final TextView tvLabel2;

    @NonNull
    public final TextView tvLabel3;

    @NonNull
    public final TextView tvLabel4;

    @NonNull
    public final TextView tvLabel5;

    @NonNull
    public final TextView tvLabel6;

    @NonNull
    public final TextView tvLabel7;

    @NonNull
    public final TextView tvRecipeName;

    @NonNull
    public final TextView tvValue1;

    @NonNull
    public final TextView tvValue2;

    @NonNull
    public final TextView tvValue3;

    @NonNull
    public final TextView tvValue4;

    @NonNull
    public final TextView tvValue5;

    @NonNull
    public final TextView tvValue6;

    @NonNull
    public final TextView tvValue7;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor itself only stores references.
     */
    private AdapterRecipeOverviewBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout cardContentCL, @NonNull Guideline guideline5,
            @NonNull ImageView ivDelete, @NonNull ImageView ivRecipeImage,
            @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
            @NonNull TextView tvLabel4, @NonNull TextView tvLabel5, @NonNull TextView tvLabel6,
            @NonNull TextView tvLabel7, @NonNull TextView tvRecipeName,
            @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
            @NonNull TextView tvValue4, @NonNull TextView tvValue5, @NonNull TextView tvValue6,
            @NonNull TextView tvValue7) {
        this.rootView = rootView;
        this.cardContentCL = cardContentCL;
        this.guideline5 = guideline5;
        this.ivDelete = ivDelete;
        this.ivRecipeImage = ivRecipeImage;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
        this.tvLabel7 = tvLabel7;
        this.tvRecipeName = tvRecipeName;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.tvValue4 = tvValue4;
        this.tvValue5 = tvValue5;
        this.tvValue6 = tvValue6;
        this.tvValue7 = tvValue7;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With a null parent, layout_ attributes on the root element produce no layout params from a
     * parent, and the root is not attached anywhere.
     */
    @NonNull
    public static AdapterRecipeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so parent only supplies layout params for the
     * root; attaching is done by addView, which means parent must be non-null when attachToParent
     * is true.
     */
    @NonNull
    public static AdapterRecipeOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_recipe_overview, parent, false);
        // Adding after inflation keeps the value of inflate equal to the layout's own root, which
        // bind needs to be the CardView, rather than the parent the inflater would return when
        // attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing the card is already in parent when the
        // exception is thrown.
        return bind(root);
    }

    /**
     * Children are searched below the root, and checks run in the order shown: if tvLabel1 and
     * tvValue7 were both absent, id would still hold R.id.tvLabel1 on leaving the block, and only
     * that name is reported.
     */
    @NonNull
    public static AdapterRecipeOverviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.cardContentCL;
            ConstraintLayout cardContentCL = ViewBindings.findChildViewById(rootView, id);
            if (cardContentCL == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivRecipeImage;
            ImageView ivRecipeImage = ViewBindings.findChildViewById(rootView, id);
            if (ivRecipeImage == null) {
                break missingId;
            }

            id = R.id.tvLabel1;
            TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tvLabel2;
            TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel2 == null) {
                break missingId;
            }

            id = R.id.tvLabel3;
            TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel3 == null) {
                break missingId;
            }

            id = R.id.tvLabel4;
            TextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel4 == null) {
                break missingId;
            }

            id = R.id.tvLabel5;
            TextView tvLabel5 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel5 == null) {
                break missingId;
            }

            id = R.id.tvLabel6;
            TextView tvLabel6 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel6 == null) {
                break missingId;
            }

            id = R.id.tvLabel7;
            TextView tvLabel7 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel7 == null) {
                break missingId;
            }

            id = R.id.tvRecipeName;
            TextView tvRecipeName = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipeName == null) {
                break missingId;
            }

            id = R.id.tvValue1;
            TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue1 == null) {
                break missingId;
            }

            id = R.id.tvValue2;
            TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue2 == null) {
                break missingId;
            }

            id = R.id.tvValue3;
            TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue3 == null) {
                break missingId;
            }

            id = R.id.tvValue4;
            TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue4 == null) {
                break missingId;
            }

            id = R.id.tvValue5;
            TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue5 == null) {
                break missingId;
            }

            id = R.id.tvValue6;
            TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue6 == null) {
                break missingId;
            }

            id = R.id.tvValue7;
            TextView tvValue7 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue7 == null) {
                break missingId;
            }

            // The CardView cast runs only after all nineteen lookups succeed, so a root of another
            // ViewGroup type holding every child passes the checks and then throws
            // ClassCastException here.
            return new AdapterRecipeOverviewBinding((CardView) rootView, cardContentCL, guideline5,
                    ivDelete, ivRecipeImage, tvLabel1, tvLabel2, tvLabel3, tvLabel4, tvLabel5,
                    tvLabel6, tvLabel7, tvRecipeName, tvValue1, tvValue2, tvValue3, tvValue4,
                    tvValue5, tvValue6, tvValue7);
        }
        // Reached only through break; getResourceName gives the package:type/entry form, such as
        // com.evberio.fitsw:id/tvValue3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
