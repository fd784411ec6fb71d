package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.fragment.app.ClientListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Account;
import backend.Backend;

/** C4: the client list's tag settings open the tag editor, which lists the account's tags and adds one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class TagEditorTest {

    private Backend backend;
    private Account coach;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        Map<String, Object> vip = new LinkedHashMap<>();
        vip.put("id", 7);
        vip.put("name", "VIP");
        vip.put("color", "FF0000");
        coach.tags.add(vip);
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void tagEditorShowsAndAddsTags() {
        HomeScreenActivity home = Screens.home("coach@example.com", "coach123");
        Fragment clients = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof ClientListFragment && f.getView() != null ? f : null;
        });
        clients.getView().findViewById(R.id.btnTagSettings).performClick();
        DialogFragment editor = AppDriver.waitFor(() -> (DialogFragment) clients.getChildFragmentManager().findFragmentByTag("tag_editor"));
        View view = AppDriver.waitFor(editor::getView);
        assertTrue(Screens.waitForText(view, "VIP"));

        ((EditText) view.findViewById(R.id.tietNewTag)).setText("Morning group");
        view.findViewById(R.id.btnAddNewTag).performClick();

        assertTrue(Screens.waitForText(view, "Morning group"));
        assertEquals("Morning group", coach.tags.get(1).get("name"));
    }
}
