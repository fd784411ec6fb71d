/*
 * Adapter for a workout editor list in which position 0 is an editable header, the last position
 * is a footer with scheduling and save controls, and every position between shows one exercise
 * group of the workout's routine. Each group card holds a nested list with its own adapter and
 * drag helper, and drags inside it are reported through a reorder subject. The adapter keeps the
 * chosen recurrence, time range, dates and extra clients in fields. Those fields are filled by the
 * footer spinners, the set-time dialog and the repeat-options callbacks, then passed out when
 * draft or publish is pressed. Superset selection mode keeps one checkbox flag per routine entry
 * and turns the checked groups into a list of exercise pairs when done.
 */
package com.evberio.fitsw.adapter.events;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.viewholder.AddEditFooterViewHolder;
import com.evberio.fitsw.databinding.AdapterWorkoutExerciseGroupsBinding;
import com.evberio.fitsw.databinding.ViewholderAddEditFooterBinding;
import com.evberio.fitsw.databinding.ViewholderAddEditWorkoutHeaderBinding;
import com.evberio.fitsw.fragment.events.RepeatOptionsDialog;
import com.evberio.fitsw.interfaces.ItemTouchHelperAdapter;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ExerciseGroup;
import com.evberio.fitsw.model.revamped.ExercisePair;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.IntervalTimePickerDialog;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class AddEditWorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter, View.OnClickListener, RepeatOptionsDialog.RepeatOptionsListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Log tag used by the debug, info and error log calls below.
     */
    private final static String TAG = "AddEditWorkoutAdapter";

    /**
     * View types returned by getItemViewType; only position decides the type, never the group's
     * content.
     */
    public final static int HEADER_TYPE = 0;
    public final static int FOOTER_TYPE = 1;
    public final static int EXERCISE_TYPE = 2;

    /**
     * Receives every user action the adapter does not handle itself: clicks, detail edits,
     * superset actions and the final save.
     */
    private AddEditWorkoutInterface listener;
    /**
     * Holder bound as the header, kept so toggleSupersetActions, replaceWorkout and onClick can
     * reach the header views without a rebind; null until the header is first bound.
     */
    private AddEditWorkoutHeaderViewHolder headerRef;
    /**
     * Footer binding captured in onCreateViewHolder; the repeat-options callbacks and
     * setAdditionalClients write to it and do nothing while it is null.
     */
    private ViewholderAddEditFooterBinding footerBinding;

    /**
     * True while the user is picking groups for a superset; drives the header buttons, group
     * checkboxes and remove-superset buttons.
     */
    private boolean supersetActions = false;
    /**
     * One pool shared by all nested group lists so their exercise rows can be recycled across
     * groups.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    private Workout workout;
    private String clientName, clientId;

    private User user;

    private Context context;
    private Bundle logParams;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Recomputed by each superset or plain group bind and passed to that group's nested adapter.
     */
    private boolean  isSuperset;
    /**
     * One flag per routine entry, indexed by adapter position minus 1; it must be rebuilt whenever
     * the routine size changes, as the constructor, replaceWorkout and the superset buttons do.
     */
    private ArrayList<Boolean> addToSuperset;
    private boolean compactMode, copying;

    /**
     * Receives 1 on every drag move inside a nested list; must be set through setReorderSubject
     * before a drag can reach onMove.
     */
    private PublishSubject<Integer> reorderSubject;

    /**
     * Extra clients chosen through setAdditionalClients, passed unchanged to onUpdatePressed.
     */
    private ArrayList<ListDashboard.ListDashboard_Detail> additionalClients = new ArrayList<>();

    /**
     * Views of the set-time dialog, looked up again each time the dialog is built.
     */
    private CheckBox ck_show_on_schedule;
    private EditText etStartTime;
    private EditText etEndTime;

    private ImageView _CANCEL, _OK;

    /**
     * Times held as "HH:mm:00" strings once picked (see onTimeSet); empty means not chosen yet.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Becomes "1" only when a valid time range is confirmed in the set-time dialog.
     */
    private String showOnSchedule = "0";
    /**
     * Either "start" or "end"; tells pickTime which time to prefill and onTimeSet which field to
     * fill.
     */
    private String lastClicked = "";

    /**
     * Repeat window sent with the save: startDate is the workout date when the repeat dialog
     * opens, endDate and daysString come from the repeat callbacks, and all three are cleared when
     * the no-repeat choice is picked.
     */
    private String startDate;
    private String endDate;
    private String daysString;


    /**
     * recurrenceType is the selected position of the repeat spinner, and previousRecurrenceType is
     * the one before it, used to roll back when the repeat dialog is canceled. recurrencePosition
     * is the selected position of the second spinner.
     */
    private int recurrenceType = 0;
    private int previousRecurrenceType = 0;
    private int recurrencePosition = 0;

    /**
     * Set to false by onCanceled so the selection reset it causes does not reopen the repeat
     * dialog; every selection puts it back to true.
     */
    private boolean showDialog = true;

    /**
     * A null workout becomes an empty one and a null routine an empty list, so later code can call
     * getRoutine() without null checks.
     */
    public AddEditWorkoutAdapter(Context context, Workout workout, String clientName, String clientId, Boolean compactMode, Boolean copying, AddEditWorkoutInterface listener) {

        recycledViewPool = new RecyclerView.RecycledViewPool();

        this.workout = workout;
        if (this.workout == null) {
            this.workout = new Workout();
        }

        if (this.workout.getRoutine() == null) {
            this.workout.setRoutine(new ArrayList<>());
        }

        this.clientName = clientName;
        this.clientId = clientId;
        this.context = context;
        this.listener = listener;

        // One unchecked flag per routine entry, e.g. 4 groups give [false, false, false, false].
        addToSuperset = new ArrayList<>(Collections.nCopies(this.workout.getRoutine().size(), false));

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        this.compactMode = compactMode;
        this.copying = copying;
    }

    @Override
    public int getItemViewType(int position) {
        // With n groups the count is n + 2, so for n = 3 position 0 is the header, 4 the footer
        // and 1 to 3 the groups; an empty routine gives only header and footer.
        if (position == 0)
            return HEADER_TYPE;
        else if (position == getItemCount() - 1)
            return FOOTER_TYPE;
        else
            return EXERCISE_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case HEADER_TYPE:
                ViewholderAddEditWorkoutHeaderBinding headerBinding = ViewholderAddEditWorkoutHeaderBinding.inflate(inflater, parent, false);
                return new AddEditWorkoutHeaderViewHolder(headerBinding, listener);
            case FOOTER_TYPE:
                // Kept in a field so later callbacks can update the footer after binding.
                footerBinding = ViewholderAddEditFooterBinding.inflate(inflater, parent, false);
                return new AddEditFooterViewHolder(footerBinding);
            default:
                AdapterWorkoutExerciseGroupsBinding exerciseListBinding = AdapterWorkoutExerciseGroupsBinding.inflate(inflater, parent, false);
                ExerciseGroupViewHolder holder = new ExerciseGroupViewHolder(exerciseListBinding);

                // Nested lists share the outer pool so exercise rows are reused between group
                // cards.
                holder.binding.recyclerIndividualExercises.setRecycledViewPool(recycledViewPool);

                return holder;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by holder class, which matches the view type created in
        // onCreateViewHolder.
        if (holder instanceof AddEditWorkoutHeaderViewHolder) {
            bindHeader((AddEditWorkoutHeaderViewHolder) holder);
        } else if (holder instanceof AddEditFooterViewHolder) {
            bindFooter((AddEditFooterViewHolder) holder);
        } else if (holder instanceof ExerciseGroupViewHolder) {
            bindExercise((ExerciseGroupViewHolder) holder, position);
        }

    }

    @SuppressLint("NewApi")
    private void bindHeader(@NonNull AddEditWorkoutHeaderViewHolder holder) {
        if (holder != null) {
            // favorites have a clientId of "favorite" and no event date
            if (clientId != null && clientId.equals("favorite")) {
                holder.binding.eventDateCard.setVisibility(View.GONE);
            }

            // Remembered so the header can be updated later without going through a full rebind.
            this.headerRef = holder;

            // fill in any fields that should be filled in
            if (clientName != null) {
                holder.binding.tvClientName.setText(clientName);
            }

            if (workout != null) {
                // set name
                holder.binding.etEventName.setText(workout.getNote());

                // set date
                try {
                    // A date that fails to parse is only printed; the field keeps whatever text it
                    // had.
                    holder.binding.etEventDate.setText(DateHelper.prettifyDate(workout.getDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //set notes
                holder.binding.etEventNote.setText(workout.getLong_note());
                // set link
                holder.binding.etEventLink.setText(workout.getLink());
            }

            // show/hide superset buttons
            if (supersetActions) {
                holder.binding.btnSupersetCancel.setVisibility(View.VISIBLE);
                holder.binding.btnSupersetDone.setVisibility(View.VISIBLE);
                holder.binding.btnSuperset.setVisibility(View.GONE);
                holder.binding.btnAddItem.setVisibility(View.GONE);
                holder.binding.btnAddHeader.setVisibility(View.GONE);
            } else {
                holder.binding.btnSupersetCancel.setVisibility(View.GONE);
                holder.binding.btnSupersetDone.setVisibility(View.GONE);
                holder.binding.btnSuperset.setVisibility(View.VISIBLE);
                holder.binding.btnAddItem.setVisibility(View.VISIBLE);
                holder.binding.btnAddHeader.setVisibility(View.VISIBLE);
            }

            holder.binding.etGoalsView1.setVisibility(View.GONE);
            holder.binding.etGoalsView2.setVisibility(View.GONE);

            // Every header button is routed to onClick, which tells them apart by view id.
            holder.binding.etEventDate.setOnClickListener(this);
            holder.binding.btnLink.setOnClickListener(this);
            holder.binding.btnCalendar.setOnClickListener(this);
            holder.binding.btnAddItem.setOnClickListener(this);
            holder.binding.btnSuperset.setOnClickListener(this);
            holder.binding.btnSupersetCancel.setOnClickListener(this);
            holder.binding.btnSupersetDone.setOnClickListener(this);
            holder.binding.btnAddHeader.setOnClickListener(this);

            holder.binding.tvEventListTitle.setText(context.getString(R.string.exercises));
        }
    }

    private void bindExercise(@NonNull ExerciseGroupViewHolder holder, int position) {
        // set the exercise group card info
        ExerciseGroup exerciseGroup = workout.getRoutine().get(position - 1);

        if (exerciseGroup.getTypeEnum() == ExerciseGroup.TypeEnum.SUPERSET) {
            isSuperset = true;
            holder.binding.tvSupersetInfo.setVisibility(View.VISIBLE);
            holder.binding.tvSupersetInfo.setText(context.getString(R.string.blank_supersets_of_the_following, Utils.stringValue(exerciseGroup.getSets())));
            holder.binding.checkAddSuperset.setVisibility(View.GONE);
            // The position is read when the click happens, not at bind time, so it stays right
            // after items move.
            holder.binding.tvSupersetInfo.setOnClickListener(v -> listener.onSupersetNumberClicked(exerciseGroup, holder.getAbsoluteAdapterPosition()));
            holder.binding.exerciseGroupCard.setCardBackgroundColor(ContextCompat.getColor(context, Utils.getSupersetColor(exerciseGroup.getColor())));
            if (supersetActions) {
                holder.binding.btnRemoveSuperset.setVisibility(View.VISIBLE);
            } else {
                holder.binding.btnRemoveSuperset.setVisibility(View.GONE);
            }

            holder.binding.tvHeaderName.setVisibility(View.GONE);
            holder.binding.recyclerIndividualExercises.setVisibility(View.VISIBLE);

        } else if (exerciseGroup.getTypeEnum() == ExerciseGroup.TypeEnum.HEADING) {
            holder.binding.exerciseGroupCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.binding.tvHeaderName.setVisibility(View.VISIBLE);
            holder.binding.recyclerIndividualExercises.setVisibility(View.GONE);

            holder.binding.tvHeaderName.setText(exerciseGroup.getHeading());

            holder.binding.tvSupersetInfo.setVisibility(View.GONE);
            holder.binding.checkAddSuperset.setVisibility(View.GONE);
            holder.binding.btnRemoveSuperset.setVisibility(View.GONE);

            // Reports the routine index, i.e. adapter position minus 1.
            holder.binding.contentCL.setOnClickListener(v -> listener.onHeaderClicked(holder.getAbsoluteAdapterPosition() - 1, false));

        } else {
            isSuperset = false;
            holder.binding.tvHeaderName.setVisibility(View.GONE);
            holder.binding.recyclerIndividualExercises.setVisibility(View.VISIBLE);

            holder.binding.tvSupersetInfo.setVisibility(View.GONE);
            holder.binding.exerciseGroupCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.binding.btnRemoveSuperset.setVisibility(View.GONE);

            if (supersetActions) {
                holder.binding.checkAddSuperset.setVisibility(View.VISIBLE);

                // The old listener is removed first so that setting the recycled checkbox's state
                // does not write that state into the flag of whatever group the holder showed
                // before.
                holder.binding.checkAddSuperset.setOnCheckedChangeListener(null);
                // Restores this group's flag from addToSuperset so checks survive scrolling and
                // rebinding.
                holder.binding.checkAddSuperset.setChecked(addToSuperset.get(holder.getAbsoluteAdapterPosition() - 1));

                holder.binding.checkAddSuperset.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    addToSuperset.set(holder.getAbsoluteAdapterPosition() - 1, isChecked);
                });
            } else {
                holder.binding.checkAddSuperset.setVisibility(View.GONE);
            }
        }

        holder.binding.recyclerIndividualExercises.setLayoutManager(
                new LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        );

        // A new nested adapter is built on every bind, with the superset flag from the branch
        // above.
        EditIndividualExerciseAdapter adapter = new EditIndividualExerciseAdapter(context, workout, exerciseGroup, listener, compactMode, isSuperset, true, false);
        // add a remove superset button handler
        holder.binding.btnRemoveSuperset.setOnClickListener(v -> listener.onRemoveSupersetClicked(exerciseGroup, holder.getAbsoluteAdapterPosition()));
        holder.binding.recyclerIndividualExercises.setAdapter(adapter);

        // A recycled holder still has the helper from its last bind; detaching it keeps only one
        // drag helper on the nested list.
        if (holder.touchHelper != null) {
            holder.touchHelper.attachToRecyclerView(null);
        }
        // All nested lists share one callback, which sends moves to whichever nested adapter owns
        // the list.
        ItemTouchHelper helper = new ItemTouchHelper(simpleItemTouchCallback);
        helper.attachToRecyclerView(holder.binding.recyclerIndividualExercises);
        holder.touchHelper = helper;

    }

    @SuppressLint("SetTextI18n")
    private void bindFooter(@NonNull AddEditFooterViewHolder holder) {
        // The user is stored in the field before initViews runs, because initViews reads it to
        // decide whether the added-clients view is shown.
        User user = PrefManager.getInstance(context).getUser();
        this.user = user;
        // A missing user or a client account cannot save drafts, so the draft button is hidden.
        if (user == null || user.getDataNoArray().isUserAClient()) {
            holder.binding.btnDraft.setVisibility(View.GONE);
        }

        holder.binding.btnDelete.setOnClickListener(this);

        // Draft and publish send the same collected state and differ only in the status argument:
        // 0 for draft, 1 for publish.
        holder.binding.btnDraft.setOnClickListener(v ->
                listener.onUpdatePressed(
                        recurrenceType,
                        recurrencePosition,
                        0,
                        showOnSchedule,
                        additionalClients,
                        startTime,
                        endTime,
                        startDate,
                        endDate,
                        daysString
                )
        );

        holder.binding.btnPublish.setOnClickListener(v -> listener.onUpdatePressed(
                recurrenceType,
                recurrencePosition,
                1,
                showOnSchedule,
                additionalClients,
                startTime,
                endTime,
                startDate,
                endDate,
                daysString
        ));

        if (clientId != null && clientId.equals("favorite")) {
            holder.binding.timeRl.setVisibility(View.GONE);
        }
        initViews(copying, workout, holder);

        holder.binding.etRouteenDietWork.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                // The old value is kept so onCanceled can restore it if the repeat dialog is
                // dismissed.
                previousRecurrenceType = recurrenceType;
                recurrenceType = position;


                Log.d(TAG, "onItemSelected: current: " + recurrenceType + "previous: " + previousRecurrenceType);

                // Position 0 means no repeat: the summary text and the repeat window are cleared.
                // Any other position opens the repeat dialog, unless this selection came from
                // onCanceled rolling back.
                if (position != 0) {
                    if (showDialog) {
                        // The repeat window starts at the workout's own date.
                        startDate = workout.getDate();

                        callRepeatOptionsDialog(recurrenceType);
                    }

                } else {
                    holder.binding.repeatingTimes.setText("");
                    startDate = null;
                    endDate = null;
                    daysString = null;
                    holder.binding.repeatingTimes.setVisibility(View.GONE);
                }

                // Re-armed after every selection so only the single rollback from onCanceled is
                // skipped.
                showDialog = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        holder.binding.recuringSpinenr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                recurrencePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The saved time range is shown in pretty form, or as the raw strings if either one fails
        // to parse.
        if (workout.getStart_time() != null && !workout.getStart_time().equals("")) {

            try {
                holder.binding.tvSetTime.setText(DateHelper.prettifyDate(workout.getStart_time()) + "-" + DateHelper.prettifyDate(workout.getEnd_time()));
            } catch (ParseException e) {
                holder.binding.tvSetTime.setText(workout.getStart_time() + "-" + workout.getEnd_time());
            }

        }

        holder.binding.tvSetTime.setOnClickListener(v -> createSetTimeDialog(workout, holder));

        holder.binding.clearTime.setOnClickListener(this);

        holder.binding.tvAddedClients.setOnClickListener(v -> {
            listener.onAdditionalClientsPressed();
        });
    }

    @SuppressLint("SetTextI18n")
    private void initViews(boolean cloning, UserEvent clientEvent, AddEditFooterViewHolder holder) {

        // When cloning, the repeat summary block is hidden and the type picker shown. The
        // added-clients view stays visible only for users whose trainer flag is "1".
        if (cloning) {
            holder.binding.tvAddedClients.setVisibility(View.VISIBLE);
            holder.binding.recuringLL.setVisibility(View.GONE);
            holder.binding.types.setVisibility(View.VISIBLE);

            if (user == null || !"1".equals(user.getDataNoArray().getTrainer())) {
                holder.binding.tvAddedClients.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvAddedClients.setVisibility(View.GONE);

            // When editing, a recurring event (non-null and non-zero) shows its repeat summary
            // block instead of the type picker.
            if (clientEvent.getRecurring() != null && clientEvent.getRecurring() != 0) {
                holder.binding.recuringLL.setVisibility(View.VISIBLE);
                holder.binding.types.setVisibility(View.GONE);
            } else {
                holder.binding.types.setVisibility(View.VISIBLE);
                holder.binding.recuringLL.setVisibility(View.GONE);
            }
        }

        // Favorites have no schedule, so time, clear-time, type and clients controls are hidden
        // whatever the branch above chose.
        if (clientEvent.getClient_id() != null && clientEvent.getClient_id().equals("favorite")) {
            holder.binding.tvSetTime.setVisibility(View.GONE);
            holder.binding.clearTime.setVisibility(View.GONE);
            holder.binding.types.setVisibility(View.GONE);
            holder.binding.tvAddedClients.setVisibility(View.GONE);
        }

        holder.binding.etRouteenDietWork.setVisibility(View.VISIBLE);
    }

    /**
     * This adapter is passed as the dialog's listener, so the result arrives in onFinishWeekly,
     * onFinishDaily or onCanceled.
     */
    public void callRepeatOptionsDialog(int recurrenceType) {
        RepeatOptionsDialog dialog = new RepeatOptionsDialog(context, workout, recurrenceType, this);
        dialog.show();
        if (dialog.getWindow() != null) {
            // Keeps the soft keyboard from showing when the dialog opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * Ignored while the footer has not been created, so both the selection and the label are
     * dropped in that case.
     */
    public void setAdditionalClients(ArrayList<ListDashboard.ListDashboard_Detail> selected, StringBuilder sb) {
        if (footerBinding != null) {
            additionalClients = selected;
            footerBinding.tvAddedClients.setText(sb.toString());
        }
    }

    @Override
    public void onCanceled(AddEditFooterViewHolder holder) {
        // Cleared before setSelection so the spinner listener that fires for the rollback does not
        // open the dialog again.
        showDialog = false;
        holder.binding.etRouteenDietWork.setSelection(previousRecurrenceType);
        // The summary stays visible only if an earlier repeat choice already filled it.
        if (holder.binding.repeatingTimes.getText().length() < 1) {
            holder.binding.repeatingTimes.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinishWeekly(String days, String daysForServer, String repeatDate) {

        // The server form of the days and the raw end date are stored before the date is
        // prettified for display.
        daysString = daysForServer;
        this.endDate = repeatDate;

        try {
            // If parsing fails the raw date string is shown as is.
            repeatDate = DateHelper.prettifyDate(repeatDate);
        } catch (ParseException ignored) {
        }
        if (footerBinding != null) {
            footerBinding.repeatingTimes.setText(context.getString(R.string.repeats_every_blank_until_blank, days, repeatDate));
            footerBinding.repeatingTimes.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinishDaily(String repeatRate, String repeatDate) {

        this.endDate = repeatDate;

        try {
            repeatDate = DateHelper.prettifyDate(repeatDate);
        } catch (ParseException ignored) {
        }

        if (footerBinding != null) {
            // A rate of "0" or "1" is treated as every day and stored as "1"; any other rate is
            // stored as given, e.g. "3" gives daysString "3" and an every-3-days text. daysString
            // is only updated while the footer exists.
            if (!repeatRate.equals("1") && !repeatRate.equals("0")) {
                daysString = repeatRate;
                footerBinding.repeatingTimes.setText(context.getString(R.string.repeats_every_blank_days_until_blank, repeatRate, repeatDate));
            } else {
                daysString = "1";
                footerBinding.repeatingTimes.setText(context.getString(R.string.repeats_every_day_until_blank, repeatDate));
            }
            footerBinding.repeatingTimes.setVisibility(View.VISIBLE);
        }
    }


    private void createSetTimeDialog(final UserEvent event, AddEditFooterViewHolder holder) {
        // Inflated with no parent, so the dialog's own layout decides the size.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_settime, null);
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);

        // Must run before the field fill and listener setup below, which use the view fields it
        // assigns.
        initCustomSetTimeView(dialogView);

        // Not cancelable, so only the dialog's OK and cancel buttons close it.
        dialogBuilder.setCancelable(false);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        // When the event has a saved time and the footer shows one, the event's times replace any
        // values picked earlier.
        if (event.getStart_time() != null && !event.getStart_time().equals("") &&
                holder.binding.tvSetTime.getText() != null && !holder.binding.tvSetTime.getText().toString().equals("")) {
            startTime = event.getStart_time();
            endTime = event.getEnd_time();
        }

        // Existing times are shown in pretty form, falling back to the raw string if it fails to
        // parse.
        if (startTime != null && startTime.length() > 0) {
            try {
                etStartTime.setText(DateHelper.prettifyTime(startTime));
            } catch (ParseException e) {
                etStartTime.setText(startTime);
            }

        }
        if (endTime != null && endTime.length() > 0) {
            try {
                etEndTime.setText(DateHelper.prettifyTime(endTime));
            } catch (ParseException e) {
                etEndTime.setText(endTime);
            }
        }

        etStartTime.setOnClickListener(v -> {
            lastClicked = "start";
            pickTime();
        });
        // The first focus gain only increments the counter; only later gains open the picker,
        // while tapping still opens it through the click listener.
        etStartTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            int focusCount = 0;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && focusCount > 0) {
                    lastClicked = "start";
                    pickTime();
                } else {
                    focusCount++;
                }
            }
        });
        etEndTime.setOnClickListener(v -> {
            lastClicked = "end";
            pickTime();
        });
        etEndTime.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                lastClicked = "end";
                pickTime();
            }
        });

        // OK keeps the dialog open and shows a snackbar while the range is invalid; a valid range
        // is written to the footer and marks the event for the schedule.
        _OK.setOnClickListener(v -> {
            if (!isValidTimes()) {
                Utils.showSnackbar(context, context.getResources().getString(R.string.end_date_invalid));
            } else {
                String timeToShow;
                try {
                    timeToShow = DateHelper.prettifyTime(startTime) + "-" + DateHelper.prettifyTime(endTime);
                } catch (ParseException e) {
                    timeToShow = startTime + "-" + endTime;
                }
                holder.binding.tvSetTime.setText(timeToShow);

                showOnSchedule = "1";

                dialog.dismiss();
            }
        });

        // Cancel closes the dialog but keeps any times already picked in startTime and endTime.
        _CANCEL.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Rebinds the dialog fields to the newly inflated view each time the dialog is created.
     */
    private void initCustomSetTimeView(View view) {
        etStartTime = view.findViewById(R.id.et_start_time);
        etEndTime = view.findViewById(R.id.et_end_time);
        ck_show_on_schedule = view.findViewById(R.id.cb_show_on_schedule);
        _OK = view.findViewById(R.id.done_s);
        _CANCEL = view.findViewById(R.id.cancel_s);

        ck_show_on_schedule.setVisibility(View.GONE);
    }

    /**
     * Chooses the picker's initial time: the current start or end when set, otherwise now. The
     * calendar falls back to the current time whenever the stored value does not convert.
     */
    private void pickTime() {
        Calendar cal = Calendar.getInstance();
        Date dateValue;
        boolean calendarIsSet = false;

        if (lastClicked.equals("start")) {
            if (startTime != null && startTime.length() > 0) {
                dateValue = Utils.getTime(startTime);
            } else {
                dateValue = null;
            }
        } else if (lastClicked.equals("end")) {
            if (endTime != null && endTime.length() > 0) {
                dateValue = Utils.getTime(endTime);
            } else if (endTime.equals("")) {
                if (startTime != null && startTime.length() > 0) {
                    dateValue = Utils.getTime(startTime);
                    if (dateValue != null) {
                        cal.setTime(dateValue);
                    }
                    cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) + 5);
                    calendarIsSet = true;
                } else {
                    dateValue = cal.getTime();
                }
            } else {
                dateValue = null;
            }
        } else {
            dateValue = null;
        }

        if (dateValue != null) {
            if (!calendarIsSet)
                cal.setTime(dateValue);
        }

        // The minute is passed through getRoundedMinute before opening; the selection comes back
        // through onTimeSet.
        IntervalTimePickerDialog timePickerDialog = new IntervalTimePickerDialog(context, this,
                cal.get(Calendar.HOUR_OF_DAY), IntervalTimePickerDialog.getRoundedMinute(cal.get(Calendar.MINUTE)),
                false);
        timePickerDialog.show();
    }

    /**
     * Both times must be non-empty and contain ':', and DateHelper.compareTimes(start, end) must
     * return a negative value. The end is valid only when the start is also valid, so a bad start
     * flags both fields.
     */
    private boolean isValidTimes() {
        boolean validStartTime = startTime.length() > 0 && startTime.contains(":");
        boolean validEndTime = endTime.length() > 0 && endTime.contains(":");

        Log.d(TAG, "isValidTimes initial: " + "validStartTime: " + validStartTime + " validEndTime: " + validEndTime);

        if (validStartTime) {
            try {
                validStartTime = DateHelper.compareTimes(startTime, endTime) < 0;
            } catch (ParseException e) {
                validStartTime = false;
            }
        }

        // The end field is marked invalid whenever the start check fails, even if the end string
        // itself looked fine.
        if (validStartTime && validEndTime) {
            validEndTime = true;
        } else {
            validEndTime = false;
        }

        Log.d(TAG, "isValidTimes final: " + "validStartTime: " + validStartTime + " validEndTime: " + validEndTime);

        // Error messages are set on the dialog fields when they exist, so the user sees which
        // field is wrong.
        if (!validStartTime && etStartTime != null) {
            etStartTime.setError(context.getResources().getString(R.string.invalid_start_time));
        }


        if (!validEndTime && etEndTime != null) {
            etEndTime.setError(context.getResources().getString(R.string.invalid_end_time));
        }

        return validStartTime && validEndTime;
    }

    @SuppressLint("LogNotTimber")
    public void replaceWorkout(Workout w) {
        // The old size is measured before the swap; a size change needs a full refresh because
        // positions of the footer and groups shift.
        boolean changedExercises = workout.getRoutine().size() != w.getRoutine().size();

        workout = w;
        // Flags are rebuilt for the new routine so superset indexes match it.
        addToSuperset = new ArrayList<>(Collections.nCopies(workout.getRoutine().size(), false));

        logParams = new Bundle();
        logParams.putString("method", "replaceWorkout");

        try {
            // With the same size and a bound header, the header is rebound directly and only the
            // group positions are notified, leaving the footer's spinner and time state alone.
            // E.g. 3 groups give count 5 and notifyItemRangeChanged(1, 3).
            if (changedExercises || headerRef == null) {
                Log.i(TAG, "replaceWorkout: went into else");
                notifyDataSetChanged();
            } else {
                bindHeader(headerRef);
                notifyItemRangeChanged(1, getItemCount() - 2);
            }
        } catch (Exception e) {
            mFirebaseAnalytics.logEvent("last_resort", logParams);
            Log.e(TAG, "replaceWorkout: error in recyclerview display", e);
            logParams.putString("method", e.toString());
            mFirebaseAnalytics.logEvent("exception", logParams);

            notifyDataSetChanged();
        }
    }

    /**
     * Takes a routine index; the adapter position notified is that index plus 1 because of the
     * header. Indexes out of range are ignored.
     */
    @SuppressLint("LogNotTimber")
    public void removeExercise(int id) {
        if (workout.getRoutine() != null && !workout.getRoutine().isEmpty()) {
            if (id >= 0 && id < workout.getRoutine().size()) {
                workout.getRoutine().remove(id);
                notifyItemRemoved(id + 1);
            }
        }
    }

    public void setReorderSubject(PublishSubject<Integer> reorderSubject) {
        this.reorderSubject = reorderSubject;
    }

    /**
     * Shared drag callback for the nested exercise lists: drags go in all four directions and
     * swiping is off.
     */
    private ItemTouchHelper.SimpleCallback simpleItemTouchCallback =
            new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                    // Positions here are within the nested list, not the outer adapter.
                    int movedFromPosition = source.getAbsoluteAdapterPosition();
                    int movedToPosition = target.getAbsoluteAdapterPosition();

                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // Only nested lists backed by EditIndividualExerciseAdapter accept moves; the
                    // subject then receives 1 for each step.
                    if (adapter instanceof EditIndividualExerciseAdapter) {
                        ((EditIndividualExerciseAdapter) adapter).onItemMove(movedFromPosition, movedToPosition);
                        reorderSubject.onNext(1);
                        return true;
                    }
                    return false;
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                    // do nothing
                }

                @Override
                public int getDragDirs(@NonNull RecyclerView recyclerView,
                                       @NonNull RecyclerView.ViewHolder viewHolder) {
                    // A nested list with one item or none cannot be dragged.
                    if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() <= 1) {
                        return 0;
                    } else
                        return super.getDragDirs(recyclerView, viewHolder);
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    return super.isLongPressDragEnabled();
                }
            };

    /**
     * Flips selection mode, updates the header buttons in place, then rebinds every group so
     * checkboxes and remove-superset buttons match the new mode.
     */
    public void toggleSupersetActions() {
        supersetActions = !supersetActions;

        if (headerRef != null) {
            if (supersetActions) {
                headerRef.binding.btnSupersetCancel.setVisibility(View.VISIBLE);
                headerRef.binding.btnSupersetDone.setVisibility(View.VISIBLE);
                headerRef.binding.btnSuperset.setVisibility(View.GONE);
                headerRef.binding.btnAddItem.setVisibility(View.GONE);
            } else {
                headerRef.binding.btnSupersetCancel.setVisibility(View.GONE);
                headerRef.binding.btnSupersetDone.setVisibility(View.GONE);
                headerRef.binding.btnSuperset.setVisibility(View.VISIBLE);
                headerRef.binding.btnAddItem.setVisibility(View.VISIBLE);
            }
        }

        // Notifies positions 1 to routine size, which are exactly the group rows.
        notifyItemRangeChanged(1, workout.getRoutine().size());
    }

    /**
     * Called with adapter positions, so both are shifted by the header before swapping routine
     * entries; a swap matches a move only for adjacent steps.
     */
    @SuppressLint("LogNotTimber")
    @Override
    public String onItemMove(int fromPosition, int toPosition) {
        // swap the positions in the list
        Collections.swap(workout.getRoutine(), fromPosition - 1, toPosition - 1);
        notifyItemMoved(fromPosition, toPosition);
        // return the moved positions as "from,to"
        return fromPosition + "," + toPosition;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Header and footer take one row each besides the routine entries.
     */
    @Override
    public int getItemCount() {
        // include space for header and footer
        return workout.getRoutine().size() + 2;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Add-item and any id not listed here are passed straight to the listener.
            case R.id.btnAddItem:
            default:
                listener.onAdapterItemClicked(v);
                break;
            case R.id.btnLink:
                // The link button sends the trimmed link text and then also reports the click like
                // any other button.
                if (headerRef.binding.etEventLink.getText() != null) {
                    String trimmedWeb = headerRef.binding.etEventLink.getText().toString().trim();
                    listener.onLinkButtonClicked(trimmedWeb);
                }
                listener.onAdapterItemClicked(v);
                break;
            case R.id.btnSupersetCancel:
                // Flags are cleared before the toggle so the rebind it triggers shows every box
                // unchecked.
                addToSuperset = new ArrayList<>(Collections.nCopies(workout.getRoutine().size(), false));

                toggleSupersetActions();
                break;
            case R.id.btnSupersetDone:
                ArrayList<ExercisePair> exerciseIds = new ArrayList<>();
                // Collects the first exercise pair of each checked group; flags [true, false,
                // true] take groups 0 and 2. A checked group whose exercise list is empty would
                // fail on get(0).
                for (int i = 0; i < addToSuperset.size(); i++) {
                    if (addToSuperset.get(i)) {
                        exerciseIds.add(workout.getRoutine().get(i).getExercise_ids().get(0));
                    }
                }

                // Flags are reset and the mode left before the listener builds the superset from
                // the collected pairs.
                addToSuperset = new ArrayList<>(Collections.nCopies(workout.getRoutine().size(), false));

                toggleSupersetActions();
                listener.onSupersetDoneClicked(exerciseIds);
                break;
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Formats as "HH:mm:00" with English digits, e.g. hour 7 and minute 5 give "07:05:00";
        // this is the format isValidTimes and the save expect.
        String timeToShow = String.format(Locale.ENGLISH, "%02d:%02d:00", hour, minute);
        if (lastClicked.equals("start")) {
            try {
                etStartTime.setText(DateHelper.prettifyTime(timeToShow));
            } catch (ParseException e) {
                etStartTime.setText(timeToShow);
            }
            startTime = timeToShow;
        } else if (lastClicked.equals("end")) {
            try {
                etEndTime.setText(DateHelper.prettifyTime(timeToShow));
            } catch (ParseException e) {
                etEndTime.setText(timeToShow);
            }
            endTime = timeToShow;
        }
    }

    /**
     * Callbacks the host screen implements; it also receives the exercise-list clicks of the
     * extended listener.
     */
    public interface AddEditWorkoutInterface extends WorkoutDetailsExerciseAdapter.ExerciseListClickListener {
        void setCompactMode(boolean enabled);

        void onAdapterItemClicked(View v);

        void openThumbnailFragment();

        void onLinkButtonClicked(String link);

        void onGeneralDetailChanged(String name, String longNote, String link);

        void onSupersetNumberClicked(ExerciseGroup group, int position);

        void onRemoveSupersetClicked(ExerciseGroup group, int position);

        void onSupersetDoneClicked(ArrayList<ExercisePair> exerciseIds);

        void onUpdatePressed(int recurrenceType, int recurrencePosition, int status, String showOnSchedule, ArrayList<ListDashboard.ListDashboard_Detail> additionalClients, String startTime, String endTime, String startDate, String endDate, String days);

        void onAdditionalClientsPressed();

        void onExerciseSwiped(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Inner, not static, because it reads compactMode and writes to the adapter's workout.
     */
    public class AddEditWorkoutHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {
        public ViewholderAddEditWorkoutHeaderBinding binding;

        public AddEditWorkoutHeaderViewHolder(ViewholderAddEditWorkoutHeaderBinding binding, AddEditWorkoutInterface listener) {
            super(binding.getRoot());

            this.binding = binding;

            // Edits are committed when any of the three fields loses focus, not on each keystroke.
            binding.etEventNote.setOnFocusChangeListener(this);
            binding.etEventName.setOnFocusChangeListener(this);
            binding.etEventLink.setOnFocusChangeListener(this);

            // initialize the uncompressed/compressed toggle properly
            binding.eventCompressedCard.setVisibility(View.VISIBLE);
            // The switch is set before its listener is attached, so the initial state is not
            // reported as a change.
            binding.swCompact.setChecked(compactMode);
            setCompressedStatusTextVisibility();
            binding.swCompact.setOnCheckedChangeListener((buttonView1, isChecked) -> listener.setCompactMode(isChecked));

            // open the thumbnail picker
            binding.btnAddImage.setOnClickListener(v -> listener.openThumbnailFragment());
        }

        /**
         * Shows the enabled or disabled label from the compact flag given at construction;
         * changing the switch does not update it here.
         */
        private void setCompressedStatusTextVisibility() {
            if (compactMode) {
                binding.tvDisabled.setVisibility(View.GONE);
                binding.tvEnabled.setVisibility(View.VISIBLE);
            } else {
                binding.tvDisabled.setVisibility(View.VISIBLE);
                binding.tvEnabled.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                // Whichever field lost focus, all three values are trimmed, stored in the workout
                // and sent together, so the listener always gets a full set.
                switch (v.getId()) {
                    case R.id.etEventNote:
                    case R.id.etEventName:
                    case R.id.etEventLink:
                        String name = null;
                        if (binding.etEventName.getText() != null) {
                            name = binding.etEventName.getText().toString().trim();
                            workout.setNote(name);
                        }

                        String longNote = null;
                        if (binding.etEventNote.getText() != null) {
                            longNote = binding.etEventNote.getText().toString().trim();
                            workout.setLong_note(longNote);
                        }

                        String link = null;
                        if (binding.etEventLink.getText() != null) {
                            link = binding.etEventLink.getText().toString().trim();
                            workout.setLink(link);
                        }

                        listener.onGeneralDetailChanged(name, longNote, link);

                        break;
                }
            }

        }
    }

    /**
     * Holder for one group card; touchHelper keeps the drag helper attached to its nested list so
     * a rebind can detach it first.
     */
    static class ExerciseGroupViewHolder extends RecyclerView.ViewHolder {
        AdapterWorkoutExerciseGroupsBinding binding;
        ItemTouchHelper touchHelper;

        public ExerciseGroupViewHolder(AdapterWorkoutExerciseGroupsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
