/*
 * Shows one tab (open, complete or not met) of a client's workout or nutrition events as a sorted
 * list with a completion bar, and lets the user add, edit, mark and delete them. Workouts are
 * fetched through EventsListViewModel and filtered here by completion code. Nutrition is requested
 * from WorkoutOpenCompletePresenter, which answers through validTaskDetails or inValidTaskDetails.
 * Each load ends in showAdapterList, which reads the saved sort choice from SharedPreferences and
 * calls sortList or the specific-date filter; both of these rebuild the RecyclerView adapter. A
 * static interface and static refresh flags are shared by all tab instances, so a status change in
 * one tab marks the target tab to reload on its next resume.
 */
package com.evberio.fitsw.fragment.workout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.diet.OpenCompleteWorkDietActivity;
import com.evberio.fitsw.activity.events.nutrition.AddEditNutritionActivity;
import com.evberio.fitsw.activity.events.nutrition.NutritionDetailsActivity;
import com.evberio.fitsw.activity.events.workout.AddEditWorkoutActivity;
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity;
import com.evberio.fitsw.activity.upgrade.UpgradeActivity;
import com.evberio.fitsw.adapter.WorkoutOpenCompleteAdapter;
import com.evberio.fitsw.databinding.OpenCompletTaskFragmentBinding;
import com.evberio.fitsw.fragment.app.TabsFragment;
import com.evberio.fitsw.interfaces.EventListObserver;
import com.evberio.fitsw.interfaces.WorkOutDietInterface;
import com.evberio.fitsw.listeners.OpenCompleteListnerUpdate;
import com.evberio.fitsw.listeners.SortClicked;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.GetOkToAddData;
import com.evberio.fitsw.model.OnResultListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.model.revamped.WorkoutsList;
import com.evberio.fitsw.presenters.GetOkToAddPresenter;
import com.evberio.fitsw.presenters.IGetOkToAddPresenter;
import com.evberio.fitsw.presenters.IWorkoutOpenCompletePresenter;
import com.evberio.fitsw.presenters.WorkoutOpenCompletePresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGetOkToAddView;
import com.evberio.fitsw.view.IOpenCompleteTaskView;
import com.evberio.fitsw.viewmodel.app.ClientDashboardViewModel;
import com.evberio.fitsw.viewmodel.app.HomeScreenViewModel;
import com.evberio.fitsw.viewmodel.events.EventsListViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Implements the view callbacks of both presenters, the adapter's update listener and the sort
 * listener. The fragment passes itself to each presenter and adapter, so their results come back
 * to these methods.
 */
