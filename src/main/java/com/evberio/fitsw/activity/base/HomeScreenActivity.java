/*
 * Hosts the signed-in home screen. It loads the stored User from PrefManager, wires presenters and
 * view models, and builds the navigation drawer only when menu data arrives, either from a fresh
 * request or from JSON cached under "menu_data". Almost every drawer-dependent action first checks
 * drawerManager; while it is still null, the action is replaced by a menu request to
 * homeViewModel. Content fragments go into R.id.fragment_content through replaceFragment, which
 * also pushes the matching drawer item onto fragmentHistory so onBackPressed can replay earlier
 * drawer actions. On each start, push-notification extras are routed and one-shot pages are
 * gathered into onboardingDialogFragment before it is shown.
 */
package com.evberio.fitsw.activity.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.account.LoginActivity;
import com.evberio.fitsw.activity.events.nutrition.NutritionDetailsActivity;
import com.evberio.fitsw.activity.events.task.TaskDetailsActivity;
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity;
import com.evberio.fitsw.activity.message.MessagesActivity;
import com.evberio.fitsw.activity.upgrade.UpgradeActivity;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.fragment.app.ClientListFragment;
import com.evberio.fitsw.fragment.app.HelpCenterFragment;
import com.evberio.fitsw.fragment.app.PictureFragment;
import com.evberio.fitsw.fragment.app.ProfileFragment;
import com.evberio.fitsw.fragment.app.SettingsFragment;
import com.evberio.fitsw.fragment.app.TrainerListFragment;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.fragment.dashboard.DashboardFragment;
import com.evberio.fitsw.fragment.liveclasses.LiveClassFragment;
import com.evberio.fitsw.fragment.messages.MessagesFragment;
import com.evberio.fitsw.fragment.messages.MessagesFragmentHolder;
import com.evberio.fitsw.jobs.MessageSyncJob;
import com.evernote.android.job.JobRequest;
import com.evberio.fitsw.fragment.notifications.NotificationsFeedFragment;
import com.evberio.fitsw.fragment.onboarding.OnboardingDialogFragment;
import com.evberio.fitsw.fragment.onboarding.SimpleAlertDialogFragment;
import com.evberio.fitsw.fragment.ondemand.OnDemandCategoriesFragment;
import com.evberio.fitsw.fragment.ondemand.OnDemandPlayerFragment;
import com.evberio.fitsw.fragment.ondemand.OnDemandVideosFragment;
import com.evberio.fitsw.interfaces.FragmentWithBackPressed;
import com.evberio.fitsw.interfaces.NetworkServiceInterface;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.FeedbackData;
import com.evberio.fitsw.model.LastMessageData;
import com.evberio.fitsw.model.ProfileData;
import com.evberio.fitsw.model.SettingsData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ondemand.Category;
import com.evberio.fitsw.model.ondemand.Video;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.ChatData;
import com.evberio.fitsw.model.revamped.MenuData;
import com.evberio.fitsw.model.revamped.MenuDataClass;
import com.evberio.fitsw.model.revamped.Nutrition;
import com.evberio.fitsw.model.revamped.RecipientsData;
import com.evberio.fitsw.model.revamped.events.MultiEventData;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.FcwTokenPresenter;
import com.evberio.fitsw.presenters.FeedbackPresenter;
import com.evberio.fitsw.presenters.IFCWTokenPresenter;
import com.evberio.fitsw.presenters.IFeedbackPresenter;
import com.evberio.fitsw.presenters.IMessagesPresenter;
import com.evberio.fitsw.presenters.IProfilePresenter;
import com.evberio.fitsw.presenters.MessagePresenter;
import com.evberio.fitsw.presenters.ProfilePrsenter;
import com.evberio.fitsw.presenters.SettingsDataPresenter;
import com.evberio.fitsw.utils.AppUpdateChecker;
import com.evberio.fitsw.utils.Constants;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.HomeScreenDrawerManager;
import com.evberio.fitsw.utils.HomeScreenFragmentStack;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.utils.googlehelpers.GoogleUtil;
import com.evberio.fitsw.view.IFeedbackView;
import com.evberio.fitsw.view.IMessagesView;
import com.evberio.fitsw.view.IProfilefragmentView;
import com.evberio.fitsw.view.ISettingsDataView;
import com.evberio.fitsw.viewmodel.MessagesViewModel;
import com.evberio.fitsw.viewmodel.app.HelpCenterViewModel;
import com.evberio.fitsw.viewmodel.app.HomeScreenViewModel;
import com.evberio.fitsw.viewmodel.metrics.MetricsListViewModel;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.drakeet.materialdialog.MaterialDialog;

import za.co.riggaroo.materialhelptutorial.TutorialItem;
import za.co.riggaroo.materialhelptutorial.tutorial.MaterialTutorialActivity;

/**
 * Acts as the view for the feedback, message, settings and profile presenters, as the update-check
 * listener and as the network callback target. Several of these callbacks are left empty or only
 * log because this screen has nothing to show for them.
 */
