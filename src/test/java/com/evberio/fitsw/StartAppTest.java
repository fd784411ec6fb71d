/*
 * Registers one trainer with the Backend from AppDriver.backend(), starts it, and launches
 * LoginActivity through Robolectric's full setup. The decor view is laid out at 1080×1920, its
 * visible texts or hints are printed, and it is drawn into target/start.png; with native graphics
 * mode the bitmap gets real rendered pixels. After the backend is shut down, the test asserts that
 * the login field, the password field and the login button are shown.
 */
package com.evberio.fitsw;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberio.fitsw.activity.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The start: the backend stand-in, the app's Application, then its launcher LoginActivity.
 * Prints the texts on the screen and saves a picture of it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void startsToTheLoginScreen() throws Exception {
        Backend backend = AppDriver.backend();
        backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        backend.start();
        System.out.println("Backend stand-in: " + backend.url() + " (trainer coach@example.com / coach123)");
        // setup() takes the activity through create, start, resume and visible, so its window is
        // attached and isShown can be true.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Both dimensions are EXACTLY, so the root fills the 1080×1920 bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : texts) System.out.println("  " + text);

        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target folder if needed; the result is ignored because the folder may
        // already exist.
        new File("target").mkdirs();
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The backend is shut down before the asserts, which only read the views.
        backend.shutdown();
        assertTrue(activity.findViewById(R.id.et_login).isShown());
        assertTrue(activity.findViewById(R.id.et_password).isShown());
        assertTrue(activity.findViewById(R.id.bt_login).isShown());
    }

    /**
     * Walks the tree depth-first, parents before children; a view that is INVISIBLE or GONE is
     * skipped along with its whole subtree. A TextView adds its text, or its hint when the text is
     * empty, e.g. an empty EditText with the hint "Email" adds "Email"; if both are empty it adds
     * nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
