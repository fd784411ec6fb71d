/*
 * Binds an inflated exercise_preview_layout, whose root must be a ConstraintLayout, by holding
 * typed references to five child views: an app bar, a toolbar, a nested ConstraintLayout, a
 * GifImageView and a Button. Either inflate overload creates the view tree and passes it to bind.
 * bind looks up each child in a fixed order and either builds the binding through the private
 * constructor or throws naming the first missing id. No state beyond these references is kept.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evberio.fitsw.R;

import pl.droidsonroids.gif.GifImageView;

public final class ExercisePreviewLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ConstraintLayout exerciseGifPreviewView;

    @NonNull
    public final GifImageView exerciseImagePreview;

    @NonNull
    public final Toolbar exercisePreviewToolbar;

    @NonNull
    public final Button exercisePreviewViewVideoBtn;

    private ExercisePreviewLayoutBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppBarLayout appbar,
            @NonNull final ConstraintLayout exerciseGifPreviewView,
            @NonNull final GifImageView exerciseImagePreview,
            @NonNull final Toolbar exercisePreviewToolbar,
            @NonNull final Button exercisePreviewViewVideoBtn) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.exerciseGifPreviewView = exerciseGifPreviewView;
        this.exerciseImagePreview = exerciseImagePreview;
        this.exercisePreviewToolbar = exercisePreviewToolbar;
        this.exercisePreviewViewVideoBtn = exercisePreviewViewVideoBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExercisePreviewLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExercisePreviewLayoutBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // False is passed so that inflate returns the root itself rather than parent. addView then
        // attaches the root only when attachToParent is true, and that case needs a non-null
        // parent.
        final View root = inflater.inflate(R.layout.exercise_preview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExercisePreviewLayoutBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Any break leaves id set to the failed lookup's id; only the normal return skips the
        // error lines below.
        missingId: {
            id = R.id.appbar;
            final AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.exercise_gif_preview_view;
            final ConstraintLayout exerciseGifPreviewView = ViewBindings.findChildViewById(rootView, id);
            if (exerciseGifPreviewView == null) {
                break missingId;
            }

            id = R.id.exercise_image_preview;
            final GifImageView exerciseImagePreview = ViewBindings.findChildViewById(rootView, id);
            if (exerciseImagePreview == null) {
                break missingId;
            }

            id = R.id.exercise_preview_toolbar;
            final Toolbar exercisePreviewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (exercisePreviewToolbar == null) {
                break missingId;
            }

            id = R.id.exercise_preview_view_video_btn;
            final Button exercisePreviewViewVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (exercisePreviewViewVideoBtn == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed; a root element that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ExercisePreviewLayoutBinding((ConstraintLayout) rootView, appbar,
                    exerciseGifPreviewView, exerciseImagePreview, exercisePreviewToolbar,
                    exercisePreviewViewVideoBtn);
        }
        // Resolves id to its resource name for the message; the exception propagates out of bind
        // and out of both inflate overloads.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
