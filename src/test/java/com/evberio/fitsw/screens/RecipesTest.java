/*
 * Seeds one recipe with a Protein macro, then walks a trainer through the recipe library from the
 * drawer. First the recipe is opened and renamed in the editor. Next a new recipe is added through
 * the floating button, after a failed attempt with an empty name, and all standard and custom
 * macros are removed except one added last. Finally the list is reopened from the drawer and the
 * new recipe is deleted. After each save the test reads the trainer's `recipes` list to check what
 * was stored, so the order of the steps determines the expected list sizes.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.recipes.AddEditRecipeActivity;
import com.evberio.fitsw.activity.recipes.DetailRecipeActivity;
import com.evberio.fitsw.fragment.recipes.RecipesFragment;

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

/** Libraries > Recipes: a trainer opens a recipe and edits it, adds one (an empty name first), and deletes one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class RecipesTest {

    private Backend backend;
    private Account coach;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        Map<String, Object> protein = new LinkedHashMap<>();
        protein.put("macro", "Protein");
        // A double with unit `g`, which the detail screen is expected to show as "20 g".
        protein.put("qty", 20.0);
        protein.put("unit", "g");
        protein.put("sort_order", 0);
        List<Object> macros = new ArrayList<>();
        macros.add(protein);
        Map<String, Object> smoothie = new LinkedHashMap<>();
        smoothie.put("id", "801");
        smoothie.put("name", "Green smoothie");
        smoothie.put("ingredients", "Spinach\nBanana");
        smoothie.put("directions", "Blend");
        smoothie.put("tags", new ArrayList<>());
        smoothie.put("macros", macros);
        coach.list("recipes").add(smoothie);
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerEditsAddsAndDeletesRecipes() {
        Fragment list = Screens.openFromDrawer("coach@example.com", "coach123", RecipesFragment.class, "Libraries", "Recipes");
        HomeScreenActivity home = (HomeScreenActivity) list.requireActivity();
        // Touches the card's content area of the Green smoothie row, which should start the detail
        // activity.
        Rows.touch(list.getView().findViewById(R.id.recycler), "Green smoothie", R.id.cardContentCL);
        // `AppDriver.next` returns the next activity of the given class started from `home`.
        DetailRecipeActivity detail = AppDriver.next(home, DetailRecipeActivity.class);
        assertTrue(AppDriver.shows(detail, "20 g"));
        // The top-right text of the detail screen opens the editor for this recipe.
        detail.findViewById(R.id.tvTopRightMessage).performClick();

        AddEditRecipeActivity editor = AppDriver.next(detail, AddEditRecipeActivity.class);
        ((EditText) editor.findViewById(R.id.etRecipeName)).setText("Green power smoothie");
        editor.findViewById(R.id.btnAddRecipe).performClick();
        // The editor finishing is taken as the sign that the save went through. A null from
        // `waitFor` counts as failure.
        assertTrue("the editor stayed open", Boolean.TRUE.equals(AppDriver.waitFor(editor::isFinishing)));
        // Still index 0, because the edit replaces the stored recipe's fields rather than adding a
        // second recipe. The size of 2 checked later depends on this.
        Map<String, Object> edited = coach.list("recipes").get(0);
        assertEquals("Green power smoothie", edited.get("name"));
        assertEquals("Spinach\nBanana", edited.get("ingredients"));
        // The ingredients and macros seeded in `setUp` must survive an edit that changed only the
        // name.
        assertEquals("Protein", ((Map<?, ?>) ((List<?>) edited.get("macros")).get(0)).get("macro"));

        list.getView().findViewById(R.id.fab).performClick();
        AddEditRecipeActivity adder = AppDriver.next(home, AddEditRecipeActivity.class);
        adder.findViewById(R.id.btnAddRecipe).performClick();
        // Saving with an empty name keeps the editor open and shows this message instead.
        assertTrue(AppDriver.waitFor(() -> AppDriver.shows(adder, "Please enter a recipe name")));
        // The message goes after a few seconds, as a user reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ((EditText) adder.findViewById(R.id.etRecipeName)).setText("Oat bowl");
        ((EditText) adder.findViewById(R.id.etRecipeIngredients)).setText("Oats\nMilk");
        // The four standard macros and three of the trainer's own, each removed by its delete as a finger would;
        // the one added after them is the one saved.
        AppDriver.touch(adder.findViewById(R.id.btnAddMacros));
        // Sugar, Salt and Zinc fill custom slots one to three, shown by `etAddedMacroOne` to
        // `etAddedMacroThree`.
        for (String macro : List.of("Sugar", "Salt", "Zinc")) addMacro(adder, macro, "g");
        // The two arrays are paired by index. Each field must be visible before its delete is
        // touched and hidden afterwards: four standard macros, then three custom ones.
        int[] fields = {R.id.etCalories, R.id.etCarbs, R.id.etFats, R.id.etProtein, R.id.etAddedMacroOne, R.id.etAddedMacroTwo, R.id.etAddedMacroThree};
        int[] deletes = {R.id.ivCaloriesDelete, R.id.ivCarbsDelete, R.id.ivFatsDelete, R.id.ivProteinDelete,
                R.id.ivMacroOneDelete, R.id.ivMacroTwoDelete, R.id.ivMacroThreeDelete};
        for (int i = 0; i < fields.length; i++) {
            assertTrue(adder.findViewById(fields[i]).isShown());
            AppDriver.touch(adder.findViewById(deletes[i]));
            assertFalse(adder.findViewById(fields[i]).isShown());
        }
        // With every slot cleared, Fibre takes slot one again, so its amount goes into
        // `etAddedMacroOne`.
        addMacro(adder, "Fibre", "g");
        ((EditText) adder.findViewById(R.id.etAddedMacroOne)).setText("4");
        adder.findViewById(R.id.btnAddRecipe).performClick();
        assertTrue("the editor stayed open", Boolean.TRUE.equals(AppDriver.waitFor(adder::isFinishing)));
        // The edited smoothie plus the new Oat bowl.
        assertEquals(2, coach.list("recipes").size());
        // The new recipe is appended at index 1.
        List<?> saved = (List<?>) coach.list("recipes").get(1).get("macros");
        assertEquals(1, saved.size());
        assertEquals("Fibre", ((Map<?, ?>) saved.get(0)).get("macro"));
        // The typed "4" is stored as the double 4.0.
        assertEquals(4.0, ((Map<?, ?>) saved.get(0)).get("qty"));

        // Back on the list: the drawer row shows it again, fetched anew.
        Screens.tapDrawer(home, "Recipes");
        Fragment again = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            // `f != list` demands a fresh `RecipesFragment`, so the rows come from a new fetch
            // rather than the old fragment's state.
            return f instanceof RecipesFragment && f != list && f.getView() != null ? f : null;
        });
        assertTrue(Screens.waitForText(again.getView(), "Oat bowl"));
        assertTrue(Screens.shows(again.getView(), "Green power smoothie"));
        // Touches the delete icon on the Oat bowl row, which asks for confirmation.
        Rows.touch(again.getView().findViewById(R.id.recycler), "Oat bowl", R.id.ivDelete);
        AppDriver.tap(AppDriver.dialog(), "OK");
        assertTrue(AppDriver.waitFor(() -> !Screens.shows(again.getView(), "Oat bowl")));
        // Only the edited smoothie remains after the confirmed delete.
        assertEquals(1, coach.list("recipes").size());
        assertFalse(Screens.shows(again.getView(), "Oat bowl"));
    }

    /** Types a macro's name and unit and touches "Add a macro". */
    private static void addMacro(AddEditRecipeActivity editor, String name, String unit) {
        ((EditText) editor.findViewById(R.id.etMacroName)).setText(name);
        ((EditText) editor.findViewById(R.id.etMacroUnit)).setText(unit);
        AppDriver.touch(editor.findViewById(R.id.btnAddAMacro));
    }
}
