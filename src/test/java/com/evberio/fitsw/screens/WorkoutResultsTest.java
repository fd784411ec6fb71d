/*
 * Walks one workout set from the details screen to the actual-sets form and back, then through the
 * set's video uploader with three clips: one too large, one too long and one accepted. setUp keeps
 * the seeded exercise's set_data maps, so the test reads what the backend recorded for each set
 * without another request. setRow finds a set row by the text it shows. That text changes from the
 * assigned value to "result / assigned" once results exist, so later calls look for the new text.
 * The single test's steps build on each other and must run in this order.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity;
import com.evberio.fitsw.activity.workout.WorkoutSetActualV2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * A client taps a set of a workout's exercise, enters the actual sets, and sees them when the workout
 * shows again; the set's Upload Video (revealed by its row's arrow) takes a form video, which goes through
 * the compressor, and its failure shows. Drawn on a phone and tapped as a finger would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class WorkoutResultsTest {

    private Backend backend;
    /**
     * The set maps of the workout's only exercise; the backend writes each set's result map and
     * result_video_url into them.
     */
    private List<Map<String, Object>> sets;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account amy = backend.addClient(backend.addTrainer("coach@example.com", "coach123", "Casey Coach"), "amy@example.com", "pass12", "Amy");
        // Two sets of Squat, each assigned 10 reps at 50; results later show against these as "8 /
        // 10", "55 / 50" and "9 / 10".
        Map<String, Object> w = WorkoutData.workout(backend, amy, "Leg day", "Squat", 2, "10", "50");
        // exerciseMap holds only Squat, so its first value is the exercise whose set_data the test
        // tracks.
        sets = (List<Map<String, Object>>) ((Map<String, Map<String, Object>>) w.get("exerciseMap")).values().iterator().next().get("set_data");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // The details screen loads the workout once more a second after it shows; that request ends against this test's
        // stand-in, not the next test's.
        Thread.sleep(2000);
        backend.shutdown();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void logsTheActualSets() throws IOException {
        WorkoutDetailsActivity details = WorkoutData.open("amy@example.com", "pass12", "Leg day");
        View screen = WorkoutData.content(details);
        assertTrue(Screens.texts(screen), Screens.waitForText(screen, "Squat"));
        // Waits for at least three getWorkout requests, then for the progress indicator to go, so
        // the set list has settled before a row is touched.
        AppDriver.waitFor(() -> backend.calls("api/events/api.php", "getWorkout").size() >= 3);
        AppDriver.waitForProgressGone(details);
        AppDriver.touch(setRow(screen, "10", 0));
        // Touching the first set row showing 10 starts the results activity; its OK dialog has to
        // be dismissed before the form takes input.
        WorkoutSetActualV2Activity results = AppDriver.next(details, WorkoutSetActualV2Activity.class);
        AppDriver.tap(WorkoutData.dialogShowing("OK"), "OK");

        View form = results.findViewById(R.id.rvDynamicInput);
        List<EditText> reps = WorkoutData.fields(form, "Reps", 2), weights = WorkoutData.fields(form, "Weight", 2);
        // Each field is given focus, filled, then left for another field, so every value is
        // entered the same way; the last one hands focus back to the first reps field.
        type(reps.get(0), "8", weights.get(0));
        type(weights.get(0), "55", reps.get(1));
        type(reps.get(1), "9", reps.get(0));
        // Each field goes up in a request of its own, answered in any order: wait until the three are held.
        AppDriver.waitFor(() -> "8".equals(((Map<String, Object>) sets.get(0).get("result")).get("reps"))
                && "55".equals(((Map<String, Object>) sets.get(0).get("result")).get("weight"))
                && "9".equals(((Map<String, Object>) sets.get(1).get("result")).get("reps")));
        AppDriver.waitForProgressGone(results);
        // Set 0 holds both reps 8 and weight 55, while set 1 holds only reps 9.
        assertEquals("8", ((Map<String, Object>) sets.get(0).get("result")).get("reps"));
        assertEquals("55", ((Map<String, Object>) sets.get(0).get("result")).get("weight"));
        assertEquals("9", ((Map<String, Object>) sets.get(1).get("result")).get("reps"));

        // Back returns to the workout with RESULT_OK, as the system hands it over.
        results.onBackPressed();
        assertTrue(results.isFinishing());
        // The test hands the finishing activity's intent and result code to the details screen
        // itself, which then shows the results against the assigned values.
        shadowOf(details).receiveResult(results.getIntent(), shadowOf(results).getResultCode(), null);
        assertTrue(Screens.texts(screen), Screens.waitForText(screen, "8 / 10"));
        assertTrue(Screens.texts(screen), Screens.shows(screen, "55 / 50") && Screens.shows(screen, "9 / 10"));

        // A form video for set 1 from the gallery: a clip over 20 MB goes to the compressor, whose stand-in fails.
        AppDriver.waitForProgressGone(details);
        // The set row now shows "8 / 10", so it is found by that text and no longer by the
        // assigned value.
        AppDriver.slideOpen(setRow(screen, "8 / 10", 0).findViewById(R.id.ivSlideButton));
        AppDriver.touch(setRow(screen, "8 / 10", 0).findViewById(R.id.slideUploadVideo));
        // The uploader fragment appears in the details screen's own fragment manager once Upload
        // Video is touched.
        Fragment upload = AppDriver.waitFor(() -> details.getSupportFragmentManager().findFragmentById(R.id.addEditVideoFragment));
        // A gallery that answers OK without a clip changes nothing.
        AppDriver.touch(upload.requireView().findViewById(R.id.btnAddVideo));
        WorkoutData.choose("Gallery");
        // The result carries an empty Intent with no data.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        AppDriver.touch(upload.requireView().findViewById(R.id.btnAddVideo));
        WorkoutData.choose("Gallery");
        Intent pick = shadowOf(details).getNextStartedActivity();
        // The gallery is opened with ACTION_PICK, and this pick intent gets the large clip back.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File clip = new File(details.getCacheDir(), "squat.mp4");
        try (RandomAccessFile f = new RandomAccessFile(clip, "rw")) {
            // setLength makes a file of 21 × 1024 × 1024 = 22,020,096 bytes without writing data,
            // which is above 20 MB.
            f.setLength(21L * 1024 * 1024);
        }
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertTrue(Screens.texts(screen), Screens.waitForText(screen, "Something went wrong"));
        // The failed compression leaves the set's result_video_url as an empty string.
        assertEquals("", sets.get(0).get("result_video_url"));

        // A clip of 63 seconds is over the minute: a warning shows and the clip is not kept.
        AppDriver.touch(upload.requireView().findViewById(R.id.btnAddVideo));
        WorkoutData.choose("Gallery");
        File plank = new File(details.getCacheDir(), "plank.mp4");
        // 4096 zero bytes is far below the compression threshold, so only the registered duration
        // decides this case.
        Files.write(plank.toPath(), new byte[4096]);
        // 63000 milliseconds is 63 seconds, three over the one-minute limit.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(details, Uri.fromFile(plank)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "63000");
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(plank)));
        AppDriver.tap(WorkoutData.dialogShowing(details.getString(R.string.video_duration_exceeded)), "OK");

        // A smaller clip goes up as it is: the uploader closes, the progress dialog goes, and the set holds the uploaded URL.
        AppDriver.touch(upload.requireView().findViewById(R.id.btnAddVideo));
        WorkoutData.choose("Gallery");
        File small = new File(details.getCacheDir(), "lunge.mp4");
        Files.write(small.toPath(), new byte[4096]);
        // No duration is registered for this clip, and at 4096 bytes it goes up without
        // compression.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(small)));
        AppDriver.touch(upload.requireView().findViewById(R.id.btnSave));
        assertTrue("the uploader stayed open", Boolean.TRUE.equals(AppDriver.waitFor(() -> details.getSupportFragmentManager().findFragmentById(R.id.addEditVideoFragment) == null)));
        AppDriver.waitForProgressGone(details);
        String url = (String) sets.get(0).get("result_video_url");
        // The stored URL must end in /uploads/ followed by the path of a PUT request the backend
        // received, tying the set's URL to an actual upload.
        assertTrue(url, backend.calls().stream().anyMatch(r -> r.method.equals("PUT") && url.endsWith("/uploads/" + r.path)));
    }

    /** The row of the exercise's set list that shows this text (the set's values, "result / assigned"). */
    private static View setRow(View screen, String shown, int index) {
        // Each poll runs the main looper for 16 ms, then finds the text and the rvExerciseList
        // near it; getChildAt counts laid-out children, not adapter positions.
        View row = AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            View text = AppDriver.text(screen, shown);
            if (text == null) return null;
            View list = WorkoutData.near(screen, shown, R.id.rvExerciseList);
            return list == null ? null : ((RecyclerView) list).getChildAt(index);
        });
        assertNotNull("no set row showing " + shown + " in " + Screens.texts(screen), row);
        return row;
    }

    /**
     * The focus change after setText is part of typing here; the caller always passes a different
     * field as next.
     */
    private static void type(EditText field, String text, EditText next) {
        field.requestFocus();
        field.setText(text);
        next.requestFocus();
    }
}
