/*
 * Drives the progress picture screens as the client. The picture tab lists pictures grouped by
 * date, and a touched picture opens its detail screen for editing or deleting. The add button is
 * refused until the trainer's plan is paid, and the comparison tab saves a pair of pictures. setUp
 * seeds two pictures on different dates into the client account, and the tests read that account's
 * pictures and lists to check what the screens sent. The screens load their lists asynchronously,
 * so every step waits through AppDriver.waitFor and ProgressSteps.frames before it touches rows.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.picture.NewPictureActivity;
import com.evberio.fitsw.activity.picture.PickComparisonImageActivity;
import com.evberio.fitsw.activity.picture.PictureDetailActivity;
import com.evberio.fitsw.fragment.app.PictureFragment;
import com.evberio.fitsw.fragment.picture.ComparisonTabFragment;
import com.evberio.fitsw.fragment.picture.PictureTabFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.Account;
import backend.Backend;

/** Progress pictures by date: edit and delete one; a new picture behind the plan check, and a before/after comparison. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class PicturesTest {

    private Backend backend;
    private Account coach, amy;
    /**
     * Kept so the tests can check, by identity in the client's list, which seeded picture was
     * edited or deleted.
     */
    private Map<String, Object> front, side;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "amy12345", "Amy");
        // front is three weeks old and side one week old, so side is the newer one; the first
        // picture cell touched later is side, as its caption shows.
        front = picture("801", "front.jpg", "Front, week 1", 1, LocalDate.now().minusDays(21));
        side = picture("802", "side.jpg", "Side, week 3", 2, LocalDate.now().minusDays(7));
        backend.start();
    }

    /**
     * Builds a picture entry holding both date forms the screens use, the ISO shortDate and an
     * English MMM dd, yyyy longDate. It appends the entry to the client's pictures and returns the
     * same map, so its later changes can be read.
     */
    private Map<String, Object> picture(String id, String name, String caption, int type, LocalDate date) {
        Map<String, Object> p = ProgressSteps.item("pictureID", id, "pictureName", name, "url", "http://localhost/uploads/" + name,
                "caption", caption, "sanitizedCaption", caption, "type", type, "otherType", "", "shortDate", date.toString(),
                "longDate", date.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH)));
        amy.pictures.add(p);
        return p;
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void clientEditsAndDeletesPictures() {
        LocalDate week1 = LocalDate.now().minusDays(21);
        // Adds six more pictures on the week-1 date, ids 803 to 808, so that date holds seven.
        for (int i = 3; i <= 8; i++) picture("80" + i, "front" + i + ".jpg", "Front, week 1 (" + i + ")", 1, week1);
        HomeScreenActivity home = ProgressSteps.home("amy@example.com", "amy12345").get();
        // Opens Progress then Photos from the home screen, and waits for the picture tab to have a
        // view.
        View tab = pictureTab(ProgressSteps.open(home, PictureFragment.class, "Progress", "Photos")).getView();
        // Two rows, one per distinct date, before anything is edited.
        waitForRows(tab, 2);

        RecyclerView dates = tab.findViewById(R.id.list_uploaded_pics);
        // Waits for two date-list loads, plus settling frames, so the list has taken its latest
        // answer before a cell is touched.
        settled(2);
        AppDriver.touch(ProgressSteps.all(tab, R.id.ivPicture, View.class).get(0));
        PictureDetailActivity detail = ProgressSteps.started(home, PictureDetailActivity.class).get();
        EditText caption = detail.findViewById(R.id.etCaption);
        assertEquals("Side, week 3", caption.getText().toString());
        LocalDate moved = LocalDate.now().minusDays(6);
        // With the caption focused, one touch on the date opens its picker.
        DatePickerDialog picker = AppDriver.datePickerWithFocusOn(detail, caption, detail.findViewById(R.id.etDate));
        // getMonthValue counts months from 1 and the picker from 0, hence the minus one.
        picker.onDayOfMonthSelected(moved.getYear(), moved.getMonthValue() - 1, moved.getDayOfMonth());
        AppDriver.touch(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        caption.setText("Side, week 3 (morning)");
        // Caption and date are saved together. The test polls the side map itself because the
        // backend writes the change into that same entry.
        detail.getSaveTick().performClick();
        assertTrue(AppDriver.waitFor(() -> "Side, week 3 (morning)".equals(side.get("caption"))));
        assertEquals(moved.toString(), side.get("shortDate"));
        assertTrue(AppDriver.waitFor(detail::isFinishing));

        // A date with seven pictures shows six; its date, touched, shows all seven.
        settled(3);
        // The row is looked up by the date text its header shows.
        String day = week1.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault()));
        // Collapsed, the row shows six of its seven pictures.
        assertEquals(6, ProgressSteps.all(Rows.row(dates, day), R.id.ivPicture, View.class).size());
        AppDriver.touch(dates, day);
        assertTrue(AppDriver.waitFor(() -> {
            ProgressSteps.frames();
            return ProgressSteps.all(Rows.row(dates, day), R.id.ivPicture, View.class).size() == 7;
        }));

        // Index 6 is the seventh cell, which shows only after the row is expanded; the check below
        // shows it is the front picture.
        AppDriver.touch(ProgressSteps.all(Rows.row(dates, day), R.id.ivPicture, View.class).get(6));
        PictureDetailActivity other = ProgressSteps.started(home, PictureDetailActivity.class).get();
        // The Delete menu item is clicked through Robolectric's shadow of the detail activity.
        shadowOf(other).clickMenuItem(R.id.itemDelete);
        AppDriver.tap(AppDriver.dialog(), other.getString(R.string.yes));
        assertTrue(AppDriver.waitFor(() -> !amy.pictures.contains(front)));
        // Eight pictures were held, the two from setUp and the six added here, and one deletion
        // leaves seven.
        assertEquals(7, amy.pictures.size());
    }

    @Test
    public void clientAddsAPictureAndAComparison() throws IOException {
        // Grants the camera permission in advance, so the add flow's permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<HomeScreenActivity> home = ProgressSteps.home("amy@example.com", "amy12345");
        PictureFragment pictures = ProgressSteps.open(home.get(), PictureFragment.class, "Progress", "Photos");
        View tab = pictureTab(pictures).getView();
        waitForRows(tab, 2);

        tab.findViewById(R.id.fabAddPic).performClick();
        AppDriver.waitForProgressGone(home.get());
        // With the trainer unpaid, pressing add shows a dialog that offers the upgrade instead of
        // the new-picture screen.
        View limit = AppDriver.dialog();
        assertTrue(Screens.texts(limit), Screens.shows(limit, home.get().getString(R.string.upgrade)));
        AppDriver.tap(limit, home.get().getString(R.string.ok));
        // Setting paid on the trainer's account is the only change between the two presses, so the
        // second press reaches NewPictureActivity.
        coach.paid = true;
        tab.findViewById(R.id.fabAddPic).performClick();

        NewPictureActivity camera = ProgressSteps.started(home.get(), NewPictureActivity.class).get();
        ListView sources = AppDriver.waitFor(() -> ProgressSteps.first(AppDriver.dialog(), ListView.class));
        assertNotNull("the camera or gallery choice did not show", sources);
        // Position 1 of the source list is the gallery, as the GET_CONTENT intent checked next
        // shows.
        sources.performItemClick(null, 1, 1);
        Intent gallery = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Hands the activity the result it asked for: a file URI to the JPEG that photo() writes.
        shadowOf(camera).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        View details = AppDriver.dialog();
        ProgressSteps.first(details, EditText.class).setText("Front, week 6");
        AppDriver.tap(details, camera.getString(R.string.upload_image));
        assertTrue("the picture was not uploaded", AppDriver.waitFor(camera::isFinishing));
        // The new picture is appended as the third entry and dated today.
        assertEquals(3, amy.pictures.size());
        assertEquals("Front, week 6", amy.pictures.get(2).get("caption"));
        assertEquals(LocalDate.now().toString(), amy.pictures.get(2).get("shortDate"));
        // Pausing and resuming the home screen makes the tab load again; today is a new date, so
        // the list gains a third row.
        home.pause().resume();
        waitForRows(tab, 3);

        ((BottomNavigationView) pictures.getView().findViewById(R.id.picture_navigation)).setSelectedItemId(R.id.navigation_comparison);
        View comparisons = comparisonTab(pictures).getView();
        comparisons.findViewById(R.id.fabAddPic).performClick();
        PickComparisonImageActivity pick = ProgressSteps.started(home.get(), PickComparisonImageActivity.class).get();
        // All three pictures must appear as selectable cells before any is touched.
        List<View> cells = AppDriver.waitFor(() -> {
            ProgressSteps.frames();
            List<View> found = ProgressSteps.all(pick.getWindow().getDecorView(), R.id.imgSelect, View.class);
            return found.size() == 3 ? found : null;
        });
        assertNotNull("the pictures to compare did not show", cells);
        AppDriver.touch(cells.get(0));
        // Selects the first and third cells; both show a tick.
        AppDriver.touch(cells.get(2));
        assertEquals(2, ProgressSteps.all(pick.getWindow().getDecorView(), R.id.imgTick, View.class).size());
        pick.findViewById(R.id.fab).performClick();
        assertTrue("the comparison was not saved", AppDriver.waitFor(pick::isFinishing));
        List<Map<String, Object>> held = amy.list("comparisons");
        assertEquals(1, held.size());
        // The saved comparison holds the front picture's id in picID.
        assertEquals(front.get("pictureID"), held.get(0).get("picID"));
        RecyclerView grid = comparisons.findViewById(R.id.list_uploaded_pics);
        // The comparison grid must bind exactly one entry and lay out one child before its image
        // is touched, which opens the picture detail screen.
        assertTrue(AppDriver.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1));
        AppDriver.touch(grid.getChildAt(0).findViewById(R.id.img));
        ProgressSteps.started(home.get(), PictureDetailActivity.class);
    }

    /**
     * Waits until the stand-in has been asked this many times for the pictures by date (the tab asks
     * when it opens, when it resumes and two seconds after an edit) and the list has taken the answer,
     * as a user waits for a list to settle before touching it.
     */
    private void settled(int loads) {
        // Counts only listPicturesByDate operations among the calls to the pictures endpoint. The
        // count is a lower bound, so extra loads still pass.
        assertTrue(AppDriver.waitFor(() -> backend.calls("picturesGetMobWeb.php", null).stream()
                .filter(c -> "listPicturesByDate".equals(c.get("operation"))).count() >= loads));
        // Then runs frames for a fixed 300 ms so the list can bind the answer; this step waits by
        // time, not by a condition.
        long until = System.currentTimeMillis() + 300;
        AppDriver.waitFor(() -> {
            ProgressSteps.frames();
            return System.currentTimeMillis() > until;
        });
    }

    /**
     * Polls the child fragments of PictureFragment until a picture tab with a view exists, because
     * the tab is added asynchronously.
     */
    private static Fragment pictureTab(PictureFragment pictures) {
        return AppDriver.waitFor(() -> {
            for (Fragment f : pictures.getChildFragmentManager().getFragments())
                if (f instanceof PictureTabFragment && f.getView() != null) return f;
            return null;
        });
    }

    /**
     * The comparison tab is returned only once it is also visible, which follows the bottom
     * navigation switch.
     */
    private static Fragment comparisonTab(PictureFragment pictures) {
        return AppDriver.waitFor(() -> {
            for (Fragment f : pictures.getChildFragmentManager().getFragments())
                if (f instanceof ComparisonTabFragment && f.getView() != null && f.isVisible()) return f;
            return null;
        });
    }

    /**
     * Passes once the adapter holds exactly this many dates and at least one row is laid out; each
     * poll runs pending frames first.
     */
    private static void waitForRows(View tab, int dates) {
        RecyclerView list = tab.findViewById(R.id.list_uploaded_pics);
        assertTrue("expected " + dates + " dates", AppDriver.waitFor(() -> {
            ProgressSteps.frames();
            return list.getAdapter() != null && list.getAdapter().getItemCount() == dates && list.getChildCount() > 0;
        }));
    }

    /** A small picture as the gallery would hand it over. */
    private static File photo() throws IOException {
        // Writes an 8 by 8 JPEG at quality 90 into the app cache under a fixed name, so a later
        // call overwrites the earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
