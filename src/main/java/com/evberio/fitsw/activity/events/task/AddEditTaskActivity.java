/*
 * Editor for a single task event. It reuses the workout header and footer layouts, hides the parts
 * a task does not use, and mirrors the server copy through AddEditTaskViewModel. When a field
 * loses focus, or a date or thumbnail arrives, the value goes into the local Task. It is then sent
 * as a create while the task has no id, and as an update after that. Each event the view model
 * posts replaces the local one and refreshes the fields. The repeat spinner and
 * RepeatOptionsDialog callbacks fill the recurrence fields, which applyOptions sends with the
 * draft or publish status before the screen closes.
 */
package com.evberio.fitsw.activity.events.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.AddEditEventActivity;
import com.evberio.fitsw.adapter.viewholder.AddEditFooterViewHolder;
import com.evberio.fitsw.databinding.ActivityAddEditTaskBinding;
import com.evberio.fitsw.databinding.ViewholderAddEditFooterBinding;
import com.evberio.fitsw.databinding.ViewholderAddEditWorkoutHeaderBinding;
import com.evberio.fitsw.fragment.events.RepeatOptionsDialog;
import com.evberio.fitsw.fragment.utility.ImageUploadFragment;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Task;
import com.evberio.fitsw.utils.Constants;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.ReviewsUtil;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.ImageUploadViewModel;
import com.evberio.fitsw.viewmodel.events.task.AddEditTaskViewModel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Adds, edits or copies a task event. Like the workout and nutrition editors, the task is created
 * on the server as soon as it has a name or date and each later change is sent at once; Publish
 * or Draft then applies the repeat options and closes the screen.
 */