public class HomeScreenActivity extends BaseActivity implements IFeedbackView, IMessagesView, ISettingsDataView,
        IProfilefragmentView, AppUpdateChecker.OnUpdateNeededListener, NetworkServiceInterface {

    private static final String TAG = "HomeScreenActivity";
    /**
     * Tag text of the last drawer choice. It is written to the state bundle under "last_clicked",
     * and setupDrawerManager looks it up to reselect that item after recreation; the empty string
     * means no earlier choice.
     */
    private String lastSelected = "";
    /**
     * Dialog and views of the feedback form. They are filled by callDialogSubmitInfo and
     * init_item_view, and the click lambdas read these fields rather than locals.
     */
    AlertDialog alertDialog;
    EditText et_Feedback;
    ImageView _Done, _Cancel;
    IFeedbackPresenter feedbackPresenter;
    IMessagesPresenter messagesPresenter;
    SettingsDataPresenter settingsDataPresenter;
    IProfilePresenter profilePresenter;
    /**
     * The activity itself, kept as a Context for PrefManager, Glide, presenters and
     * SharedPreferences lookups. It is only used after onCreate has started, when the activity is
     * a working Context.
     */
    Context context = HomeScreenActivity.this;
    private IFCWTokenPresenter ifcwTokenPresenter;
    SharedPreferences prefs;
    /**
     * Collects the subscriptions to the application's FCM and refresh streams so onDestroy can end
     * both at once. It must be created before those subscriptions, because their onSubscribe adds
     * to it.
     */
    private CompositeDisposable disposable;
    User user;
    private GoogleUtil ggl;
    /**
     * Fragment believed to be in R.id.fragment_content. replaceFragment and setCurrentFragment set
     * it, and handleOtherBackInteractions re-reads it from the FragmentManager before
     * onBackPressed compares its class with the drawer's home fragment type.
     */
    private Fragment currentFragment;
    HomeScreenViewModel homeViewModel;
    MessagesViewModel messagesViewModel;
    MetricsListViewModel metricsListViewModel;
    HelpCenterViewModel helpCenterViewModel;
    /**
     * Ensures the program onboarding pages from initData are loaded and shown only once per
     * activity instance, even though the initData LiveData emits again after every fetchInitData
     * in startUp.
     */
    private boolean programsPrompted = false;
    /**
     * Empty until the Firebase instance-id lookup in getNewFcwToken succeeds. sendFcwTokenToServer
     * sends whatever value it holds at call time, including from onUpdateNeeded.
     */
    private String newFCWToken = "";
    /**
     * One shared dialog that collects pages from several places: the help-center page, the Google
     * link prompt, release notes and program onboarding. It is cleared in startUp and onStop so
     * pages from an earlier start are not shown twice.
     */
    private final OnboardingDialogFragment onboardingDialogFragment = OnboardingDialogFragment.newInstance();

    private SweetAlertDialog updateDialog;
    /**
     * History of drawer items that replaceFragment pushes and onBackPressed pops to replay the
     * previous drawer action.
     */
    private final HomeScreenFragmentStack<IDrawerItem> fragmentHistory = new HomeScreenFragmentStack<>(2);
    /**
     * Stays null until the getMenuDataClass observer runs setupDrawerManager. Each later emission
     * replaces it with a new manager.
     */
    private HomeScreenDrawerManager drawerManager;
    private ImageButton ibTopLeftMask;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the user must be loaded before any code below reads the user field,
        // and the content view must be set before initToolbar and the toolbar-based drawer.
        super.onCreate(savedInstanceState);
        // Built with this activity as the NetworkServiceInterface callback; the instance itself is
        // not stored.
        new NetworkService.Factory(this);
        // Fills user from PrefManager. The prospect check a few lines down dereferences user
        // without a null check, so a stored user is expected here.
        getDataFromPreviousActivity();
        Log.i(TAG, "onCreate, home screen");
        // Preferences named after the package. They hold the "push_notification_data" flag read by
        // handleNotificationExtras and the "user_denied_update" date used by onUpdateNeeded.
        prefs = getSharedPreferences(getPackageName(),
                Context.MODE_PRIVATE);
        ggl = GoogleUtil.getInstance();
        setContentView(R.layout.activity_fragment_holder);
        // This toolbar is captured by the getMenuDataClass observer below and handed to every
        // HomeScreenDrawerManager it builds.
        Toolbar toolbar = initToolbar("Client List", ResourcesCompat.getDrawable(getResources(), R.drawable.ic_sort_vector_24, null));
        initBackButton();
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);
        // Created before the two subscribe calls below, whose onSubscribe callbacks add their
        // Disposables to it.
        disposable = new CompositeDisposable();
        checkAndLogTokensTime();

        feedbackPresenter = new FeedbackPresenter(this, this);
        messagesPresenter = new MessagePresenter(this,context);
        settingsDataPresenter = new SettingsDataPresenter(this, this);
        profilePresenter = new ProfilePrsenter(this, this);
        ifcwTokenPresenter = new FcwTokenPresenter(this,context,true);
        homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
        messagesViewModel = new ViewModelProvider(this).get(MessagesViewModel.class);
        metricsListViewModel = new ViewModelProvider(this).get(MetricsListViewModel.class);
        helpCenterViewModel = new ViewModelProvider(this).get(HelpCenterViewModel.class);

        // On the first non-null initData, the program onboarding pages are passed to the shared
        // dialog and shown. Later emissions are ignored because programsPrompted is then true.
        homeViewModel.getInitData().observe(this, initData -> {
            Log.d(TAG, "onCreate: initData changed");
            if(initData != null) {
                if(!programsPrompted){
                    onboardingDialogFragment.loadProgramOnboardingData(initData.getOnboarding());
                    onboardingDialogFragment.showIfNotEmpty(getSupportFragmentManager(),"onboarding");
                    programsPrompted = true;
                }
            }
        });
        // When the user preferences carry showOnboarding == 1, the help-center page is inserted at
        // index 0 so it comes before any page already queued. showOnboardingDialog runs on every
        // emission, whatever the flag.
        homeViewModel.getUserPrefs().observe(this,userPreferences -> {
            if(userPreferences != null && userPreferences.getShowOnboarding() != null
                    &&  userPreferences.getShowOnboarding() == 1){
                onboardingDialogFragment.addFragment(0,HelpCenterFragment.newInstance(user));
            }
            showOnboardingDialog();
        });
        // A "create new group" click from the messages screens opens MessagesFragmentHolder under
        // the select_members title, which also becomes the drawer lookup tag in replaceFragment.
        messagesViewModel.getCreateNewGroupClick().observe(this, isTrainer->{
            replaceFragment(MessagesFragmentHolder.newInstance(user,true,false,
                    "",false),getString(R.string.select_members));
        });


        // Starts the metric unit fetch. The observer then stores each emitted set of units in
        // PrefManager, where other screens can read them without a request.
        metricsListViewModel.fetchMetricUnits();
        metricsListViewModel.getMetricUnits().observe(this,metricUnits -> {
            PrefManager.getInstance(context).saveMetricUnits(metricUnits);
        });
        // The prospect welcome dialog appears once: the flag is written right after showing it, so
        // later launches skip it until the preferences are cleared at logout.
        if(user.getDataNoArray().getAccount_type().equals("prospect") && !PrefManager.getInstance(this).getIsProspectShown()){
            showProspectDialog();
            PrefManager.getInstance(this).writeIsProspectShown(true);
        }
        getDataFromServer();
        // Schedules MessageSyncJob to run every 15 minutes. setUpdateCurrent(true) makes a request
        // with the same tag replace the existing job, so recreating this activity does not stack
        // extra periodic jobs.
        new JobRequest.Builder(MessageSyncJob.TAG).setPeriodic(TimeUnit.MINUTES.toMillis(15)).setUpdateCurrent(true).build().schedule();
        FitswApplication app = FitswApplication.get(context);
        // Each incoming FCM message is delivered on the main thread. Badge counts are redrawn only
        // while the app is in the foreground; before the drawer exists, the message triggers a
        // menu request instead.
        app.getFCMSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RemoteMessage>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(RemoteMessage message) {
                        if(app.isInForeground()){
                            if(drawerManager == null){
                                homeViewModel.getMenu();
                            } else {
                                setNumberOfNewMessage();
                                setNumberOfNewNotifications();
                            }

                        }
                    }
                    @Override
                    public void onError(Throwable e) {}
                    @Override
                    public void onComplete() {}
        });
        // For clients, the top-right image shows the trainer's picture, circle-cropped, with
        // ic_profile as the error fallback, and the top-right area is switched to TEXT mode.
        if(user != null && user.getDataNoArray() != null && user.getDataNoArray().isUserAClient()){
            String trainerPic = user.getDataNoArray().getTrainerProfilePic();
            GlideApp.with(context)
                    .load(trainerPic)
                    .error(R.drawable.ic_profile)
                    .circleCrop()
                    .into(getIvTopRight());
            setTopRight(TopRightType.TEXT);
            // Tapping the trainer picture opens the message center through the drawer's own action
            // and resets the stored new-message count to 0. Before the drawer exists, it only
            // requests the menu.
            getIvTopRight().setOnClickListener(v -> {
                if(drawerManager == null){
                    if(homeViewModel == null) {
                        homeViewModel = new ViewModelProvider(HomeScreenActivity.this).get(HomeScreenViewModel.class);
                    }
                    homeViewModel.getMenu();
                } else {
                    drawerManager.triggerDrawerAction(drawerManager.getMessagesId(),drawerManager.getDrawerItem("message_center"));
                    PrefManager.getInstance(context).setNewMessages(0);

                }
            });
        }
        // On each refresh signal, the user is reloaded from PrefManager instead of using the
        // field, so a newly saved trainer picture is picked up. Blank URLs are skipped, which
        // leaves the current image in place.
        FitswApplication.get(context).getRefreshObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // Local copy shadows the user field, which is not updated here.
                        User user = PrefManager.getInstance(context).getUser();
                        if(user != null && user.getDataNoArray() != null){
                            String trainerPic = user.getDataNoArray().getTrainerProfilePic();
                            Log.d(TAG, "onNext: trainerPic "+trainerPic);
                            if(trainerPic != null && !trainerPic.trim().isEmpty()) {
                                GlideApp.with(context)
                                        .load(trainerPic)
                                        .error(R.drawable.ic_profile)
                                        .circleCrop()
                                        .into(getIvTopRight());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Shared file separate from the package-named preferences. It holds "menu_data",
        // "google_link_prompted" and "last_app_version", and clearCashAndLogoutUser wipes it.
        SharedPreferences preferences = context.getSharedPreferences("com.fitsw.app_preferences", MODE_PRIVATE);

        // These requests feed the getRefreshMenuData and getInitData observers.
        homeViewModel.getMenuRefreshStatus();
        homeViewModel.getAndroidInitData("317");

        Gson gson = new Gson();
        // Read once here and captured by the lambdas below, so a menu cached later in this
        // activity's life is not seen by them until the activity is created again.
        String menuData = preferences.getString("menu_data","");

        // Chooses the menu source. refreshMenu == 1 always fetches. Otherwise a cached JSON string
        // is parsed into MenuDataClass and handed to setMenuDataArray without a request, and an
        // empty cache falls back to fetching. Example: refreshMenu 0 with "menu_data" holding a
        // saved menu sets the menu data from that JSON and makes no menu request.
        homeViewModel.getRefreshMenuData().observe(this, refreshMenuStatus -> {
            if(refreshMenuStatus.getRefreshMenu() == 1){
                homeViewModel.getMenu();
            } else {
                if(!menuData.equals("")){
                    MenuDataClass mdc = gson.fromJson(menuData,MenuDataClass.class);
                    homeViewModel.setMenuDataArray(mdc);
                } else {
                    homeViewModel.getMenu();
                }
            }
        });

        // Shows the menu tutorial only when the view model emits exactly 1.
        homeViewModel.getShowMenuTutorial().observe(this, showTutorial -> {
            if(showTutorial == 1){
                showMenuTutorialDialog();
            }
        });

        // Caches the menu as JSON only when nothing was cached at onCreate and the menu list is
        // non-empty. In every case it then builds a drawer, passing the list, or null when the
        // data is missing or its list is empty.
        homeViewModel.getMenuDataClass().observe(this, menuDataClass -> {
            if(menuData.equals("") && !(menuDataClass == null)){
                if(!menuDataClass.getMenu().isEmpty()){
                    String menuDataString = gson.toJson(menuDataClass);
                    preferences.edit().putString("menu_data",menuDataString).apply();
                }
            }
            if(menuDataClass != null){
                if(!menuDataClass.getMenu().isEmpty()){
                    setupDrawerManager(toolbar, savedInstanceState, menuDataClass.getMenu());
                } else {
                    setupDrawerManager(toolbar, savedInstanceState, null);
                }
            } else {
                setupDrawerManager(toolbar, savedInstanceState, null);
            }

        });

        homeViewModel.getShowListViewTutorial().observe(this,this::showListViewTutorial);

    }

    /**
     * Builds a fresh drawer, then redraws both badges now that drawerManager is set, so those
     * calls no longer fall back to a menu request. After recreation, a saved numeric identifier
     * takes priority over the saved tag. Example: a bundle with last_clicked "Messages" and no
     * "lastScreenIdentifier" key reads the identifier as 0, so the item is found by the tag
     * "Messages", selected, and its tag becomes the toolbar title.
     */
    private void setupDrawerManager(Toolbar toolbar, Bundle savedInstanceState, List<MenuData> menuDataList) {
        drawerManager = new HomeScreenDrawerManager(
                HomeScreenActivity.this,
                toolbar,helpCenterViewModel, menuDataList);
        drawerManager.createDrawer();
        drawerManager.initDrawerItems();
        setNumberOfNewMessage();
        setNumberOfNewNotifications();

        int lastIdentifier = 0;
        if (savedInstanceState != null) {
            Log.d(TAG, "onCreate: bundle not null");
            lastSelected = savedInstanceState.getString("last_clicked", "");
            lastIdentifier = savedInstanceState.getInt("lastScreenIdentifier");
        }

        Log.d(TAG, "onCreate: lastScreenIdentifier = " + lastIdentifier + " lastSelected = " + lastSelected);
        if(lastIdentifier != 0){
            IDrawerItem savedItem = drawerManager.getDrawerItem(lastIdentifier);
            if(savedItem != null){
                drawerManager.setSelection(savedItem,true);
            }
        } else if(lastSelected != null && !lastSelected.equals("")) {
            IDrawerItem savedItem = drawerManager.getDrawerItem(lastSelected);
            Log.d(TAG, "onCreate: "+lastSelected);
            if(savedItem != null){
                Log.d(TAG, "onCreate: "+savedItem.getTag() );
                drawerManager.setSelection(savedItem,true);
                if(savedItem.getTag() != null){
                    getTvToolBarTitle().setText(savedItem.getTag().toString());
                }
            }
        }
    }

    /**
     * Only clients see the list tutorial. The view model flag is cleared before the dialog is
     * built, so the next emission carries false and returns without showing it again. The dialog
     * plays the GIF from raw/list_view_tutorial, and its OK button only closes it.
     */
    private void showListViewTutorial(boolean showListviewTutorial) {
        if(showListviewTutorial){
            if(user.getDataNoArray().isUserAClient()){
                if(homeViewModel == null){
                    homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
                }
                homeViewModel.setShowListViewTutorial(false);
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setTitle(R.string.list_tutorial_title);
                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogView = inflater.inflate(R.layout.list_view_tutorial_dialog,null);
                ImageView tutorialImage = dialogView.findViewById(R.id.ivListTutorialAnim);
                Glide.with(this).asGif().load(R.raw.list_view_tutorial).into(tutorialImage);
                alertBuilder.setPositiveButton(R.string.ok, (dialog, which) -> {
                });
                alertBuilder.setView(dialogView);
                alertBuilder.create().show();
            }
        }
    }

    /**
     * Logging only. One Calendar is reused, first loaded with the stored refresh-token time and
     * then with the access-token time, so each pair of log lines shows millis and the matching
     * date.
     */
    private void checkAndLogTokensTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(PrefManager.getInstance(context).getRefreshTokenDate());
        Log.i(TAG,"Refresh Token expiration time pref manager  : " + PrefManager.getInstance(context).getRefreshTokenDate());
        Log.i(TAG,"Refresh Token expiration time in millis  : " + calendar.getTimeInMillis());
        Log.i(TAG,"Refresh Token expiration time is  : " + calendar.getTime());
        calendar.setTimeInMillis(PrefManager.getInstance(context).getAccessTokenDate());
        Log.i(TAG,"Access Token expiration time in millis  : " + calendar.getTimeInMillis());
        Log.i(TAG,"Access Token expiration time is  : " + calendar.getTime());
    }

    /**
     * Tags Crashlytics reports with the user's id number. The caller only invokes this when
     * getDataNoArray() is non-null.
     */
    private void setupCrashlyticsId(){
        FirebaseCrashlytics.getInstance().setUserId(user.getDataNoArray().getUserIdNumber());
    }

    public String getLastSelected() {
        return lastSelected;
    }

    public void setLastSelected(String lastSelected) {
        this.lastSelected = lastSelected;
    }

    /**
     * Sends the current newFCWToken through both the presenter and the messages view model. A
     * missing user or user data skips sending and logs a "user_null" analytics event naming this
     * method.
     */
    private void sendFcwTokenToServer(User user){
        if (user != null && user.getDataNoArray() != null) {
            Log.d(TAG, "Sending FCW token");
            ifcwTokenPresenter.sendFCMToken(user, newFCWToken);
            messagesViewModel.sendFirebaseToken(user,newFCWToken,"com.evberio.fitsw.cscoaching");
        } else {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Log.e(TAG, "USER OBJECT IS NULL AT sendFcwTokenToServer method");
            Bundle event = new Bundle();
            event.putString("method", "sendFcwTokenToServer");
            mFirebaseAnalytics.logEvent("user_null", event);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart:");
        getNewFcwToken();
        startUp();
    }

    /**
     * The order matters. Notification extras are handled first. The onboarding pages are then
     * cleared before the update check, release notes and, for clients, the Google prompt add new
     * ones, so no page is added twice across starts. If checkOnboarding() returns false the dialog
     * is shown here; otherwise showing is left to the getUserPrefs observer in onCreate, which
     * also calls showOnboardingDialog.
     */
    private void startUp() {

        handleNotificationExtras();
        onboardingDialogFragment.clearFragments();
        AppUpdateChecker.with(this).onUpdateNeeded(this).check();
        checkAppUpdated();
        if(user != null && user.getDataNoArray() != null && user.getDataNoArray().isUserAClient()){
            checkLinkedGoogle();
            homeViewModel.fetchInitData();
            homeViewModel.getTodayEvents();
        }
        if(!homeViewModel.checkOnboarding()){
            showOnboardingDialog();
        }

    }

    /**
     * Handles the extras only when the "push_notification_data" flag is set and a user with data
     * is loaded; with no user the flag stays set for a later start. The flag is cleared before
     * reading the extras, so the same intent is not acted on again at the next onStart. While the
     * drawer is not built, the fragment-based cases only request the menu, and the target screen
     * is not opened for that push. An unknown or missing "type" does nothing.
     */
    private void handleNotificationExtras() {
        Intent intent = getIntent();
        if(intent != null){
            if(!prefs.getBoolean("push_notification_data",false)){
                return;
            }
            if(user == null || user.getDataNoArray() == null) { return; }
            prefs.edit().putBoolean("push_notification_data",false).apply();
            String pushType = intent.getStringExtra("type");
            if(pushType == null){ return; }
            String userIdNumber = intent.getStringExtra("user_id_number");
            String userName = intent.getStringExtra("user_name");
            Bundle userBundle = new Bundle();
            switch (pushType){
                case "event_completed":
                case "event_added":
                    // A missing event_type is treated as "" and, like any unlisted type, opens the
                    // workout details screen.
                    String meType = intent.getStringExtra("event_type");
                    String meId = intent.getStringExtra("event_id");
                    Intent detailsIntent;
                    switch (meType == null ? "" : meType){
                        case "nutrition":
                            detailsIntent = new Intent(this, NutritionDetailsActivity.class);
                            break;
                        case "task":
                            detailsIntent = new Intent(this, TaskDetailsActivity.class);
                            break;
                        case "workout":
                        default:
                            detailsIntent = new Intent(this, WorkoutDetailsActivity.class);
                    }
                    // The single event_id is written to the diet, workout and task id fields
                    // alike, so every target details screen gets the same bundle.
                    ClientOpenCompleteDashboard.OpenCompleteDetails mEvent = new ClientOpenCompleteDashboard.OpenCompleteDetails();
                    mEvent.setClientID(userIdNumber);
                    mEvent.setDiet_id(meId);
                    mEvent.setWorkout_id(meId);
                    mEvent.setTaskId(meId);
                    userBundle.putParcelable("event", mEvent);
                    userBundle.putParcelable("user", user);
                    userBundle.putString("clientId", mEvent.getClientID());
                    detailsIntent.putExtras(userBundle);
                    startActivity(detailsIntent);
                    break;
                // Clients open their own pictures with a null client id; trainers open the
                // pictures of the client named by user_id_number.
                case "progress_pic_added":
                    if(user.getDataNoArray().isUserAClient()){
                        if(drawerManager == null){
                            if(homeViewModel == null) {
                                homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
                            }
                            homeViewModel.getMenu();
                        } else {
                            this.replaceFragment(PictureFragment.newInstance(user, null),drawerManager.getPicturesName());
                        }
                    } else {
                        if(drawerManager == null){
                            if(homeViewModel == null) {
                                homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
                            }
                            homeViewModel.getMenu();
                        } else {
                            this.replaceFragment(PictureFragment.newInstance(user,userIdNumber),drawerManager.getPicturesName());
                        }
                    }
                    break;
                // Clients go to the message center drawer entry; trainers get MessagesActivity for
                // the client id and name from the push.
                case "chat_message":
                    if (user.getDataNoArray().isUserAClient()) {
                        if(drawerManager == null){
                            if(homeViewModel == null) {
                                homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
                            }
                            homeViewModel.getMenu();
                        } else {
                            drawerManager.triggerDrawerAction(drawerManager.getMessagesId(),drawerManager.getDrawerItem("message_center"));
                        }
                    } else {
                        Intent in = new Intent(this, MessagesActivity.class);
                        userBundle.putParcelable("user_detail", user);
                        userBundle.putString("client_id", userIdNumber);
                        userBundle.putString("client_name", userName);
                        in.putExtras(userBundle);
                        startActivity(in);
                    }
                    break;
                case "notification_reaction":
                    if(drawerManager == null){
                        if(homeViewModel == null) {
                            homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
                        }
                        homeViewModel.getMenu();
                    } else {
                        this.replaceFragment(NotificationsFeedFragment.newInstance(user), drawerManager.getNotificationsName());
                    }
                    break;
                case "class_signup":
                    if(drawerManager == null){
                        if(homeViewModel == null) {
                            homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
                        }
                        homeViewModel.getMenu();
                    } else {
                        replaceFragment(LiveClassFragment.newInstance(user),drawerManager.getLiveClassesName());
                    }
                    break;
            }
        }
    }

    @Override
    protected void onStop() {
        // Removes the queued pages and closes a visible onboarding dialog before stopping, so a
        // stale dialog is not left over when startUp rebuilds the pages on the next start.
        onboardingDialogFragment.clearFragments();
        if(onboardingDialogFragment.getDialog() != null
                && onboardingDialogFragment.getDialog().isShowing()){
            onboardingDialogFragment.getDialog().dismiss();
        }
        super.onStop();
    }

    /**
     * The listener is tied to this activity, so it is dropped if the activity stops before the
     * lookup finishes. On success the token is stored and sent at once.
     */
    public void getNewFcwToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(HomeScreenActivity.this, instanceIdResult -> {
                    newFCWToken = instanceIdResult.getToken();
                    sendFcwTokenToServer(user);
                    Log.d(TAG, "newFCWTOken received");
                });
    }

    /**
     * Requests the user's profile through the presenter with the "get" action; without a user or
     * user data nothing is requested.
     */
    public void getDataFromServer() {
        if (user != null && user.getDataNoArray() != null) {
            profilePresenter.ProfileofUser(user, "get");
        }
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    /**
     * Tries the market: URI first; if no installed app can handle it, ActivityNotFoundException
     * falls back to the web store page for the same package name.
     */
    public void goToPlayStore(){
        String appPackageName=getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Opens the first nutrition event in today's events. When none is loaded yet, it shows a
     * snackbar and fetches today's events again, so a later tap can succeed.
     */
    public void onNutritionTrackerClicked() {
        MultiEventData mData = homeViewModel.getMultiEventData().getValue();
        if (mData != null && mData.getNutrition() != null && !mData.getNutrition().isEmpty()) {
            Nutrition nData = mData.getNutrition().get(0);
            Intent mIntent = new Intent(this, NutritionDetailsActivity.class);
            ClientOpenCompleteDashboard.OpenCompleteDetails mEvent = new ClientOpenCompleteDashboard.OpenCompleteDetails();
            mEvent.setDiet_id(nData.getEvent_id());
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("event", mEvent);
            mBundle.putParcelable("user", user);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
        } else {
            Utils.showSnackbar(this,getString(R.string.no_nutrition_for_today));
            homeViewModel.getTodayEvents();
        }
    }

    /**
     * Reads the user from PrefManager, not from the launching intent; when nothing is stored, user
     * stays null. When data is present, it logs a "user_not_null" analytics event and sets the
     * Crashlytics user id.
     */
    private void getDataFromPreviousActivity() {
        User mUser = PrefManager.getInstance(this).getUser();
        if (mUser != null) {
            user = mUser;
            if (user.getDataNoArray() != null) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle event = new Bundle();
                event.putString("method", "getDataFromPreviousActivity");
                mFirebaseAnalytics.logEvent("user_not_null", event);
                setupCrashlyticsId();
            }

        }
    }

    /**
     * Passes the current user to UpgradeActivity under the "user" key.
     */
    public void upgradeUser(){
        Intent intent = new Intent(HomeScreenActivity.this, UpgradeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user",user);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Builds the on-demand chain: picking a category replaces the content with its videos, and
     * picking a video replaces it with the player. Both later fragments share fragmentTitle, so
     * the drawer selection stays on the same item, and both show the back button once their views
     * are created. The categories fragment is returned without being shown; the caller places it.
     */
    public BaseFragment initOnDemandFragments(String fragmentTitle){
        BaseFragment.Companion.FragmentCreatedListener fragmentListener = new BaseFragment.Companion.FragmentCreatedListener() {
            @Override
            public void onViewCreated(BaseFragment createdFragment) {
                showBackButton();
            }
        };
        OnDemandCategoriesFragment fragment = OnDemandCategoriesFragment.newInstance(user);
        fragment.setListener(new OnDemandCategoriesFragment.Companion.ChooseCategoryListener() {
            @Override
            public void onCategoryChosen(Category chosenCategory) {
                OnDemandVideosFragment videoFragment = OnDemandVideosFragment.newInstance(user,chosenCategory.getId());
                videoFragment.setViewCreatedListener(fragmentListener);
                replaceFragment(videoFragment,fragmentTitle);
                videoFragment.setListener(new OnDemandVideosFragment.Companion.ChooseVideoListener() {
                    @Override
                    public void onVideoChosen(Video chosenVideo) {
                        OnDemandPlayerFragment playerFragment = OnDemandPlayerFragment.newInstance(chosenVideo);
                        playerFragment.setViewCreatedListener(fragmentListener);
                        replaceFragment(playerFragment,fragmentTitle);
                    }
                });
            }
        });
        return fragment;

    }


    /**
     * Hands the shared dialog to the support FragmentManager under the "onboarding" tag.
     */
    private void showOnboardingDialog() {
        onboardingDialogFragment.showIfNotEmpty(getSupportFragmentManager(),"onboarding");
    }

    /**
     * Queues the Google link prompt only when it was never shown and no Google account is signed
     * in. The flag is written before the prompt is queued, so it appears at most once until the
     * app preferences are cleared at logout. Returns true only when the page was added.
     */
    private boolean checkLinkedGoogle() {
        SharedPreferences appPrefs = context.getSharedPreferences("com.fitsw.app_preferences",MODE_PRIVATE);
        boolean prompted = appPrefs.getBoolean("google_link_prompted",false);
        Log.d(TAG, "checkLinkedGoogle: prompted: "+prompted);
        if(!prompted && (ggl.getGoogleAccount() == null)){
            appPrefs.edit().putBoolean("google_link_prompted",true).apply();
            SimpleAlertDialogFragment googlePromptDialog = SimpleAlertDialogFragment.newInstance(getString(R.string.link_google_title),getString(R.string.link_google_content),false);
            googlePromptDialog.setPositiveButton(getString(R.string.ok), v->{
                ggl.startSignInActivity(this);
            });
            onboardingDialogFragment.addFragment(googlePromptDialog);
            return true;
        }
        return false;
    }

    /**
     * Always stores 317 as the new "last_app_version" and compares 317 with the previous value.
     * Example: a stored 316 passes both checks, so the trimmed text of assets/release_notes.txt
     * becomes a "what's new" page. A stored 0 (first run) or 317 shows nothing, and an empty file
     * adds no page. A read error is only printed.
     */
    private void checkAppUpdated() {
        SharedPreferences appPrefs = context.getSharedPreferences("com.fitsw.app_preferences",MODE_PRIVATE);
        int lastVersionNumber = appPrefs.getInt("last_app_version", 0);
        appPrefs.edit().putInt("last_app_version", 317).apply();
        Log.d(TAG, "checkAppUpdated: version "+317+ " lastVersion "+lastVersionNumber);
        int versionCode = 317;
        if(versionCode > lastVersionNumber && lastVersionNumber != 0){
            AssetManager am = context.getAssets();
            String myfile="release_notes.txt";
            try {
                InputStream fstream=am.open(myfile);
                BufferedReader textReader=new BufferedReader(new InputStreamReader(fstream));
                String line = textReader.readLine();
                StringBuilder str=new StringBuilder();
                while(line!=null) {
                    str.append(line).append("\n");
                    line = textReader.readLine();
                }
                if(!str.toString().trim().isEmpty()){
                    onboardingDialogFragment.addFragment(
                            SimpleAlertDialogFragment.newInstance(getString(R.string.whats_new),
                                    str.toString().trim(),
                                    false));
                }
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for confirmation, then clears all local data and returns to login.
     */
    public void showLogoutUserDialog() {
        MaterialDialog mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setTitle(getResources().getString(R.string.logout_text));
        mMaterialDialog.setMessage(getResources().getString(R.string.logout_message));
        mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), v -> {
            clearCashAndLogoutUser();
            mMaterialDialog.dismiss();
        });
        mMaterialDialog.setNegativeButton(getResources().getString(R.string.cancel),
                v -> mMaterialDialog.dismiss());
        mMaterialDialog.show();
    }

    public void showMenuTutorialDialog() {
        MaterialDialog mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setTitle(getResources().getString(R.string.menu_tutorial_title));
        mMaterialDialog.setMessage(getResources().getString(R.string.menu_tutorial));
        mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), v -> {
            mMaterialDialog.dismiss();
        });
        mMaterialDialog.show();
    }

    public void showProspectDialog() {
        MaterialDialog mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setTitle(getResources().getString(R.string.welcome));
        mMaterialDialog.setMessage(getResources().getString(R.string.prospect_onboarding_text));
        mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), v -> {
            mMaterialDialog.dismiss();
        });
        mMaterialDialog.show();
    }


    /**
     * Clears both preference stores, logs out of Facebook only when a Facebook profile is present,
     * and signs out of Google. LoginActivity is then started with NEW_TASK and CLEAR_TASK so no
     * earlier screen remains under it, and this activity finishes.
     */
    private void clearCashAndLogoutUser() {
        PrefManager.getInstance(this).clearPreferences();
        context.getSharedPreferences("com.fitsw.app_preferences",MODE_PRIVATE).edit().clear().apply();
        if (Profile.getCurrentProfile() != null)
            LoginManager.getInstance().logOut();
        GoogleUtil.getInstance().signOut();
        Intent intent = new Intent(HomeScreenActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        if(handleOtherBackInteractions()){
            return;
        }
        Log.d(TAG, "onBackPressed: default handling");
        if (fragmentHistory.size() > 0) {
            Log.d(TAG, "onBackPressed: fragment history: "+fragmentHistory.toString());
            IDrawerItem drawerItem = fragmentHistory.pop();

            if(drawerManager == null){
                if(homeViewModel == null) {
                    homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
                }
                homeViewModel.getMenu();
            } else {
                drawerManager.triggerDrawerAction(drawerItem.getIdentifier(),drawerItem);
            }

        } else {
            if(drawerManager == null){
                if(homeViewModel == null) {
                    homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
                }
                homeViewModel.getMenu();
            } else {
                // currentFragment was just refreshed from the FragmentManager by
                // handleOtherBackInteractions, so this compares the fragment actually shown with
                // the drawer's home type.
                if(currentFragment.getClass().equals(drawerManager.getHomeFragmentType())){
                    Log.d(TAG, "onBackPressed: currently on home fragment");
                    exitDialog();
                } else {
                    Log.d(TAG, "onBackPressed: going to homefragment");
                    // Clears the pending history entry before selecting home, so moving home is
                    // not recorded as a step to go back to.
                    fragmentHistory.setPending(null);
                    drawerManager.setSelection(drawerManager.getHomeDrawer(),true);
                }
            }
        }
    }

    /**
     * Confirming quits by finishing this activity; cancelling only closes the dialog.
     */
    private void exitDialog() {
        MaterialDialog mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setTitle(getResources().getString(R.string.quit));
        mMaterialDialog.setMessage(getResources().getString(R.string.quit_text));
        mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), v -> {
            finish();mMaterialDialog.dismiss();
        });
        mMaterialDialog.setNegativeButton(getResources().getString(R.string.cancel), v -> mMaterialDialog.dismiss());
        mMaterialDialog.show();
    }

    /**
     * Re-reads the visible fragment. A FragmentWithBackPressed that consumes the press restores
     * the drawer state, and currentFragment is read again because the fragment may have changed
     * the content. An empty container or a fragment that does not consume the press returns false.
     */
    private boolean handleOtherBackInteractions() {
        Log.d(TAG, "handleOtherBackInteractions: ");
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        if(currentFragment == null){
            return false;
        }
        else if(currentFragment instanceof FragmentWithBackPressed){
            FragmentWithBackPressed fragmentWithBackPressed = (FragmentWithBackPressed)currentFragment;
            if(fragmentWithBackPressed.onBackPressed()){
                restoreDrawerState();
                currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
                return true;
            }
        }

        return false;
    }

    /**
     * Switches the drawer toggle to a back arrow and reattaches the back handling from
     * initBackButton. Without a drawer, only a menu request is made before initBackButton.
     */
    public void showBackButton() {
        if(drawerManager == null){
            if(homeViewModel == null) {
                homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
            }
            homeViewModel.getMenu();
        } else {
            drawerManager.showBackButton();
        }
        initBackButton();
    }

    /**
     * Puts the drawer toggle back after a fragment has handled back itself.
     */
    public void restoreDrawerState() {
        if(drawerManager == null){
            if(homeViewModel == null) {
                homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
            }
            homeViewModel.getMenu();
        } else {
            drawerManager.restoreDrawerState();
        }
    }

    /**
     * The mask view is looked up on every call, so this works even when the field was never set.
     * onResume calls it with true.
     */
    public void showHideMenuMask(boolean show){
        ibTopLeftMask = findViewById(R.id.ibTopLeftMask);
        if(show){
            ibTopLeftMask.setVisibility(View.VISIBLE);
        } else {
            ibTopLeftMask.setVisibility(View.GONE);
        }
    }


    /**
     * Binds the feedback form views from the inflated dialog layout and applies the app font to
     * the input.
     */
    private void init_item_view(View view) {
        et_Feedback = view.findViewById(R.id.et_feedback);
        _Done = view.findViewById(R.id.done_feedback);
        _Cancel = view.findViewById(R.id.cancel_feedback);
        Utils.FONTS(this, et_Feedback);
    }

    public boolean isProgramsPrompted() {
        return programsPrompted;
    }

    /**
     * Setting this back to false lets the next initData emission load and show the program
     * onboarding pages again.
     */
    public void setProgramsPrompted(boolean programsPrompted) {
        this.programsPrompted = programsPrompted;
    }

    /**
     * Does nothing if the view model has not been created yet.
     */
    public void queryInitData(){
        if(homeViewModel != null) {
            homeViewModel.fetchInitData();
        }
    }

    /**
     * Each newline in the trimmed feedback becomes "<br />", so "a\nb" is sent as "a<br />b".
     * Empty input hides the keyboard and shows a snackbar, leaving the dialog open. alertDialog is
     * assigned after the listeners are set but before show, so no click can reach it while it is
     * still unassigned.
     */
    private void callDialogSubmitInfo() {
        View item_view = LayoutInflater.from(this).inflate(R.layout.custom_dialog_feedback, null);
        init_item_view(item_view);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(item_view);
        _Done.setOnClickListener(v -> {
            String feed = et_Feedback.getText().toString().trim().replaceAll("(\r\n|\n)", "<br />");
            if (!feed.isEmpty()){
                feedbackPresenter.sendFeedback(user, feed);
                alertDialog.dismiss();
            } else {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(item_view.getWindowToken(), 0);
                }
                Utils.showSnackbar(this, getResources().getString(R.string.enter_valid_feedback));
            }
        });
        _Cancel.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog = builder.create();
        alertDialog.show();
        // Forces the soft keyboard to show once the input gains focus.
        et_Feedback.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (alertDialog.getWindow() != null) {
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
    }

    /**
     * Same as the String overload, with the title and drawer lookup taken from the holder's text.
     * This overload has no null check on drawerManager, so it must not be called before the drawer
     * is built.
     */
    public void replaceFragment(Fragment nextFragment, StringHolder tag){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        // The transaction goes on the FragmentManager back stack, but back presses here are driven
        // by fragmentHistory, since onBackPressed never calls super.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.fragment_content, nextFragment);
        fragmentTransaction.commit();

        getTvToolBarTitle().setText(tag.getText().toString());
        currentFragment = nextFragment;

        IDrawerItem item = drawerManager.getDrawerItem(tag.getText().toString());
        fragmentHistory.push(item);
        drawerManager.setSelection(item,false);

    }

    /**
     * Shows the fragment and sets the title even before the drawer exists; in that case only a
     * menu request is made, and the step is not added to fragmentHistory or the drawer selection.
     */
    public void replaceFragment(Fragment nextFragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.fragment_content, nextFragment);
        fragmentTransaction.commit();

        getTvToolBarTitle().setText(tag);
        currentFragment = nextFragment;
        if(drawerManager == null){
            if(homeViewModel == null) {
                homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
            }
            homeViewModel.getMenu();
        } else {
            IDrawerItem item = drawerManager.getDrawerItem(tag);
            fragmentHistory.push(item);
            drawerManager.setSelection(item,false);
        }

    }

    /**
     * Finds the drawer item by its tag text and returns whatever setSelection reports; a null tag
     * returns false without touching the drawer.
     */
    public boolean triggerDrawerSelection(String drawerItem) {
        if(drawerItem != null){
            IDrawerItem mDrawerItem = drawerManager.getDrawerItem(drawerItem);
            return drawerManager.setSelection(mDrawerItem,true);
        }
        return false;
    }

    /**
     * Runs the drawer action for the identifier and reports true for any non-null identifier,
     * whether or not an item was found.
     */
    public boolean triggerDrawerSelection(Long drawerIdentifier) {
        if(drawerIdentifier != null){
            drawerManager.triggerDrawerAction(drawerIdentifier,drawerManager.getDrawerItem(drawerIdentifier));
            return true;
        }
        return false;
    }

    /**
     * Records that feedback was sent in the package-named preferences, then confirms with a
     * snackbar.
     */
    @Override
    public void onValidFeedback(FeedbackData data) {
        getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(
                "sent_feedback", true).apply();
        Utils.showSnackbar(this, getResources().getString(R.string.feedback_sent));
    }

    @Override
    public void onInvalidFeedback(String message) {
        Utils.showSnackbar(this, "Feedback Invalid");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "App onPause");
    }

    /**
     * Redraws both badges on every resume, since counts in PrefManager may have changed while the
     * screen was hidden; before the drawer exists this only requests the menu.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showHideMenuMask(true);
        if(drawerManager == null){
            if(homeViewModel == null) {
                homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
            }
            homeViewModel.getMenu();
        } else {
            setNumberOfNewMessage();
            setNumberOfNewNotifications();
        }

        Log.d(TAG, "App onResume");
    }

    @Override
    public void onValidMessages(LastMessageData messageData, String message) {
        // This overload only logs; the message badges come from PrefManager counts instead.
        Log.d(TAG, "onValidMessages THIS SHOULD BE SHOWN EVER NEVER!");
    }

    /**
     * The toolbar badge is updated even before the drawer exists. In the drawer, a positive count
     * becomes the badge text and 0 or less clears it with null; the combined inbox badge is then
     * recomputed.
     */
    public void setNumberOfNewMessage() {
        int newMessages = PrefManager.getInstance(this).getNewMessages();
        setTvToolbarNewMessageBadge(newMessages);
        if(drawerManager == null){
            if(homeViewModel == null) {
                homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
            }
            homeViewModel.getMenu();
        } else {
            if (newMessages > 0) {
                drawerManager.updateBadge(drawerManager.getMessagesId(), new StringHolder(Integer.toString(newMessages)));
            } else {
                drawerManager.updateBadge(drawerManager.getMessagesId(), null);
            }
            setTotalInboxBadge();
        }

    }

    /**
     * Same pattern as the message badge, for the notifications drawer entry, followed by the
     * combined inbox badge.
     */
    public void setNumberOfNewNotifications() {
        int newNotifications = PrefManager.getInstance(this).getNewNotifications();
        if(drawerManager == null){
            if(homeViewModel == null) {
                homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
            }
            homeViewModel.getMenu();
        } else {
            if(newNotifications > 0) {
                drawerManager.updateBadge(drawerManager.getNotificationsId(), new StringHolder(Integer.toString(newNotifications)));
            } else {
                drawerManager.updateBadge(drawerManager.getNotificationsId(),null);
            }
            setTotalInboxBadge();
        }
    }
    /**
     * Sums both stored counts for the group inbox entry. Example: 2 new notifications and 3 new
     * messages put "5" on the inbox badge; 0 and 0 clear it.
     */
    public void setTotalInboxBadge() {
        int totalInbox = PrefManager.getInstance(this).getNewNotifications() + PrefManager.getInstance(this).getNewMessages();
        if(drawerManager == null){
            if(homeViewModel == null) {
                homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
            }
            homeViewModel.getMenu();
        } else {
            if (totalInbox > 0) {
                drawerManager.updateBadge(drawerManager.getGroupInboxId(), new StringHolder(Integer.toString(totalInbox)));
            } else {
                drawerManager.updateBadge(drawerManager.getGroupInboxId(), null);
            }
        }

    }

    /**
     * Uses the server's new-message flag string directly as the messages badge text when message
     * data is present.
     */
    @Override
    public void onInvalidMessages(LastMessageData messageData, String message) {
        if (messageData.getDataNoArray() != null){
            if(drawerManager == null){
                if(homeViewModel == null) {
                    homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
                }
                homeViewModel.getMenu();
            } else {
                drawerManager.updateBadge(drawerManager.getMessagesId(), new StringHolder(messageData.getDataNoArray().getNewMessageFlag()));
            }
        }

    }

    /**
     * Required by the messages view interface; nothing on this screen reacts to it, nor to the
     * other empty callbacks below.
     */
    @Override
    public void onInvalidMessages(String message) {

    }

    @Override
    public void onMessageSent(ApiResponse<RecipientsData> response) {

    }

    @Override
    public void onMessageNotSent(ApiResponse<RecipientsData> response) {

    }

    @Override
    public void onValidMessages(ApiResponse<List<ChatData>> response, String message) {

    }

    /**
     * The string concatenation turns a null message into the text "null" instead of throwing. The
     * same holds in onError and noInternetConnection.
     */
    @Override
    public void invalidData(String msg) {
        Utils.showSnackbar(this, "" + msg);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void onError(String error) {
        Utils.showSnackbar(this, "" + error);
    }

    @Override
    public void noInternetConnection(String msg) {
        Utils.showSnackbar(this, "" + msg);
    }

    @Override
    public void validResponse(String message, String action) {

    }

    @Override
    public void validData(SettingsData data) {

    }

    /**
     * Stores that the FCM token reached the server.
     */
    @Override
    public void onFcwTokenSent(User user) {
        Log.d(TAG, "Token sent fcw");
        boolean fcmTOkenSent = true;
        PrefManager.getInstance(this).setFcmTokenSent(fcmTOkenSent);
    }

    @Override
    public void onInvalidFcwTokenSent(String error) {
        Log.e(TAG, "Token not sent fcw error " + error);
    }

    @Override
    public void onFtwError(String error) {
        Log.e(TAG, "Token not sent fcw error " + error);
    }

    /**
     * A logout request from a presenter goes through the forced logout path, which logs an
     * analytics event before clearing data.
     */
    @Override
    public void logoutUser() {
        forceAutomaticallyLogoutUser();
    }

    @Override
    public void validDetailsList(ProfileData profileData, String msg) {

    }

    /**
     * Refreshes the profile header in the drawer; before the drawer exists it only requests the
     * menu.
     */
    public void updateProfile(){
        if(drawerManager == null){
            if(homeViewModel == null) {
                homeViewModel = new ViewModelProvider(this).get(HomeScreenViewModel.class);
            }
            homeViewModel.getMenu();
        } else {
            drawerManager.updateProfile();
        }
    }

    @Override
    public void inValidDetails(String msg) {

    }

    @Override
    public void onProfilePicUpdated(ProfileData data) {

    }

    /**
     * Results are passed on to the fragment currently in the content container, chosen by request
     * code. The tutorial code is consumed without action, and any other code is tried on the
     * profile, dashboard and messages fragments in that order. If the visible fragment is not of
     * the expected type, the result is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == ClientListFragment.REQUEST_CODE_CLIENT_ACTIVITY) {
            Fragment clientListFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            if (clientListFragment instanceof ClientListFragment)
                ((ClientListFragment) clientListFragment).onActivityResult(requestCode, resultCode, intent);
        } else if (requestCode == TrainerListFragment.REQUEST_CODE_TRAINER_ACTIVITY) {
            Fragment trainerFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            if (trainerFragment instanceof TrainerListFragment)
                ((TrainerListFragment) trainerFragment).onActivityResult(requestCode, resultCode, intent);
        } else if (requestCode == Constants.PICK_SOUND_RESULT) {
            Fragment setingsfragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            if (setingsfragment instanceof SettingsFragment)
                ((SettingsFragment) setingsfragment).onActivityResult(requestCode, resultCode, intent);
        } else if (requestCode == Constants.REQUEST_CODE_TUTORIAL) {
            // tutorial result needs no handling
        } else {
            Fragment profilefragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            if (profilefragment instanceof ProfileFragment)
                ((ProfileFragment) profilefragment).onActivityResult(requestCode, resultCode, intent);
            else if (profilefragment instanceof DashboardFragment)
                ((DashboardFragment) profilefragment).onActivityResult(requestCode, resultCode, intent);
            else if (profilefragment instanceof MessagesFragment) {
                ((MessagesFragment) profilefragment).onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This lookup uses the framework FragmentManager, not the support one used elsewhere. The
        // casts through Object let the instanceof check and cast compile even though the static
        // types are unrelated.
        android.app.Fragment mLayout = getFragmentManager().findFragmentById(R.id.fragment_content);
        if ((Object) mLayout instanceof ProfileFragment)
            ((ProfileFragment) (Object) mLayout).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the last drawer tag is saved; setupDrawerManager reads "lastScreenIdentifier" from
        // the same bundle with 0 as the default when it is absent.
        outState.putString("last_clicked",this.lastSelected);
    }

    /**
     * Starts the tutorial for a result under REQUEST_CODE_TUTORIAL, which onActivityResult
     * ignores.
     */
    private void showTutorial(int pageSelection) {
        Intent menuIntent = new Intent(this, MaterialTutorialActivity.class);
        ArrayList<TutorialItem> tutorialItems = getTutorialItems(this, pageSelection);
        menuIntent.putParcelableArrayListExtra("tutorial_items", tutorialItems);
        startActivityForResult(menuIntent, Constants.REQUEST_CODE_TUTORIAL);
    }

    /**
     * Page 1 yields six slides, plus the exercise list, food list and add-client slides when the
     * user's trainer field equals "1", giving nine. Page 2 yields only the swipe-to-delete slide,
     * and any other value returns an empty list.
     */
    private ArrayList<TutorialItem> getTutorialItems(Context context, int pageSelection) {
        TutorialItem menuDrawer = new TutorialItem(R.string.tutorial_title_menu_drawer, R.string.tutorial_text_menu_drawer, R.color.tutorial_slide_1, 0, R.drawable.tutorial_screen_1);

        TutorialItem adding = new TutorialItem(R.string.tutorial_title_adding, R.string.tutorial_text_adding, R.color.tutorial_slide_1, R.drawable.add, 0);
        TutorialItem saving = new TutorialItem(R.string.tutorial_title_save, R.string.tutorial_text_save, R.color.tutorial_slide_1, R.drawable.icon_done_large_white, 0);
        TutorialItem tutorial3 = new TutorialItem(R.string.tutorial_title_4, R.string.tutorial_text_4, R.color.tutorial_slide_1, 0, R.drawable.tutorial_screen_3);
        TutorialItem tutorial4 = new TutorialItem(R.string.tutorial_title_4, R.string.tutorial_text_5, R.color.tutorial_slide_1, 0, R.drawable.tutorial_screen_4);
        TutorialItem swipeToDelete = new TutorialItem(R.string.tutorial_title_swipe_to_delete, R.string.tutorial_text_swipe_to_delete, R.color.tutorial_slide_1, 0, R.drawable.tutorial_swipe_to_delete);
        TutorialItem exerciseList = new TutorialItem(R.string.tutorial_title_exercise_list, R.string.tutorial_text_exercise_list_1, R.color.tutorial_slide_1, 0, R.drawable.tutorial_screen_exercise);
        TutorialItem foodList = new TutorialItem(R.string.tutorial_title_food_list, R.string.tutorial_text_food_list, R.color.tutorial_slide_1, 0, R.drawable.tutorial_screen_food);
        TutorialItem addClient = new TutorialItem(R.string.tutorial_title_add_client, R.string.tutorial_text_add_client, R.color.tutorial_slide_1, 0, R.drawable.tutorial_screen_add_client);

        ArrayList<TutorialItem> tutorialItems = new ArrayList<>();
        switch (pageSelection) {
            case 1:
                tutorialItems.add(menuDrawer);
                tutorialItems.add(adding);
                tutorialItems.add(saving);
                tutorialItems.add(tutorial3);
                tutorialItems.add(tutorial4);
                tutorialItems.add(swipeToDelete);
                if ("1".equals(user.getDataNoArray().getTrainer())) {
                    tutorialItems.add(exerciseList);
                    tutorialItems.add(foodList);
                    tutorialItems.add(addClient);
                }
                break;
            case 2:
                tutorialItems.add(swipeToDelete);
                break;
        }
        return tutorialItems;
    }

    @Override
    protected void onDestroy() {
        // Ends the FCM and refresh subscriptions before the activity is torn down, so their
        // callbacks no longer touch this screen's views.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onUpdateNeeded(final String url) {
        sendFcwTokenToServer(user);

        SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault());
        String currentDate = dateFormat.format(new Date());
        String deniedDate = prefs.getString("user_denied_update","2019-08-01");
        Date userDenied = Calendar.getInstance().getTime();
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            today = sdf.parse(currentDate);
            userDenied = sdf.parse(deniedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int days = 1;
        if(today != null && userDenied != null){
            long diff = today.getTime() - userDenied.getTime();
            // TimeUnit conversion truncates, so a difference of 7 days and some hours still counts
            // as 7.
            days = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        }
        if(days > 7) {
            // The callback may arrive while the activity is closing, so the dialog is built and
            // shown only while the activity is neither finishing nor destroyed.
            if (!isDestroyed() && !isFinishing()) {
                updateDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
                updateDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.app_base_color));
                updateDialog.setTitleText(getString(R.string.new_version_available));
                updateDialog.setContentText(getString(R.string.please_update_app));
                updateDialog.setConfirmText(getString(R.string.update));
                updateDialog.setCancelText(getString(R.string.no_thanks));
                updateDialog.setConfirmClickListener(sweetAlertDialog -> {
                    redirectStore(url);
                    updateDialog.dismiss();
                });
                // Declining stores today's date, which starts a new 7-day wait before the next
                // prompt.
                updateDialog.setCancelClickListener(sweetAlertDialog -> {
                    prefs.edit().putString("user_denied_update", new SimpleDateFormat(
                            "yyyy-MM-dd", Locale.getDefault()).format(new Date())).apply();
                    updateDialog.dismiss();
                });
                if (!isFinishing() && !isDestroyed()) {
                    updateDialog.show();
                }
            }
        }

    }

    /**
     * Records a "force_logout" analytics event before clearing local data and returning to login.
     */
    private void forceAutomaticallyLogoutUser() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle event = new Bundle();
        event.putString("method", "refreshTokenExpired");
        mFirebaseAnalytics.logEvent("force_logout", event);
        clearCashAndLogoutUser();
    }

    /**
     * Opens the update URL given by the update checker in whatever app handles it, in a new task.
     */
    private void redirectStore(String updateUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Passes straight to the view model's testDeauth call.
     */
    public void getDeauthResponse() {
        homeViewModel.testDeauth();
    }


}
