/*
 * Shows the detail screen for one workout, task or nutrition event and handles its actions:
 * completion and publish status, client notes, copying, favorites, email, links and files, an
 * embedded video and a work/rest interval timer. Subclasses supply the view model, the extras
 * handling, the loading and the rendering through the abstract hooks. onCreate calls setViewModel,
 * then init, and stops if init finished the screen; it then observes the view model's event
 * LiveData, and each emission replaces the event field and is passed to updateUI. Copying goes
 * from a permission check to a choice dialog, then CopyEventActivity, then onActivityResult, then
 * CopyDialog, and ends in onCopyDialogFinished. ChronoTimer reports timer ticks back through the
 * ITimer_Interface callbacks, and subscriptions added to the shared CompositeDisposable are
 * disposed in onDestroy.
 */
package com.evberio.fitsw.activity.events;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.activity.upgrade.UpgradeActivity;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.databinding.ActivityEventDetailsBinding;
import com.evberio.fitsw.databinding.CustomDialogTimerBinding;
import com.evberio.fitsw.fragment.app.GifDialogFragment;
import com.evberio.fitsw.fragment.events.CopyDialog;
import com.evberio.fitsw.interfaces.ITimer_Interface;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.GetOkToAddData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Nutrition;
import com.evberio.fitsw.model.revamped.Task;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.notifications.PushNotification;
import com.evberio.fitsw.utils.ChronoTimer;
import com.evberio.fitsw.utils.Constants;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.InternetConnectionDetector;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.ReviewsUtil;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.events.EventDetailsViewModel;
import com.evberio.fitsw.viewmodel.events.workout.AddEditWorkoutViewModel;
import com.evberio.fitsw.viewmodel.validations.LoginViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.drakeet.materialdialog.MaterialDialog;

import org.apache.commons.lang3.StringUtils;

/**
 * Subclasses must assign viewModel in setViewModel, because onCreate reads it right after that
 * call. They must set user, clientId and similar fields in init, because setupListeners and the
 * click handlers read them.
 */
