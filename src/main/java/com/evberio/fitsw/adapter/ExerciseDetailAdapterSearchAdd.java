/*
 * Shows a searchable list of exercises whose rows can expand an animated preview image or an
 * inline YouTube player, and hands the tapped exercise to the screen's click listener. The
 * constructor copies the full exercise data into filtereddatasList, which is the only list the
 * RecyclerView reads. filterRecyclerView rebuilds that list from the full data, first by category
 * filters and then by a text query, and redraws everything. Binding a row resets that holder's two
 * toggle flags, and the preview and demo buttons close each other's panel by calling the other's
 * click handler.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.jaedongchicken.ytplayer.model.PlaybackQuality;
import com.jaedongchicken.ytplayer.model.YTParams;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.workout.ExerciseListActivity;
import com.evberio.fitsw.listeners.ExerciseItemClicked;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.ExercisesList;
import com.evberio.fitsw.model.revamped.Equipment;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

import info.androidhive.fontawesome.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pl.droidsonroids.gif.GifImageView;

public class ExerciseDetailAdapterSearchAdd extends RecyclerView.Adapter<ExerciseDetailAdapterSearchAdd.ViewHolder> {

    private final Context context;
    private final int singleRow;
    private ExerciseItemClicked exercise_item_clicked;
    /**
     * Full, unfiltered source; filterRecyclerView always rebuilds filtereddatasList from it, so an
     * earlier filter never narrows a later one.
     */
    private ExercisesList exercisesLis;
    private User user;
    private boolean isClient = false;
    /**
     * Rows actually displayed; getItemCount, onBindViewHolder and the row click all index into
     * this list, not the full one.
     */
    private List<ExercisesList.ExerciseDetail> filtereddatasList = new ArrayList<>();

    public ExerciseDetailAdapterSearchAdd(ExerciseListActivity contexts, Context context, ExercisesList exercisesList, User user) {
        this.context = context;
        this.singleRow = R.layout.exercise_row_layout;
        this.exercisesLis = exercisesList;
        this.exercise_item_clicked = contexts;
        this.user = user;
        // With null data the list starts empty and getItemCount returns 0.
        if (exercisesList.getData() != null) {
            filtereddatasList.addAll(exercisesList.getData());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each position its own view type, so a
        // recycled holder is only reused at the same position it was created for.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(singleRow, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int arrPosition) {

        // Reads the position from the holder at bind time rather than using the parameter; either
        // way it indexes filtereddatasList.
        final int position = holder.getAbsoluteAdapterPosition();
        ExercisesList.ExerciseDetail exercise_detail = filtereddatasList.get(position);

        String previewLink = exercise_detail.getPreviewData().getImageLink();
        String link = exercise_detail.getLink();
        // A null video becomes an empty string so the click handler can call contains and isEmpty
        // on it.
        final String video = exercise_detail.getVideo() != null ? exercise_detail.getVideo() : "";

        // The preview panel is hidden below in both branches, so the flags are reset to match; a
        // stale true would make the first tap hide a panel instead of showing it.
        holder.previewClicked = false;
        holder.demoClicked = false;

        // With an image link the GIF is loaded now, falling back to a placeholder on error, but
        // its panel stays hidden until the preview button is tapped; without one the previous
        // image is cleared and the button is dimmed to 25% opacity.
        if (previewLink != null && previewLink.length() > 0) {
            GlideApp.with(context).load(previewLink).error(R.drawable.no_image_placeholder).into(holder.previewGIV);
            holder.previewLayout.setVisibility(View.GONE);
            holder.previewBtn.setAlpha(1.0f);
        } else {
            holder.previewLayout.setVisibility(View.GONE);
            GlideApp.with(context).clear(holder.previewGIV);
            holder.previewBtn.setAlpha(0.25f);
        }

        // No link dims the demo button unless a separate video URL exists, which the click handler
        // opens externally; a YouTube link prepares the inline player now and keeps its container
        // hidden until the demo button is tapped.
        if (link.equals("")) {
            holder.youtubeLayout.setVisibility(View.GONE);
            holder.youtubePV.setVisibility(View.GONE);
            holder.demoBtn.setAlpha(0.25f);
            if (!video.isEmpty()) {
                holder.demoBtn.setAlpha(1.0f);
            } else {
                holder.demoBtn.setAlpha(0.25f);
            }
        } else if (link.contains("https://youtu.be/") || link.contains("https://www.youtube.com/") || link.contains("https://youtube.com")) {
            create_Web_View(holder, exercise_detail);
            holder.youtubeLayout.setVisibility(View.GONE);
            holder.youtubePV.setVisibility(View.VISIBLE);
            holder.demoBtn.setAlpha(1.0f);
        }

        holder.demoBtn.setOnClickListener(view -> {
            String fvideo = link;
            String wvideo = video;
            if (fvideo.contains("shorts")) {
                fvideo = fvideo.replaceAll("shorts", "watch");
            }
            if (wvideo.contains("shorts")) {
                wvideo = wvideo.replaceAll("shorts", "watch");
            }
            Log.d(Utils.TAG(context), "onClick: " + fvideo);
            if ((fvideo.contains("https://youtu.be/") || fvideo.contains("https://www.youtube.com/") || fvideo.contains("https://youtube.com"))) {
                // A YouTube link carrying a ?t= timestamp is handed to an external app instead of
                // the inline player.
                if(fvideo.contains("?t=")) {
                    attemptToOpen(fvideo);
                } else {
                    // Toggles the inline player panel; opening it while the preview is open fires
                    // the preview handler, which sees previewClicked true and hides the preview,
                    // so at most one panel is shown.
                    if (!holder.demoClicked) {
                        holder.youtubeLayout.setVisibility(View.VISIBLE);
                        holder.demoClicked = true;
                        if (holder.previewClicked) {
                            holder.previewBtn.callOnClick();
                        }
                    } else {
                        holder.youtubeLayout.setVisibility(View.GONE);
                        holder.demoClicked = false;
                    }
                }
            } else {
                // Non-YouTube links open externally, falling back to the separate video field when
                // the link is empty; with both empty the tap does nothing.
                if (!fvideo.isEmpty()) {
                    attemptToOpen(fvideo);
                } else if (!wvideo.isEmpty()) {
                    attemptToOpen(wvideo);
                }
            }
        });

        holder.previewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(Utils.TAG(context), "onClick: " + previewLink);
                // Mirror of the demo toggle: opening the preview closes an open YouTube panel by
                // running the demo handler.
                if (!holder.previewClicked) {
                    holder.previewLayout.setVisibility(View.VISIBLE);
                    holder.previewClicked = true;
                    if (holder.demoClicked) {
                        holder.demoBtn.callOnClick();
                    }
                } else {
                    holder.previewLayout.setVisibility(View.GONE);
                    holder.previewClicked = false;
                }
            }
        });

        holder._Exercise_Name.setText(exercise_detail.getExerciseName());
        holder._Circle_Text.setText(exercise_detail.getMuscleGroupData().getName());
        List<String> equipmentNames = new ArrayList<>();
        // Equipment names are joined with a bare comma, e.g. Barbell,Bench.
        for (Equipment equipment : exercise_detail.getEquipment()) {
            equipmentNames.add(equipment.getEquipment());
        }
        holder._Equipment.setText(TextUtils.join(",", equipmentNames));
        holder._Exercise_Level.setText(exercise_detail.getLevelData().getExerciseLevel());
        holder.setIsRecyclable(true);
        set_back_ground_color(holder, exercise_detail.getGroup_color());
        holder.detailBtn.setVisibility(View.GONE);
        holder.list_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the item up again at tap time, so the listener gets the exercise now at
                // this holder's position.
                exercise_item_clicked.listItemClicked(filtereddatasList.get(holder.getAbsoluteAdapterPosition()));
            }
        });

        // Marks the adapter as a client view when the user has neither the trainer nor the gym
        // flag set to "1"; nothing here sets it back to false, so once set it stays true.
        boolean trainer = user.getDataNoArray().getTrainer() != null && user.getDataNoArray().getTrainer().equals("1");
        boolean gym = user.getDataNoArray().getGym() != null && user.getDataNoArray().getGym().equals("1");
        if (!trainer && !gym) {
            isClient = true;
        }

    }

    /**
     * Derives a bare YouTube video ID from the exercise link and loads it into the row's player at
     * volume 50 and small quality. The checks run in order and a later match overwrites an earlier
     * one; Utils.extractYTId is the fallback when none yields an ID, and with no ID the player is
     * left uninitialised.
     */
    private void create_Web_View(ViewHolder holder, ExercisesList.ExerciseDetail exercise_detail) {
        YTParams yt = new YTParams();
        yt.setVolume(50);
        yt.setPlaybackQuality(PlaybackQuality.small);

        String decoded = exercise_detail.getLink();
        if (decoded == null) {
            return;
        }

        if (decoded.contains("?si=")) {
            decoded = StringUtils.substringBefore(decoded, "?");
        }

        String completeUrl = null;
        if (decoded.contains("shorts")) {
            // Takes the segment after shorts/ up to any ?; substringBefore returns the whole
            // remainder when there is no ?, so .../shorts/abc123 gives abc123.
            completeUrl = StringUtils.substringBefore(StringUtils.substringAfter(decoded, "shorts/"), "?");
        }
        if (decoded.contains("https://youtu.be/")) {
            completeUrl = decoded.replace("https://youtu.be/", "");
        }
        if (decoded.contains("edit?o=U&video_id=")) {
            completeUrl = StringUtils.substringBefore(StringUtils.substringAfter(decoded, "video_id="), "&");
        }
        if (decoded.contains("https://www.youtube.com/watch?v=")) {
            // The prefix is removed from the unmodified link; if parameters remain, the text
            // between the first = and the first & is taken, so watch?v=abc123&t=30 gives abc123.
            completeUrl = exercise_detail.getLink().replace("https://www.youtube.com/watch?v=", "");
            if (completeUrl.contains("&")) {
                completeUrl = decoded.substring(decoded.indexOf("=") + 1, decoded.indexOf("&"));
            }
        }
        if (completeUrl == null || completeUrl.equals("")) {
            completeUrl = Utils.extractYTId(decoded);
        }
        if (completeUrl != null && !completeUrl.equals("")) {
            // The callbacks only log ready, error and log events; state, quality, rate, API and
            // timing events are ignored.
            holder.youtubePV.initializeWithUrl(completeUrl, yt, new YoutubePlayerView.YouTubeListener() {
                @Override
                public void onReady() {
                    Log.d("YoutubePlayer", "onReady: ");
                }

                @Override
                public void onStateChange(YoutubePlayerView.STATE state) {

                }

                @Override
                public void onPlaybackQualityChange(String playbackQuality) {

                }

                @Override
                public void onPlaybackRateChange(String playbackRate) {

                }

                @Override
                public void onError(String error) {
                    Log.d("YoutubePlayer", "onError: ");
                }

                @Override
                public void onApiChange(String arg) {

                }

                @Override
                public void onCurrentSecond(double second) {

                }

                @Override
                public void onDuration(double duration) {

                }

                @Override
                public void logs(String log) {
                    Log.d("YoutubePlayer", "logs: " + log);
                }
            });
        }
    }

    /**
     * Opens the URL in whichever app handles ACTION_VIEW. NEW_TASK is set because the context need
     * not be an activity, and any exception, such as no app for the URI, is swallowed so a bad
     * link leaves the row as it was.
     */
    private void attemptToOpen(String vLink) {
        try {
            if (!vLink.equals("")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(vLink));
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(browserIntent);
            }
        } catch (Exception e) {

        }
    }

    private void set_back_ground_color(ViewHolder holder, String code) {
        // A null or empty code keeps the current colour; Color.parseColor accepts forms such as
        // #RRGGBB and throws IllegalArgumentException on text it cannot parse.
        if (code != null && !code.isEmpty()) {
            holder._Circle_Image.setTextColor(Color.parseColor(code));
        }
    }

    @Override
    public int getItemCount() {

        return filtereddatasList.size();
    }

    /**
     * Rebuilds filtereddatasList from the full list and redraws. With no_filter_active every
     * exercise is kept; otherwise an exercise must match each non-empty category. A non-empty
     * query then keeps only exercises whose name, equipment, muscle group or level contains it,
     * ignoring case. query must be non-null, and the three selection lists must be non-null when
     * filters are active.
     */
    public void filterRecyclerView(String query, ArrayList<String> selected_muscle_group, ArrayList<String> selected_equipment, ArrayList<String> selected_exercise_level, boolean no_filter_active) {
        Log.i("dhl", "filterRecyclerView of Exercise_Detail_Adapter called.");
        // Only the free-text query is lowercased; category selections below are compared
        // case-sensitively.
        query = query.toLowerCase();
        if (no_filter_active) {
            filtereddatasList.clear();
            if (exercisesLis != null && exercisesLis.getData() != null) {
                filtereddatasList.addAll(exercisesLis.getData());
            }
        } else {
            Log.i("dhl", "In the block of else in Exercise_Detail_Adapter.");
            int filtersNotEmpty = 0;
            if (!selected_muscle_group.isEmpty()) {
                filtersNotEmpty++;
            }
            if (!selected_exercise_level.isEmpty()) {
                filtersNotEmpty++;
            }
            if (!selected_equipment.isEmpty()) {
                filtersNotEmpty++;
            }

            // every non-empty filter category has to match
            int requiredMatches = 0;
            // Maps 1, 2 and 3 onto themselves; with no non-empty category requiredMatches stays 0
            // and every exercise passes.
            switch (filtersNotEmpty) {
                case 3:
                    requiredMatches = 3;
                    break;
                case 2:
                    requiredMatches = 2;
                    break;
                case 1:
                    requiredMatches = 1;
                    break;
            }
            filtereddatasList.clear();
            if (exercisesLis != null && exercisesLis.getData() != null) {
                for (ExercisesList.ExerciseDetail data : exercisesLis.getData()) {
                    // Comma-space separators become spaces before matching; a null muscle group
                    // becomes empty and matches no selection.
                    String muscleGroup = data.getMuscleGroupData().getMuscleGroup() != null ? data.getMuscleGroupData().getMuscleGroup().replace(", ", " ") : "";
                    List<String> equipmentNames = new ArrayList<>();
                    for (Equipment equipment : data.getEquipment()) {
                        equipmentNames.add(equipment.getEquipment());
                    }
                    String equipment = TextUtils.join(",", equipmentNames);
                    String exerciseLevel = data.getLevelData().getExerciseLevel().replace(", ", " ");

                    int matches = 0;

                    // The break lets each category add at most one match, so matches never exceeds
                    // the number of non-empty categories. Matching is by substring, so selecting
                    // Arm also matches Forearm. Example: with Chest and Barbell selected, an
                    // exercise with Chest and Dumbbell scores 1 of 2 required and is dropped.
                    for (int i = 0; i < selected_muscle_group.size(); i++) {
                        if (muscleGroup.contains(selected_muscle_group.get(i))) {
                            matches++;
                            break;
                        }
                    }

                    for (int i = 0; i < selected_equipment.size(); i++) {
                        if (equipment.contains(selected_equipment.get(i))) {
                            matches++;
                            break;
                        }
                    }

                    for (int i = 0; i < selected_exercise_level.size(); i++) {
                        if (exerciseLevel.contains(selected_exercise_level.get(i))) {
                            matches++;
                            break;
                        }
                    }

                    if (matches >= requiredMatches) {
                        filtereddatasList.add(data);
                    }
                }
            }
        }

        // Searches within the category result, not the full list. Null entries and equipment named
        // None are left out, so the query none does not match every exercise without equipment.
        if (query.length() != 0) {
            List<ExercisesList.ExerciseDetail> tempList = new ArrayList<>();
            tempList.addAll(filtereddatasList);
            filtereddatasList.clear();
            for (ExercisesList.ExerciseDetail data : tempList) {
                List<String> equipmentNames = new ArrayList<>();
                for (Equipment equipment : data.getEquipment()) {
                    if (equipment != null && equipment.getEquipment() != null && !equipment.getEquipment().equals("None")) {
                        equipmentNames.add(equipment.getEquipment());
                    }
                }
                String equipment = TextUtils.join(",", equipmentNames);
                String _name = data.getExerciseName();
                String _muscle = data.getMuscleGroupData().getMuscleGroup();
                String _level = data.getLevelData().getExerciseLevel();
                boolean condition_one = _name != null && _name.toLowerCase().contains(query);
                boolean condition_two = equipment != null && equipment.toLowerCase().contains(query);
                boolean condition_three = _muscle != null && _muscle.toLowerCase().contains(query);
                boolean condition_four = _level != null && _level.toLowerCase().contains(query);
                if (condition_one || condition_two || condition_three || condition_four) {
                    filtereddatasList.add(data);
                }
            }
        }
        // Filtering can move any row, so the whole list is redrawn rather than individual items.
        notifyDataSetChanged();
    }

    /**
     * Holds the row views plus the two panel flags that the toggle handlers read to know whether
     * the preview and YouTube panels are shown.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView _Exercise_Name, _Circle_Text, _Equipment, _Exercise_Level;
        ConstraintLayout list_Item;
        FontTextView _Circle_Image;
        ImageButton previewBtn, demoBtn;
        LinearLayout youtubeLayout, previewLayout;
        YoutubePlayerView youtubePV;
        GifImageView previewGIV;
        ImageButton detailBtn;
        boolean previewClicked = false;
        boolean demoClicked = false;

        public ViewHolder(View itemView) {
            super(itemView);
            _Exercise_Name = itemView.findViewById(R.id.item_name);
            _Circle_Image = itemView.findViewById(R.id.circle_image);
            _Circle_Text = itemView.findViewById(R.id.name_type);
            _Equipment = itemView.findViewById(R.id.equipment_name);
            _Exercise_Level = itemView.findViewById(R.id.exercise_level);
            list_Item = itemView.findViewById(R.id.exercise_item);
            previewBtn = itemView.findViewById(R.id.exercise_preview_btn);
            demoBtn = itemView.findViewById(R.id.exercise_demo_btn);
            youtubePV = itemView.findViewById(R.id.youtubePV);
            previewGIV = itemView.findViewById(R.id.previewGIV);
            youtubeLayout = itemView.findViewById(R.id.youtube_layout);
            previewLayout = itemView.findViewById(R.id.preview_layout);
            detailBtn = itemView.findViewById(R.id.exercise_detail_btn);
        }
    }
}
