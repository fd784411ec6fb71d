/*
 * Seeds a trainer with two categories, three programs tagged by option ids and one client, then
 * checks the onboarding flow the home screen opens on start. The `answer` helper pages through the
 * onboarding pager to the question offering an option, picks it and taps Next. Answering Lose fat
 * and Beginner is expected to send an `applyOnboarding` request and offer only the programs tagged
 * with both options. Accepting the date picker should create one assignment for today. `category`,
 * `program` and `item` build the plain maps the backend stores.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.fragment.onboarding.OnboardingDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * A client whose trainer offers categorized programs answers the onboarding questions the
 * home screen shows on start, is offered the two matching programs and starts one of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class ProgramOnboardingTest {

    private Backend backend;
    private Account coach, amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        // Option ids are the category id times ten plus a digit, so 111 and 112 belong to category
        // 11, and 121 and 122 belong to category 12. The `program` helper relies on this.
        coach.programCategories.add(category(11, "Goal", 111, "Lose fat", 112, "Build muscle"));
        coach.programCategories.add(category(12, "Level", 121, "Beginner", 122, "Advanced"));
        // Fat Burn Basics and Fat Burn Plus both carry 111 and 121, which are the two answers
        // given in the test. Mass Builder carries 112 instead of 111, so it should not be offered.
        coach.programs.add(program(601, "Fat Burn Basics", 111, 121));
        coach.programs.add(program(602, "Fat Burn Plus", 111, 121, 122));
        coach.programs.add(program(603, "Mass Builder", 112, 121));
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void clientAnswersAndStartsARecommendedProgram() {
        HomeScreenActivity home = Screens.home("amy@example.com", "pass12");
        // The fragment counts as found only once it is an `OnboardingDialogFragment` with a view;
        // until then the lambda returns null and `waitFor` keeps polling.
        OnboardingDialogFragment onboarding = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag("onboarding");
            return f instanceof OnboardingDialogFragment && f.getView() != null ? (OnboardingDialogFragment) f : null;
        });
        assertNotNull("the onboarding questions did not show", onboarding);

        answer(onboarding, "Lose fat");
        answer(onboarding, "Beginner");
        View result = onboarding.getView();
        assertTrue(Screens.waitForText(result, "Please choose one of the following programs"));
        // The first onboarding result sent is the first answer's option id, as a string: 111 for
        // Lose fat.
        assertEquals("111", backend.calls("api/programs/api.php", "applyOnboarding").get(0).get("onboarding_result[0]"));
        RecyclerView programs = result.findViewById(R.id.recyclerPrograms);
        Lists.row(programs, "Fat Burn Plus");
        assertFalse(Lists.has(programs, "Mass Builder"));
        // Starting Fat Burn Basics opens a date picker, which is taken from the latest dialog
        // Robolectric recorded.
        Lists.row(programs, "Fat Burn Basics").findViewById(R.id.btnAdd).performClick();
        DatePickerDialog date = (DatePickerDialog) AppDriver.waitFor(ShadowDialog::getLatestDialog);
        // Accepting without changing the date keeps the picker's default, which the check below
        // expects to be today.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(Screens.waitForText(result, "You're all set!"));
        // The new assignment lands in the trainer's assignment list, where the following checks
        // read it.
        List<Map<String, Object>> held = coach.list("assignments");
        assertEquals(1, held.size());
        assertEquals(601, held.get(0).get("program_id"));
        assertEquals("" + amy.id, held.get(0).get("assigned_user_id_number"));
        // Compared as ISO text from `LocalDate.now()`, so the start date must be today in the
        // `toString` form.
        assertEquals(LocalDate.now().toString(), held.get(0).get("start_date"));
    }

    /** Swipes on to the page that asks for the option (past any other first-start page), picks it and taps Next. */
    private static void answer(OnboardingDialogFragment onboarding, String option) {
        // The `ViewPager2`'s first child is taken as the `RecyclerView` that holds its pages, so
        // the current page can be found through its view holder.
        ViewPager2 pager = onboarding.getView().findViewById(R.id.viewPager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View page = AppDriver.waitFor(() -> {
            RecyclerView.ViewHolder shown = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
            // The holder is null while the current page has not been laid out yet, so the poll
            // simply repeats.
            if (shown == null) return null;
            if (AppDriver.text(shown.itemView, option) != null) return shown.itemView;
            // Moves one page on without animation and returns null so `waitFor` checks the new
            // page on its next poll. On the last page it stops moving, and an eventual null makes
            // `assertNotNull` fail.
            if (pager.getCurrentItem() < pager.getAdapter().getItemCount() - 1) pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            return null;
        });
        assertNotNull("no question offers " + option, page);
        AppDriver.text(page, option).performClick();
        // Next is pressed on the page just answered.
        page.findViewById(R.id.btnNext).performClick();
    }

    private static Map<String, Object> category(int id, String name, Object... options) {
        List<Map<String, Object>> list = new ArrayList<>();
        // `options` is read in pairs of id and name. For example, `(111, "Lose fat", 112, "Build
        // muscle")` gives two option maps for category 11. An odd count would read past the end of
        // the array.
        for (int i = 0; i < options.length; i += 2) list.add(item("id", options[i], "name", options[i + 1], "category_id", id, "user_id_number", "1"));
        return item("id", id, "name", name, "user_id_number", "1", "options", list);
    }

    private static Map<String, Object> program(int id, String name, int... options) {
        List<Map<String, Object>> categorization = new ArrayList<>();
        // The category comes from the option by integer division: option 121 gives category 12,
        // and option 111 gives category 11.
        for (int option : options) categorization.add(item("id", id * 10 + option % 10, "program_id", id, "category_id", option / 10, "option_id", option));
        return item("programID", id, "programName", name, "programNotes", "", "programLength", 28, "isClientSelectable", 1, "categorization", categorization);
    }

    private static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Keys must be Strings or the cast fails. `LinkedHashMap` keeps the keys in the order they
        // were given.
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
