/*
 * Lists a workout's routine as cards, one per exercise group, each holding a nested vertical list
 * of that group's exercises. Binding styles the card by group type. A superset shows its set count
 * and colour, a heading shows only its text and reports clicks, and any other group gets a white
 * card. Each bind builds a new WorkoutIndividualExerciseAdapter and records it by position for
 * getAdapters. ExerciseListClickListener carries the nested rows' clicks back to the host.
 */
package com.evberio.fitsw.adapter.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.AdapterWorkoutExerciseGroupsBinding;
import com.evberio.fitsw.interfaces.ItemTouchHelperAdapter;
import com.evberio.fitsw.model.revamped.Exercise;
import com.evberio.fitsw.model.revamped.ExerciseGroup;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.utils.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class WorkoutDetailsExerciseAdapter extends RecyclerView.Adapter<WorkoutDetailsExerciseAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    private Workout workout;
    private Context context;
    private ExerciseListClickListener listener;
    /**
     * Keyed by outer row position and overwritten whenever that position is rebound. Entries for
     * positions not rebound stay in place.
     */
    private Map<Integer, WorkoutIndividualExerciseAdapter> adapters;

    /**
     * isSuperset is adapter-wide state that each bind sets before creating the nested adapter. A
     * heading bind leaves it as the previous bind set it.
     */
    private boolean addEdit, isSuperset,isEdit;
    private boolean compactMode = false;
    private boolean isClient;

    public WorkoutDetailsExerciseAdapter(Context context, Workout workout, boolean addEdit,boolean compactMode,boolean isEdit,boolean isClient,ExerciseListClickListener listener) {
        this.workout = workout;
        this.context = context;
        this.addEdit = addEdit;
        this.listener = listener;
        this.compactMode = compactMode;
        adapters = new HashMap<>();
        this.isEdit = isEdit;
        this.isClient = isClient;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterWorkoutExerciseGroupsBinding binding = AdapterWorkoutExerciseGroupsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ExerciseGroup eg = workout.getRoutine().get(position);

        // Clears a heading click listener left on a recycled holder, since only heading rows set
        // one below.
        holder.binding.contentCL.setOnClickListener(null);
        // The superset label includes the group's set count. The card colour comes from
        // Utils.getSupersetColor applied to the group's colour.
        if (eg.getTypeEnum() == ExerciseGroup.TypeEnum.SUPERSET) {
            isSuperset = true;
            holder.binding.tvSupersetInfo.setVisibility(View.VISIBLE);
            holder.binding.tvSupersetInfo.setText(context.getString(R.string.blank_supersets_of_the_following, Utils.stringValue(eg.getSets())));
            holder.binding.exerciseGroupCard.setCardBackgroundColor(ContextCompat.getColor(context, Utils.getSupersetColor(eg.getColor())));
            holder.binding.tvHeaderName.setVisibility(View.GONE);
            holder.binding.recyclerIndividualExercises.setVisibility(View.VISIBLE);
        } else if (eg.getTypeEnum() == ExerciseGroup.TypeEnum.HEADING) {
            holder.binding.tvHeaderName.setVisibility(View.VISIBLE);
            holder.binding.recyclerIndividualExercises.setVisibility(View.GONE);
            holder.binding.tvHeaderName.setText(eg.getHeading());
            holder.binding.tvSupersetInfo.setVisibility(View.GONE);

            // Reads the position when clicked, not when bound, and reports it minus one with
            // isCreate false. A heading at position 4 reports 3.
            holder.binding.contentCL.setOnClickListener(v ->
                    listener.onHeaderClicked(holder.getAbsoluteAdapterPosition()-1,false));
        } else {
            isSuperset = false;
            holder.binding.tvHeaderName.setVisibility(View.GONE);
            holder.binding.recyclerIndividualExercises.setVisibility(View.VISIBLE);
            holder.binding.tvSupersetInfo.setVisibility(View.GONE);
            holder.binding.exerciseGroupCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        holder.binding.contentCL.setClickable(true);
        holder.binding.recyclerIndividualExercises.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // A fresh nested adapter is built on every bind and receives the superset flag as set
        // above.
        WorkoutIndividualExerciseAdapter individualexercisesAdapter = new WorkoutIndividualExerciseAdapter(context, workout, eg, listener, compactMode, isSuperset,isEdit,isClient);
        adapters.put(position, individualexercisesAdapter);
        holder.binding.recyclerIndividualExercises.setAdapter(individualexercisesAdapter);
    }

    @Override
    public int getItemCount() {
        return workout.getRoutine().size();
    }

    /**
     * Callbacks from exercise rows and headings to the host screen.
     */
    public interface ExerciseListClickListener {
        void onExerciseClicked(Exercise e,int position,int setPosition);
        void onCompleteChecked(Exercise e,int position, boolean complete);
        void onHeaderClicked(int adapterPosition, boolean isCreate);
        void onAutofillClicked(Exercise e, int position); /*to Add all exercise to this individual*/

        void onUploadVideoClick(Exercise exercise, int position); /*To add dialog for uploading individual video*/
        void onVideoCommentClick(String comment); /*To see trainer's comment about media*/

        void onSetStatus(Exercise e, int position,  boolean complete);
        void onDemoClicked(Exercise e);
        void onHistoryClicked(Exercise e);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        AdapterWorkoutExerciseGroupsBinding binding;

        public ViewHolder(AdapterWorkoutExerciseGroupsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public Map<Integer, WorkoutIndividualExerciseAdapter> getAdapters() {
        return adapters;
    }

    public void replaceWorkout(Workout workout) {
        // Redraws every group, which rebuilds each nested adapter as rows rebind.
        this.workout = workout;
        notifyDataSetChanged();
    }

    // drags all items below and bring moved item in required position

    @Override
    public String onItemMove(int fromPosition, int toPosition) {
        // Moving 1 to 4 swaps (1,2), (2,3) and (3,4). Groups 2 to 4 shift up one place, the moved
        // group ends at 4, and the method returns "1,4".
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(workout.getRoutine(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(workout.getRoutine(), i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        return fromPosition + "," + toPosition;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * Allows dragging in all four directions and swiping toward START. onMove delegates only when
     * the list's adapter is an EditIndividualExerciseAdapter.
     */
    private ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, ItemTouchHelper.START) {

        @Override
        public boolean isLongPressDragEnabled() {
            return super.isLongPressDragEnabled();
        }


        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Positions are read from the holders at the moment of the move.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof EditIndividualExerciseAdapter) {
                ((EditIndividualExerciseAdapter) adapter).onItemMove(fromPosition, toPosition);

                return true;
            } else {
                // Any other adapter refuses the move, so the dragged row does not change place.
                return false;
            }
        }

        // A swipe leaves the data unchanged.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }
    };

}
