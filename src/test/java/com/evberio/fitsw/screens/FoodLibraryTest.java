/*
 * Drives the trainer's food library from start to end and checks both the list on screen and the
 * entries stored in the trainer's "foods" list. The pre-made button fills the empty library with
 * three foods, the add screen refuses an empty name and then stores a fourth, and the library is
 * opened again from the drawer to test search and the source filter. The new food is then edited,
 * and two foods are deleted by long press and the delete button. The yogurt map read from the
 * backend is kept across these steps, so later asserts see the changes the backend makes to that
 * same entry.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.food.AddFoodActivity;
import com.evberio.fitsw.fragment.diet.DietFoodFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;
import backend.Received;

/**
 * A trainer loads the pre-made foods into an empty food library, adds a food (after trying an
 * empty name), searches, filters by source, edits the new food and deletes a pre-made one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class FoodLibraryTest {

    private Backend backend;
    private Account coach;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        // The trainer starts with no foods, which is why the pre-made button is expected to become
        // visible.
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerManagesTheFoodLibrary() {
        Fragment library = Screens.openFromDrawer("coach@example.com", "coach123", DietFoodFragment.class, "Libraries", "Foods");
        HomeScreenActivity home = (HomeScreenActivity) library.requireActivity();
        View premade = library.getView().findViewById(R.id.add_precreated_exercices);
        // If waitFor yields null, Boolean.TRUE.equals turns it into a plain assertion failure
        // instead of a NullPointerException from unboxing.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> premade.getVisibility() == View.VISIBLE)));
        premade.performClick();
        RecyclerView list = library.getView().findViewById(R.id.list_exercise);
        Lists.row(list, "Chicken Breast");
        // Exactly three pre-made foods, so the food added next lands at index 3.
        assertEquals(3, coach.list("foods").size());

        // Add a food; an empty name is refused first.
        library.getView().findViewById(R.id.add_exercise).performClick();
        AddFoodActivity add = AppDriver.next(home, AddFoodActivity.class);
        add.findViewById(R.id.tick_food).performClick();
        // The empty-name message must appear before any field is filled; the fields are then typed
        // and the same tick button is pressed again.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> AppDriver.shows(add, "Please enter a food name"))));
        ((EditText) add.findViewById(R.id.et_food_name_add)).setText("Greek Yogurt");
        ((EditText) add.findViewById(R.id.et_calories_add)).setText("100");
        ((EditText) add.findViewById(R.id.et_protein_add)).setText("10");
        ((EditText) add.findViewById(R.id.et_carbs_add)).setText("4");
        ((EditText) add.findViewById(R.id.et_fat_add)).setText("0");
        add.findViewById(R.id.tick_food).performClick();
        assertTrue("the new food stayed open", Boolean.TRUE.equals(AppDriver.waitFor(add::isFinishing)));
        // Index 3 is the fourth entry: the three pre-made foods stay first and the new food is
        // appended after them.
        Map<String, Object> yogurt = coach.list("foods").get(3);
        assertEquals("Greek Yogurt", yogurt.get("foodName"));
        // Nutrient values are stored as the typed strings, so "10" and not a number.
        assertEquals("10", yogurt.get("protein"));

        // The library again: search, then only the pre-made foods.
        Screens.tapDrawer(home, "Foods");
        // The lambda returns a fragment only when it is a new DietFoodFragment instance, not the
        // first library, and already has a view, so the test never works on the old fragment.
        Fragment again = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f != library && f instanceof DietFoodFragment && f.getView() != null ? f : null;
        });
        View screen = again.getView();
        RecyclerView foods = screen.findViewById(R.id.list_exercise);
        Lists.row(foods, "Greek Yogurt");
        EditText search = screen.findViewById(R.id.search_exercise);
        // The lowercase "yog" still finds "Greek Yogurt", so the search must ignore case, and
        // Banana must drop out.
        search.setText("yog");
        Lists.row(foods, "Greek Yogurt");
        assertFalse(Lists.has(foods, "Banana"));
        search.setText("");
        screen.findViewById(R.id.btn_source_filter).performClick();
        AlertDialog source = ShadowAlertDialog.getLatestAlertDialog();
        // Position 1 is the second entry of the source list.
        source.getListView().performItemClick(null, 1, 1); // Default Foods
        source.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Lists.row(foods, "Banana");
        assertFalse(Lists.has(foods, "Greek Yogurt"));
        // The filter is cleared so the edit and delete steps can find both Greek Yogurt and
        // Banana.
        screen.findViewById(R.id.btn_clear_filter).performClick();

        // Edit the new food.
        Rows.touch(foods, "Greek Yogurt", R.id.food_item);
        AddFoodActivity edit = AppDriver.next(home, AddFoodActivity.class);
        EditText calories = edit.findViewById(R.id.et_calories_add);
        assertEquals("100", calories.getText().toString());
        calories.setText("120");
        edit.findViewById(R.id.tick_food).performClick();
        assertTrue("the food stayed open", Boolean.TRUE.equals(AppDriver.waitFor(edit::isFinishing)));
        // yogurt was read before the edit, so this passes only if the backend updates that same
        // stored entry and does not replace it.
        assertEquals("120", yogurt.get("calories"));

        // Select Banana with a long press and delete it.
        Lists.row(foods, "Banana").findViewById(R.id.food_item).performLongClick();
        screen.findViewById(R.id.delete_exercises).performClick();
        // Four foods minus Banana leaves three.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> coach.list("foods").size() == 3)));
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> f : coach.list("foods")) names.add(f.get("foodName"));
        // The remaining entries keep their order: the two pre-made foods left, then the trainer's
        // own food.
        assertEquals(List.of("Chicken Breast", "Brown Rice", "Greek Yogurt"), names);
        Lists.row(foods, "Brown Rice");
        assertFalse(Lists.has(foods, "Banana"));

        // Delete the trainer's own food, the last row: its own default flag goes with it, not the first row's.
        Lists.row(foods, "Greek Yogurt").findViewById(R.id.food_item).performLongClick();
        screen.findViewById(R.id.delete_exercises).performClick();
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> coach.list("foods").size() == 2)));
        List<Received> deletes = new ArrayList<>();
        // Only calls whose operation is "delete" are kept; the last of them belongs to the
        // deletion just made.
        for (Received c : backend.calls("exerFoodListAddEditDeleteMobWeb.php", null)) if ("delete".equals(c.get("operation"))) deletes.add(c);
        assertEquals(yogurt.get("item_db_id"), deletes.get(deletes.size() - 1).get("item_db_id"));
        // The default flag sent with that call is "0", while the pre-made rows were created by the
        // pre-made button.
        assertEquals("0", deletes.get(deletes.size() - 1).get("defaultItem"));
    }
}