public abstract class EventDetailsActivity extends BaseActivity implements
        View.OnClickListener, ITimer_Interface, CopyDialog.CopyNoChangeListener {

    private static final String TAG = "EventDetailsActivity";
    public static final String CLIENT_ID = "client_id";
    public static final String CLIENT_NAME = "client_name";
    public static final String ROUTINE = "routine";
    /**
     * Bundle key under which the user is passed to UpgradeActivity from showInvalidEventMessage.
     */
    public static final String USER = "user";
    /**
     * Bundle key under which the current event is passed to CopyEventActivity in
     * onCopyOptionSelected.
     */
    public static final String EVENT = "event";
    public static final int STANDARD_EDIT = 5;
    public static final int COPY_EDIT = 6;
    public static final String IS_FAVORITE = "is_favorite";
    /**
     * Request code that makes onActivityResult call refresh when the result is RESULT_OK.
     */
    public static final int ENTER_RESULTS = 101;
    public static final String COPYING = "copying";
    /**
     * The Context
     */
    protected Context context;
    /**
     * The User
     */
    protected User user;
    /**
     * The event
     */
    protected UserEvent event;
    /**
     * The data binding object
     */
    protected ActivityEventDetailsBinding binding;

    protected String status;
    /**
     * Passed to CopyEventActivity under the "clientDetail" key, and may still be null at that
     * point.
     */
    protected ClientOpenCompleteDashboard.OpenCompleteDetails openCompleteDetails;
    /**
     * View Model
     */
    protected EventDetailsViewModel viewModel;

    protected AddEditWorkoutViewModel workoutViewModel;
    /**
     * The internet connection detector
     */
    protected InternetConnectionDetector internetConnectionDetector;
    /**
     * The RecyclerView adapter
     */
    protected RecyclerView.Adapter adapter;
    protected String alreadyOnSchedule;

    protected TextView tvEdit;

    /**
     * Sent with the email request in emailDetails.
     */
    protected String clientId;

    /**
     * Passed as the client name when the top-right edit action calls editEvent.
     */
    protected String clientNameTitle;

    /**
     * One progress dialog shared by showProgress, hideProgress and the event observer, and
     * dismissed in onDestroy if it is showing.
     */
    protected SweetAlertDialog pDialog;

    protected RecyclerView.Adapter nutritionGoalsAdapter;
    /**
     * Chronotimer - not to be confused with simple chronometer
     */
    ChronoTimer chronoTimer;
    /**
     * The timer dialog bindings
     */
    CustomDialogTimerBinding dialogBinding;

    protected boolean isFavorite = false;
    /**
     * Index of the option checked in the copy dialog. copyToClients resets it to 0 each time, so
     * the dialog always opens with the first option chosen.
     */
    protected int selectedCopyOption = 0;

    /**
     * Six entries in a fixed order: work hours, minutes and seconds, then rest hours, minutes and
     * seconds. Index i seeds picker i in callTimerDialog, so both lists must keep the same order.
     */
    private final ArrayList<Integer> numberPickerValues = new ArrayList<>();
    /**
     * Last timer values confirmed in the dialog. They stay 0 until the first OK.
     */
    private int workHours, workMins, workSecs, restHours, restMins;
    /**
     * setsNum starts at 1 and is the count shown when the timer dialog opens.
     */
    private int restSecs = 0, setsNum = 1;
    /**
     * Set to true in onResume. The timer callbacks only touch the views while it is true.
     */
    private boolean activityVisible = false;
    /**
     * Becomes true after the dialog's OK and false after clearTimer. While it is false, the pause
     * button opens the dialog instead of pausing or resuming.
     */
    private boolean timerSet = false;
    /**
     * Kept up to date by the player's fullscreen listener, so that the back press leaves
     * fullscreen before it leaves the screen.
     */
    private boolean isVideoFullscreen = false;
    /**
     * Lets the client note from the server fill the edit text only once, so later event emissions
     * don't overwrite what the user is typing.
     */
    private boolean isClientNoteInitialized = false;
    /**
     * Keeps the completion GIF to at most one showing for each instance of the activity.
     */
    private boolean highFiveShown = false;
    /**
     * Passed to editEvent when the top-right edit action is clicked.
     */
    protected boolean isCopyingEvent = false;
    protected CompositeDisposable disposable;
    /**
     * Player key, filled lazily from PrefManager or, if that is empty, from the API in
     * keyFallbackRoutine.
     */
    private String key = null;
    private PushNotification pushNotification = null;
    /**
     * Held so that onBackPressed can take the player out of fullscreen.
     */
    protected YouTubePlayer mYoutubePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before init and the observers, so that showProgress and hideProgress work from
        // the first emission on.
        pDialog = Utils.progressDialog(this);

        binding = ActivityEventDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;

        internetConnectionDetector = new InternetConnectionDetector(context);

        disposable = new CompositeDisposable();

        // Must come before init and the observers below, because they all use viewModel.
        setViewModel();

        init();
        // init() finishes the screen when a required extra is missing; nothing below may run then.
        if (isFinishing()) {
            return;
        }

        // The timer fields are still 0 here, so the list starts as six zeros.
        initTimer();

        // Each emission becomes the current event and clears its pending push notification.
        // updateUI then runs with the progress dialog shown, and the dialog is dismissed once
        // updateUI returns.
        viewModel.getEvent().observe(this, event -> {
            this.event = event;
            if (pushNotification == null) {
                pushNotification = PushNotification.getInstance();
            }
            // The event id must parse as an int here, or Integer.parseInt throws
            // NumberFormatException.
            if (this.event.getEvent_id() != null)
                pushNotification.removeLastNotification(Integer.parseInt(this.event.getEvent_id()), true);
            runOnUiThread(() -> {
                if (pDialog != null && !pDialog.isShowing()) {
                    pDialog.show();
                }
                updateUI(event);
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            });
        });

        // First load. The subclass's refresh is expected to make the view model emit the event
        // observed above.
        refresh();


        // Only a progress value of 0 hides the dialog. Any other value leaves it as it is.
        viewModel.getProgress().observe(this, progress -> {
            if (progress == 0) {
                hideProgress();
            }
        });

        // Runs after init, because it decides by the user's client flag which buttons get
        // listeners.
        setupListeners();

        // Hides the whole actions card when all four of its buttons are already GONE after init.
        // Example: a layout where only btnFavorite is visible keeps the card.
        if (binding.btnTimer.getVisibility() == View.GONE && binding.btnCopy.getVisibility() == View.GONE &&
                binding.btnEmail.getVisibility() == View.GONE && binding.btnFavorite.getVisibility() == View.GONE) {
            binding.actionsCard.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header fields shared by all event types. A null field leaves the view's earlier
     * text. The notes card is only ever made visible here, never hidden.
     */
    protected void setGeneralDetails(UserEvent obj) {

        if (obj.getClientName() != null) {
            binding.tvClientName.setText(obj.getClientName());
        }

        if (obj.getNote() != null) {
            binding.tvEventName.setText(obj.getNote());
        }

        if (obj.getClient_note() != null && !isClientNoteInitialized) {
            binding.etClientNotes.setText(obj.getClient_note());
            isClientNoteInitialized = true;
        }

        // A date that fails to parse is skipped, so the date view keeps its previous text.
        try {
            if (obj.getDate() != null) {
                binding.tvEventDate.setText(DateHelper.prettifyDate(obj.getDate()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both times must be present for the time row to show. If either fails to parse, the raw
        // strings are joined with " - " instead.
        if (obj.getStart_time() != null && obj.getEnd_time() != null) {
            binding.tvEventTime.setVisibility(View.VISIBLE);
            String time;
            try {
                time = DateHelper.prettifyTime(obj.getStart_time()) + " - " + DateHelper.prettifyTime(obj.getEnd_time());

            } catch (ParseException e) {
                time = obj.getStart_time() + " - " + obj.getEnd_time();
            }
            binding.tvEventTime.setText(time);
        } else {
            binding.tvEventTime.setVisibility(View.GONE);
        }

        if (obj.getLong_note() != null && !obj.getLong_note().isEmpty()) {
            binding.notesCard.setVisibility(View.VISIBLE);
            binding.tvNotes.setText(obj.getLong_note());
        }

        if (obj.getLink() != null && !obj.getLink().isEmpty()) {
            binding.btnLink.setVisibility(View.VISIBLE);
            binding.btnLink.setOnClickListener(this);
        } else {
            binding.btnLink.setVisibility(View.GONE);
        }

        if (obj.getFile() != null && !obj.getFile().isEmpty()) {
            binding.btnFile.setVisibility(View.VISIBLE);
            binding.btnFile.setOnClickListener(this);
        } else {
            binding.btnFile.setVisibility(View.GONE);
        }

        if (obj.getThumbnail() != null && !obj.getThumbnail().isEmpty()) {

            // submit() loads without a view target, so the listener places the drawable itself.
            // Returning false in both callbacks lets Glide carry on with its own handling.
            GlideApp.with(context)
                    .load(obj.getThumbnail())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            Log.d(TAG, "onLoadFailed: ");
                            binding.ivEventThumbnail.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            Log.d(TAG, "onResourceReady: ");
                            binding.ivEventThumbnail.setImageDrawable(resource);
                            binding.ivEventThumbnail.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).submit();

            // The key is read from preferences once and cached in the field for later clicks.
            if (key == null || key.isEmpty())
                key = PrefManager.getInstance(context).getSecretKey();

            // A click with a YouTube id puts a new player fragment into youtubeStub. Without an
            // id, a non-empty link is opened in a browser instead. With neither, the click does
            // nothing.
            binding.ivEventThumbnail.setOnClickListener(v -> {
                if (obj.getYoutube_id() != null && !obj.getYoutube_id().isEmpty()) {
                    YouTubePlayerSupportFragmentX youTubePlayerFragment = YouTubePlayerSupportFragmentX.newInstance();

                    getSupportFragmentManager().beginTransaction().replace(R.id.youtubeStub, youTubePlayerFragment).commit();

                    // An empty key sends the player to keyFallbackRoutine, which fetches a key and
                    // then initializes the same fragment.
                    if (key == null || key.isEmpty()) {
                        keyFallbackRoutine(youTubePlayerFragment);
                    } else {
                        youTubePlayerFragment.initialize(key, new YouTubePlayer.OnInitializedListener() {
                            @Override
                            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

                                binding.ivEventThumbnail.setVisibility(View.GONE);
                                binding.youtubeStub.setVisibility(View.VISIBLE);
                                mYoutubePlayer = youTubePlayer;
                                youTubePlayer.loadVideo(obj.getYoutube_id());
                                // Flags of 0 keep the player from managing orientation or system
                                // UI itself. So on leaving fullscreen the listener resets the
                                // requested orientation to unspecified.
                                youTubePlayer.setFullscreenControlFlags(0);
                                youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                                    @Override
                                    public void onFullscreen(boolean isFullScreen) {
                                        isVideoFullscreen = isFullScreen;
                                        if (!isFullScreen) {
                                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                                binding.ivEventThumbnail.setVisibility(View.VISIBLE);
                                binding.youtubeStub.setVisibility(View.GONE);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // If the player can't start, the event link is opened instead,
                                // when the event has one.
                                if (obj.getLink() != null && !obj.getLink().isEmpty()) {
                                    intent.setData(Uri.parse(obj.getLink().trim()));
                                    startActivity(intent);
                                }
                            }
                        });
                    }

                } else if(obj.getLink()!= null && !obj.getLink().equals("")){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(obj.getLink().trim()));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Fallback routine for when no secret key is stored.
     * Fetches the key from the API and then initializes the player with it.
     *
     * @param youTubePlayerFragment the player fragment to initialize
     */
    private void keyFallbackRoutine(YouTubePlayerSupportFragmentX youTubePlayerFragment) {

        // The LoginViewModel is scoped to this activity, so repeated calls reuse one instance.
        LoginViewModel loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // The request needs a user with an email. Without one, only the error snackbar is shown
        // and the player stays uninitialized.
        if (user != null && user.getDataNoArray() != null && user.getDataNoArray().getEmail() != null) {
            // The request runs on the io scheduler and its result is handled on the main thread,
            // because the callbacks touch views and the player.
            loginViewModel.getSecretKey(user)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onSuccess(@NonNull ApiResponse<String> response) {
                            //We got a new key, keep it and use it
                            if ("1".equals(response.getSuccess())) {
                                // Storing the key in the field lets later thumbnail clicks skip
                                // this request.
                                key = response.getData();
                                youTubePlayerFragment.initialize(key, new YouTubePlayer.OnInitializedListener() {
                                    @Override
                                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

                                        binding.ivEventThumbnail.setVisibility(View.GONE);
                                        binding.youtubeStub.setVisibility(View.VISIBLE);
                                        mYoutubePlayer = youTubePlayer;
                                        youTubePlayer.loadVideo(event.getYoutube_id());
                                        youTubePlayer.setFullscreenControlFlags(0);
                                        youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                                            @Override
                                            public void onFullscreen(boolean isFullScreen) {
                                                isVideoFullscreen = isFullScreen;
                                                if (!isFullScreen) {
                                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                                        binding.ivEventThumbnail.setVisibility(View.VISIBLE);
                                        binding.youtubeStub.setVisibility(View.GONE);
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        if (event.getLink() != null && !event.getLink().isEmpty()) {
                                            intent.setData(Uri.parse(event.getLink().trim()));
                                            startActivity(intent);
                                        }
                                    }
                                });
                            } else {
                                //No secret key was received from the API
                                Utils.showSnackbar(context, getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // The error text is appended to the message after a line break.
                            Utils.showSnackbar(context, getString(R.string.something_went_wrong)
                                    + "\n "
                                    + e.toString());
                        }
                    });
        } else {
            Utils.showSnackbar(context, getString(R.string.something_went_wrong));
        }

    }

    /**
     * Client users get no email or save controls. Every other user gets the email and publish
     * listeners. user.getDataNoArray() must be non-null when user is set.
     */
    private void setupListeners() {

        if (user != null && user.getDataNoArray().isUserAClient()) {
            binding.btnEmail.setVisibility(View.GONE);
            binding.saveCard.setVisibility(View.GONE);
        } else {
            binding.btnEmail.setOnClickListener(this);
            binding.btnPublishOrDraft.setOnClickListener(this);
        }

        binding.btnCopy.setOnClickListener(this);
        binding.btnTimer.setOnClickListener(this);
        binding.btnFavorite.setOnClickListener(this);
        binding.timerClearWork.setOnClickListener(this);
        binding.timerPauseWork.setOnClickListener(this);
        binding.btnOpen.setOnClickListener(this);
        binding.btnComplete.setOnClickListener(this);
        binding.btnNotMet.setOnClickListener(this);
        // textChanges emits the current text when it subscribes and again on every change,
        // including the setText in setGeneralDetails. debounce sends only the text that has been
        // unchanged for 500 ms. Example: typing "abc" quickly leads to one update with "abc".
        RxTextView.textChanges(binding.etClientNotes)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the shared disposable, so onDestroy ends the stream.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(CharSequence myNotes) {
                        if (myNotes != null) {
                            String note = myNotes.toString().trim();
                            // Notes are only sent once an event with an id has arrived. Edits made
                            // before that are dropped.
                            if (user != null && event != null && event.getEvent_id() != null)
                                viewModel.updateClientNotes(user, event.getEvent_id(), note);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: client notes: ", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The type label comes from the event's class, and anything that is neither Workout nor
     * Nutrition is sent as "Task". Nothing is sent until the user confirms the dialog.
     */
    private void emailDetails(final UserEvent obj) {
        String type;
        if (obj instanceof Workout) {
            type = "Workout";
        } else if (obj instanceof Nutrition) {
            type = "Nutrition";
        } else {
            type = "Task";
        }
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle(context.getResources().getString(R.string.send_email));
        dialog.setMessage(getResources().getString(R.string.email_details));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(context.getResources().getString(R.string.ok), view -> {
            viewModel.emailDetails(user, context, clientId, obj.getEvent_id(), type, "1");
            dialog.dismiss();
        });

        dialog.setNegativeButton(context.getResources().getString(R.string.cancel), view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Publish status is shown only to non-client users when published is set. A value of 1 reads
     * as published, and the button then offers saving as draft; any other value reads as draft,
     * and the button offers publishing.
     */
    protected void setStatus(UserEvent event) {
        String completionStatus = "";
        String publishStatus = "";
        Integer eventPublished = event.getPublished();
        if (user != null && !user.getDataNoArray().isUserAClient() && eventPublished != null) {
            binding.saveCard.setVisibility(View.VISIBLE);

            if (eventPublished == 1) {
                publishStatus = getString(R.string.published);
                binding.btnPublishOrDraft.setText(getString(R.string.draft_save));
            } else {
                publishStatus = getString(R.string.draft);
                binding.btnPublishOrDraft.setText(getString(R.string.publish_cap));
            }
        }

        Integer status = event.getComplete();
        if (status != null) {
            // The button for the current state is hidden. Example: complete = 1 shows Open and Not
            // Met and hides Complete. Values other than 0, 1 or 2 leave the buttons alone and the
            // completion text empty.
            switch (status) {
                case 0:
                    completionStatus = getString(R.string.open);
                    binding.btnOpen.setVisibility(View.GONE);
                    binding.btnComplete.setVisibility(View.VISIBLE);
                    binding.btnNotMet.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    completionStatus = getString(R.string.complete);
                    binding.btnOpen.setVisibility(View.VISIBLE);
                    binding.btnComplete.setVisibility(View.GONE);
                    binding.btnNotMet.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    completionStatus = getString(R.string.notmet);
                    binding.btnOpen.setVisibility(View.VISIBLE);
                    binding.btnComplete.setVisibility(View.VISIBLE);
                    binding.btnNotMet.setVisibility(View.GONE);
                    break;
            }
        }

        String statusString;

        // A switch on a null String throws NullPointerException, so the event type must be set
        // before this runs.
        switch (event.getEventType()) {
            case "workout":
                statusString = getString(R.string.workout_status, completionStatus, publishStatus);
                break;
            case "task":
                statusString = getString(R.string.task_status, completionStatus, publishStatus);
                break;
            case "nutrition":
                statusString = getString(R.string.nutrition_status, completionStatus, publishStatus);
                break;
            default:
                // Unknown types join the two parts directly. Example: "Open" with an empty publish
                // status gives "Open, ".
                statusString = completionStatus + ", " + publishStatus;
                break;
        }
        // For clients every comma is removed, so "Open, " becomes "Open ".
        if (user.getDataNoArray().isUserAClient())
            statusString = statusString.replace(",", "");

        binding.tvStatus.setText(statusString);

        binding.completionCard.setVisibility(View.VISIBLE);
    }

    /**
     * Copy event for client
     */
    protected void copyToClients(UserEvent obj) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        int position = 0;
        selectedCopyOption = 0;
        String copyTitle;

        // position only picks the dialog title. Example: "nutrition" maps to 0 and so to the
        // copy_diet title, and an unknown type falls back to the plain copy title.
        switch (obj.getEventType()) {
            case "workout":
                position = 2;
                break;
            case "nutrition":
                position = 0;
                break;
            case "task":
                position = 1;
                break;
            default:
                position = -1;
                break;
        }

        switch (position) {
            case 0:
                copyTitle = getString(R.string.copy_diet);
                break;
            case 1:
                copyTitle = getString(R.string.copy_task);
                break;
            case 2:
                copyTitle = getString(R.string.copy_workout);
                break;

            default:
                copyTitle = getString(R.string.copy);
        }
        // The choice is recorded on each tap, but only OK acts on it, by passing it to
        // onCopyOptionSelected.
        builder.setTitle(copyTitle)
                .setSingleChoiceItems(R.array.copy_event_options, selectedCopyOption, (di, which) -> {
                    selectedCopyOption = which;
                })
                .setPositiveButton(R.string.ok, (di, which) -> {
                    onCopyOptionSelected(selectedCopyOption);
                    di.dismiss();
                })
                .setNegativeButton(R.string.cancel, (di, which) -> di.dismiss());


        AlertDialog dialog = builder.create();

        dialog.show();


    }

    protected void onCopyOptionSelected(int selectedCopyOption) {
        // Option values other than 0 and 1 build this intent but start nothing.
        Intent intent = new Intent(this, CopyEventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EventDetailsActivity.EVENT, event);
        bundle.putParcelable("clientDetail", openCompleteDetails);

        // Option 0 copies to chosen clients (request COPY_NO_CHANGE). Option 1 also passes the
        // event's client id (request COPY_AND_EDIT).
        if (selectedCopyOption == 0) {
            intent.putExtras(bundle);
            startActivityForResult(intent, CopyEventActivity.COPY_NO_CHANGE);
        } else if (selectedCopyOption == 1) {
            bundle.putString("clientId", event.getClient_id());
            intent.putExtras(bundle);
            startActivityForResult(intent, CopyEventActivity.COPY_AND_EDIT);
        }
    }

    /**
     * A null event cancels the copy silently. The dialog's result comes back through
     * onCopyDialogFinished, because this activity is its listener.
     */
    private void copyNoChange(ArrayList<String> selectedClients) {
        if (event == null) {
            return;
        }

        CopyDialog copyDialog = new CopyDialog(context, event, selectedClients, user);
        copyDialog.setTitle(getString(R.string.copy_workout));
        copyDialog.setListener(this);
        copyDialog.show();
    }

    @Override
    public void onCopyDialogFinished(int repeatType, String title, String newDate, String endDate, ArrayList<String> idClients, Integer published, String daysWork) {
        String recurrenceType = null;
        // repeatType 1 maps to "daily" and 2 to "weekly". Any other value sends a null recurrence.
        if (repeatType == 1){
            recurrenceType = "daily";
        } else if (repeatType == 2){
            recurrenceType = "weekly";
        }

        // A client with exactly one selected id copies to their own schedule. Every other case
        // goes through copyEventToOtherClients with the whole id list.
        if (user.getDataNoArray().isUserAClient() && idClients != null && idClients.size() == 1) {
            viewModel.copyEventToSelf(user, event.getEvent_id(), title, published, null, null, null, newDate, newDate, endDate, daysWork, recurrenceType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<Object>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onSuccess(@NonNull ApiResponse<Object> response) {
                            // Success is the string "1". Any other value, or a network error,
                            // shows the generic error snackbar.
                            if (response.getSuccess().equals("1")) {
                                Utils.showSnackbarShort(context, getCopySuccessMessage(event));
                            } else {
                                Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                        }
                    });
        } else {
            viewModel.copyEventToOtherClients(user, event.getEvent_id(),
                            idClients, title, null, published, newDate, newDate, endDate, daysWork, recurrenceType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<Object>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onSuccess(@NonNull ApiResponse<Object> response) {
                            if (response.getSuccess().equals("1")) {
                                Utils.showSnackbarShort(context, getCopySuccessMessage(event));
                            } else {
                                Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                        }
                    });
        }
    }

    @Override
    public void onCopyDialogCancelled() {

    }

    /**
     * Workout and Task get their own messages. Every other event type gets the diet copy message.
     */
    public String getCopySuccessMessage(UserEvent event) {
        String successMessage;
        if (event instanceof Workout) {
            successMessage = getString(R.string.workout_success_copy);
        } else if (event instanceof Task) {
            successMessage = getString(R.string.task_copy_success);
        } else {
            successMessage = getString(R.string.succes_diet_copy);
        }
        return successMessage;
    }

    /**
     * Updates the completion status
     * 0 -> open
     * 1 -> Complete
     * 2 -> Not Met
     */
    protected void setCompletion(int complete) {
        // Offline, the click does nothing at all: no request and no message.
        if (internetConnectionDetector.isConnectingToInternet()) {
            //Request an in-app review when an event gets completed
            if (ReviewsUtil.registerInteraction() && complete == 1) {
                ReviewsUtil.launchFeedbackFlow(getSupportFragmentManager(), () ->
                        viewModel.updateCompletionStatus(user, event.getEvent_id(), complete));
            } else {
                showProgress();
                viewModel.updateCompletionStatus(user, event.getEvent_id(), complete);
            }

            // Gamification: show gif to clients
            if (complete == 1 && !highFiveShown) {
                // Only client users see the celebration GIF, and highFiveShown limits it to the
                // first completion in this activity.
                if (user != null && user.getDataNoArray() != null && user.getDataNoArray().isUserAClient()) {
                    GifDialogFragment gifDialogFragment = GifDialogFragment
                            .newInstance("https://cdn.trainer-app.example/assets/img/badges/HighFive.gif");
                    gifDialogFragment.show(getSupportFragmentManager(), "gif_dialog_fragment");
                    highFiveShown = true;
                }
            }
        }
    }

    protected void addToFavorites(UserEvent event) {
        // Needs an event with an id. Otherwise the method returns without showing progress.
        if (event == null || event.getEvent_id() == null) {
            return;
        }

        viewModel.copyEventToFavorites(user, event.getEventType(), event.getEvent_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                        showProgress();
                    }

                    @Override
                    public void onSuccess(@NonNull ApiResponse<Object> response) {
                        hideProgress();
                        if (response.getSuccess().equals("1")) {
                            // The type is capitalized for the message. Example: "workout" becomes
                            // "Workout " followed by the added_to_favorites text.
                            String message = StringUtils.capitalize(event.getEventType()) + " " + getString(R.string.added_to_favorites);
                            Utils.showSnackbarShort(context, message);
                        } else {
                            Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideProgress();
                        Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                    }
                });
    }

    /**
     * Just adding values to number picker list.
     */
    private void initTimer() {
        // Called once in onCreate, while all six fields are still 0.
        numberPickerValues.add(workHours);
        numberPickerValues.add(workMins);
        numberPickerValues.add(workSecs);
        numberPickerValues.add(restHours);
        numberPickerValues.add(restMins);
        numberPickerValues.add(restSecs);
    }

    /**
     * The Timer Dialog which is invoked when the timer button is clicked
     */
    private void callTimerDialog() {
        // Each call inflates a new binding and replaces dialogBinding. startTimer later reads the
        // sets and durations from this latest binding.
        dialogBinding = CustomDialogTimerBinding.inflate(LayoutInflater.from(this));
        LinearLayout dialogView = dialogBinding.getRoot();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog dialog = alertDialogBuilder.create();

        ArrayList<NumberPicker> pickers = new ArrayList<>();
        pickers.clear();
        pickers.add(dialogBinding.workPickerHoursTimer);
        pickers.add(dialogBinding.workPickerMinsTimer);
        pickers.add(dialogBinding.workPickerSecsTimer);
        pickers.add(dialogBinding.restPickerHoursTimer);
        pickers.add(dialogBinding.restPickerMinsTimer);
        pickers.add(dialogBinding.restPickerSecsTimer);


        // Each picker takes 0 to 59 with wrapping, and its starting value comes from the same
        // index of numberPickerValues.
        for (int i = 0; i < pickers.size(); i++) {
            NumberPicker picker = pickers.get(i);
            int max = 59;
            int value = numberPickerValues.get(i);
            picker.setMinValue(0);
            picker.setMaxValue(max);
            picker.setValue(value);
            picker.setWrapSelectorWheel(true);

            picker.setValue(value + 60);
        }

        dialogBinding.tvSetsNumTimer.setText(String.valueOf(setsNum));

        //listeners
        dialogBinding.okTimer.setOnClickListener(v -> {
            if (chronoTimer != null && chronoTimer.getIsRunning()) {
                chronoTimer.stopTimer();
            }
            setTimerValues();
            startTimer();
            timerSet = true;
            dialog.dismiss();
        });

        dialogBinding.cancelItemTimer.setOnClickListener(v -> dialog.dismiss());

        // The sets count can't go below 1. Example: minus on 1 leaves 1.
        dialogBinding.setsMinusTimer.setOnClickListener(v -> {
            int numSets = Integer.parseInt(dialogBinding.tvSetsNumTimer.getText().toString());
            if (numSets > 1) {
                numSets -= 1;
            }
            dialogBinding.tvSetsNumTimer.setText(String.valueOf(numSets));
        });

        // Plus has no upper bound.
        dialogBinding.setsPlusTimer.setOnClickListener(v -> {
                    Integer numSets = Integer.valueOf(dialogBinding.tvSetsNumTimer.getText().toString());
                    numSets += 1;
                    dialogBinding.tvSetsNumTimer.setText(String.valueOf(numSets));
                }
        );

        dialog.show();
    }

    /**
     * Resets the timer UI, does not destroy the instance of chrono timer
     */
    private void resetTimerUI() {
        binding.setsRemainingWork.setText("");
        binding.intervalTextWork.setText("");
        binding.timerChronoWork.setTextColor(getResources().getColor(R.color.black));
        binding.intervalTextWork.setTextColor(getResources().getColor(R.color.black));
        binding.setsRemainingWork.setTextColor(getResources().getColor(R.color.black));
        binding.timerPauseWork.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.start,null));
    }

    /**
     * Starts the timer
     * If chronotimer isn't null, this method will only be used to resume the timer
     */
    private void startTimer() {
        if (chronoTimer != null && !chronoTimer.getTimerFinished()) {
            binding.timerPauseWork.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pause,null));
            chronoTimer.resumeTimer();
        } else {
            // Only reached when no unfinished timer exists. The sets count is read from the dialog
            // text, so dialogBinding must already be inflated.
            Integer setsRemaining = Integer.valueOf(dialogBinding.tvSetsNumTimer.getText().toString().trim());

            binding.setsRemainingWork.setText(getResources().getString(R.string.set) + ": " +
                    setsRemaining);
            binding.intervalTextWork.setTextColor(getResources().getColor(android.R.color.holo_green_light));
            binding.intervalTextWork.setText(getResources().getString(R.string.work));
            binding.timerPauseWork.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.pause,null));

            clearTimerText();

            // Example: a work time of 0 h 1 min 30 s gives 90,000 ms.
            long workTime = convertToMillis(dialogBinding.workPickerHoursTimer.getValue(),
                    dialogBinding.workPickerMinsTimer.getValue(), dialogBinding.workPickerSecsTimer.getValue());
            long restTime = convertToMillis(dialogBinding.restPickerHoursTimer.getValue(),
                    dialogBinding.restPickerMinsTimer.getValue(), dialogBinding.restPickerSecsTimer.getValue());

            // Passing this as the callback sends the timer's ticks and interval changes to
            // updateTimerText, setIntervalText, decreaseNumSetsOnRest and onTimerFinish.
            chronoTimer = new ChronoTimer(context, this, 500, setsRemaining, workTime, restTime);
            chronoTimer.startTimer(0);
        }
    }

    /**
     * Pauses the current timer
     */
    private void pauseTimer() {
        // Stops the ticking but keeps the instance, so startTimer can resume it later.
        if (chronoTimer != null) {
            chronoTimer.stopTimer();
        }
    }

    /**
     * Clears the timer
     * Destroys the current instance of chrono timer which must be created again through the startTimer method
     */
    private void clearTimer() {
        if (chronoTimer != null) {
            chronoTimer.stopTimer();
            chronoTimer = null;
        }
        clearTimerText();
        resetTimerUI();
        timerSet = false;
    }

    /**
     * Clears the text of the timer
     */
    private void clearTimerText() {
        binding.timerChronoWork.setText("00:00:00");
    }

    /**
     * Sets the values of the timer passed in from the timer dialog
     */
    private void setTimerValues() {
        // The chosen values are copied into the fields and the list is rebuilt, so the next dialog
        // opens with them.
        workHours = dialogBinding.workPickerHoursTimer.getValue();
        workMins = dialogBinding.workPickerMinsTimer.getValue();
        workSecs = dialogBinding.workPickerSecsTimer.getValue();

        restHours = dialogBinding.restPickerHoursTimer.getValue();
        restMins = dialogBinding.restPickerMinsTimer.getValue();
        restSecs = dialogBinding.restPickerSecsTimer.getValue();

        numberPickerValues.clear();

        numberPickerValues.add(workHours);
        numberPickerValues.add(workMins);
        numberPickerValues.add(workSecs);
        numberPickerValues.add(restHours);
        numberPickerValues.add(restMins);
        numberPickerValues.add(restSecs);

        // If the sets text isn't a number, setsNum keeps its earlier value.
        try {
            setsNum = Integer.valueOf(dialogBinding.tvSetsNumTimer.getText().toString().trim());

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Displays the "Done" text once the timer is finished and clears the timer text
     */
    @Override
    public void onTimerFinish() {
        // Ignored while the screen isn't visible or after clearTimer has dropped the timer.
        if (activityVisible && chronoTimer != null) {
            binding.intervalTextWork.setTextColor(getResources().getColor(android.R.color.holo_green_light));
            binding.timerChronoWork.setTextColor(getResources().getColor(android.R.color.holo_green_light));
            binding.intervalTextWork.setText(getResources().getString(R.string.done));
            binding.timerChronoWork.setText(getResources().getString(R.string.done));
            binding.timerPauseWork.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.start,null));

            clearTimerText();
        }
    }

    /**
     * Sets the text for the number of sets remaining and whether Work or Rest is currently active
     */
    @Override
    public void setIntervalText() {
        Log.d("Timer", "setIntervalText: activityVisible: " + activityVisible);
        if (activityVisible && chronoTimer != null) {
            // Shows completed sets out of the total. Example: 5 sets with 3 remaining displays
            // "Set: 2/5".
            binding.setsRemainingWork.setText(getResources().getString(R.string.set) + ": " +
                    (chronoTimer.getMaxNumberOfSets() - chronoTimer.getNumSetsRemaining()) + "/" + chronoTimer.getMaxNumberOfSets());
            // An interval value of 0 means work and is shown in green. Any other value means rest
            // and is shown in red.
            if (chronoTimer.getIsWorkInterval() == 0) {
                binding.intervalTextWork.setText(getResources().getString(R.string.work));
                binding.intervalTextWork.setTextColor(getResources().getColor(android.R.color.holo_green_light));
                binding.timerChronoWork.setTextColor(getResources().getColor(android.R.color.holo_green_light));
            } else {
                binding.intervalTextWork.setText(getResources().getString(R.string.rest));
                binding.intervalTextWork.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                binding.timerChronoWork.setTextColor(getResources().getColor(android.R.color.holo_red_light));
            }
        }
    }

    /**
     * Updates the timer text as it ticks.
     *
     * @param time the formatted time to display
     */
    @Override
    public void updateTimerText(String time) {
        binding.timerChronoWork.setText(time);
    }

    /**
     * Decreases the number of remaining sets while the Rest interval is active.
     */
    @Override
    public void decreaseNumSetsOnRest() {
        // The decision rests on the label text, so a decrement only happens once setIntervalText
        // has written the rest label. chronoTimer must be non-null here.
        if (binding.intervalTextWork.getText().equals(getResources().getString(R.string.rest))) {
            Log.d("Timer", "decreaseNumSetsOnRest: " + chronoTimer.getNumSetsRemaining());
            chronoTimer.decrementNumSetsRemaining();
        }
    }

    protected void showProgress() {
        // Guarded, so calling it again while the dialog is showing does nothing.
        if (pDialog != null && !pDialog.isShowing()) {
            pDialog.show();
        }
    }

    protected void hideProgress() {
        // Guarded, so calling it again once the dialog is dismissed does nothing.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Called in onCreate, twice in onResume and after the ENTER_RESULTS result. It should make the
     * view model emit the event.
     */
    protected abstract void refresh();

    protected abstract void getEventFromServer();

    /**
     * Receives each event emission on the UI thread, with the progress dialog showing.
     */
    protected abstract void updateUI(UserEvent event);

    /**
     * Must assign viewModel, because onCreate reads it right after this call.
     */
    protected abstract void setViewModel();

    /**
     * May call finish() when a required extra is missing, and onCreate then stops early.
     */
    protected abstract void init();

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the timer callbacks update the views again.
        activityVisible = true;
        // Hides the player container on each return to the screen. The thumbnail keeps whatever
        // visibility it had.
        binding.youtubeStub.setVisibility(View.GONE);
            refresh();
        // Refreshes again one second later with the progress dialog shown in between. The timer's
        // disposable goes into the shared set, so onDestroy cancels a pending run.
        Completable.timer(1, TimeUnit.SECONDS)
                .subscribe(new CompletableObserver() {
                               @Override
                               public void onSubscribe(@NonNull Disposable d) {
                                   disposable.add(d);
                                   showProgress();
                               }

                               @SuppressLint("CheckResult")
                               @Override
                               public void onComplete() {
                                   refresh();
                                   hideProgress();
                               }

                               @Override
                               public void onError(@NonNull Throwable e) {
                                   hideProgress();
                               }
                           }
                );
    }

    @Override
    public void onBackPressed() {

        View view = this.getCurrentFocus();
        if (view != null)
            view.clearFocus();

        // While the video is fullscreen, back only leaves fullscreen.
        if (mYoutubePlayer != null && isVideoFullscreen) {
            mYoutubePlayer.setFullscreen(false);
        } else {
            // For an event with no id while the view model is still working, leaving waits for the
            // worker subject's first value. An error or completion without a value hides the
            // progress dialog and stays on the screen.
            if (event != null && event.getEvent_id() == null && viewModel.isWorking()) {
                viewModel
                        .getWorkerSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                showProgress();
                                disposable.add(d);
                            }

                            @Override
                            public void onNext(@NonNull Integer integer) {
                                hideProgress();
                                EventDetailsActivity.super.onBackPressed();
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                hideProgress();
                            }

                            @Override
                            public void onComplete() {
                                hideProgress();
                            }
                        });
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        internetConnectionDetector.isConnectingToInternet();
        int id = v.getId();
        if (id == R.id.btnCopy) {
            copyEventIfItIsOk();
        } else if (id == R.id.btnEmail) {
            if (event != null) {
                emailDetails(event);
            }
        } else if (id == R.id.btnFavorite) {
            if (event != null)
                addToFavorites(event);
        } else if (id == R.id.btnTimer) {
            // Toggles the timer card between visible and GONE.
            if (binding.timerCard.getVisibility() == View.GONE)
                binding.timerCard.setVisibility(View.VISIBLE);
            else
                binding.timerCard.setVisibility(View.GONE);
        } else if (id == R.id.timer_pause_work) {
            // Three cases: no timer set opens the setup dialog, a running timer is paused, and a
            // paused timer resumes.
            if (!timerSet)
                callTimerDialog();
            else if (chronoTimer != null && chronoTimer.getIsRunning()) {
                binding.timerPauseWork.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.start, null));
                pauseTimer();
            } else if (chronoTimer != null && !chronoTimer.getIsRunning()) {
                startTimer();
            }
        } else if (id == R.id.timer_clear_work) {
            // Clearing only acts on a timer that has been set and still exists.
            if (timerSet && chronoTimer != null) {
                clearTimer();
            }
        } else if (id == R.id.btnOpen) {
            // The values passed here follow setCompletion's codes: 0 open, 1 complete, 2 not met.
            setCompletion(0);
        } else if (id == R.id.btnComplete) {
            setCompletion(1);
        } else if (id == R.id.btnNotMet) {
            setCompletion(2);
        } else if (id == R.id.btnPublishOrDraft) {
            if (user != null && event != null
                    && event.getPublished() != null
                    && internetConnectionDetector.isConnectingToInternet()) {
                // Flips the published flag. Example: 1 becomes 0 and 0 becomes 1.
                int newStatus = 1 - event.getPublished();
                showProgress();
                viewModel.updatePublishedStatus(user, event.getEvent_id(),
                        newStatus);
            }
        } else if (id == R.id.tvTopRightMessage) {
            // No listener is set on this view in this class, so a subclass has to attach one for
            // this branch to run.
            if (event != null) {
                editEvent(event, isCopyingEvent, event.getClient_id(), clientNameTitle);
            }
        } else if (id == R.id.btnLink) {
            if (event != null)
                attemptToOpen(event.getLink());
        } else if (id == R.id.btnFile) {
            if (event != null)
                attemptToOpen(event.getFile());
        }
    }

    private void copyEventIfItIsOk() {
        // A missing event or type stops the copy with a message and a Crashlytics log entry.
        if (event == null || event.getEventType() == null) {
            Utils.showSnackbar(this, "Something went wrong");
            FirebaseCrashlytics.getInstance().log("Event or event type is null");
            return;
        }
        showProgress();

        viewModel.checkIfItIsOkToCopyEvent(user, event.getEventType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(FitswApplication.get(this).getDefaultSchedule())
                .subscribe(new DisposableObserver<GetOkToAddData>() {
                    @Override
                    public void onNext(GetOkToAddData data) {
                        // Success "1" opens the copy-option dialog. Any other value shows the
                        // server's message with an upgrade choice. The progress dialog is hidden
                        // when the stream completes or fails.
                        if (data.getSuccess().equals("1")) {
                            if (event != null) {
                                copyToClients(event);
                                Log.v(Utils.TAG, "onNext,copyToClients, success data");
                            }
                        } else {
                            showInvalidEventMessage(data.getMessage());
                            Log.v(Utils.TAG, "onNext,showInvalidEventMessage ");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                        Log.e("Throwable", "Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG, "OnComplete");
                        hideProgress();
                    }
                });
    }


    /**
     * The negative button serves as the upgrade action and passes the user to UpgradeActivity
     * under the USER key.
     */
    private void showInvalidEventMessage(String message) {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle(getResources().getString(R.string.alert));
        dialog.setMessage(message);
        dialog.setPositiveButton(getResources().getString(R.string.ok), view -> dialog.dismiss());
        dialog.setNegativeButton(getResources().getString(R.string.upgrade), view -> {
            dialog.dismiss();
            Intent intent = new Intent(context, UpgradeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(USER, user);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        dialog.show();
    }

    /**
     * Generic OnActivityResult.
     *
     * @param requestCode    int
     * @param resultCode     int
     * @param returnedIntent Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        // ENTER_RESULTS reloads the event. COPY_NO_CHANGE carries the clients chosen for a copy.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ENTER_RESULTS: //Finished entering Results
                    //Refresh data
                    refresh();
                    break;
                case CopyEventActivity.COPY_NO_CHANGE:
                    if (returnedIntent != null) {
                        ArrayList<String> selectedClients = returnedIntent.getStringArrayListExtra("selectedClients");
                        // "favorite" is a pseudo client id. It is removed from the list and turned
                        // into a favorites request. Example: ["favorite", "c1"] adds the event to
                        // favorites and copies it to "c1" only.
                        if(selectedClients != null && selectedClients.contains("favorite")){
                            selectedClients.remove("favorite");
                            addToFavorites(event);
                        }
                        if (selectedClients != null && selectedClients.size() > 0)
                            copyNoChange(selectedClients);
                    }
                    break;
            }
        }

        //Result code RESULT_EVENT_DELETED closes this screen
        if (resultCode == Constants.RESULT_EVENT_DELETED) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends every subscription that was added to the set. The dialog is dismissed so that its
        // window isn't left attached to the destroyed activity.
        disposable.dispose();
        if (pDialog != null && pDialog.isShowing()) pDialog.dismiss();
        super.onDestroy();
    }

    //Helper method to open a web link
    protected void attemptToOpen(String link) {
        try {
            // An empty link does nothing. A null link throws NullPointerException here, which the
            // catch turns into the error snackbar.
            if (!link.equals("")) {
                String newLink = link;
                if ((!link.contains("http://")) && (!link.contains("https://"))) {
                    newLink = "https://" + link;
                }
                Intent globe = new Intent(Intent.ACTION_VIEW, Uri.parse(newLink));
                globe.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(globe);
            }
        } catch (Exception e) {
            Utils.showSnackbarShort(context, getString(R.string.error_opening_link));
        }
    }

    /**
     * Converts hours, minutes, and seconds to milliseconds
     *
     * @return Hours, Mins, Seconds as milliseconds
     */
    private int convertToMillis(int hours, int mins, int secs) {
        // Example: 1 h 2 min 3 s gives 3,600,000 + 120,000 + 3,000 = 3,723,000 ms. The pickers cap
        // each value at 59, so the largest result, 215,999,000, still fits in an int.
        return (1000 * 60 * 60 * hours) + (1000 * 60 * mins) + (1000 * secs);
    }

    /**
     * Start editing the event
     */
    protected abstract void editEvent(UserEvent event, boolean isCopyingEvent,  String clientId, String clientName);
}
