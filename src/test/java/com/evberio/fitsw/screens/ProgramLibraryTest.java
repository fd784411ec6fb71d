package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.fragment.programs.ProgramListV2Fragment;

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

/** E1: Libraries > Programs opens the program library with the trainer's programs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class ProgramLibraryTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        Map<String, Object> program = new LinkedHashMap<>();
        program.put("programID", 501);
        program.put("programName", "Strength Base");
        program.put("programNotes", "Four weeks of full-body lifting");
        program.put("programLength", 28);
        program.put("isClientSelectable", 0);
        coach.programs.add(program);
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void drawerOpensTheTrainersPrograms() {
        Fragment library = Screens.openFromDrawer("coach@example.com", "coach123", ProgramListV2Fragment.class, "Libraries", "Programs");
        assertTrue(Screens.waitForText(library.getView(), "Strength Base"));
        assertEquals(1, backend.calls("api/programs/api.php", "getPrograms").size());
    }
}