public class AddEditTaskActivity extends AddEditEventActivity implements View.OnFocusChangeListener,
        RepeatOptionsDialog.RepeatOptionsListener {

    private ActivityAddEditTaskBinding taskBinding;
    private ViewholderAddEditWorkoutHeaderBinding header;
    private ViewholderAddEditFooterBinding footer;
    /**
     * Filled by the image upload view model's observers and sent with every create or update; null
     * until an image is chosen.
     */
    private Integer imageWidth, imageHeight;
    private String thumbnail;

    // repeat options, as the workout footer keeps them
    private int recurrenceType = 0, previousRecurrenceType = 0, recurrencePosition = 0;
    /**
     * startDate is the task's date when the repeat dialog opened. endDate is the repeat-until
     * date, and daysString is the weekday list or day interval from the dialog. All three are
     * cleared when the repeat spinner goes back to position 0.
     */
    private String startDate, endDate, daysString;
    /**
     * Set to false by onCanceled so that its programmatic spinner reset does not reopen the
     * dialog; every onItemSelected sets it back to true.
     */
    private boolean showDialog = true;
    private final ArrayList<ListDashboard.ListDashboard_Detail> additionalClients = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageUploadViewModel viewModelThumbnail = new ViewModelProvider(this).get(ImageUploadViewModel.class);
        // Only the URL observer starts a save; it sends whatever width and height these two
        // observers last stored.
        viewModelThumbnail.getImageWidth().observe(this, width -> imageWidth = width);
        viewModelThumbnail.getImageHeight().observe(this, height -> imageHeight = height);
        viewModelThumbnail.getImageURL().observe(this, imageURL -> {
            thumbnail = imageURL;
            // Name, notes and link go as null. An existing task is updated with nulls next to the
            // new thumbnail. For a task with no id, the nulls reach the Utils.allNullOrEmpty check
            // in onGeneralDetailChanged before any create.
            onGeneralDetailChanged(null, null, null);
        });
        // setupViews reads header, footer, clientName and user, which setBinding and init fill, so
        // those must have run before this line.
        setupViews();
        updateUI();
    }

    @Override
    protected void setBinding() {
        taskBinding = ActivityAddEditTaskBinding.inflate(getLayoutInflater());
        setContentView(taskBinding.getRoot());
        header = taskBinding.header;
        footer = taskBinding.completionCard;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // A missing mode defaults to ADD; any other value takes the edit path and reads the event
        // from the intent.
        addOrEdit = intent.getStringExtra(ADD_OR_EDIT) == null ? ADD : intent.getStringExtra(ADD_OR_EDIT);
        clientId = intent.getStringExtra("client_id");
        clientName = intent.getStringExtra("client_name");
        copying = intent.getBooleanExtra("copying", false);
        isFavorite = intent.getBooleanExtra("is_favorite", false);
        dateExtra = intent.getStringExtra(DATE_EXTRA);
        if (addOrEdit.equals(ADD)) {
            // An event already held is kept; only a missing one is replaced with an empty Task.
            if (event == null) event = new Task();
            initToolbar(getString(R.string.add_task), null);
        } else {
            event = intent.getParcelableExtra("event");
            // Copying goes through the edit path with the passed event; only the title and
            // updateUI's recurring check treat a copy differently.
            initToolbar(getString(copying ? R.string.copy_task : R.string.edit), null);
        }
        initBackButton();
        user = intent.getParcelableExtra("user");
        // Falls back to the user stored in preferences when the intent carries none.
        if (user == null) user = PrefManager.getInstance(context).getUser();
    }

    @Override
    protected void setViewModel() {
        viewModel = new ViewModelProvider(this).get(AddEditTaskViewModel.class);
        // The view model is seeded with the event that init loaded, so init must run before this.
        viewModel.initialData(event);
        viewModel.getEvent().observe(this, newEvent -> {
            if (newEvent != null) {
                // Replacing event here is what lets a later save find an event id and update
                // instead of create.
                event = newEvent;
                updateUI();
            }
        });
        // A date handed in by the opening screen is applied and saved at once. With no id yet,
        // this creates the task right away with only that date and whatever the fields hold.
        if (dateExtra != null && !dateExtra.isEmpty() && event != null) {
            ((Task) event).setDate(dateExtra);
            saveDate(dateExtra);
        }
    }

    private void setupViews() {
        // Only the general details of the shared workout header apply to a task.
        header.editEventListCard.setVisibility(View.GONE);
        header.eventCompressedCard.setVisibility(View.GONE);
        header.etGoalsView1.setVisibility(View.GONE);
        header.etGoalsView2.setVisibility(View.GONE);
        header.btnAddItem.setVisibility(View.GONE);
        header.btnAddHeader.setVisibility(View.GONE);
        header.btnSuperset.setVisibility(View.GONE);
        header.btnSupersetCancel.setVisibility(View.GONE);
        header.btnSupersetDone.setVisibility(View.GONE);
        if (clientName != null) header.tvClientName.setText(clientName);
        else header.clientNameCard.setVisibility(View.GONE);
        // favorites have a clientId of "favorite" and no date
        if ("favorite".equals(clientId)) header.eventDateCard.setVisibility(View.GONE);

        // Name, notes and link are saved when any of them loses focus, not on each keystroke; see
        // onFocusChange.
        header.etEventName.setOnFocusChangeListener(this);
        header.etEventNote.setOnFocusChangeListener(this);
        header.etEventLink.setOnFocusChangeListener(this);
        header.etEventDate.setOnClickListener(v -> pickDate());
        header.btnCalendar.setOnClickListener(v -> pickDate());
        header.btnLink.setOnClickListener(v -> {
            // Opens the text currently in the field, even if it has not been saved yet.
            if (header.etEventLink.getText() != null) attemptToOpen(header.etEventLink.getText().toString().trim());
        });
        header.btnAddImage.setOnClickListener(v -> openThumbnailFragment());

        // The task footer uses the task spinners and no start time or extra clients.
        footer.etRouteenDietWork.setVisibility(View.GONE);
        footer.recuringSpinenr.setVisibility(View.GONE);
        footer.timeRl.setVisibility(View.GONE);
        footer.tvAddedClients.setVisibility(View.GONE);
        // Without a user record, or for a client, only Publish is offered.
        if (user == null || user.getDataNoArray() == null || user.getDataNoArray().isUserAClient()) {
            footer.btnDraft.setVisibility(View.GONE);
        }
        footer.btnDelete.setOnClickListener(v -> deleteEvent());
        // 0 is draft and 1 is publish; the number is passed on as the status to
        // applyAdditionalOptions.
        footer.btnDraft.setOnClickListener(v -> applyOptions(0));
        footer.btnPublish.setOnClickListener(v -> applyOptions(1));
        footer.etRouteenTask.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Kept so that a cancelled repeat dialog can put the spinner back on this
                // position.
                previousRecurrenceType = recurrenceType;
                recurrenceType = position;
                // Position 0 is no repetition; the others open the repeat dialog from the task's date.
                if (position != 0) {
                    // The dialog is built from the current event, and startDate records the task's
                    // date at that moment.
                    if (showDialog && event != null) {
                        startDate = event.getDate();
                        RepeatOptionsDialog dialog = new RepeatOptionsDialog(context, event, position, AddEditTaskActivity.this);
                        // A cancel goes through onCanceled with a null view holder, which that
                        // method never reads.
                        dialog.setOnCancelListener(d -> onCanceled(null));
                        dialog.show();
                    }
                } else {
                    // Going back to no repetition clears the summary and all three values, so
                    // applyOptions then sends them as null.
                    footer.repeatingTimes.setText("");
                    footer.repeatingTimes.setVisibility(View.GONE);
                    startDate = null;
                    endDate = null;
                    daysString = null;
                }
                // Re-armed after every selection, so the suppression set by onCanceled covers only
                // the one programmatic change.
                showDialog = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        footer.recuringSpinenrTask.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is sent as recurrencePosition with the draft or publish request.
                recurrencePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void updateUI() {
        // Called from onCreate, from the view model observer and from onDateSet. It does nothing
        // until the binding exists and event is a Task.
        if (!(event instanceof Task) || header == null) return;
        Task task = (Task) event;
        // The name field shows the Task's note, and the notes field shows its long_note.
        setIfChanged(header.etEventName, task.getNote());
        setIfChanged(header.etEventNote, task.getLong_note());
        setIfChanged(header.etEventLink, task.getLink());
        try {
            // A null date shows as empty; a date that cannot be parsed is shown raw by the catch.
            header.etEventDate.setText(task.getDate() == null ? "" : DateHelper.prettifyDate(task.getDate()));
        } catch (ParseException e) {
            header.etEventDate.setText(task.getDate());
        }
        // A repeating task asks which occurrences an edit applies to; others offer repeating.
        boolean recurring = !copying && task.getRecurring() != null && task.getRecurring() != 0;
        footer.recuringLL.setVisibility(recurring ? View.VISIBLE : View.GONE);
        // The repeat type choice is also hidden for favorites, which carry no date.
        footer.types.setVisibility(recurring || "favorite".equals(clientId) ? View.GONE : View.VISIBLE);
    }

    private void setIfChanged(EditText editText, String value) {
        String current = editText.getText() == null ? "" : editText.getText().toString();
        // Equal text is skipped, so a refresh from the view model does not reset the cursor of a
        // field being edited. A null value leaves the field as it is instead of clearing it.
        if (value != null && !value.equals(current)) editText.setText(value);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus saves. Leaving any one of the three fields sends the current values of
        // all three.
        if (hasFocus || !(event instanceof Task)) return;
        String name = textOf(header.etEventName);
        String notes = textOf(header.etEventNote);
        String link = textOf(header.etEventLink);
        Task task = (Task) event;
        task.setNote(name);
        task.setLong_note(notes);
        task.setLink(link);
        onGeneralDetailChanged(name, notes, link);
    }

    private String textOf(EditText editText) {
        // Trimmed, so "  Run  " is saved as "Run"; a null text stays null.
        return editText.getText() == null ? null : editText.getText().toString().trim();
    }

    /**
     * A task without an id is created once something has been entered (unless a create is under
     * way); after that each change is an update.
     */
    private void onGeneralDetailChanged(String name, String notes, String link) {
        // Offline, a change stays only in the local Task; nothing in this class sends it again
        // later.
        if (event == null || !internetConnectionDetector.isConnectingToInternet()) return;
        AddEditTaskViewModel taskViewModel = (AddEditTaskViewModel) viewModel;
        // isWorking stops a second create while one is under way. In that window, with no id yet,
        // neither branch runs and the change is kept only locally.
        if (event.getEvent_id() == null && !viewModel.isWorking()) {
            if (Utils.allNullOrEmpty(name, notes, link)) return;
            // A task with no date is created with an empty date string.
            taskViewModel.createTask(user, name, event.getDate() == null ? "" : event.getDate(), notes, link,
                    clientId, isFavorite ? 1 : 0, thumbnail, imageWidth, imageHeight);
        } else if (event.getEvent_id() != null) {
            // The date goes as null here; saveDate sends it on its own.
            taskViewModel.updateTask(user, event.getEvent_id(), name, null, notes, link, thumbnail, imageWidth, imageHeight);
        }
    }

    private void saveDate(String date) {
        if (event == null || !internetConnectionDetector.isConnectingToInternet()) return;
        AddEditTaskViewModel taskViewModel = (AddEditTaskViewModel) viewModel;
        if (event.getEvent_id() == null && !viewModel.isWorking()) {
            // A create started by the date reads the three fields directly, so text typed but not
            // yet left is included.
            taskViewModel.createTask(user, textOf(header.etEventName), date, textOf(header.etEventNote),
                    textOf(header.etEventLink), clientId, isFavorite ? 1 : 0, thumbnail, imageWidth, imageHeight);
        } else if (event.getEvent_id() != null) {
            // An update sends only the date; name, notes and link go as null.
            taskViewModel.updateTask(user, event.getEvent_id(), null, date, null, null, thumbnail, imageWidth, imageHeight);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (event == null) return;
        // The picker's month is 0-based and single digits are zero-padded. For example,
        // monthOfYear 2 and dayOfMonth 5 give "-03-05" after the year.
        String date = year + "-" + (monthOfYear + 1 < 10 ? "0" : "") + (monthOfYear + 1) + "-"
                + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
        ((Task) event).setDate(date);
        saveDate(date);
        updateUI();
    }

    private void openThumbnailFragment() {
        // In add mode the fragment gets no event; in edit mode it gets the current one.
        ImageUploadFragment fragment = addOrEdit.equals(ADD) ? new ImageUploadFragment().newInstance()
                : new ImageUploadFragment().newInstance(event);
        getSupportFragmentManager().beginTransaction().replace(R.id.addEditImageFragment, fragment)
                .addToBackStack(null).commit();
    }

    /** Publish (1) or save as draft (0) with the repeat options, then close the screen. */
    private void applyOptions(int status) {
        // Clearing focus fires onFocusChange first, so text still being edited is saved before the
        // options are applied.
        View focus = getCurrentFocus();
        if (focus != null) focus.clearFocus();
        // Without an id the task was never created on the server, so there is nothing to publish
        // yet.
        if (event == null || event.getEvent_id() == null) {
            Utils.showSnackbarShort(context, getString(R.string.please_enter_name_first));
            return;
        }
        // Sends the repeat state that the spinners and dialog collected. With recurrenceType 0,
        // startDate, endDate and daysString are all null.
        viewModel.applyAdditionalOptions(user, event.getEvent_id(), event.getEventType(), additionalClients,
                        "0", null, null, status, event.getDate(), startDate, endDate, daysString,
                        recurrenceType, recurrencePosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the inherited disposable container so the request can be
                        // disposed together with the screen.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> result) {
                        // When registerInteraction returns true, the feedback flow runs first and
                        // finish is passed to it as its callback.
                        if (ReviewsUtil.registerInteraction())
                            ReviewsUtil.launchFeedbackFlow(getSupportFragmentManager(), AddEditTaskActivity.this::finish);
                        else
                            finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                        Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                    }
                });
    }

    @Override
    protected void deleteEvent() {
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.are_you_sure_delete))
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // With no id the task never reached the server, so the screen only closes, and
                    // the deleted result is still set.
                    if (user != null && event != null && event.getEvent_id() != null)
                        ((AddEditTaskViewModel) viewModel).deleteTasks(user, Collections.singletonList(event.getEvent_id()));
                    setResult(Constants.RESULT_EVENT_DELETED);
                    finish();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public void onFinishWeekly(String days, String daysForServer, String repeatDate) {
        // daysForServer is what gets sent; days is used only for the summary text.
        daysString = daysForServer;
        endDate = repeatDate;
        footer.repeatingTimes.setText(getString(R.string.repeats_every_blank_until_blank, days, prettify(repeatDate)));
        footer.repeatingTimes.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishDaily(String repeatRate, String repeatDate) {
        endDate = repeatDate;
        // Rates "0" and "1" both mean every day and are sent as "1". A rate such as "3" is sent as
        // it is and shown as every 3 days.
        if (!repeatRate.equals("1") && !repeatRate.equals("0")) {
            daysString = repeatRate;
            footer.repeatingTimes.setText(getString(R.string.repeats_every_blank_days_until_blank, repeatRate, prettify(repeatDate)));
        } else {
            daysString = "1";
            footer.repeatingTimes.setText(getString(R.string.repeats_every_day_until_blank, prettify(repeatDate)));
        }
        footer.repeatingTimes.setVisibility(View.VISIBLE);
    }

    /** The repeat dialog was left: the previous repeat choice comes back without reopening it. */
    @Override
    public void onCanceled(AddEditFooterViewHolder viewHolder) {
        // With showDialog false, the selection change on the next line skips the dialog;
        // onItemSelected then re-arms it.
        showDialog = false;
        footer.etRouteenTask.setSelection(previousRecurrenceType);
        // A summary from an earlier repeat choice stays visible; only an empty one is hidden.
        if (footer.repeatingTimes.getText().length() < 1) footer.repeatingTimes.setVisibility(View.GONE);
    }

    /**
     * Falls back to the raw string when the date cannot be parsed.
     */
    private String prettify(String date) {
        try {
            return DateHelper.prettifyDate(date);
        } catch (ParseException e) {
            return date;
        }
    }
}
