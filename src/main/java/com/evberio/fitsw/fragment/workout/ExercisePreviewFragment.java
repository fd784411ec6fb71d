/*
 * Shows one exercise passed in the "exercise" argument: a placeholder image, replaced by the
 * exercise's image link when it has one, and a button that opens its demo link in an outside
 * viewer or shows a toast when there is none. A close item is added to the host activity's toolbar
 * when the view is created and removed in onDestroyView, and clicking it pops this fragment off
 * the back stack.
 */
package com.evberio.fitsw.fragment.workout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.exercise.ExercisesList;
import com.evberio.fitsw.utils.GlideApp;

import pl.droidsonroids.gif.GifImageView;

public class ExercisePreviewFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exercise_preview_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The "exercise" argument must be present; nothing here falls back when it is missing.
        final ExercisesList.ExerciseDetail exercise = getArguments().getParcelable("exercise");

        // The close item goes into the host activity's shared toolbar, so it is cleared again
        // when this fragment's view is destroyed.
        final Toolbar toolbar = (Toolbar) (getActivity().findViewById(R.id.toolbar));
        toolbar.inflateMenu(R.menu.fragment_close_menu);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Clearing the menu first keeps the close item from lingering on the shared
                // toolbar after the pop.
                toolbar.getMenu().clear();
                getFragmentManager().popBackStackImmediate();
                return true;
            }
        });

        GifImageView previewImage = view.findViewById(R.id.exercise_image_preview);
        // The placeholder stays visible when there is no image link, and until Glide finishes
        // loading one.
        previewImage.setImageDrawable(getResources().getDrawable(R.drawable.no_image_placeholder));

        if (exercise.getImageLink() != null && exercise.getImageLink().length() > 0) {
            GlideApp.with(getContext()).load(exercise.getImageLink()).into(previewImage);
        }

        Button btn = (Button) (view.findViewById(R.id.exercise_preview_view_video_btn));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String l = exercise.getLink();
                if (l != null && !l.equals("")) {
                    Uri u = Uri.parse(l);
                    if (!(l.startsWith("http://") || l.startsWith("https://"))) {
                        u = Uri.parse("http://" + l);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, u);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Context context = getContext();
                    Toast.makeText(context, context.getString(R.string.no_demo_link), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        Toolbar toolbar = (Toolbar) (getActivity().findViewById(R.id.toolbar));
        toolbar.getMenu().clear();
        // Dropping the listener stops the shared toolbar from keeping a reference to this
        // fragment's click handler.
        toolbar.setOnMenuItemClickListener(null);
        super.onDestroyView();
    }
}
