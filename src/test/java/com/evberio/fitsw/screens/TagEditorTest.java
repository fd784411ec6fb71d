/*
 * Seeds a trainer with two tags and one client, signs in as the trainer, and goes from the client
 * list's tag editor to the client's details screen. After each touch it checks both the views and
 * the Backend's account maps. The steps rely on order. Indexes 0 and 1 of coach.tags are the
 * seeded VIP and Evening group, and the added tag lands at index 2. Deleting that tag must bring
 * the list back to two entries before the client screen's spinner is expected to hold two tags.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.upgrade.ClientDetailsActivity;
import com.evberio.fitsw.fragment.app.ClientListFragment;
import com.google.android.material.chip.Chip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * The client list's tag settings open the tag editor, which lists the account's tags, adds
 * one, colours one and deletes one; on a client's screen a tag is put on the client and taken off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class TagEditorTest {

    private Backend backend;
    /**
     * Both accounts are kept so the assertions can read their tag lists straight from the Backend
     * after UI actions.
     */
    private Account coach, amy;

    @Before
    public void setUp() throws Exception {
        // Spinners select as on a device: the tag spinner's reset selection (listener detached) reaches no listener.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Cleared in tearDown so the real spinner selection does not carry over to other tests in
        // the same run.
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        Map<String, Object> vip = new LinkedHashMap<>();
        vip.put("id", 7);
        vip.put("name", "VIP");
        vip.put("color", "FF0000");
        coach.tags.add(vip);
        // Evening group gets no "color" key, so the seeded tags cover both a coloured tag and an
        // uncoloured one.
        Map<String, Object> evening = new LinkedHashMap<>();
        evening.put("id", 8);
        evening.put("name", "Evening group");
        coach.tags.add(evening);
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy Zephyr");
        // Started only after the tags are added, so the first load the app makes already returns
        // both of them.
        backend.start();
        ClientScreens.startWorkManager();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        backend.shutdown();
    }

    @Test
    public void tagsAreEditedAndPutOnAClient() {
        HomeScreenActivity home = Screens.home("coach@example.com", "coach123");
        // waitFor polls until the lambda gives back a non-null value, so the list fragment must
        // both be in fragment_content and have a view before its button can be found.
        Fragment clients = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof ClientListFragment && f.getView() != null ? f : null;
        });
        AppDriver.touch(clients.getView().findViewById(R.id.btnTagSettings));
        DialogFragment editor = AppDriver.waitFor(() -> (DialogFragment) clients.getChildFragmentManager().findFragmentByTag("tag_editor"));
        View view = AppDriver.waitFor(editor::getView);
        assertTrue(Screens.waitForText(view, "VIP"));

        ((EditText) view.findViewById(R.id.tietNewTag)).setText("Morning group");
        AppDriver.touch(view.findViewById(R.id.btnAddNewTag));

        assertTrue(Screens.waitForText(view, "Morning group"));
        // The new tag is appended after the two seeded ones, so it sits at index 2.
        assertEquals("Morning group", coach.tags.get(2).get("name"));

        AppDriver.touch(view, "VIP");
        AlertDialog colours = (AlertDialog) AppDriver.waitFor(ShadowDialog::getLatestDialog);
        // Picks the first colour offered. The next wait passes only once the stored colour differs
        // from the seeded FF0000, and the check after it requires six upper-case hex digits with
        // no prefix.
        colours.getListView().performItemClick(null, 0, 0);
        assertTrue(AppDriver.waitFor(() -> !"FF0000".equals(coach.tags.get(0).get("color"))));
        assertTrue(((String) coach.tags.get(0).get("color")).matches("[0-9A-F]{6}"));

        ((Chip) AppDriver.waitFor(() -> AppDriver.text(view, "Morning group"))).performCloseIconClick();
        AppDriver.tap(ClientScreens.dialogWith("Are you sure you want to delete this?"), "OK");
        // A size of two proves that only the added tag was removed and both seeded tags are still
        // there.
        assertTrue(AppDriver.waitFor(() -> coach.tags.size() == 2 && AppDriver.text(view, "Morning group") == null));
        // Dismissed so the client row underneath can take the next touch.
        editor.dismiss();

        AppDriver.touch(ClientScreens.row(clients, "Amy Zephyr"), "Amy Zephyr");
        ClientDetailsActivity client = AppDriver.next(home, ClientDetailsActivity.class);
        Spinner tags = client.findViewById(R.id.tagSpinner);
        // Selecting before the adapter holds both remaining tags would have nothing to select.
        AppDriver.waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getCount() == 2);
        // Position 1 is the second tag, Evening group, which is coach.tags.get(1).
        tags.setSelection(1);
        ViewGroup chips = client.findViewById(R.id.tagChipGroup);
        assertTrue(Screens.waitForText(chips, "Evening group"));
        // The client's stored tags hold exactly that one tag, equal to the trainer's second entry.
        assertEquals(List.of(coach.tags.get(1)), amy.list("tags"));
        ((Chip) AppDriver.text(chips, "Evening group")).performCloseIconClick();
        // Closing the chip must empty both the chip group and the client's stored tags.
        assertTrue(AppDriver.waitFor(() -> chips.getChildCount() == 0));
        assertTrue(amy.list("tags").isEmpty());
    }
}
