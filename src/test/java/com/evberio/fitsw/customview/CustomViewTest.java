package com.evberio.fitsw.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The check box of an event's completion and the spinner that reports choosing the same item again. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewTest {

    /** A tap moves open, complete, not met, open ... and tells the listener; setState (binding an event) does not. */
    @Test
    public void completionCheckBoxCyclesThreeStates() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CheckBoxTriStates box = new CheckBoxTriStates(activity);
        List<Integer> told = new ArrayList<>();
        box.setTriStateListener(told::add);

        box.setState(CheckBoxTriStates.COMPLETE);
        assertTrue(box.isChecked());
        assertTrue(told.isEmpty());

        box.performClick();
        assertTrue(box.isChecked());
        box.performClick();
        assertFalse(box.isChecked());
        box.performClick();
        assertEquals(Arrays.asList(2, 0, 1), told);

        box.setState(7);
        assertFalse(box.isChecked());
        box.performClick();
        assertEquals(Integer.valueOf(1), told.get(told.size() - 1));
    }

    /**
     * Choosing the selected item again is reported once; a new item is reported once, as a plain spinner does.
     * (setSelection(int, boolean): Robolectric's shadow reports every setSelection(int) by itself.)
     */
    @Test
    public void spinnerReportsReselection() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Spinner2 spinner = new Spinner2(activity);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,
                new String[]{"Once", "Daily", "Weekly"}));
        activity.setContentView(spinner);
        List<Integer> selected = new ArrayList<>();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected.add(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        selected.clear();

        spinner.setSelection(0, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        spinner.setSelection(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        spinner.setSelection(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(Arrays.asList(0, 2, 2), selected);
    }
}
