/*
 * Inflates every layout resource in R.layout, in name order, through its generated binding class
 * into a detached FrameLayout of an AppCompatActivity themed with AppTheme, then measures and lays
 * out each root. Layout inflation and the views' measure and layout code all run, so a layout that
 * fails at any of these steps stops the test with an AssertionError naming its binding. Layouts
 * without a binding class are skipped, and the number inflated is printed at the end.
 */
package com.evberio.fitsw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Inflates every layout through its binding class (view-binding and data-binding alike) in an
 * activity themed like the app, measures and lays it out, and fails on the first that throws.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before create() runs, so the views inflated afterwards
        // resolve the app's theme attributes.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.create().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        // Binding classes are named after their layouts: activity_login -> ActivityLoginBinding.
        Field[] layouts = R.layout.class.getFields();
        // getFields() returns the fields in no set order; sorting by name keeps the order, and so
        // which failure is reported first, the same on every run.
        Arrays.sort(layouts, (a, b) -> a.getName().compareTo(b.getName()));
        int inflated = 0;
        for (Field layout : layouts) {
            StringBuilder name = new StringBuilder("com.evberio.fitsw.databinding.");
            // Each underscore-separated part gets its first letter upper-cased, e.g.
            // "item_food_row" becomes ItemFoodRow; empty parts from doubled or leading underscores
            // are skipped, so "a__b" gives AB.
            for (String part : layout.getName().split("_")) {
                if (!part.isEmpty()) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> binding;
            try {
                binding = Class.forName(name.append("Binding").toString());
            } catch (ClassNotFoundException notBound) {
                // A layout with no matching binding class is skipped and is not counted in
                // inflated.
                continue;
            }
            // A new parent for each layout lets the inflater build the root's layout params
            // without attaching the root (attachToParent is false).
            FrameLayout parent = new FrameLayout(activity);
            try {
                Object bound;
                try {
                    bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                View root = (View) binding.getMethod("getRoot").invoke(bound);
                // Width is exactly 1080 px and height at most 1920 px, so a wrap_content root
                // takes its natural height, which layout then uses.
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, 1080, root.getMeasuredHeight());
            } catch (Throwable e) {
                // Reflective invoke wraps the binding's own exception in
                // InvocationTargetException; unwrapping reports the real cause. Catching Throwable
                // also turns errors such as a failed cast of getRoot into this assertion.
                Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                throw new AssertionError(binding.getSimpleName() + " failed: " + cause, cause);
            }
            inflated++;
        }
        System.out.println("Inflated " + inflated + " layouts through their binding classes");
    }
}