public class WorkoutDietOpenCompleteFragment extends Fragment implements IOpenCompleteTaskView,
        OpenCompleteListnerUpdate, IGetOkToAddView, SortClicked, EventListObserver {
    private static final String TAG = "WorkoutDietOpenComplete";
    /**
     * Static, so every instance shares it. Each newInstance call overwrites it, and onDestroy of
     * any instance sets it to null. setUserVisibleHint and onActivityResult read and write the
     * client fields through it.
     */
    public static WorkOutDietInterface workOutDietInterface;
    String clientId;
    String fromActivity;
    User user;
    String Client_Name;
    IWorkoutOpenCompletePresenter iOpenCompletePresenter;
    IGetOkToAddPresenter okToAdd_presenter;
    WorkoutOpenCompleteAdapter listDashboardAdapter;
    ClientOpenCompleteDashboard clientOpenCompleteDashboard;
    ClientOpenCompleteDashboard clientOpenCompleteDashboardForSelectedDate;
    WorkoutsList<Workout> workoutEventsList;
    WorkoutsList<Workout> workoutEventListForSelectedDate;
    ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> workoutList;
    ArrayList<Workout> workoutArrayList;
    ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> workoutListOnlySelectedDate;
    protected Context context;
    SharedPreferences prefs;
    /**
     * Only inValidTaskDetails reads it. Nothing in this class assigns it after this initializer,
     * so a failed load shows the message as the empty-state text rather than as a snackbar.
     */
    String action = "get";
    /**
     * Static flags shared by the open, complete and not-met tabs. setRefresher raises the flag of
     * the tab an event moved to, and that tab's onResume reloads and clears it.
     */
    static Boolean shouldRefreshOpen = false;
    static Boolean shouldRefreshComplete = false;
    static Boolean shouldRefreshNotMet = false;
    /**
     * Holds "incomplete", "complete" or "notMet". It decides the listener registration in
     * onCreate, the completion code used to filter workouts, and the pref keys. Every value other
     * than "incomplete" uses the "_sort" and "_complete" pref keys, so the complete and not-met
     * tabs share those keys.
     */
    String openComplete = "incomplete";
    String recurrance;
    /**
     * Raised in onViewCreated. setUserVisibleHint pulls client fields from the shared interface
     * only once this is non-zero.
     */
    int count = 0;
    /**
     * Set before the first fetch in onViewCreated or onResume, so the initial load runs once per
     * instance. Because the instance is retained, the flag stays true across view recreation, and
     * a rebuilt view does not fetch again from onViewCreated.
     */
    private boolean isApiCalled = false;
    /**
     * Scroll position saved before each reload and restored on each new LinearLayoutManager, so
     * rebuilding the adapter keeps the user's place.
     */
    private Parcelable recyclerViewState;
    private boolean isApiBeingCalledFromOnResume = false;
    /**
     * Request codes that edit_task passes when opening a detail screen and that onActivityResult
     * matches.
     */
    private int DETAIL_WORKOUT_ACTIVITY = 200;
    private int DETAIL_DIET_ACTIVITY = 300;
    /**
     * Gate for the add button. It is set to "not_click" when a limit check starts and back to
     * "click" in onValidLimit, onInvalidLimit, onError and noInternetConnection. Taps in between
     * send no further check.
     */
    String click_or_not = "click";
    private SweetAlertDialog pDialog;
    private ClientDashboardViewModel dashboardViewModel;
    private OpenCompletTaskFragmentBinding binding;
    /**
     * Both flags are filled by the init-data observer in onCreate and passed to each adapter.
     * Dashboard-backed lists get canDeleteDiet; workout lists get canDeleteWorkout.
     */
    private boolean canDeleteDiet;
    private boolean canDeleteWorkout;

    /**
     * Packs the client and tab into arguments that onCreate reads back. The interface cannot
     * travel in a Bundle, so it goes into the static field, and the most recent call sets it for
     * every instance.
     */
    public static WorkoutDietOpenCompleteFragment newInstance(User user, String clientId, String clientName, String fromActivity, String openComplete, WorkOutDietInterface setWorkoutDietInterface) {
        Bundle args = new Bundle();
        args.putString("client_id", clientId);
        args.putString("client_name", clientName);
        args.putParcelable("user", user);
        args.putString("from", fromActivity);
        args.putString("openComplete", openComplete);
        workOutDietInterface = setWorkoutDietInterface;
        WorkoutDietOpenCompleteFragment fragment = new WorkoutDietOpenCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private EventsListViewModel viewModel;

    private HomeScreenViewModel homeViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These view models are scoped to the activity, so all tabs hosted by one activity share
        // the same instances and the same fetched data sources.
        viewModel = new ViewModelProvider(getActivity()).get(EventsListViewModel.class);
        homeViewModel = new ViewModelProvider(getActivity()).get(HomeScreenViewModel.class);
        // Observed with the activity as lifecycle owner, so the delete flags update whenever init
        // data changes while the activity lives. A missing user or permissions map throws from
        // requireNonNull. A key that is absent or not equal to "1" gives false.
        homeViewModel.getInitData().observe(requireActivity(), initData -> {
            canDeleteWorkout = Objects.equals(Objects.requireNonNull(Objects.requireNonNull(initData.getUser()).getEdit_permissions()).get("exercise"), "1");
            canDeleteDiet = Objects.equals(Objects.requireNonNull(Objects.requireNonNull(initData.getUser()).getEdit_permissions()).get("nutrition"), "1");
        });
        dashboardViewModel = new ViewModelProvider(getActivity()).get(ClientDashboardViewModel.class);
        // Replaced again with requireActivity in onViewCreated. Presenters, dialogs, prefs and
        // adapters all take this context.
        this.context = getActivity();
        setHasOptionsMenu(true);
        // Placeholder. The argument below replaces it, and PrefManager replaces it again in
        // onViewCreated.
        user = new User();
        Log.i("WorkoutDietOpenComplete", "In the onCreate of Workout_Diet_Open_Complete_Fragment.");
        if (getArguments() != null) {
            user = getArguments().getParcelable("user");
            clientId = getArguments().getString("client_id");
            Client_Name = getArguments().getString("client_name");
            fromActivity = getArguments().getString("from");
            openComplete = getArguments().getString("openComplete");
        }

        workoutList = new ArrayList<>();

        // Private prefs named after the package hold the sort keys, the saved specific dates and
        // num_workouts. Methods across this class read and write them.
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // onCreateView has not yet run for this instance here. The hide that takes effect for the
        // all-clients view is the one in init.
        if (clientId != null && clientId.equals("all")) {
            if (binding != null) binding.addTask.setVisibility(View.GONE);
        }


        // Registration depends on the host. OpenCompleteWorkDietActivity keeps one listener per
        // tab, chosen by openComplete, and an unknown value registers nothing. Otherwise the sort
        // listener is set on the TabsFragment when that fragment is the shared interface.
        if (context.getClass().equals(OpenCompleteWorkDietActivity.class)) {
            switch (openComplete) {
                case "incomplete":
                    ((OpenCompleteWorkDietActivity) getActivity()).set_Listener_open(this);
                    break;
                case "complete":
                    ((OpenCompleteWorkDietActivity) getActivity()).set_Listener_complete(this);
                    break;
                case "notMet":
                    ((OpenCompleteWorkDietActivity) getActivity()).set_Listener_notmet(this);
                    break;
            }
        } else if (workOutDietInterface instanceof TabsFragment) {
            ((TabsFragment) workOutDietInterface).setSortClickedListener(this);
        }

        // Keeps this instance across configuration changes. The lists, the sort state and
        // isApiCalled survive while the view is rebuilt.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The empty-state text starts hidden. getDataFromServer, setIfEmpty and inValidTaskDetails
        // toggle it later.
        binding = OpenCompletTaskFragmentBinding.inflate(inflater, container, false);
        binding.empty.setVisibility(View.GONE);
        binding.nameClientLl.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.context = requireActivity();
        Progress_dialog();
        // Both presenters report back through this fragment's view callbacks. They are recreated
        // with each new view so they hold the current context.
        iOpenCompletePresenter = new WorkoutOpenCompletePresenter(this, context);
        okToAdd_presenter = new GetOkToAddPresenter(this, context);
        // The stored user replaces the one from the arguments before init and the first fetch read
        // it.
        user = PrefManager.getInstance(context).getUser();
        init();
        if (!isApiCalled) {
            isApiCalled = true;
            getDataFromServer();
        }

        // Records that the view exists (see setUserVisibleHint). The block after it casts the host
        // whenever fromActivity is the empty string, so that value requires
        // OpenCompleteWorkDietActivity as host. The refresh listener it registers does nothing.
        count += 1;
        //listener
        if (fromActivity != null && fromActivity.equals("")) {
            ((OpenCompleteWorkDietActivity) requireActivity()).setFragmentRefreshListener(() -> {
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Client and user fields are taken from the shared interface only after the view has been
        // created once (count is raised in onViewCreated). The fetch below runs on every hint
        // change, visible or not, once the view exists.
        if (visible == true && count != 0 && workOutDietInterface != null) {
            iOpenCompletePresenter = new WorkoutOpenCompletePresenter(this, context);
            user = workOutDietInterface.getUsers();
            clientId = workOutDietInterface.getClientId();
            Client_Name = workOutDietInterface.getClientName();
            fromActivity = workOutDietInterface.getFromActivity();
        }
        // Visibility hints can arrive before onCreateView. With no binding there is nothing to
        // load into.
        if (binding == null) return;
        getDataFromServer();
        // Redraws at once from the last nutrition dashboard while the new fetch is still pending.
        if (clientOpenCompleteDashboard != null) {
            if (clientOpenCompleteDashboard.getData() != null && clientOpenCompleteDashboard.getData().size() > 0) {
                showAdapterList();
            }
        }
    }

    /**
     * Sets the header and the add button for the current client, and hides editing controls for
     * client users without edit rights. Before opening an add screen, the add button asks
     * okToAdd_presenter whether the plan limit allows another item. The answer arrives in
     * onValidLimit or onInvalidLimit.
     */
    private void init() {
        binding.nameClient.setText(Client_Name);
        Utils.FONTS(context, binding.tvSlideInfo);
        Log.i("dhl", "In the init() of Workout_Diet_Open_Complete_Fragment, with the Client_ID of: " + clientId);
        // The all-clients view, and a screen with no known client, get no add button. This is why
        // the add screens can assume clientId is non-null.
        if (clientId == null || clientId.equals("all")) {
            if (binding.addTask != null) binding.addTask.setVisibility(View.GONE);
        } else {
            binding.addTask.setVisibility(View.VISIBLE);
            binding.addTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("dhl", "In the block of setOnClickListener.");
                    // Compares against the literal that every reset assigns. While a check is
                    // pending, the value is "not_click" and taps are ignored.
                    if (click_or_not == "click") {
                        click_or_not = "not_click";
                        //Get the API:
                        if (fromActivity.equals("workout")) {
                            // fromActivity picks the category. Any value other than "workout" is
                            // treated as nutrition, as elsewhere in this class.
                            okToAdd_presenter.getOkToAdd(user, "workout");
                        } else {
                            okToAdd_presenter.getOkToAdd(user, "nutrition");
                        }
                    }
                }
            });
        }

        // Only client users are restricted. A workout_edit or diet_edit of "0" hides the add
        // button and the multi-select item. The menu may not exist yet at this point, so
        // onCreateOptionsMenu runs the same check.
        User.UserData data = null;
        if (user != null && user.getDataNoArray() != null) data = user.getDataNoArray();
        if (data != null && data.isUserAClient()) {
            if (fromActivity.equals("workout")) {
                if (data.getWorkout_edit() != null && data.getWorkout_edit().equals("0")) {
                    binding.addTask.setVisibility(View.GONE);
                    if (mOptionsMenu != null) {
                        MenuItem deleteMultipleItem = mOptionsMenu.findItem(R.id.checkMultiple);
                        if (deleteMultipleItem != null) deleteMultipleItem.setVisible(false);
                    }
                }
            } else if (data.getDiet_edit() != null && data.getDiet_edit().equals("0")) {
                binding.addTask.setVisibility(View.GONE);
                if (mOptionsMenu != null) {
                    MenuItem deleteMultipleItem = mOptionsMenu.findItem(R.id.checkMultiple);
                    if (deleteMultipleItem != null) deleteMultipleItem.setVisible(false);
                }
            }
        }


    }

    private void Progress_dialog() {
        // Built once per view and never shown in this class. hideProgress dismisses it only if it
        // is showing.
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }

    /**
     * Opens the nutrition editor in add mode for the current client. For the "favorite" client id
     * it also passes is_favorite. clientId is non-null here because init shows the add button only
     * for a known client.
     */
    private void gotoNextAddDietActivity() {
        if (getActivity() != null) {
            Intent addDietIntent = new Intent(getActivity(), AddEditNutritionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("user", user);
            addDietIntent.putExtras(bundle);
            addDietIntent.putExtra("client_name", Client_Name);
            addDietIntent.putExtra("client_id", clientId);
            if (clientId.equals("favorite")) addDietIntent.putExtra("is_favorite", true);
            addDietIntent.putExtra("addOrEdit", "add");
            startActivity(addDietIntent);
        }
    }

    /**
     * Workout counterpart of gotoNextAddDietActivity, with the same extras and the same "favorite"
     * handling.
     */
    private void gotoNextAddWorkoutActivity() {
        if (getActivity() == null) return;
        Intent addWorkoutIntent = new Intent(getActivity(), AddEditWorkoutActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        addWorkoutIntent.putExtras(bundle);
        addWorkoutIntent.putExtra("client_name", Client_Name);
        addWorkoutIntent.putExtra("client_id", clientId);
        if (clientId.equals("favorite")) addWorkoutIntent.putExtra("is_favorite", true);
        addWorkoutIntent.putExtra("addOrEdit", "add");

        startActivity(addWorkoutIntent);
    }

    /**
     * Saves the scroll position, then loads the list for the current category. Workouts come from
     * the activity-scoped view model and are filtered to this tab in the callback. Nutrition is
     * requested from the presenter, which answers in validTaskDetails or inValidTaskDetails.
     * Nothing loads while fromActivity is null.
     */
    private void getDataFromServer() {
        if (binding.listDetail.getLayoutManager() != null)
            recyclerViewState = binding.listDetail.getLayoutManager().onSaveInstanceState();

        if (fromActivity != null) {
            if (fromActivity.equals("workout")) {
                showProgress();
                // With no client id, a client user views their own events. Anyone else is sent
                // back and no request is made.
                if (clientId == null) {
                    if (user.getDataNoArray().isUserAClient())
                        clientId = user.getDataNoArray().getUserIdNumber();
                    else {
                        clientId = "";
                        requireActivity().onBackPressed();
                        return;
                    }
                }
                // The view model returns events of every status. The tab keeps only its own
                // completion code: 0 open, 1 complete, 2 not met. For the "favorite" client id
                // every item is kept, and the empty text is never set.
                viewModel.getWorkoutsForClient(clientId, new OnResultListener<WorkoutsList<Workout>>() {
                    @Override
                    public void onSuccess(WorkoutsList<Workout> workoutsList) {
                        // Reset first, because an earlier empty result may have hidden the list.
                        // setIfEmpty below hides it again if this tab ends up with nothing.
                        binding.empty.setVisibility(View.GONE);
                        binding.listDetail.setVisibility(View.VISIBLE);

                        ArrayList<Workout> workoutsToBeShown = new ArrayList<>();
                        if (clientId.equals("favorite")) {
                            workoutsToBeShown = workoutsList.getWorkouts();
                        } else
                            switch (openComplete) {
                                case "incomplete":
                                    for (Workout exercise : workoutsList.getWorkouts()) {
                                        if (exercise.getComplete() == 0) {
                                            workoutsToBeShown.add(exercise);
                                        }
                                    }
                                    setIfEmpty(workoutsToBeShown);
                                    break;
                                case "complete":
                                    for (Workout exercise : workoutsList.getWorkouts()) {
                                        if (exercise.getComplete() == 1) {
                                            workoutsToBeShown.add(exercise);
                                        }
                                    }
                                    setIfEmpty(workoutsToBeShown);
                                    break;
                                case "notMet":
                                    for (Workout exercise : workoutsList.getWorkouts()) {
                                        if (exercise.getComplete() == 2) {
                                            workoutsToBeShown.add(exercise);
                                        }
                                    }
                                    setIfEmpty(workoutsToBeShown);
                                    break;
                            }
                        // workoutArrayList is cleared so that the date filter rebuilds from the
                        // new list instead of a sorted copy of old data.
                        workoutEventsList = new WorkoutsList<>(workoutsToBeShown);
                        workoutArrayList = null;
                        hideProgress();
                        showAdapterList();
                        binding.nameClient.setText(Client_Name);
                        completionBarLogic(workoutEventsList);
                    }

                    @Override
                    public void onFailure() {
                        hideProgress();
                    }
                });

            } else
                iOpenCompletePresenter.listDetailofUser(user, clientId, openComplete, "Nutrition", "");
        }

    }

    /**
     * Orders the current list by the given key and rebuilds the adapter. Key 0 uses
     * AlphabeticalNew and key 1 reverses that order. Key 2 uses the date comparators and key 3
     * reverses that result. Key 4 filters to the saved specific date. Workouts take priority, and
     * the nutrition dashboard is used only when no workout list exists. Any other key keeps the
     * current order but still rebuilds.
     */
    private void sortList(int sortType) {
        if (workoutEventsList != null) {

            workoutArrayList = workoutEventsList.getWorkouts();
            if (workoutArrayList.size() > 1) {
                // A leading item whose completion value equals "Rate" is dropped before sorting.
                // This happens only when there are at least two items.
                if (workoutArrayList.get(0).getComplete().equals("Rate")) {
                    workoutArrayList.remove(0);
                }
            }

            try {
                if (sortType == 0)
                    Collections.sort(workoutArrayList, new AlphabeticalNew());
                else if (sortType == 1) {
                    Collections.sort(workoutArrayList, new AlphabeticalNew());
                    Collections.reverse(workoutArrayList);
                } else if (sortType == 2) {
                    // Collections.sort is stable, so the second sort sets the order and items tied
                    // on its key keep the order of the first. For example, two items on the same
                    // date stay in ByDateLengthDescNew order after ByDateNew runs. Key 3 reverses
                    // the combined result.
                    Collections.sort(workoutArrayList, new ByDateLengthDescNew());
                    Collections.sort(workoutArrayList, new ByDateNew());
                } else if (sortType == 3) {
                    Collections.sort(workoutArrayList, new ByDateLengthDescNew());
                    Collections.sort(workoutArrayList, new ByDateNew());
                    Collections.reverse(workoutArrayList);
                } else if (sortType == 4) {
                    // The date comes from the pref for this category and tab. If a date is saved,
                    // populateListHavingDataOfSpecificDate has already attached the filtered
                    // adapter. With no saved date, control falls through and the full list is
                    // shown.
                    String date = "";
                    if (fromActivity.equals("workout")) {
                        if (openComplete.equals("incomplete")) {
                            date = prefs.getString("workouts_specific_date", "");
                        } else {
                            date = prefs.getString("workouts_specific_date_sort", "");
                        }
                    } else {
                        if (openComplete.equals("incomplete")) {
                            date = prefs.getString("diets_specific_date", "");
                        } else {
                            date = prefs.getString("diets_specific_date_sort", "");
                        }
                    }
                    if (!date.equals("")) {
                        Log.e("app", "date for the input is :" + date + " || opencomplete :" + openComplete);
                        populateListHavingDataOfSpecificDate(date);
                        // The early return checks the unfiltered list. A date with no matches
                        // therefore leaves an empty filtered adapter in place instead of the full
                        // list.
                        if (!workoutArrayList.isEmpty()) return;
                    }

                }
            } catch (Exception e) {
                // A failed sort or filter is recorded. The code below still shows the list in
                // whatever order it reached.
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            // Dropping the date-filtered list makes deletes index into the full sorted list that
            // this adapter shows.
            workoutEventListForSelectedDate = null;
            listDashboardAdapter = new WorkoutOpenCompleteAdapter(user, WorkoutDietOpenCompleteFragment.this, context, workoutArrayList, fromActivity, Client_Name, openComplete, canDeleteWorkout);
            binding.listDetail.setLayoutManager(new LinearLayoutManager(context));
            binding.listDetail.setAdapter(listDashboardAdapter);
            Objects.requireNonNull(binding.listDetail.getLayoutManager()).onRestoreInstanceState(recyclerViewState);
        } else if (clientOpenCompleteDashboard != null) {
            // The dashboard branch sorts a copy, then writes it back with setData so later filters
            // and deletes see the sorted order.
            workoutList = new ArrayList<>(clientOpenCompleteDashboard.getData());

            if (workoutList.size() > 1) {
                if (workoutList.get(0).getComplete().equals("Rate")) {
                    workoutList.remove(0);
                }
            }
            try {
                if (sortType == 0)
                    Collections.sort(workoutList, new Alphabetical());
                else if (sortType == 1) {
                    Collections.sort(workoutList, new Alphabetical());
                    Collections.reverse(workoutList);
                } else if (sortType == 2) {
                    Collections.sort(workoutList, new ByDateLengthDsec());
                    Collections.sort(workoutList, new ByDate());
                } else if (sortType == 3) {
                    Collections.sort(workoutList, new ByDateLengthDsec());
                    Collections.sort(workoutList, new ByDate());
                    Collections.reverse(workoutList);
                } else if (sortType == 4) {
                    String date = "";
                    if (fromActivity.equals("workout")) {
                        if (openComplete.equals("incomplete")) {
                            date = prefs.getString("workouts_specific_date", "");
                        } else {
                            date = prefs.getString("workouts_specific_date_sort", "");
                        }
                    } else {
                        if (openComplete.equals("incomplete")) {
                            date = prefs.getString("diets_specific_date", "");
                        } else {
                            date = prefs.getString("diets_specific_date_sort", "");
                        }
                    }
                    if (!date.equals("")) {
                        Log.e("app", "date for the input is :" + date + " || opencomplete :" + openComplete);
                        populateListHavingDataOfSpecificDate(date);
                        // Same early return as in the workout branch: a saved date stops here
                        // whenever the full dashboard list is non-empty.
                        if (!workoutList.isEmpty()) return;
                    }

                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            clientOpenCompleteDashboard.setData(workoutList);
            // The date-filtered dashboard is dropped so positions from the new adapter index the
            // full sorted data.
            clientOpenCompleteDashboardForSelectedDate = null;
            listDashboardAdapter = new WorkoutOpenCompleteAdapter(user, WorkoutDietOpenCompleteFragment.this, context, clientOpenCompleteDashboard, fromActivity, Client_Name, openComplete, canDeleteDiet);
            binding.listDetail.setLayoutManager(new LinearLayoutManager(context));
            binding.listDetail.setAdapter(listDashboardAdapter);
            Objects.requireNonNull(binding.listDetail.getLayoutManager()).onRestoreInstanceState(recyclerViewState);
        }
    }

    /**
     * Returns a new list with items that have a non-empty date picker value first and undated
     * items after. Each group keeps its original relative order. For example, [A no date, B dated,
     * C no date, D dated] becomes [B, D, A, C]. A null date picker value throws.
     */
    private ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> call_function_to_put_without_date_element_on_last(ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> all_event_list) {
        ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> with_date_list = new ArrayList<>();
        ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> without_date_list = new ArrayList<>();
        ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> appending_list = new ArrayList<>();

        for (int i = 0; i < all_event_list.size(); i++) {

            if (all_event_list.get(i).getDatePicker().equals("")) {
                without_date_list.add(all_event_list.get(i));
            }

        }
        for (int i = 0; i < all_event_list.size(); i++) {

            if (!all_event_list.get(i).getDatePicker().equals("")) {
                with_date_list.add(all_event_list.get(i));
            }

        }

        for (int i = 0; i < with_date_list.size(); i++) {
            appending_list.add(with_date_list.get(i));
        }

        for (int i = 0; i < without_date_list.size(); i++) {
            appending_list.add(without_date_list.get(i));
        }

        return appending_list;

    }

    /**
     * Picks the saved sort key for this category, tab and client scope, applies it, then attaches
     * the resulting adapter. All-clients views in date mode (key 4) go straight to the date
     * filter; per-client keys always go through sortList. Defaults when nothing is saved: 2 for
     * workouts, 3 for all-client diets and complete-tab diets, and 2 for open-tab per-client
     * diets.
     */
    private void showAdapterList() {
        // Building the adapter here means one exists even if the sort below leaves the adapter
        // unchanged. With only workout data this step is skipped, and sortList supplies the
        // adapter.
        if (clientOpenCompleteDashboard != null) {
            listDashboardAdapter = new WorkoutOpenCompleteAdapter(user, WorkoutDietOpenCompleteFragment.this, context, clientOpenCompleteDashboard, fromActivity, Client_Name, openComplete, canDeleteDiet);
        }
        if (openComplete.equals("incomplete")) {
            if (fromActivity.equals("workout")) {
                if (context != null) {
                    // The all-clients view is recognised by comparing Client_Name with the
                    // all_clients string resource, not by client id.
                    if (context.getResources().getString(R.string.all_clients).equals(Client_Name)) {
                        int sortType = prefs.getInt("workouts_sort_All_Clients", 2);
                        if (sortType == 4) {
                            populateListHavingDataOfSpecificDate(prefs.getString("workouts_specific_date", ""));
                        } else {
                            sortList(sortType);
                        }

                    } else {
                        sortList(prefs.getInt("workouts_sort", 2));
                    }
                }
            } else {

                if (context != null) {

                    if (context.getResources().getString(R.string.all_clients).equals(Client_Name)) {
                        int sortType = prefs.getInt("diets_sort_All_Clients", 3);
                        if (sortType == 4) {
                            populateListHavingDataOfSpecificDate(prefs.getString("diets_specific_date", ""));
                        } else {
                            sortList(sortType);
                        }
                    } else {
                        sortList(prefs.getInt("diets_sort", 2));
                    }
                }
            }

        } else {
            if (fromActivity.equals("workout")) {
                if (context != null) {

                    if (context.getResources().getString(R.string.all_clients).equals(Client_Name)) {
                        int sortType = prefs.getInt("workouts_sort_complete_All_Clients", 2);
                        if (sortType == 4) {
                            populateListHavingDataOfSpecificDate(prefs.getString("workouts_specific_date_sort", ""));
                        } else {
                            sortList(sortType);
                        }
                    } else {
                        sortList(prefs.getInt("workouts_sort_complete", 2));
                    }
                }
            } else {
                if (context != null) {

                    if (context.getResources().getString(R.string.all_clients).equals(Client_Name)) {
                        int sortType = prefs.getInt("diets_sort_complete_All_Clients", 3);
                        if (sortType == 4) {
                            populateListHavingDataOfSpecificDate(prefs.getString("diets_specific_date_sort", ""));
                        } else {
                            sortList(sortType);
                        }
                    } else {
                        sortList(prefs.getInt("diets_sort_complete", 3));
                    }
                }
            }
        }
        // Reattached even though sortList and the filter attach their own adapter, so the
        // dashboard adapter built above still appears when no sort ran. Selection mode is
        // reapplied because the adapter is replaced on every reload.
        binding.listDetail.setLayoutManager(new LinearLayoutManager(context));
        binding.listDetail.setAdapter(listDashboardAdapter);
        listDashboardAdapter.setDeletingItems(isSelecting);
        Objects.requireNonNull(binding.listDetail.getLayoutManager()).onRestoreInstanceState(recyclerViewState); // for scroll
        // Only workouts record their count in prefs. The count comes from the adapter now
        // attached, so it reflects any active date filter.
        if (fromActivity.equals("workout")) {
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(),
                    Context.MODE_PRIVATE);
            prefs.edit().putInt("num_workouts", listDashboardAdapter.getItemCount()).apply();
        }
    }

    /**
     * Only switches to the empty state. The list becomes visible again at the start of the next
     * successful load.
     */
    private void setIfEmpty(ArrayList<Workout> workoutsToBeShown) {
        if (workoutsToBeShown.isEmpty()) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.empty.setText(getString(R.string.no_workouts_found));
            binding.listDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Limits the shown list to items on one date. In the all-clients view it also saves that date
     * with sort key 4 in the tab's prefs, so showAdapterList reopens in date mode. Dashboard items
     * match on getShortDate and workouts on getDate, both by exact string equality. The full lists
     * stay untouched, so a later sort can bring the other items back.
     */
    private void populateListHavingDataOfSpecificDate(String date) {
        workoutListOnlySelectedDate = new ArrayList<>();

        if (Client_Name.equals("" + getResources().getString(R.string.all_clients))) {
            if (fromActivity.equals("workout")) {
                if (openComplete.equals("incomplete")) {
                    prefs.edit().putString("workouts_specific_date", "" + date).apply();
                    prefs.edit().putBoolean("is_workouts_specific_date_selected", true).apply();
                    prefs.edit().putInt("workouts_sort_All_Clients", 4).apply();
                } else {
                    prefs.edit().putString("workouts_specific_date_sort", "" + date).apply();
                    prefs.edit().putBoolean("is_workouts_specific_date_selected_sort", true).apply();
                    prefs.edit().putInt("workouts_sort_complete_All_Clients", 4).apply();
                }
            } else {
                if (openComplete.equals("incomplete")) {
                    prefs.edit().putString("diets_specific_date", "" + date).apply();
                    prefs.edit().putBoolean("is_diet_specific_date_selected", true).apply();
                    prefs.edit().putInt("diets_sort_All_Clients", 4).apply();
                    Log.e("app", "Now value of is_diet_specific_date_selected is TRUE");
                } else {
                    prefs.edit().putString("diets_specific_date_sort", "" + date).apply();
                    prefs.edit().putBoolean("is_diet_specific_date_selected_sort", true).apply();
                    prefs.edit().putInt("diets_sort_complete_All_Clients", 4).apply();
                }
            }
        }

        // workoutList is refilled from the dashboard only when it is empty. validTaskDetails sets
        // it to null on new data, so the filter does not run over stale items.
        if (clientOpenCompleteDashboard != null) {
            if (clientOpenCompleteDashboard.getData() != null && clientOpenCompleteDashboard.getData().size() > 0) {
                if (workoutList == null || workoutList.size() == 0) {
                    workoutList = new ArrayList<>(clientOpenCompleteDashboard.getData());
                }
                for (int i = 0; i < workoutList.size(); i++) {
                    if (workoutList.get(i).getShortDate().equals(date)) {
                        workoutListOnlySelectedDate.add(workoutList.get(i));
                    }
                }

                clientOpenCompleteDashboardForSelectedDate = new ClientOpenCompleteDashboard();
                clientOpenCompleteDashboardForSelectedDate.setData(workoutListOnlySelectedDate);
                // The scroll state is restored on the new layout manager before the adapter is
                // set.
                binding.listDetail.removeAllViewsInLayout();
                listDashboardAdapter = new WorkoutOpenCompleteAdapter(user, WorkoutDietOpenCompleteFragment.this, context, clientOpenCompleteDashboardForSelectedDate, fromActivity, Client_Name, openComplete, canDeleteDiet);
                binding.listDetail.setLayoutManager(new LinearLayoutManager(context));
                Objects.requireNonNull(binding.listDetail.getLayoutManager()).onRestoreInstanceState(recyclerViewState); // for scroll
                binding.listDetail.setAdapter(listDashboardAdapter);
            }
        }


        // When both sources hold data, both are filtered. The workout adapter, set last, is the
        // one that stays attached.
        if (workoutEventsList != null) {
            if (workoutEventsList.getWorkouts().size() > 0) {
                if (workoutArrayList == null || workoutArrayList.size() == 0) {
                    workoutArrayList = new ArrayList<>(workoutEventsList.getWorkouts());
                }
                // Matches go to a separate list so the loop doesn't grow the list it walks
                ArrayList<Workout> workoutsOnlySelectedDate = new ArrayList<>();
                for (int i = 0; i < workoutArrayList.size(); i++) {
                    if (workoutArrayList.get(i).getDate().equals(date)) {
                        workoutsOnlySelectedDate.add(workoutArrayList.get(i));
                    }
                }

                workoutEventListForSelectedDate = new WorkoutsList<>(workoutsOnlySelectedDate);
                binding.listDetail.removeAllViewsInLayout();
                listDashboardAdapter = new WorkoutOpenCompleteAdapter(user, WorkoutDietOpenCompleteFragment.this, context, workoutsOnlySelectedDate, fromActivity, Client_Name, openComplete, canDeleteWorkout);
                binding.listDetail.setLayoutManager(new LinearLayoutManager(context));
                Objects.requireNonNull(binding.listDetail.getLayoutManager()).onRestoreInstanceState(recyclerViewState); // for scroll
                binding.listDetail.setAdapter(listDashboardAdapter);
            }
        }
    }

    /**
     * Deletes the item at an adapter position. Positions refer to the list on screen, so the
     * date-filtered list is used when one is active. Nutrition items leave the adapter at once and
     * are deleted through the presenter. Workouts are deleted by event id through the view model,
     * and the list reloads on success or failure.
     */
    public void deleteWorkout(int position) {
        if (listDashboardAdapter != null) {
            if (clientOpenCompleteDashboard != null) {
                ClientOpenCompleteDashboard shownDashboard = clientOpenCompleteDashboardForSelectedDate != null ? clientOpenCompleteDashboardForSelectedDate : clientOpenCompleteDashboard;
                if (shownDashboard.getData().size() > position) {
                    String Client_id = shownDashboard.getData().get(position).getClientID();
                    Log.e("app", "Client Id is : " + Client_id);
                    Log.e("app", "Client Id is : " + shownDashboard.getData().get(position).getPublished());
                    Log.e("app", "Client_ID is : " + clientId);
                    // For the "favorite" client id, "favorite" is sent instead of the item's own
                    // client id.
                    if (clientId.equals("favorite")) {
                        Client_id = clientId;
                    }
                    String dietID = shownDashboard.getData().get(position).getDiet_id();
                    // Removed before the server replies. If the presenter reports back with
                    // "Delete", validTaskDetails fetches the list again.
                    listDashboardAdapter.remove(position);
                    iOpenCompletePresenter.deleteUserWorkOutItem(user, Client_id, openComplete, dietID, "nutrition", recurrance);
                    Utils.showSnackbar(context, getResources().getString(R.string.delete_d));

                }
            } else {
                //Get Workout id and call delete
                WorkoutsList<Workout> shownWorkouts = workoutEventListForSelectedDate != null ? workoutEventListForSelectedDate : workoutEventsList;
                String workoutID = shownWorkouts.getWorkouts().get(position).getEvent_id();
                ArrayList<String> ids = new ArrayList<>();
                ids.add(workoutID);
                viewModel.deleteEvents(ids,"workout", new OnResultListener<List<String>>() {
                    @Override
                    public void onSuccess(List<String> objects) {
                        getDataFromServer();
                        hideProgress();
                    }

                    @Override
                    public void onFailure() {
                        getDataFromServer();
                        hideProgress();
                    }
                });
                // The snackbar appears as soon as the request is sent, before the result is known.
                Utils.showSnackbar(context, getResources().getString(R.string.delete_w));
            }
        }
    }

    /**
     * Treats every item whose note matches the clicked item's note, ignoring case, as one series
     * and deletes it. Matches are searched in the full list, not only in the date-filtered one.
     * Each match gets its own presenter delete call. Matches are then removed from the full and
     * shown lists, and the adapter is notified without a reload.
     */
    public void deleteAllSeries(int position) {
        if (binding.listDetail != null && listDashboardAdapter != null) {
            ClientOpenCompleteDashboard shownDashboard = clientOpenCompleteDashboardForSelectedDate != null ? clientOpenCompleteDashboardForSelectedDate : clientOpenCompleteDashboard;
            // The dashboard path runs whenever a dashboard exists and the position is in range.
            // Otherwise the workout list is used, provided it is non-empty.
            if (clientOpenCompleteDashboard != null && shownDashboard.getData().size() > position) {
                String Client_id = shownDashboard.getData().get(position).getClientID();
                Log.e("app", "Client Id is : " + Client_id);
                Log.e("app", "Client Id is : " + shownDashboard.getData().get(position).getPublished());
                Log.e("app", "Client_ID is : " + clientId);
                if (clientId.equals("favorite")) {
                    Client_id = clientId;
                }
                // On the dashboard path, workout items are deleted by workout id and diets by diet
                // id.
                if (fromActivity.equals("workout")) {
                    ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> workouts = new ArrayList<>();
                    String sameNote = shownDashboard.getData().get(position).getNote();
                    for (ClientOpenCompleteDashboard.OpenCompleteDetails item : clientOpenCompleteDashboard.getData()) {
                        if (item.getNote().equalsIgnoreCase(sameNote)) {
                            workouts.add(item);
                            String workOutID = item.getWorkout_id();
                            iOpenCompletePresenter.deleteUserWorkOutItem(user, Client_id, openComplete, workOutID, "workout", recurrance);
                        }
                    }
                    clientOpenCompleteDashboard.getData().removeAll(workouts);
                    shownDashboard.getData().removeAll(workouts);
                    listDashboardAdapter.notifyDataSetChanged();
                    Utils.showSnackbar(context, getResources().getString(R.string.delete_entire_series_success));
                } else {
                    ArrayList<ClientOpenCompleteDashboard.OpenCompleteDetails> diets = new ArrayList<>();
                    String sameNote = shownDashboard.getData().get(position).getNote();
                    for (ClientOpenCompleteDashboard.OpenCompleteDetails item : clientOpenCompleteDashboard.getData()) {
                        if (item.getNote().equalsIgnoreCase(sameNote)) {
                            diets.add(item);
                            String dietID = item.getDiet_id();
                            iOpenCompletePresenter.deleteUserWorkOutItem(user, Client_id, openComplete, dietID, "nutrition", recurrance);
                        }
                    }
                    clientOpenCompleteDashboard.getData().removeAll(diets);
                    shownDashboard.getData().removeAll(diets);
                    listDashboardAdapter.notifyDataSetChanged();
                    Utils.showSnackbar(context, getResources().getString(R.string.delete_d_all));
                }
            } else if (workoutEventsList != null && workoutEventsList.getWorkouts().size() > 0) {
                WorkoutsList<Workout> shownWorkouts = workoutEventListForSelectedDate != null ? workoutEventListForSelectedDate : workoutEventsList;
                String Client_id = shownWorkouts.getWorkouts().get(position).getClient_id();
                if (clientId.equals("favorite")) {
                    Client_id = clientId;
                }
                ArrayList<Workout> workouts = new ArrayList<>();
                String sameNote = shownWorkouts.getWorkouts().get(position).getNote();
                for (Workout item : workoutEventsList.getWorkouts()) {
                    if (item.getNote().equalsIgnoreCase(sameNote)) {
                        workouts.add(item);
                        String workOutID = item.getWorkout_id();
                        iOpenCompletePresenter.deleteUserWorkOutItem(user, Client_id, openComplete, workOutID, "workout", recurrance);
                    }
                }
                // With no date filter active, both lists are the same object, so the second
                // removeAll finds nothing left to remove.
                workoutEventsList.getWorkouts().removeAll(workouts);
                shownWorkouts.getWorkouts().removeAll(workouts);
                listDashboardAdapter.notifyDataSetChanged();
                Utils.showSnackbar(context, getResources().getString(R.string.delete_entire_series_success));
            }
        }
    }

    /**
     * Multi-select mode. The options menu toggles it, and it is mirrored into each adapter and
     * into the visibility of the delete item. It is cleared after a bulk delete or when nothing
     * was checked.
     */
    private boolean isSelecting = false;
    private Menu mOptionsMenu;

    @Override
    public void onSelectMultiplePressed() {
        isSelecting = !isSelecting;
        if (listDashboardAdapter != null) listDashboardAdapter.setDeletingItems(isSelecting);
        setDeleteMultipleVisibility(isSelecting);
    }

    @Override
    public void onDeleteMultiplePressed() {
        // Only a resumed fragment acts. With no checked items, selection mode is turned off and no
        // dialog is shown.
        if (listDashboardAdapter != null && isResumed()) {
            ArrayList<String> ids = listDashboardAdapter.getCheckedEvents();
            if (ids.isEmpty()) {
                isSelecting = false;
                listDashboardAdapter.setDeletingItems(false);
                return;
            }
            // Deletion waits for confirmation. Cancelling keeps both the selection and the mode.
            new AlertDialog.Builder(context)
                    .setTitle(getString(R.string.alert))
                    .setMessage(getString(R.string.delete_selected_items))
                    .setPositiveButton(R.string.delete_title, (dialogInterface, i) -> {
                        deleteMultiple(ids);
                        isSelecting = false;
                        listDashboardAdapter.setDeletingItems(false);
                        setDeleteMultipleVisibility(isSelecting);
                        dialogInterface.dismiss();
                    })
                    .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                    .show();
        }
    }

    /**
     * Deletes the given event ids in one request, using "workout" or "nutrition" as the category.
     * It reloads whether the request succeeds or fails, so the list matches the server.
     */
    public void deleteMultiple(List<String> ids) {
        if (fromActivity.equals("workout")) {
            showProgress();
            viewModel.deleteEvents(ids, "workout", new OnResultListener<List<String>>() {
                @Override
                public void onSuccess(List<String> ids) {
                    getDataFromServer();
                    hideProgress();
                }

                @Override
                public void onFailure() {
                    getDataFromServer();
                    hideProgress();
                }
            });
        } else {
            showProgress();
            viewModel.deleteEvents(ids, "nutrition", new OnResultListener<List<String>>() {
                @Override
                public void onSuccess(List<String> ids) {
                    getDataFromServer();
                    hideProgress();
                }

                @Override
                public void onFailure() {
                    getDataFromServer();
                    hideProgress();
                }
            });
        }


    }

    /**
     * Nutrition result callback. "Update" and "Delete" start a fresh fetch and, if the item count
     * changed, push the new data into the current adapter and drop any date filter. Any other
     * action counts as a fresh list. It becomes the dashboard, workoutList is cleared so sorting
     * starts from it, and showAdapterList sorts and shows it.
     */
    @Override
    public void validTaskDetails(ClientOpenCompleteDashboard clientOpenCompleteDashboard, String actionForOperation) {
        if (actionForOperation.equals("Update") || actionForOperation.equals("Delete")) {
            getDataFromServer();
            binding.empty.setVisibility(View.GONE);
            binding.listDetail.setVisibility(View.VISIBLE);
            if (this.clientOpenCompleteDashboard != null) {
                // The stored dashboard is not replaced on this path; only the adapter receives the
                // new data.
                if (this.clientOpenCompleteDashboard.getData().size() != clientOpenCompleteDashboard.getData().size()) {
                    listDashboardAdapter.updateList(clientOpenCompleteDashboard);
                    clientOpenCompleteDashboardForSelectedDate = null;
                    listDashboardAdapter.setDeletingItems(isSelecting);
                }
                completionBarLogic(clientOpenCompleteDashboard);
            }
        } else {
            binding.empty.setVisibility(View.GONE);
            binding.listDetail.setVisibility(View.VISIBLE);
            this.clientOpenCompleteDashboard = clientOpenCompleteDashboard;
            workoutList = null;
            showAdapterList();
            binding.nameClient.setText(Client_Name);
            completionBarLogic(clientOpenCompleteDashboard);
        }
        binding.loadingPanel.setVisibility(View.GONE);
    }

    @Override
    public void validTaskDetails(ArrayList<Workout> Data, String actionForOperation) {
        listDashboardAdapter.updateList(workoutEventsList.getWorkouts());
        workoutEventListForSelectedDate = null;
        listDashboardAdapter.setDeletingItems(isSelecting);
        completionBarLogic(workoutEventsList);
    }

    @Override
    public void onValidTaskDelete(String success) {

    }

    @Override
    public void onDestroy() {
        // Clears the static interface, which is shared with any other instance of this fragment.
        Log.e("WorkoutDietOpenComplete", "onDestroy : " + prefs.getBoolean("is_workouts_specific_date_selected", false));
        workOutDietInterface = null;
        super.onDestroy();
    }

    @Override
    public void inValidTaskDetails(String message) {
        Log.e("app", "Action is : " + action);
        if (action.equals("get")) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.listDetail.setVisibility(View.GONE);
            binding.empty.setText(message);
            binding.nameClient.setText(Client_Name);
            binding.progressBarLl.setVisibility(View.GONE);
            binding.progressBarTvLl.setVisibility(View.GONE);
        } else {
            Utils.showSnackbar(context, "" + message);
        }
        binding.loadingPanel.setVisibility(View.GONE);
    }

    @Override
    public void onValidLimit(GetOkToAddData getOkToAddData) {
        click_or_not = "click";
        if (fromActivity.equals("workout")) {
            //Call the activity
            Log.i("dhl", "About to invoke gotoNextAddWorkoutActivity().");
            gotoNextAddWorkoutActivity();
        } else {
            Log.e("dhl", "About to invoke gotoNextAddDietActivity().");
            gotoNextAddDietActivity();
        }
    }

    @Override
    public void onInvalidLimit(String message) {
        click_or_not = "click";
        MaterialDialog mMaterialDialog = new MaterialDialog(getActivity());
        mMaterialDialog
                .setTitle(getActivity().getResources().getString(R.string.alert))
                .setMessage(message)
                .setPositiveButton(getActivity().getResources().getString(R.string.ok), v -> mMaterialDialog.dismiss())
                .setNegativeButton(
                        getActivity().getResources().getString(R.string.upgrade), v -> {
                            mMaterialDialog.dismiss();
                            Intent upgradeIntent = new Intent(context, UpgradeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("user", user);
                            upgradeIntent.putExtras(bundle);
                            startActivity(upgradeIntent);
                        });
        mMaterialDialog.show();

    }

    @Override
    public void showProgress() {
        binding.loadingPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Skipped when the fragment is detached or the activity is finishing, so callbacks that
        // arrive late leave the views alone.
        if (getActivity() != null && !getActivity().isFinishing()) {
            binding.loadingPanel.setVisibility(View.GONE);
            if (pDialog != null && pDialog.isShowing()) pDialog.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        click_or_not = "click";
        binding.loadingPanel.setVisibility(View.GONE);
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void noInternetConnection(String message) {
        click_or_not = "click";
        binding.loadingPanel.setVisibility(View.GONE);
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void onResume() {
        super.onResume();
        switch (openComplete) {
            case "incomplete":
                if (shouldRefreshOpen) {
                    getDataFromServer();
                    shouldRefreshOpen = false;
                }
                break;
            case "complete":
                if (shouldRefreshComplete) {
                    getDataFromServer();
                    shouldRefreshComplete = false;
                }
                break;
            case "notMet":
                if (shouldRefreshNotMet) {
                    getDataFromServer();
                    shouldRefreshNotMet = false;
                }
                break;
        }
        if (!isApiCalled) {
            isApiBeingCalledFromOnResume = true;
            getDataFromServer();
            isApiCalled = true;
        }
        setDeleteMultipleVisibility(isSelecting);
        if (listDashboardAdapter != null) {
            listDashboardAdapter.setDeletingItems(isSelecting);
        }
    }

    /**
     * Shows the delete-selected item only in selection mode. Before the menu exists this does
     * nothing, and onCreateOptionsMenu applies the state later.
     */
    public void setDeleteMultipleVisibility(final boolean isVisible) {
        Log.d(TAG, "setDeleteMultipleVisibility: "+isVisible);
        if (mOptionsMenu != null) {
            final MenuItem deleteMultipleItem = mOptionsMenu.findItem(R.id.deleteMultiple);
            if (deleteMultipleItem != null) deleteMultipleItem.setVisible(isVisible);
        }
    }

    @Override
    public void update_task(String clientId, String eventId, int position, int complete) {
        if (listDashboardAdapter == null) {
            listDashboardAdapter = new WorkoutOpenCompleteAdapter(user, WorkoutDietOpenCompleteFragment.this, context, clientOpenCompleteDashboard, fromActivity, Client_Name, openComplete, canDeleteDiet);
            binding.listDetail.setLayoutManager(new LinearLayoutManager(context));
            binding.listDetail.setAdapter(listDashboardAdapter);
        } else {
            listDashboardAdapter.remove(position);
        }
        if (fromActivity.equals("workout")) {
            dashboardViewModel.setCompletion(user, "workout", eventId, complete).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) { }

                        @Override
                        public void onSuccess(ApiResponse<Object> objectApiResponse) {
                            // A success code of "1" flags the target tab and reloads this one. Any
                            // other code only shows a snackbar, and the item stays off this tab
                            // until the next reload.
                            if(objectApiResponse.getSuccess().equals("1")) {
                                setRefresher(complete);
                                getDataFromServer();
                            } else {
                                Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                        }
                    });
        } else iOpenCompletePresenter.UpdateUserWorkOutItem(user, clientId, openComplete, "nutrition", eventId, String.valueOf(complete));
    }

    // Flags the tab of the new status (0 open, 1 complete, 2 not met) for reload on resume
    private void setRefresher(int complete) {
        // Any other value raises no flag.
        switch (complete) {
            case 0:
                shouldRefreshOpen = true;
                break;
            case 1:
                shouldRefreshComplete = true;
                break;
            case 2:
                shouldRefreshNotMet = true;
                break;
        }
    }

    @Override
    public void edit_task(ClientOpenCompleteDashboard.OpenCompleteDetails workout_details) {
        Log.i(Utils.TAG, "In the block of edit_task." + openComplete);
        if (getActivity() == null){
            return;
        }
        if (fromActivity.equals("workout")) {
            Log.e("app", "Client Name : " + workout_details.getClientName());
            Intent editWorkout = new Intent(getActivity(), WorkoutDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("event", workout_details);
            bundle.putParcelable("user", user);
            bundle.putString("status", openComplete);
            bundle.putString("showOnSchedule", workout_details.getShowOnSchedule());
            //Client id
            if (clientId.equals("favorite")) {
                bundle.putString("clientId", clientId);
                Log.e("app", "Client_ID : " + clientId);
            } else {
                bundle.putString("clientId", workout_details.getClientID());
            }
            bundle.putString("clientName", workout_details.getClientName());
            editWorkout.putExtras(bundle);
            getActivity().startActivityForResult(editWorkout, DETAIL_WORKOUT_ACTIVITY);

        } else {
            Intent editDiet = new Intent(getActivity(), NutritionDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("showOnSchedule", workout_details.getShowOnSchedule());
            bundle.putParcelable("event", workout_details);
            bundle.putParcelable("user", user);
            bundle.putString("status", openComplete);
            if (clientId.equals("favorite")) {
                bundle.putString("clientId", clientId);
                Log.e("app", "Client_ID : " + clientId);
            } else {
                bundle.putString("clientId", workout_details.getClientID());
            }
            bundle.putString("clientName", Client_Name);
            editDiet.putExtras(bundle);
            getActivity().startActivityForResult(editDiet, DETAIL_DIET_ACTIVITY);
        }

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mOptionsMenu = menu;
        User.UserData data = null;
        if (user != null && user.getDataNoArray() != null) data = user.getDataNoArray();

        if (data != null && data.isUserAClient()) {
            if (fromActivity.equals("workout")) {
                if (data.getWorkout_edit() != null && data.getWorkout_edit().equals("0")) {
                    binding.addTask.setVisibility(View.GONE);
                    if (mOptionsMenu != null) {
                        MenuItem deleteMultipleItem = mOptionsMenu.findItem(R.id.checkMultiple);
                        if (deleteMultipleItem != null) deleteMultipleItem.setVisible(false);
                    }
                }
            } else if (data.getDiet_edit() != null && data.getDiet_edit().equals("0")) {
                binding.addTask.setVisibility(View.GONE);
                if (mOptionsMenu != null) {
                    MenuItem deleteMultipleItem = mOptionsMenu.findItem(R.id.checkMultiple);
                    if (deleteMultipleItem != null) deleteMultipleItem.setVisible(false);
                }
            }
        }
        setDeleteMultipleVisibility(isSelecting);
    }


    @Override
    public void edit_task(Workout event) {
        if (fromActivity.equals("workout")) {
            Log.e("app", "Client Name : " + event.getClientName());
            Intent editWorkout = new Intent(getActivity(), WorkoutDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("event", event);
            bundle.putParcelable("user", user);
            bundle.putString("status", openComplete);
            bundle.putString("showOnSchedule", event.getShowOnSchedule().toString());
            //Client id
            if (clientId.equals("favorite")) {
                bundle.putString("clientId", clientId);
                Log.e("app", "Client_ID : " + clientId);
            } else {
                bundle.putString("clientId", event.getClient_id());
            }
            bundle.putString("clientName",  Client_Name);
            editWorkout.putExtras(bundle);
            getActivity().startActivityForResult(editWorkout, DETAIL_WORKOUT_ACTIVITY);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("app", "In Fragment" + resultCode + " : requestCode : " + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == DETAIL_WORKOUT_ACTIVITY) {
                Log.e("app", "isComingUsingCopyWorkoutToOtherCLients Fragment: " + data.getBooleanExtra("isComingUsingCopyWorkoutToOtherCLients", false));
                String clientId = data.getStringExtra("clientId");
                String clientName = data.getStringExtra("client_Name");
                this.clientId = clientId;
                Client_Name = clientName;

                try {
                    if (binding.listDetail != null) if (binding.listDetail.getLayoutManager() != null) {
                        // Scroll state is saved before the old rows are removed so that the reload
                        // can restore it.
                        recyclerViewState = binding.listDetail.getLayoutManager().onSaveInstanceState();
                        Log.e("app", "Open_Complete_Work_Diet_Activity : cientId" + clientId + " || clientName : " + clientName);
                        binding.listDetail.removeAllViews();
                        binding.nameClient.setText(Client_Name);
                        if (workOutDietInterface != null) {
                            workOutDietInterface.setClientId(this.clientId);
                            workOutDietInterface.setClientName(Client_Name);
                            workOutDietInterface.setFromActivity(fromActivity);
                        }
                        getDataFromServer();
                    }
                } catch (Exception exception) {
                    // Any exception during the refresh is logged and dropped, leaving the old
                    // client fields already replaced.
                    Log.e("WorkoutDietOpenComplete", "WorkoutDietOpenCompleFragmen exception :" + exception.getMessage());
                }
            } else if (requestCode == DETAIL_DIET_ACTIVITY) {
                Log.e("app", "isComingUsingCopyWorkoutToOtherCLients Fragment: " + data.getBooleanExtra("isComingUsingCopyWorkoutToOtherCLients", false));
                String clientId = data.getStringExtra("clientId");
                String clientName = data.getStringExtra("client_Name");
                this.clientId = clientId;
                Client_Name = clientName;
                try {
                    if (binding.listDetail != null) if (binding.listDetail.getLayoutManager() != null) {
                        recyclerViewState = binding.listDetail.getLayoutManager().onSaveInstanceState();
                        Log.e("app", "Open_Complete_Work_Diet_Activity : cientId" + clientId + " || clientName : " + clientName);
                        Log.e("app", "From_Activity : From_Activity" + fromActivity);
                        binding.listDetail.removeAllViews();
                        binding.nameClient.setText(Client_Name);
                        if (workOutDietInterface != null) {
                            workOutDietInterface.setClientId(this.clientId);
                            workOutDietInterface.setClientName(Client_Name);
                            workOutDietInterface.setFromActivity(fromActivity);
                        }
                        getDataFromServer();
                    }
                } catch (Exception exception) {
                    Log.e("WorkoutDietOpenComplete", "WorkoutDietOpenComplete exception: " + exception.getMessage());
                }
            }
        }
    }

    @Override
    public void onAddTaskSuccess(String msg) {

    }

    @Override
    public void onAddTaskAsPublishOrDraftSuccess() {

    }

    @Override
    public void onDeleteTaskSuccess(String msg) {

    }

    @Override
    public void sortClicked(int sortKey) {
        if (getContext() != null && !this.isDetached()) {
            Log.e("app", "sort Clicked");
            if (sortKey < 0) {
                return;
            }
            if (openComplete.equals("incomplete")) {
                Log.e("app", " in incomplete");
                if (fromActivity.equals("workout")) {
                    if (getResources().getString(R.string.all_clients).equals(Client_Name)) {
                        prefs.edit().putInt("workouts_sort_All_Clients", sortKey).apply();

                        // Key 4 is the specific-date mode, so its stored date is kept.
                        if (sortKey != 4) {
                            prefs.edit().putString("workouts_specific_date", "").apply();
                            prefs.edit().putBoolean("is_workouts_specific_date_selected", false).apply();
                            Log.e("app", "Now value of is_workouts_specific_date_selected is FALSE");

                        }
                    } else {
                        prefs.edit().putInt("workouts_sort", sortKey).apply();
                        prefs.edit().putString("workouts_specific_date", "").apply();
                        prefs.edit().putBoolean("is_workouts_specific_date_selected", false).apply();
                        Log.e("app", "Now value of is_workouts_specific_date_selected is FALSE");
                    }
                } else {
                    if (getResources().getString(R.string.all_clients).equals(Client_Name)) {
                        prefs.edit().putInt("diets_sort_All_Clients", sortKey).apply();
                        if (sortKey != 4) {
                            prefs.edit().putString("diets_specific_date", "").apply();
                            prefs.edit().putBoolean("is_diet_specific_date_selected", false).apply();
                            Log.e("app", "Now value of is_diet_specific_date_selected is FALSE");

                        }
                    } else {
                        prefs.edit().putInt("diets_sort", sortKey).apply();
                        prefs.edit().putString("diets_specific_date", "").apply();
                        prefs.edit().putBoolean("is_diet_specific_date_selected", false).apply();
                        Log.e("app", "Now value of is_diet_specific_date_selected is FALSE");
                    }
                }
            } else {
                if (fromActivity.equals("workout")) {
                    if (getResources().getString(R.string.all_clients).equals(Client_Name)) {
                        if (sortKey != 4) {
                            prefs.edit().putString("workouts_specific_date_sort", "").apply();
                            prefs.edit().putBoolean("is_workouts_specific_date_selected_sort", false).apply();
                            Log.e("app", "Now value of is_workouts_specific_date_selected is FALSE");

                        }
                        prefs.edit().putInt("workouts_sort_complete_All_Clients", sortKey).apply();

                    } else {
                        prefs.edit().putInt("workouts_sort_complete", sortKey).apply();
                        prefs.edit().putString("workouts_specific_date_sort", "").apply();
                        prefs.edit().putBoolean("is_workouts_specific_date_selected_sort", false).apply();
                    }
                } else {
                    if (getResources().getString(R.string.all_clients).equals(Client_Name)) {
                        if (sortKey != 4) {
                            prefs.edit().putString("diets_specific_date_sort", "").apply();
                            prefs.edit().putBoolean("is_diet_specific_date_selected_sort", false).apply();
                            Log.e("app", "Now value of is_diet_specific_date_selected_sort is FALSE");
                        }
                        prefs.edit().putInt("diets_sort_complete_All_Clients", sortKey).apply();
                    } else {
                        prefs.edit().putInt("diets_sort_complete", sortKey).apply();
                        prefs.edit().putString("diets_specific_date_sort", "").apply();
                        prefs.edit().putBoolean("is_diet_specific_date_selected_sort", false).apply();
                    }
                }
            }
            // Applied immediately. In date mode the date comes from prefs that
            // populateListHavingDataOfSpecificDate wrote.
            sortList(sortKey);
        }
    }

    @Override
    public void specificDateClicked(String date) {
        populateListHavingDataOfSpecificDate(date);
    }

    /**
     * Sizes the three bar segments by layout weight in proportion to the complete, not-met and
     * open counts, and fills their labels with percent and count. For example, 3 complete, 1 not
     * met and 4 open give a total of 8 and weights of 0.375, 0.125 and 0.5. Missing stats hide
     * both rows.
     */
    private void completionBarLogic(WorkoutsList<Workout> workoutsToBeShown) {
        if (workoutsToBeShown != null && workoutsToBeShown.getCompletionStats() != null
                && workoutsToBeShown.getCompletionStats().getComplete() != null) {
            try {
                Log.e("app", "Bar Logic");
                String complete = String.valueOf(workoutsToBeShown.getCompletionStats().getComplete());
                String notMet = String.valueOf(workoutsToBeShown.getCompletionStats().getNotMet());
                String open = String.valueOf(workoutsToBeShown.getCompletionStats().getOpen());

                String percentComplete = String.valueOf(workoutsToBeShown.getCompletionStats().getCompletePercent());
                String percentNotMet = String.valueOf(workoutsToBeShown.getCompletionStats().getNotMetPercent());
                String percentOpen = String.valueOf(workoutsToBeShown.getCompletionStats().getOpenPercent());

                // Counts pass through String.valueOf and Double.valueOf, so a value that does not
                // parse as a number lands in the catch and hides both rows.
                double valueComplete = Double.valueOf(complete);
                double valueNotMet = Double.valueOf(notMet);
                double valueOpen = Double.valueOf(open);

                double totalValue = valueComplete + valueNotMet + valueOpen;

                LinearLayout.LayoutParams completeLayoutParams;
                // Width 0 with a weight makes the parent LinearLayout split its width among the
                // segments by weight; -1 is MATCH_PARENT for the height.
                completeLayoutParams = new LinearLayout.LayoutParams(0, -1, (float) (valueComplete / totalValue));

                binding.completeBarDetail.setLayoutParams(completeLayoutParams);
                binding.tvCompleteBar.setText(String.format(context.getResources().getString(R.string.complete_bar), percentComplete, complete));

                LinearLayout.LayoutParams notmetLayoutParams;
                notmetLayoutParams = new LinearLayout.LayoutParams(0, -1, (float) (valueNotMet / totalValue));

                binding.notmetBarDetail.setLayoutParams(notmetLayoutParams);
                binding.tvNotmetBar.setText(String.format(context.getResources().getString(R.string.notmet_bar), percentNotMet, notMet));

                LinearLayout.LayoutParams openLayoutParams;
                openLayoutParams = new LinearLayout.LayoutParams(0, -1, (float) (valueOpen / totalValue));

                binding.openBarDetail.setLayoutParams(openLayoutParams);
                binding.tvOpenBar.setText(String.format(context.getResources().getString(R.string.open_bar), percentOpen, open));
                binding.progressBarLl.setVisibility(View.VISIBLE);
                binding.progressBarTvLl.setVisibility(View.VISIBLE);


                // With a total of 0, every weight is 0/0, which is NaN in double arithmetic. So
                // the bar row is hidden while the text row stays visible.
                if (totalValue == 0) {
                    binding.progressBarLl.setVisibility(View.GONE);
                }

            } catch (NumberFormatException numberFormatException) {
                numberFormatException.printStackTrace();
                binding.progressBarLl.setVisibility(View.GONE);
                binding.progressBarTvLl.setVisibility(View.GONE);
            } catch (Exception numberFormatException) {
                numberFormatException.printStackTrace();
                binding.progressBarLl.setVisibility(View.GONE);
                binding.progressBarTvLl.setVisibility(View.GONE);

            }
            // Fonts are applied after the try block, so they run whether or not parsing succeeded.
            Utils.FONTS(context, binding.tvCompleteBar);
            Utils.FONTS(context, binding.tvNotmetBar);
            Utils.FONTS(context, binding.tvOpenBar);

        } else {
            binding.progressBarLl.setVisibility(View.GONE);
            binding.progressBarTvLl.setVisibility(View.GONE);
        }
    }

    /**
     * Older variant for the nutrition dashboard. There the stats are already strings and are
     * parsed directly; the sizing and hiding rules match the workout version.
     */
    @Deprecated
    private void completionBarLogic(ClientOpenCompleteDashboard clientOpenCompleteDashboard) {
        if (clientOpenCompleteDashboard != null && clientOpenCompleteDashboard.getCompletionStats() != null
                && clientOpenCompleteDashboard.getCompletionStats().getComplete() != null) {
            try {
                Log.e("app", "Bar Logic");
                String complete = clientOpenCompleteDashboard.getCompletionStats().getComplete();
                String notMet = clientOpenCompleteDashboard.getCompletionStats().getNotMet();
                String open = clientOpenCompleteDashboard.getCompletionStats().getOpen();

                String percentComplete = clientOpenCompleteDashboard.getCompletionStats().getCompletePercent();
                String percentNotMet = clientOpenCompleteDashboard.getCompletionStats().getNotMetPercent();
                String percentOpen = clientOpenCompleteDashboard.getCompletionStats().getOpenPercent();

                // A null string makes Double.valueOf throw NullPointerException, which the general
                // catch turns into hidden rows.
                double valueComplete = Double.valueOf(complete);
                double valueNotMet = Double.valueOf(notMet);
                double valueOpen = Double.valueOf(open);

                double totalValue = valueComplete + valueNotMet + valueOpen;

                LinearLayout.LayoutParams completeLayoutParams;
                completeLayoutParams = new LinearLayout.LayoutParams(0, -1, (float) (valueComplete / totalValue));
                binding.completeBarDetail.setLayoutParams(completeLayoutParams);
                binding.tvCompleteBar.setText(String.format(context.getResources().getString(R.string.complete_bar), percentComplete, complete));

                LinearLayout.LayoutParams notmetLayoutParams;
                notmetLayoutParams = new LinearLayout.LayoutParams(0, -1, (float) (valueNotMet / totalValue));
                binding.notmetBarDetail.setLayoutParams(notmetLayoutParams);
                binding.tvNotmetBar.setText(String.format(context.getResources().getString(R.string.notmet_bar), percentNotMet, notMet));

                LinearLayout.LayoutParams openLayoutParams;
                openLayoutParams = new LinearLayout.LayoutParams(0, -1, (float) (valueOpen / totalValue));
                binding.openBarDetail.setLayoutParams(openLayoutParams);
                binding.tvOpenBar.setText(String.format(context.getResources().getString(R.string.open_bar), percentOpen, open));
                binding.progressBarLl.setVisibility(View.VISIBLE);
                binding.progressBarTvLl.setVisibility(View.VISIBLE);


                // As in the workout version, a zero total hides only the bar row and leaves the
                // text row showing.
                if (totalValue == 0) {
                    binding.progressBarLl.setVisibility(View.GONE);
                }

            } catch (NumberFormatException numberFormatException) {
                numberFormatException.printStackTrace();
                binding.progressBarLl.setVisibility(View.GONE);
                binding.progressBarTvLl.setVisibility(View.GONE);
            } catch (Exception numberFormatException) {
                numberFormatException.printStackTrace();
                binding.progressBarLl.setVisibility(View.GONE);
                binding.progressBarTvLl.setVisibility(View.GONE);

            }
            Utils.FONTS(context, binding.tvCompleteBar);
            Utils.FONTS(context, binding.tvNotmetBar);
            Utils.FONTS(context, binding.tvOpenBar);

        } else {
            binding.progressBarLl.setVisibility(View.GONE);
            binding.progressBarTvLl.setVisibility(View.GONE);
        }
    }

}
