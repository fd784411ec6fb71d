/*
 * Shows a read-only preview of one exercise that arrives as a parcelable in the intent extras. The
 * title comes from the exercise name, the image is loaded from the exercise's image link over a
 * placeholder, and a button opens the exercise's demo link in an outside app. The toolbar's up
 * arrow closes the screen.
 */
package com.evberio.fitsw.activity.workout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.exercise.ExercisesList;
import com.evberio.fitsw.utils.GlideApp;

import pl.droidsonroids.gif.GifImageView;

public class ExercisePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercise_preview_layout);
        Toolbar pToolbar = findViewById(R.id.exercise_preview_toolbar);

        setSupportActionBar(pToolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        // The action bar comes from the toolbar just set, so it is not null here.
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry an "exercise" extra, or the lines below fail on a null
        // exercise.
        final ExercisesList.ExerciseDetail exercise = bundle.getParcelable("exercise");

        supportActionBar.setTitle(exercise.getExerciseName());

        GifImageView imageView = findViewById(R.id.exercise_image_preview);
        imageView.setImageResource(R.drawable.no_image_placeholder);
        // The placeholder stays visible when there is no image link, because Glide is only started
        // for a non-empty link.
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.no_image_placeholder));

        if(exercise.getImageLink()!=null && exercise.getImageLink().length()>0) {
            // An animated spinner is used as Glide's placeholder while the image downloads,
            // coloured with the app's base colour.
            final CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getApplicationContext());
            circularProgressDrawable.setCenterRadius(50f);
            circularProgressDrawable.setStrokeWidth(7f);
            circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.app_base_color));
            GlideApp.with(getApplicationContext())
                    .load(exercise.getImageLink())
                    .placeholder(circularProgressDrawable)
                    .fallback(R.drawable.no_image_placeholder)
                    .error(R.drawable.no_image_placeholder)
                    .into(imageView);
            // The drawable only animates after start(); without it the placeholder would be a
            // still arc.
            circularProgressDrawable.start();
        }


        Button videoButton = findViewById(R.id.exercise_preview_view_video_btn);
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = exercise.getLink();

                // A null or empty link shows a long toast instead of starting an intent.
                if(url == null || url.equals("")){
                    Context context = getApplicationContext();
                    String errorMsg = context.getString(R.string.no_demo_link);
                    Toast toast = Toast.makeText(context, errorMsg, Toast.LENGTH_LONG);
                    toast.show();
                } else {

                    Uri webPage = Uri.parse(url);

                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        webPage = Uri.parse("http://" + url);
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
                    // The flag is required because the activity is started from the application
                    // context's error path pattern; here it makes the viewer open in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow closes this screen; the event is still passed to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
