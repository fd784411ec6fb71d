/*
 * Seeds a client with today's nutrition plan of two foods in the simplified form, then drives its
 * details screen from the dashboard on a phone-sized screen. Vegetables are logged through the
 * portion dialog, first a full then a half serving, and the card's icons are checked by how far
 * each is filled. Water is logged through the amount picker, and finally the plan is marked not
 * met. Each step is checked both on screen and in the backend's own food and plan maps, which the
 * app's requests change in place.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.events.nutrition.NutritionDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * A client opens today's nutrition plan from the dashboard, logs food and water
 * eaten with the portion buttons and the amount picker, and marks it not met. Drawn on a phone and tapped as a finger would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class NutritionLogTest {

    private Backend backend;
    /**
     * Backend maps kept so the test can read what the app's requests stored in them.
     */
    private Map<String, Object> plan, vegetables, water;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        Account amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        plan = backend.addEvent(amy, "nutrition", "Meal plan");
        vegetables = food("701", "Vegetables", "1", 3.0);
        water = food("702", "Water", "6", 8.0);
        Map<String, Object> foods = new LinkedHashMap<>();
        foods.put("701", vegetables);
        foods.put("702", water);
        // Marks the plan as simplified, so its foods show on the simplified-food card used below.
        plan.put("simplified", 1);
        // food_ids lists the foods in the same order as the foodMap keys.
        plan.put("food_ids", new ArrayList<>(List.of("701", "702")));
        plan.put("foodMap", foods);
        backend.start();
    }

    /**
     * Builds one food of the plan; completed starts at 0.0 and rises as servings are logged.
     */
    private static Map<String, Object> food(String id, String name, String kind, double servings) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", id);
        f.put("name", name);
        f.put("simplified_food_id", kind);
        f.put("quantity", servings);
        f.put("completed", 0.0);
        return f;
    }

    @After
    public void tearDown() throws Exception {
        // An event's details screen loads it once more a second after it shows (and sends a note half a second
        // after typing); those requests end against this test's stand-in, not the next test's.
        Thread.sleep(2000);
        backend.shutdown();
    }

    /** The shown row of the simplified-food card that names this food. */
    private static View row(NutritionDetailsActivity details, String name) {
        RecyclerView card = details.findViewById(R.id.recyclerSimplifiedFood);
        return AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (int i = 0; i < card.getChildCount(); i++)
                if (AppDriver.text(card.getChildAt(i), name) != null) return card.getChildAt(i);
            if (card.getAdapter() != null) card.scrollToPosition(name.equals("Water") ? card.getAdapter().getItemCount() - 1 : 0);
            return null;
        });
    }

    /**
     * Returns the fill level of one icon in a food's row, read from the clip layer of its
     * background; 10000 is the top of a drawable's level range, so 10000 is full and 5000 is half.
     */
    private static int filled(View row, int icon) {
        View image = ((ViewGroup) row.findViewById(R.id.foodFlexBox)).getChildAt(icon);
        return ((LayerDrawable) image.getBackground()).findDrawableByLayerId(R.id.clip).getLevel();
    }

    @Test
    public void clientLogsWhatWasEaten() {
        HomeScreenActivity home = Screens.home("amy@example.com", "pass12");
        // The dashboard list may show before today's plan is bound, so this waits for the plan's
        // name in it.
        RecyclerView today = AppDriver.waitFor(() -> {
            RecyclerView list = home.findViewById(R.id.eventRecycler);
            return list != null && Screens.shows(list, "Meal plan") ? list : null;
        });
        assertNotNull("today's nutrition plan did not show", today);
        EventScreens.tapRow(today, "Meal plan", R.id.contentCL);
        NutritionDetailsActivity details = AppDriver.next(home, NutritionDetailsActivity.class);

        // The screen loads the plan on start, on resume and once more a second later; the taps follow those loads.
        AppDriver.waitFor(() -> backend.calls("api/events/api.php", "getEventDetails").size() >= 3);
        AppDriver.waitForProgressGone(details);
        View vegetablesRow = row(details, "Vegetables");
        assertNotNull(Screens.texts(details.getWindow().getDecorView()), vegetablesRow);
        // Vegetables hold 3 servings, and the row shows one icon for each of them.
        assertEquals(3, ((ViewGroup) vegetablesRow.findViewById(R.id.foodFlexBox)).getChildCount());
        AppDriver.touch(((ViewGroup) vegetablesRow.findViewById(R.id.foodFlexBox)).getChildAt(0));
        View amounts = EventScreens.shown(AlertDialog.class).getWindow().getDecorView();
        // The dialog's left choice is picked before the portion button, and must show as checked.
        AppDriver.touch(amounts.findViewById(R.id.left));
        assertTrue(((RadioButton) amounts.findViewById(R.id.left)).isChecked());
        AppDriver.touch(amounts.findViewById(R.id.btnFull));
        assertTrue("the card does not show 1 serving eaten", Boolean.TRUE.equals(AppDriver.waitFor(() ->
                Double.valueOf(1.0).equals(vegetables.get("completed")) && filled(row(details, "Vegetables"), 0) == 10000)));
        AppDriver.touch(((ViewGroup) row(details, "Vegetables").findViewById(R.id.foodFlexBox)).getChildAt(0));
        amounts = EventScreens.shown(AlertDialog.class).getWindow().getDecorView();
        AppDriver.touch(amounts.findViewById(R.id.left));
        // A half serving on top of 1.0 makes 1.5.
        AppDriver.touch(amounts.findViewById(R.id.btnHalf));
        assertTrue("held: " + vegetables, Boolean.TRUE.equals(AppDriver.waitFor(() -> Double.valueOf(1.5).equals(vegetables.get("completed")))));
        assertTrue("the card does not show 1.5 servings eaten", Boolean.TRUE.equals(AppDriver.waitFor(() -> {
            View shown = row(details, "Vegetables");
            // 1.5 servings fill the first icon (10000), half the second (5000) and leave the third
            // empty.
            return filled(shown, 0) >= 10000 && filled(shown, 1) == 5000 && filled(shown, 2) <= 0;
        })));

        View waterRow = row(details, "Water");
        // Touching Water's first icon opens the amount picker fragment instead of the portion
        // dialog.
        AppDriver.touch(((ViewGroup) waterRow.findViewById(R.id.foodFlexBox)).getChildAt(0));
        DialogFragment picker = AppDriver.waitFor(() -> (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("number_picker_with_switch"));
        assertNotNull("no amount picker", picker);
        AppDriver.waitFor(() -> picker.getView() != null);
        AppDriver.touch(picker.getView().findViewById(R.id.left));
        AppDriver.touch(picker.getView().findViewById(R.id.btnOk));
        // The left choice with OK logs one serving of water, so completed becomes 1.0.
        assertTrue("water: " + water, Boolean.TRUE.equals(AppDriver.waitFor(() -> Double.valueOf(1.0).equals(water.get("completed")))));
        assertTrue(Screens.texts(details.getWindow().getDecorView()), Screens.waitForText(details.findViewById(R.id.recyclerSimplifiedFood), "8 oz"));

        // The tap on Not Met waits for any load in progress to end.
        AppDriver.waitForProgressGone(details);
        AppDriver.touch(details.findViewById(R.id.btnNotMet));
        TextView status = details.findViewById(R.id.tvStatus);
        // The status text is compared whole, including its trailing space.
        assertTrue(status.getText().toString(), Boolean.TRUE.equals(AppDriver.waitFor(() -> "Nutrition: Not Met ".contentEquals(status.getText()))));
        // Not met is stored as 2 in the plan's complete field.
        assertEquals(2, plan.get("complete"));
    }
}
