/*
 * Drives the nutrition plan editor end to end under Robolectric. In the first test a client is
 * refused by the plan limit and allowed once the trainer is marked paid, then names a plan, adds
 * two foods from the trainer's library, checks totals and the food dialog's cancel and swap paths,
 * publishes, and reopens the plan to rename it. In the second test a trainer copies an existing
 * plan, picks a client on the copy screen and adds another client in the editor's footer, checking
 * the request that applies it. The plan is read straight from the client account's events list,
 * which changes as requests arrive, so checks poll it with AppDriver.waitFor.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.events.nutrition.AddEditNutritionActivity;
import com.evberio.fitsw.activity.events.nutrition.NutritionDetailsActivity;
import com.evberio.fitsw.fragment.diet.DietFragment;
import com.evberio.fitsw.fragment.events.EditFoodDialog;
import com.evberio.fitsw.fragment.events.FoodListDialog;
import com.evberio.fitsw.fragment.workout.WorkoutDietOpenCompleteFragment;
import com.evberio.fitsw.viewmodel.events.nutrition.AddEditNutritionViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * A client adds a nutrition plan from the drawer's Nutrition list (behind the plan check) with foods from the library
 * (a food's row, then Done in the food dialog), opens a food of the plan and cancels its dialog, publishes it, then edits it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class NutritionCreateTest {

    private Backend backend;
    /**
     * Both are fields because the tests change or read them after start: coach.paid is flipped and
     * amy.events is read back.
     */
    private Account coach, amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        // Two foods in the trainer's foods list; the client's food list dialog must offer them by
        // name.
        coach.list("foods").add(food("301", "Oats", "150", "5", "27", "3"));
        coach.list("foods").add(food("302", "Eggs", "70", "6", "1", "5"));
        backend.start();
    }

    /**
     * Builds a food as string fields; the Map.of result is copied into a LinkedHashMap because
     * Map.of gives a map that cannot be changed.
     */
    private static Map<String, Object> food(String id, String name, String calories, String protein, String carbs, String fat) {
        return new java.util.LinkedHashMap<>(Map.of("foodID", id, "foodName", name, "calories", calories, "protein", protein,
                "carbs", carbs, "fat", fat, "link", "", "defaultItem", "0"));
    }

    @After
    public void tearDown() throws Exception {
        // An event's details screen loads it once more a second after it shows (and sends a note half a second
        // after typing); those requests end against this test's stand-in, not the next test's.
        Thread.sleep(2000);
        backend.shutdown();
    }

    /**
     * Waits for a resumed WorkoutDietOpenCompleteFragment among the list's child fragments and
     * returns its add button; returning null keeps waitFor polling.
     */
    private static View addButton(Fragment list) {
        return AppDriver.waitFor(() -> {
            for (Fragment f : list.getChildFragmentManager().getFragments())
                if (f instanceof WorkoutDietOpenCompleteFragment && f.isResumed()) return f.getView().findViewById(R.id.add_task);
            return null;
        });
    }

    /** Picks the food on the food list dialog, then types the servings into the food dialog that follows and taps its Done. */
    private static void addFood(AddEditNutritionActivity editor, String name, String servings) {
        // The editor's add-item button opens the food list, whose search box is filled with the
        // name to narrow the rows before one is touched.
        editor.findViewById(R.id.btnAddItem).performClick();
        FoodListDialog foods = EventScreens.shown(FoodListDialog.class);
        View list = foods.getWindow().getDecorView();
        ((EditText) list.findViewById(R.id.search_exercise)).setText(name);
        assertTrue(Screens.texts(list), Screens.waitForText(list, name));
        // Touching the row's food_item picks that food and brings up the servings dialog.
        Rows.touch(list.findViewById(R.id.list_exercise), name, R.id.food_item);
        Dialog amount = EventScreens.shown(EditFoodDialog.class);
        // Waiting for the name in the servings dialog makes sure it belongs to the chosen food
        // before servings are typed.
        assertTrue(Screens.texts(amount.getWindow().getDecorView()), Screens.waitForText(amount.getWindow().getDecorView(), name));
        ((EditText) amount.findViewById(R.id.et_first_food)).setText(servings);
        AppDriver.touch(amount.findViewById(R.id.done_food));
        // Done must close the dialog; the caller then checks that the food reached the plan.
        assertFalse("Done left the food dialog open", amount.isShowing());
    }

    @Test
    public void clientAddsANutritionPlanWithFoodsAndEditsIt() {
        Fragment diet = Screens.openFromDrawer("amy@example.com", "pass12", DietFragment.class, "Nutrition");
        HomeScreenActivity home = (HomeScreenActivity) diet.requireActivity();
        // While coach.paid is unset, add is refused with the plan-limit alert, which OK dismisses.
        addButton(diet).performClick();
        View limit = EventScreens.shown(android.app.AlertDialog.class).getWindow().getDecorView();
        assertTrue(Screens.texts(limit), Screens.waitForText(limit, "Your plan allows no more of these. Please upgrade."));
        AppDriver.tap(limit, "OK");
        // Once the trainer's account is marked paid, the same button, looked up again, opens the
        // editor.
        coach.paid = true;
        addButton(diet).performClick();
        AddEditNutritionActivity editor = AppDriver.next(home, AddEditNutritionActivity.class);

        RecyclerView items = editor.findViewById(R.id.recyclerItems);
        // Adding an item before the plan has a name shows a prompt instead of the food list.
        items.findViewById(R.id.btnAddItem).performClick();
        assertTrue(Screens.waitForText(editor.getWindow().getDecorView(), editor.getString(R.string.please_enter_name_first)));
        EditText name = items.findViewById(R.id.etEventName);
        name.requestFocus();
        name.setText("Lean week");
        // Focus moves from the name to the note, and the test then waits for the view model's
        // event to get an id, its sign that the plan now exists on the backend.
        items.findViewById(R.id.etEventNote).requestFocus();
        AddEditNutritionViewModel model = new ViewModelProvider(editor).get(AddEditNutritionViewModel.class);
        AppDriver.waitFor(() -> model.getEvent().getValue() != null && model.getEvent().getValue().getEvent_id() != null);
        // The client's first event is the new plan, and its name is held under note.
        Map<String, Object> plan = amy.events.get(0);
        assertEquals("nutrition", plan.get("event_type"));
        assertEquals("Lean week", plan.get("note"));
        // With the note focused, one touch on the date opens its picker; it is closed with no date.
        EditText note = items.findViewById(R.id.etEventNote);
        android.app.DialogFragment picker = AppDriver.datePickerWithFocusOn(editor, note, items.findViewById(R.id.etEventDate));
        AppDriver.touch(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_cancel));

        addFood(editor, "Oats", "2");
        // Quantities arrive as Double, so Double.valueOf(2) is used: an Integer 2 would not be
        // equal to them.
        AppDriver.waitFor(() -> ((Map<?, ?>) plan.get("foodMap")).size() == 1
                && Double.valueOf(2).equals(((Map<?, ?>) ((Map<?, ?>) plan.get("foodMap")).values().iterator().next()).get("quantity")));
        addFood(editor, "Eggs", "3");
        // The test takes food_ids' second entry as the key for Eggs in foodMap, and that entry
        // must hold quantity 3.
        assertTrue("held: " + plan, Boolean.TRUE.equals(AppDriver.waitFor(() -> ((List<?>) plan.get("food_ids")).size() == 2
                && Double.valueOf(3).equals(((Map<?, ?>) ((Map<?, ?>) plan.get("foodMap")).get(((List<?>) plan.get("food_ids")).get(1))).get("quantity")))));
        // Scrolling to position 3 brings the Eggs row into view so its text is laid out.
        items.scrollToPosition(3);
        assertTrue(Screens.texts(items), Screens.waitForText(items, "Eggs"));
        // Two servings of Oats at 150 and three of Eggs at 70 give 300 + 210 = 510, held as a
        // Double, so 510.0 compares equal.
        AppDriver.waitFor(() -> Double.valueOf(510).equals(plan.get("total_calories")));
        assertEquals(510.0, plan.get("total_calories"));

        // A food of the plan, once the editor shows its servings (and the first message has gone from over the list), opens
        // its dialog; Cancel closes it and sends nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(Screens.texts(items), Boolean.TRUE.equals(AppDriver.waitFor(() -> {
            // Each try moves the main looper on by one 16 ms frame, then looks for a single child
            // row that shows both Eggs and 3.0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (int i = 0; i < items.getChildCount(); i++)
                if (Screens.shows(items.getChildAt(i), "Eggs") && Screens.shows(items.getChildAt(i), "3.0")) return true;
            return false;
        })));
        // The count of updateFoodDetails calls is taken before the dialog opens, so the check
        // after Cancel compares with this number and not with zero.
        int edits = backend.calls("api/events/api.php", "updateFoodDetails").size();
        // Touching the row's contentCL opens that food's dialog, which must show the held quantity
        // as 3.0.
        Rows.touch(items, "Eggs", R.id.contentCL);
        Dialog eggs = EventScreens.shown(EditFoodDialog.class);
        assertTrue(Screens.texts(eggs.getWindow().getDecorView()), Screens.waitForText(eggs.getWindow().getDecorView(), "Eggs"));
        assertEquals("3.0", ((EditText) eggs.findViewById(R.id.et_first_food)).getText().toString());
        AppDriver.touch(eggs.findViewById(R.id.cancel_item));
        assertFalse("Cancel left the food dialog open", eggs.isShowing());
        assertEquals(edits, backend.calls("api/events/api.php", "updateFoodDetails").size());
        // The food's name opens the food list; the food picked there takes the Eggs' place in the plan.
        Rows.touch(items, "Eggs", R.id.contentCL);
        // The food's name in the dialog leads to the food list instead of the servings field.
        AppDriver.touch(EventScreens.shown(EditFoodDialog.class).findViewById(R.id.tv_name_food));
        View others = EventScreens.shown(FoodListDialog.class).getWindow().getDecorView();
        ((EditText) others.findViewById(R.id.search_exercise)).setText("Oats");
        assertTrue(Screens.texts(others), Screens.waitForText(others, "Oats"));
        Rows.touch(others.findViewById(R.id.list_exercise), "Oats", R.id.food_item);
        AppDriver.touch(EventScreens.shown(EditFoodDialog.class).findViewById(R.id.cancel_item));
        // The swap is kept even though the servings dialog that follows was cancelled.
        assertEquals("Oats", ((Map<?, ?>) ((Map<?, ?>) plan.get("foodMap")).get(((List<?>) plan.get("food_ids")).get(1))).get("name"));
        // With the note focused, one touch on the footer's time opens the time dialog; its Cancel closes it unchanged.
        AppDriver.touch(note);
        assertTrue(note.isFocused());
        // The footer is the adapter's last position; the test scrolls there and steps the looper a
        // frame per try until tv_set_time is bound.
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        View setTime = AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return items.findViewById(R.id.tv_set_time);
        });
        AppDriver.touch(setTime);
        Dialog time = ShadowDialog.getLatestDialog();
        // A dialog holding et_start_time shows that the touch opened the time dialog instead of
        // only taking focus.
        assertTrue("the time took the touch as focus", time.isShowing() && time.findViewById(R.id.et_start_time) != null);
        AppDriver.touch(time.findViewById(R.id.cancel_s));
        assertFalse(time.isShowing());
        // The editor is scrolled back to its footer to reach btnPublish.
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        View publish = AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return items.findViewById(R.id.btnPublish);
        });
        publish.performClick();
        // Publishing finishes the editor and marks the plan published as the integer 1.
        assertTrue("the editor stayed open", Boolean.TRUE.equals(AppDriver.waitFor(editor::isFinishing)));
        assertEquals(1, plan.get("published"));

        Screens.tapDrawer(home, "Nutrition");
        // Tapping Nutrition again puts a new DietFragment in place; the old one (diet) is
        // excluded, so the list read is the reloaded one.
        Fragment list = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof DietFragment && f != diet && f.getView() != null ? f : null;
        });
        assertNotNull(list);
        assertTrue(Screens.texts(list.getView()), Screens.waitForText(list.getView(), "Lean week"));
        // front_layout is the part of the row that opens the plan's details.
        EventScreens.tapRow(list.getView(), "Lean week", R.id.front_layout);
        NutritionDetailsActivity details = AppDriver.next(home, NutritionDetailsActivity.class);
        RecyclerView foods = details.findViewById(R.id.recyclerItems);
        // The test waits for three rows in the details list before scrolling to position 1; after
        // the swap, both foods there are Oats.
        AppDriver.waitFor(() -> foods.getAdapter() != null && foods.getAdapter().getItemCount() == 3);
        foods.scrollToPosition(1);
        assertTrue(Screens.texts(details.getWindow().getDecorView()), Screens.waitForText(foods, "Oats"));
        AppDriver.tap(details.getWindow().getDecorView(), "Edit");
        AddEditNutritionActivity edit = AppDriver.next(details, AddEditNutritionActivity.class);
        EditText rename = AppDriver.waitFor(() -> (EditText) edit.findViewById(R.id.etEventName));
        assertEquals("Lean week", rename.getText().toString());
        // As on creation, the new name is saved when focus leaves the name field, so the plan's
        // note must change.
        rename.requestFocus();
        rename.setText("Lean week, more eggs");
        edit.findViewById(R.id.etEventNote).requestFocus();
        assertTrue("not renamed: " + plan, Boolean.TRUE.equals(AppDriver.waitFor(() -> "Lean week, more eggs".equals(plan.get("note")))));
    }

    /**
     * A trainer's copy and edit of a plan (to another client): the footer's Added clients puts the clients chooser over
     * the editor; a client's row touched, then Done, shows in the footer and is sent with the plan.
     */
    @Test
    public void trainerAddsAClientToACopiedPlan() {
        // Ben is the client picked on the copy screen; Amy owns the plan and is the one added in
        // the footer.
        backend.addClient(coach, "ben@example.com", "pass12", "Ben");
        backend.addEvent(amy, "nutrition", "Meal plan");
        // Paid from the start, so no plan-limit alert comes up.
        coach.paid = true;
        Fragment clients = Screens.openFromDrawer("coach@example.com", "coach123", com.evberio.fitsw.fragment.diet.DietClientFragment.class, "Events", "Nutrition");
        AppDriver.tap(clients.getView(), "Amy");
        android.app.Activity plans = AppDriver.next(clients.requireActivity(), com.evberio.fitsw.activity.diet.OpenCompleteWorkDietActivity.class);
        EventScreens.tapRow(plans.getWindow().getDecorView(), "Meal plan", R.id.front_layout);
        NutritionDetailsActivity details = AppDriver.next(plans, NutritionDetailsActivity.class);
        // The copy button is used only after the loading indicator has gone.
        AppDriver.waitForProgressGone(details);
        details.findViewById(R.id.btnCopy).performClick();
        androidx.appcompat.app.AlertDialog options = EventScreens.shown(androidx.appcompat.app.AlertDialog.class);
        options.getListView().performItemClick(options.getListView().getChildAt(1), 1, 1); // copy and edit
        AppDriver.tap(options.getWindow().getDecorView(), "OK");
        android.content.Intent started = AppDriver.waitFor(() -> shadowOf(details).getNextStartedActivity());
        // The copy screen is built by hand from the recorded intent, since Robolectric only
        // records the start; its result is then handed back to details through receiveResult.
        android.app.Activity copy = org.robolectric.Robolectric.buildActivity(com.evberio.fitsw.activity.events.CopyEventActivity.class, started).setup().get();
        // Ben's row is chosen on the copy screen before its result is passed on.
        EventScreens.tapRow(copy.getWindow().getDecorView(), "Ben", R.id.client_box_messages);
        shadowOf(details).receiveResult(started, shadowOf(copy).getResultCode(), shadowOf(copy).getResultIntent());
        AddEditNutritionActivity editor = AppDriver.next(details, AddEditNutritionActivity.class);

        RecyclerView items = editor.findViewById(R.id.recyclerItems);
        // Each try scrolls to the last position and steps one frame, until the footer's
        // added-clients link is not only bound but shown.
        View added = AppDriver.waitFor(() -> {
            items.scrollToPosition(items.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            View v = items.findViewById(R.id.tv_added_clients);
            return v != null && v.isShown() ? v : null;
        });
        AppDriver.touch(added);
        // The clients chooser is looked up among the editor's own views.
        View chooser = AppDriver.waitFor(() -> editor.findViewById(R.id.workout_detail));
        AppDriver.touch(chooser, "Amy");
        // A list's row is clicked once its press has shown, as the finger lifts before the next touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Done lies in the chooser's parent, so the search starts one level up.
        AppDriver.touch((View) chooser.getParent(), editor.getString(R.string.done));
        // The footer then reads the added-clients label, a colon, a line break and Amy.
        assertTrue(Screens.texts(items), Screens.waitForText(items, editor.getString(R.string.apply_event_additional_clients) + ":\nAmy"));
        AppDriver.touch(items.findViewById(R.id.btnPublish));
        AppDriver.waitFor(() -> !backend.calls("api/events/api.php", "applyAdditionalOptions").isEmpty());
        // Amy's id, turned into a string, must be the first additional client in the request's
        // fields.
        assertEquals("" + amy.id, backend.calls("api/events/api.php", "applyAdditionalOptions").get(0).fields.get("additional_client_ids[0]"));
    }
}
