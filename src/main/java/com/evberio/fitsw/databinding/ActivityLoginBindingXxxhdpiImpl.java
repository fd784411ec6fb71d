package com.evberio.fitsw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a layout-xxxhdpi/activity_login variant. It reads the same slots as the hdpi
 * variant, so a layout in that folder must carry the hdpi variant's tags and ids.
 */
public class ActivityLoginBindingXxxhdpiImpl extends ActivityLoginBindingHdpiImpl {

    public ActivityLoginBindingXxxhdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Everything comes from the hdpi binding; this class binds no views of its own.
        super(bindingComponent, root);
    }
}
