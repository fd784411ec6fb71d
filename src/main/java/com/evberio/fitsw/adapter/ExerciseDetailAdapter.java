/*
 * Shows a list of exercises as rows, each with its name, equipment, muscle group and colour-coded
 * level, plus toggles for a preview image and a demo video. The adapter keeps the full exercise
 * list it was given and a separate filtered list, and only the filtered list is bound to rows.
 * filterRecyclerView rebuilds that filtered list from the full list, first by the selected muscle,
 * equipment and level values and then by a search text, and then redraws every row. Taps on a
 * row's buttons go back to the fragment through the ExerciseItemClicked listener, or open links in
 * other apps.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.jaedongchicken.ytplayer.model.PlaybackQuality;
import com.jaedongchicken.ytplayer.model.YTParams;
import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.workout.WorkoutExerciseFragment;
import com.evberio.fitsw.listeners.ExerciseItemClicked;
import com.evberio.fitsw.model.exercise.ExercisesList;
import com.evberio.fitsw.model.exercise.ExercisesList.ExerciseDetail;
import com.evberio.fitsw.model.revamped.Equipment;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

import info.androidhive.fontawesome.FontTextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pl.droidsonroids.gif.GifImageView;

public class ExerciseDetailAdapter extends RecyclerView.Adapter<ExerciseDetailAdapter.ViewHolder> {

    /**
     * Used for image loading, colour and string lookups, fonts and starting view intents for
     * links.
     */
    private final Context context;
    /**
     * Layout resource inflated for every row.
     */
    private final int singleRow;
    WorkoutExerciseFragment workoutFragment;
    /**
     * Set to the same fragment passed to the constructor, so that fragment receives row clicks and
     * selection changes.
     */
    ExerciseItemClicked exercise_item_clicked;
    private boolean longPressing = false;
    /**
     * Full source list; filterRecyclerView always starts again from here, so filtering can be
     * undone.
     */
    ExercisesList exercisesLis;
    /**
     * The rows actually shown; getItemCount and onBindViewHolder both read this list, and it
     * starts as a copy of every exercise.
     */
    private ArrayList<ExerciseDetail> filtereddatasList = new ArrayList<>();
    /**
     * Holders currently marked selected by setSelected; clearSelectedItems walks this list to
     * reset their look.
     */
    private List<ViewHolder> holderList = new ArrayList<>();
    /**
     * When true, the detail button is hidden and its click does nothing.
     */
    boolean isClient = false;

    public ExerciseDetailAdapter(WorkoutExerciseFragment workoutFragment, Context context, ExercisesList exercisesList, boolean isClient) {
        this.context = context;
        singleRow = R.layout.exercise_row_layout;
        this.workoutFragment = workoutFragment;
        exercisesLis = exercisesList;
        exercise_item_clicked = workoutFragment;
        // A null data list leaves the adapter empty rather than failing here.
        if (exercisesList.getData() != null) {
            filtereddatasList.addAll(exercisesList.getData());
        }

        this.isClient = isClient;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View lstLayout = LayoutInflater.from(parent.getContext())
                .inflate(singleRow, parent, false);
        return new ViewHolder(lstLayout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder's current adapter position is used to pick the exercise, and the click
        // listeners below read the holder's position again when they fire.
        ExerciseDetail exercisedetail = filtereddatasList.get(holder.getAbsoluteAdapterPosition());

        String previewLink = exercisedetail.getPreviewData().getImageLink();
        String link = exercisedetail.getLink() != null ? exercisedetail.getLink() : "";
        String video = exercisedetail.getVideo() != null ? exercisedetail.getVideo() : "";
        // Holders are recycled, so the toggle state left over from an earlier row is reset before
        // new listeners are attached.
        holder.previewClicked = false;
        holder.demoClicked = false;

        // A usable preview link is loaded straight away, but its panel stays hidden until the
        // preview button is tapped; without a link, any image left from a recycled row is cleared
        // and the button is dimmed.
        if (previewLink != null && previewLink.length() > 0) {

            GlideApp.with(context).load(previewLink).error(R.drawable.no_image_placeholder).into(holder.previewGIV);

            holder.previewLayout.setVisibility(View.GONE);
            holder.previewBtn.setAlpha(1F);
        } else {

            holder.previewLayout.setVisibility(View.GONE);
            GlideApp.with(context).clear(holder.previewGIV);
            holder.previewBtn.setAlpha(.25F);
        }

        // The demo button is dimmed only when there is neither a link nor a video, because the
        // click handler falls back to opening the video URL.
        if (link.equals("")) {
            holder.youtubeLayout.setVisibility(View.GONE);
            holder.youtubePV.setVisibility(View.GONE);
            holder.demoBtn.setAlpha(.25F);

            if (!video.isEmpty()) {
                holder.demoBtn.setAlpha(1F);
            } else {
                holder.demoBtn.setAlpha(.25F);
            }
        } else if (link.contains("https://youtu.be/") || link.contains("https://www.youtube.com/") || link.contains("https://youtube.com")) {
            create_Web_View(holder, exercisedetail);
            holder.youtubeLayout.setVisibility(View.GONE);
            holder.youtubePV.setVisibility(View.VISIBLE);
            holder.demoBtn.setAlpha(1F);
        } else {
            // A link that is not from YouTube has no embedded player; tapping demo opens it in
            // another app.
            holder.youtubeLayout.setVisibility(View.GONE);
            holder.youtubePV.setVisibility(View.GONE);
            holder.demoBtn.setAlpha(1F);
        }

        // Copies of link and video that the click listener below uses.
        String finalLink = link;
        String finalVideo = video;
        holder.demoBtn.setOnClickListener(view -> {
            String link1 = finalLink;
            Log.d(Utils.TAG(context), "onClick: " + link1);

            if (link1.contains("https://youtu.be/") || link1.contains("https://www.youtube.com/") || link1.contains("https://youtube.com")) {

                if (link1.contains("shorts")) {
                    link1 = link1.replaceAll("shorts", "watch");
                }

                // Links with a "?t=" start time are opened externally instead of toggling the
                // embedded player.
                if (link1.contains("?t=")) {
                    attemptToOpen(link1);
                } else {
                    if (!holder.demoClicked) {
                        holder.youtubeLayout.setVisibility(View.VISIBLE);
                        holder.demoClicked = true;

                        // Opening the demo closes an open preview by firing the preview button, so
                        // at most one of the two panels shows at a time.
                        if (holder.previewClicked)
                            holder.previewBtn.callOnClick();

                    } else {
                        holder.youtubeLayout.setVisibility(View.GONE);
                        holder.demoClicked = false;
                    }
                }

            } else {
                // The link takes priority over the video; if both are empty the tap does nothing.
                if (!link1.isEmpty()) {
                    attemptToOpen(link1);
                } else if (!finalVideo.isEmpty()) {
                    attemptToOpen(finalVideo);
                }
            }
        });

        holder.previewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(Utils.TAG(context), "onClick: " + previewLink);
                if (!holder.previewClicked) {
                    holder.previewLayout.setVisibility(View.VISIBLE);
                    holder.previewClicked = true;

                    // Mirrors the demo button: opening the preview closes an open demo panel.
                    if (holder.demoClicked)
                        holder.demoBtn.callOnClick();
                } else {
                    holder.previewLayout.setVisibility(View.GONE);
                    holder.previewClicked = false;
                }
            }
        });

        holder._Exercise_Name.setText(exercisedetail.getExerciseName());

        List<String> equipments = new ArrayList<>();
        for (Equipment equipment : exercisedetail.getEquipment()) {
            // Null entries and the literal "None" are left out of the displayed equipment, so an
            // exercise with only "None" shows the localized "none" string.
            if (equipment != null && equipment.getEquipment() != null && !equipment.getEquipment().equals("None")) {
                equipments.add(equipment.getEquipment());
            }
        }
        // With two entries, for example "Dumbbell" and "Bench", the text becomes "Dumbbell |
        // Bench".
        String results = TextUtils.join(" | ", equipments);

        if (equipments.isEmpty()) {
            results = holder._Equipment.getContext().getString(R.string.none);
        }

        holder._Equipment.setText(results);
        holder._Circle_Text.setText(exercisedetail.getMuscleGroupData().getName());
        holder._Exercise_Level.setText(exercisedetail.getLevelData().getExerciseLevel());
        // Level IDs "1", "2" and "3" map to green, yellow and red; any other ID leaves the text
        // colour the view already has.
        String level = exercisedetail.getExerciseLevelID();
        if (level.equals("1")) {
            holder._Exercise_Level.setTextColor(context.getResources().getColor(R.color.green));

        } else if (level.equals("2")) {
            holder._Exercise_Level.setTextColor(context.getResources().getColor(R.color.yellow));

        } else if (level.equals("3")) {
            holder._Exercise_Level.setTextColor(context.getResources().getColor(R.color.red));
        }
        // The muscle-group colour is applied as the text colour of the circle icon.
        set_back_ground_color(holder, exercisedetail.getGroup_color());

        if (isClient) {
            holder.detailBtn.setVisibility(View.GONE);
        }

        holder.detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isClient) {
                    // The exercise is looked up again at click time using the holder's current
                    // position rather than the one used when binding.
                    exercise_item_clicked.listItemClicked(filtereddatasList.get(holder.getAbsoluteAdapterPosition()));
                }
            }
        });

        // Applies the app font to the four text fields each time a row is bound.
        Utils.FONTS(context, holder._Exercise_Name);
        Utils.FONTS(context, holder._Equipment);
        Utils.FONTS(context, holder._Circle_Text);
        Utils.FONTS(context, holder._Exercise_Level);

    }

    /**
     * Works out a YouTube video ID from the exercise link and starts the row's embedded player
     * with it at volume 50 and small quality. Each pattern check below can overwrite the result of
     * an earlier one, so a later match wins. If no pattern gives an ID, Utils.extractYTId is
     * tried, and the player is started only when an ID is found.
     */
    private void create_Web_View(ViewHolder holder, ExerciseDetail exercisedetail) {
        YTParams ytParams = new YTParams();
        ytParams.setVolume(50);
        ytParams.setPlaybackQuality(PlaybackQuality.small);
        String videoId = null;
        String link = exercisedetail.getLink();
        if (link == null)
            return;

        if (link.contains("?si=")) {
            link = StringUtils.substringBefore(link, "?");
        }

        if (link.contains("shorts")) {
            // Takes the text between "shorts/" and the next "?", so ".../shorts/abc?feature=x"
            // gives "abc".
            videoId = StringUtils.substringBefore(StringUtils.substringAfter(link, "shorts/"), "?");
        }

        if (link.contains("https://youtu.be/")) {
            videoId = link.replace("https://youtu.be/", "");
        }

        if (link.contains("edit?o=U&video_id=")) {
            // Takes the value of the video_id parameter up to the next "&".
            videoId = StringUtils.substringBefore(StringUtils.substringAfter(link, "video_id="), "&");
        }

        if (link.contains("https://www.youtube.com/watch?v=")) {
            // This branch reads the link straight from the exercise again, not the trimmed copy
            // above.
            videoId = exercisedetail.getLink().replace("https://www.youtube.com/watch?v=", "");
            if (videoId.contains("&")) {
                videoId = link.substring(link.indexOf("=") + 1, link.indexOf("&"));
            }
        }

        if (videoId == null || videoId.equals("")) {
            videoId = Utils.extractYTId(link);
        }

        if (videoId != null && !videoId.equals(""))
            holder.youtubePV.initializeWithUrl(videoId, ytParams, new YoutubePlayerView.YouTubeListener() {
                @Override
                public void onReady() {
                    Log.d("YoutubePlayer", "onReady: ");
                }

                @Override
                public void onStateChange(@NonNull YoutubePlayerView.STATE state) {

                }

                @Override
                public void onPlaybackQualityChange(@NonNull String s) {

                }

                @Override
                public void onPlaybackRateChange(@NonNull String s) {

                }

                @Override
                public void onError(@NonNull String s) {
                    Log.d("YoutubePlayer", "onError: ");
                }

                @Override
                public void onApiChange(@NonNull String s) {

                }

                @Override
                public void onCurrentSecond(double v) {

                }

                @Override
                public void onDuration(double v) {

                }

                @Override
                public void logs(@NonNull String s) {
                    Log.d("YoutubePlayer", "logs: " + s);
                }
            });
    }

    /**
     * Opens the given URI with an ACTION_VIEW intent and does nothing for an empty string.
     * FLAG_ACTIVITY_NEW_TASK is needed because starting an activity from a context that is not an
     * Activity requires it. Any exception, for example when no app can handle the URI, is caught
     * and ignored, so the tap simply has no effect.
     */
    private void attemptToOpen(String link) {
        try {
            if (!link.equals("")) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * The colour string must be in a form Color.parseColor accepts, such as "#RRGGBB"; any other
     * string makes parseColor throw.
     */
    private void set_back_ground_color(ViewHolder holder, String group_color) {
        holder._Circle_Image.setTextColor(Color.parseColor(group_color));
    }

    /**
     * Stores the long-press flag passed in by the caller.
     */
    public void setLongPressing(boolean isSelect) {
        longPressing = isSelect;
    }

    /**
     * Sets every holder recorded by setSelected back to unselected with a white background.
     */
    public void clearSelectedItems() {
        for (int i = 0; i < holderList.size(); i++) {
            holderList.get(i).list_Item.setSelected(false);
            holderList.get(i).list_Item.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Flips the row's selected state, colours it pressed-blue or white to match, and tells the
     * listener "add" or "delete" for that position with a new, empty ExerciseDetail. The holder is
     * added to or removed from holderList so clearSelectedItems can reset it later.
     */
    private void setSelected(ViewHolder exercise_item_holder, int position) {
        boolean isSelected = exercise_item_holder.list_Item.isSelected() != true;
        exercise_item_holder.list_Item.setSelected(isSelected);
        exercise_item_holder.list_Item.setBackgroundColor(isSelected ? context.getResources().getColor(R.color.blue_btn_bg_pressed_color) : context.getResources().getColor(R.color.white));
        if (isSelected == true) {
            exercise_item_clicked.listItemClickedSelect(position, "add", new ExerciseDetail());
            holderList.add(exercise_item_holder);
        } else {
            exercise_item_clicked.listItemClickedSelect(position, "delete", new ExerciseDetail());
            holderList.remove(exercise_item_holder);
        }
    }

    @Override
    public int getItemCount() {
        return filtereddatasList.size();
    }

    /**
     * Rebuilds the shown list from the full exercise list and redraws every row. When is_clear is
     * true the selection lists are ignored and every exercise is restored; otherwise an exercise
     * must match each non-empty selection group. In both cases, a non-empty cs then keeps only
     * exercises whose name, equipment, muscle group or level contains it, ignoring case. cs and
     * the selection lists must not be null.
     */
    public void filterRecyclerView(String cs, ArrayList<String> selected_muscle_group, ArrayList<String> selected_equipment, ArrayList<String> selected_level_group, boolean is_clear) {
        Log.i("dhl", "filterRecyclerView of Exercise_Detail_Adapter called.");

        // Lowercased once so the text search below ignores case.
        String query = cs.toLowerCase();

        if (is_clear) {
            filtereddatasList.clear();

            if (exercisesLis != null && exercisesLis.getData() != null)
                filtereddatasList.addAll(exercisesLis.getData());
        } else {
            Log.i("dhl", "In the block of else in Exercise_Detail_Adapter.");
            int flag_for_searching_pre_decision = 0;
            if (selected_muscle_group.isEmpty()) {
                flag_for_searching_pre_decision++;
            }
            if (selected_level_group.isEmpty()) {
                flag_for_searching_pre_decision++;
            }
            if (selected_equipment.isEmpty()) {
                flag_for_searching_pre_decision++;
            }

            // Turn the count of empty filter groups into the number of groups an item has to match
            if (flag_for_searching_pre_decision == 1) {
                // An empty group's loop never runs and a matched group adds exactly one, so the
                // required count equals the number of non-empty groups.
                flag_for_searching_pre_decision = 2;
            } else if (flag_for_searching_pre_decision == 2) {
                flag_for_searching_pre_decision = 1;
            } else if (flag_for_searching_pre_decision == 0) {
                flag_for_searching_pre_decision = 3;
            } else if (flag_for_searching_pre_decision == 3) {
                flag_for_searching_pre_decision = 0;
            }

            // Counts how many selection groups the current item matches; it is reset to zero for
            // each item.
            int flag_result = 0;

            filtereddatasList.clear();

            if (exercisesLis != null && exercisesLis.getData() != null)
                for (ExerciseDetail item : exercisesLis.getData()) {
                    String item_muscle_data = "";
                    String item_equipment_data = "";
                    String item_level_data = "";


                    // Group matching is a case-sensitive substring test, with ", " turned into
                    // spaces; for example, muscle data "Chest, Triceps" becomes "Chest Triceps"
                    // and matches a selected "Triceps".
                    if (item.getMuscleGroupData().getMuscleGroup() != null) {
                        item_muscle_data = item.getMuscleGroupData().getMuscleGroup().replace(", ", " ");
                    }
                    flag_result = 0;
                    for (int i = 0; i < selected_muscle_group.size(); i++) {
                        if (item_muscle_data.contains(selected_muscle_group.get(i))) {
                            flag_result++;
                            // The break makes each group count at most once, however many of its
                            // values match.
                            break;
                        }
                    }


                    List<String> equipments = new ArrayList<>();
                    for (Equipment equipment : item.getEquipment()) {
                        if (equipment != null) {
                            equipments.add(equipment.getEquipment());
                        }
                    }
                    // Unlike the row display, this join keeps "None" entries, so a selected
                    // "None" can match here.
                    String results = TextUtils.join(",", equipments);
                    item_equipment_data = results;

                    for (int i = 0; i < selected_equipment.size(); i++) {
                        if (item_equipment_data.contains(selected_equipment.get(i))) {
                            flag_result++;
                            break;
                        }
                    }


                    if (item.getLevelData().getExerciseLevel() != null) {
                        item_level_data = item.getLevelData().getExerciseLevel().replace(", ", " ");
                    }

                    for (int i = 0; i < selected_level_group.size(); i++) {
                        if (item_level_data.contains(selected_level_group.get(i))) {
                            flag_result++;
                            break;
                        }
                    }

                    // Example: with muscle "Chest" and level "Beginner" selected and no equipment,
                    // two matches are required, so an item matching only the muscle is dropped.
                    if (flag_result >= flag_for_searching_pre_decision) {
                        filtereddatasList.add(item);
                    }
                }
        }

        if (query.length() != 0) {

            // The list that is left is copied and cleared, so the text search narrows the result
            // of the group filter instead of the full list.
            List<ExerciseDetail> templist = new ArrayList<>();

            templist.addAll(filtereddatasList);

            filtereddatasList.clear();

            for (ExerciseDetail work : templist) {
                String exerciseName = work.getExerciseName();

                List<String> equipments = new ArrayList<>();
                for (Equipment equipment : work.getEquipment()) {
                    if (equipment != null) {
                        equipments.add(equipment.getEquipment());
                    }
                }
                String results = TextUtils.join(",", equipments);

                String muscleGroup = work.getMuscleGroupData().getMuscleGroup();
                String levelName = work.getLevelData().getExerciseLevel();

                // The else-if chain adds each exercise at most once, even when several fields
                // contain the query.
                if (exerciseName != null && exerciseName.toLowerCase().contains(query)) {
                    filtereddatasList.add(work);
                } else if (results != null && results.toLowerCase().contains(query)) {
                    filtereddatasList.add(work);
                } else if (muscleGroup != null && muscleGroup.toLowerCase().contains(query)) {
                    filtereddatasList.add(work);
                } else if (levelName != null && levelName.toLowerCase().contains(query)) {
                    filtereddatasList.add(work);
                }
            }
        }

        // Rows may have been removed, added or reordered, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // IDs are positions, so after filtering the same exercise can get a different ID.
        return position;
    }

    /**
     * Looks up a row's views once when the row is created, and holds that row's preview and demo
     * toggle state.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout youtubeLayout, previewLayout;
        YoutubePlayerView youtubePV;
        GifImageView previewGIV;
        TextView _Exercise_Name;
        FontTextView _Circle_Image;
        TextView _Circle_Text;
        TextView _Equipment;
        TextView _Exercise_Level;
        ConstraintLayout list_Item;
        ImageButton demoBtn, previewBtn, detailBtn;

        /**
         * Open or closed state of the row's preview and demo panels; onBindViewHolder resets both,
         * and the two click handlers use them to toggle and to close each other's panel.
         */
        boolean previewClicked = false, demoClicked = false;

        public ViewHolder(View itemView) {
            super(itemView);
            youtubeLayout = (LinearLayout) itemView.findViewById(R.id.youtube_layout);
            previewLayout = (LinearLayout) itemView.findViewById(R.id.preview_layout);
            youtubePV = itemView.findViewById(R.id.youtubePV);
            previewGIV = itemView.findViewById(R.id.previewGIV);
            _Exercise_Name = (TextView) itemView.findViewById(R.id.item_name);
            _Circle_Image = (FontTextView) itemView.findViewById(R.id.circle_image);
            _Circle_Text = (TextView) itemView.findViewById(R.id.name_type);
            _Equipment = (TextView) itemView.findViewById(R.id.equipment_name);
            _Exercise_Level = (TextView) itemView.findViewById(R.id.exercise_level);
            list_Item = (ConstraintLayout) itemView.findViewById(R.id.exercise_item);
            demoBtn = itemView.findViewById(R.id.exercise_demo_btn);
            previewBtn = itemView.findViewById(R.id.exercise_preview_btn);
            detailBtn = itemView.findViewById(R.id.exercise_detail_btn);
        }
    }
}
