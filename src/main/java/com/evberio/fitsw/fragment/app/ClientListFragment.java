/*
 * Shows the user's clients as a sortable, tag-filterable list and routes taps on a client to
 * detail, notes, chart and add-event screens. Tags and clients come from a UsersViewModel whose
 * LiveData observers rebuild the tag toggle row and feed a ClientListAdapter created on the first
 * non-empty client list. getDataFromServer is the single reload path, called from onViewCreated,
 * onResume and both ListDashboard presenter callbacks; it waits for an in-progress token refresh
 * before querying. The sort choice and the checked tag ids are shared state reapplied to the
 * adapter after every list update, sort change or tag toggle. Adding a client first asks
 * GetOkToAddPresenter, whose answer arrives in onValidLimit or onInvalidLimit.
 */
package com.evberio.fitsw.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.diet.OpenCompleteWorkDietActivity;
import com.evberio.fitsw.activity.events.nutrition.AddEditNutritionActivity;
import com.evberio.fitsw.activity.events.task.AddEditTaskActivity;
import com.evberio.fitsw.activity.events.workout.AddEditWorkoutActivity;
import com.evberio.fitsw.activity.notes.ClientNotesActivity;
import com.evberio.fitsw.activity.task.OpenCompleteTaskActivity;
import com.evberio.fitsw.activity.upgrade.ClientDetailsActivity;
import com.evberio.fitsw.activity.upgrade.UpgradeActivity;
import com.evberio.fitsw.adapter.ClientListAdapter;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.databinding.FragmentClientListBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.fragment.events.ClientComplianceDialogFragment;
import com.evberio.fitsw.model.GetOkToAddData;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.user.AccountTag;
import com.evberio.fitsw.model.revamped.user.ExternalUser;
import com.evberio.fitsw.presenters.GetOkToAddPresenter;
import com.evberio.fitsw.presenters.IGetOkToAddPresenter;
import com.evberio.fitsw.presenters.IListDashboardPresenter;
import com.evberio.fitsw.presenters.ListDashboardPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.ReviewsUtil;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IGetOkToAddView;
import com.evberio.fitsw.view.IListDashboardfragmentView;
import com.evberio.fitsw.viewmodel.user.UsersViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

public class ClientListFragment extends BaseFragment implements IGetOkToAddView, ClientListAdapter.Listener, ClientComplianceDialogFragment.Listener, IListDashboardfragmentView {
    private static final String TAG = "ClientListFragment";
    /**
     * Starts as the argument user from onCreate, but onViewCreated replaces it with the user held
     * by PrefManager once init has run.
     */
    User user;
    public static final String EXTRA_UPDATED_PIC_URL = "5625";
    private Context context;
    private FragmentClientListBinding binding;
    private ClientListAdapter clientListAdapter;

    private UsersViewModel viewModel;

    /**
     * Ids of the currently checked tag buttons; passed to filterByTags after each adapter change
     * and read when tag buttons are rebuilt so their checked state survives a reload.
     */
    private final ArrayList<Integer> selectedTagIds = new ArrayList<>();

    SharedPreferences prefs;

    /**
     * Spinner position and sort key for sortList: 0 first name, 1 last name, and 2 or 3 trainer
     * first or last name only when the gym field is "1"; persisted under "sort_by".
     */
    private int sort_by = 0;
    private FitswApplication app;


    /**
     * Request code matched in onActivityResult to tell a return from ClientDetailsActivity apart
     * from other results.
     */
    public static final int REQUEST_CODE_CLIENT_ACTIVITY = 231;

    IListDashboardPresenter listDashboardPresenter;
    IGetOkToAddPresenter okToAdd_presenter;

    static {
        // Runs once when the class loads, letting AppCompat inflate vector drawables from
        // resources such as the add button image.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Puts the user under "user", the key onCreate reads; creating the fragment without this
     * method leaves getArguments null and onCreate fails.
     */
    public static ClientListFragment newInstance(User user){
        Bundle bundle = new Bundle();
        bundle.putParcelable("user",user);
        ClientListFragment clientListFragment = new ClientListFragment();
        clientListFragment.setArguments(bundle);
        return clientListFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        user = getArguments().getParcelable("user");
        // The prefs file is named after the package, the same file updateClientList later writes
        // "num_clients" to.
        prefs = context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentClientListBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        app = FitswApplication.get(context);

        listDashboardPresenter = new ListDashboardPresenter(this, context);
        okToAdd_presenter = new GetOkToAddPresenter(this, context);

        // The ViewModel is scoped to this fragment, and its observers use the view lifecycle so
        // they stop when the view is destroyed.
        viewModel = new ViewModelProvider(this).get(UsersViewModel.class);
        viewModel.getLoadingData().observe(getViewLifecycleOwner(), aBoolean -> handleProgress(aBoolean));

        // init runs before user is replaced below, so its gym check uses the user from the
        // arguments.
        init();

        user = PrefManager.getInstance(context).getUser();

        viewModel.getTags().observe(getViewLifecycleOwner(), accountTags -> {
            if (accountTags != null) {
                updateAccountTags(accountTags);
            }
        });

        viewModel.getClients().observe(getViewLifecycleOwner(), externalUsers -> {
            if (externalUsers != null && externalUsers.size() > 0) {
                binding.empty.setVisibility(View.GONE);
                Log.d(TAG, "onViewCreated: updating client list" + externalUsers.size());
                updateClientList(externalUsers);
            } else {
                binding.empty.setVisibility(View.VISIBLE);
                binding.empty.setText(R.string.no_clients_message);
                if (clientListAdapter != null) {
                    clientListAdapter.updateList(new ArrayList<>());
                    clientListAdapter.filterByTags(selectedTagIds);
                }
            }
        });

        // onResume also calls getDataFromServer, so on first display the isLoading check there may
        // skip the second request.
        getDataFromServer();

    }

    private void init(){

        // Suppresses the sort listener while the initial selection is applied
        prefs.edit().putBoolean("initializing", true).commit();

        sort_by = prefs.getInt("sort_by", 0);

        // The order of these entries defines the index stored in sort_by and handed to sortList.
        ArrayList<String> menuList=new ArrayList<>();
        menuList.add(getString(R.string.client_sort_by_first_name));
        menuList.add(getString(R.string.client_sort_by_last_name));

        String gym = user.getDataNoArray().getGym();
        if (gym != null && gym.equals("1")) {
            menuList.add(getString(R.string.client_sort_by_trainer_first_name));
            menuList.add(getString(R.string.client_sort_by_trainer_last_name));
        }
        if (sort_by < 0 || sort_by >= menuList.size()) {
            sort_by = 0;
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
                context, android.R.layout.simple_spinner_item, menuList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnSort.setAdapter(dataAdapter);

        binding.add.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.fab_add_button));
        // The presenter checks whether another client may be added and answers through
        // onValidLimit or onInvalidLimit.
        binding.add.setOnClickListener(v -> {
            okToAdd_presenter.getOkToAdd(user, "client");
        });

        binding.btnTagSettings.setOnClickListener(v -> {
            TagEditorDialogFragment tagEditor = new TagEditorDialogFragment();
            tagEditor.show(getChildFragmentManager(), "tag_editor");
        });

        binding.spnSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Outside initialization, a new choice is saved, and the tag filter is reapplied
                // after sorting so the selected tags still narrow the re-sorted list.
                if (!prefs.getBoolean("initializing", false)) {
                    prefs.edit().putInt("sort_by", position).apply();
                    sort_by = position;

                    if (clientListAdapter != null) {
                        clientListAdapter.sortList(sort_by);
                        clientListAdapter.filterByTags(selectedTagIds);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        prefs.edit().putBoolean("initializing", false).commit();

        // Re-applies the saved sort position; it must index into menuList, which holds only the
        // two name options unless gym is "1", so an out-of-range saved value falls back to 0 above.
        binding.spnSort.setSelection(sort_by);
    }

    /**
     * Rebuilds the whole tag row on every emission; an empty list gets one placeholder text view
     * and no buttons.
     */
    private void updateAccountTags(List<AccountTag> tags) {
        if (tags != null) {
            binding.flexTags.removeAllViews();
            if (tags.isEmpty()) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.textview_basic, binding.getRoot(), false);
                tv.setText(R.string.no_tags_found);
                binding.flexTags.addView(tv);
            }

            for(AccountTag tag : tags) {
                ToggleButton button = createButtonFromTag(tag);
                binding.flexTags.addView(button);
            }
        }
    }

    /**
     * The same name is set as the text and as the on and off text so toggling never changes the
     * label.
     */
    private ToggleButton createButtonFromTag(AccountTag tag) {
        ToggleButton tb = (ToggleButton) getLayoutInflater().inflate(R.layout.toggle_button_rounded, binding.getRoot(), false);
        tb.setText(tag.getName());
        tb.setTextOff(tag.getName());
        tb.setTextOn(tag.getName());
        if (tag.getColor() != null) {
            // The stored colour has no leading "#", so one is added for Color.parseColor; for
            // example "ff0000" becomes "#ff0000", and a value that fails to parse leaves the
            // default tint.
            final String col = "#"+tag.getColor();
            try {
                tb.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(col)));
            } catch (Exception ignored) {}
        }
        // A tag with a null id can never appear checked, and toggling it changes only its look and
        // reruns the filter.
        final boolean isChecked = tag.getId() != null && selectedTagIds.contains(tag.getId());
        tb.setChecked(isChecked);
        if (isChecked) {
            tb.setAlpha(1.0f);
        } else {
            tb.setAlpha(.5f);
        }
        // The listener is attached after setChecked, so restoring a checked state does not add the
        // id a second time.
        tb.setOnCheckedChangeListener((buttonView, isChecked1) -> {
            if (isChecked1) {
                buttonView.setAlpha(1.0f);
                if (tag.getId() != null) {
                    selectedTagIds.add(tag.getId());
                }
                if (clientListAdapter != null) {
                    clientListAdapter.filterByTags(selectedTagIds);
                }
            } else {
                buttonView.setAlpha(.5f);
                if (tag.getId() != null) {
                    // Removes only the first matching entry; -1 means the id was not in the list.
                    int i = selectedTagIds.indexOf(tag.getId());
                    if (i != -1) {
                        selectedTagIds.remove(i);
                    }
                }
                if (clientListAdapter != null) {
                    clientListAdapter.filterByTags(selectedTagIds);
                }
            }

        });
        return tb;
    }

    private void getDataFromServer() {
        Log.d(TAG, "getDataFromServer: ");
        // While the application is refreshing its token, the queries wait for the refresh
        // observable's first value instead of running at once.
        if (app != null && app.isRefreshingToken()) {

            Log.d(TAG, "isRefreshingToken client list fragment refreshing: ");
            app.getRefreshObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String result) {
                            if (viewModel != null){
                                viewModel.queryAccountTags();
                                viewModel.queryClientList();
                            }
                            // Disposing after the first value, error or completion keeps this
                            // observer from handling more than one event.
                            dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dispose();
                        }

                        @Override
                        public void onComplete() {
                            dispose();
                        }
                    });

        } else {
            // Skipping while a load is running avoids duplicate queries when onViewCreated and
            // onResume both call in.
            if (viewModel != null && !viewModel.isLoading()) {
                Log.d(TAG, "isRefreshingToken client list fragment not refreshing: ");
                viewModel.queryAccountTags();
                viewModel.queryClientList();
            }
        }
    }

    /**
     * Both presenter outcomes, valid or not, reload tags and clients from the ViewModel.
     */
    @Override
    public void validDetailsList(ListDashboard listDashboard) {
        getDataFromServer();
    }

    private void updateClientList(List<ExternalUser> clients) {
        // The adapter and layout manager are created once; later emissions only replace the
        // adapter's data.
        if (clientListAdapter == null) {

            binding.listDetail.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            clientListAdapter = new ClientListAdapter(clients, this);
            // Sorting and filtering happen before the adapter is attached, so the first frame
            // already shows the saved order and tag filter.
            clientListAdapter.sortList(sort_by);
            clientListAdapter.filterByTags(selectedTagIds);
            binding.listDetail.setAdapter(clientListAdapter);

            if (user != null && user.getDataNoArray() != null) {
                // Swipe-to-delete is attached only when the user's trainer field is "1".
                if ("1".equals(user.getDataNoArray().getTrainer())) {
                    attachItemTouchHelper();
                }
            }

        } else {
            clientListAdapter.updateList(clients);
            clientListAdapter.filterByTags(selectedTagIds);
        }

        Context context = this.context;
        int clientsCount = clientListAdapter.getItemCount();
        // Stores the adapter's current item count under "num_clients" after every list update.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("num_clients", clientsCount).apply();
    }

    private void attachItemTouchHelper() {
        // Allows swiping toward the start edge only; onMove returns false, so rows cannot be
        // dragged.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                callForDelete(viewHolder);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(binding.listDetail);
    }

    /**
     * A swipe does not delete directly: the dialog's OK calls the presenter's deleteUser, and
     * Cancel redraws the swiped row at its position.
     */
    public void callForDelete(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof  ClientListAdapter.ClientHolder) {
            // The client id is read when the dialog opens, not when OK is tapped.
            String user_id_number = ((ClientListAdapter.ClientHolder) viewHolder).getClient().getUser_id_number();
            MaterialDialog alert = new MaterialDialog(getActivity());
            alert.setTitle(getActivity().getResources().getString(R.string.alert));
            alert.setMessage(getActivity().getResources().getString(R.string.are_you_sure_delete));
            alert.setPositiveButton(getActivity().getResources().getString(R.string.ok), v -> {
                if (user_id_number != null) {
                    listDashboardPresenter.deleteUser(user, user_id_number);
                }
                alert.dismiss();
            });
            alert.setNegativeButton(getActivity().getResources().getString(R.string.cancel),
                    v -> {
                        // Restore the swiped row
                        clientListAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                        alert.dismiss();
                    });
            alert.show();
        }

    }
    public void goToClientNotes(ExternalUser  user){
        // isAdded prevents starting an activity when the fragment is detached from its activity.
        if (isAdded()){
            Intent intent = new Intent(getActivity(), ClientNotesActivity.class);
            intent.putExtra("client_detail", user);
            startActivity(intent);
        }
    }
    @Override
    public void inValidDetails(String str_message) {
        getDataFromServer();
    }

    @Override
    public void onValidLimit(GetOkToAddData data) {
        // Opens ClientDetailsActivity with action "Add" and no client, since gotoNextActivity adds
        // client extras only for "listner".
        gotoNextActivity(null, "Add");
    }

    @Override
    public void onInvalidLimit(String message) {
        MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setTitle(getActivity().getResources().getString(R.string.alert));
        dialog.setMessage(message);
        dialog.setPositiveButton(getActivity().getResources().getString(R.string.ok), v -> dialog.dismiss());
        // The negative button opens UpgradeActivity with the current user, while the positive
        // button only closes the dialog.
        dialog.setNegativeButton(getActivity().getResources().getString(R.string.upgrade),
                v -> {
                    dialog.dismiss();
                    Intent i = new Intent(context, UpgradeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("user", user);
                    i.putExtras(bundle);
                    startActivity(i);
                });
        dialog.show();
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
    public void onError(String message) {
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // on.
        Utils.showSnackbar(context,""+message);
    }

    @Override
    public void noInternetConnection(String str_message) {
        Utils.showSnackbar(context,""+str_message);
    }

    @Override
    public void onNotesClicked(ExternalUser client) {
        goToClientNotes(client);
    }

    @Override
    public void onClientClicked(ExternalUser client) {
        gotoNextActivity(client, "listner");
    }

    /**
     * Maps the tab name to an index and then to a screen: "task" gives 0 and
     * OpenCompleteTaskActivity, "nutrition" or "simplified_nutrition" give 1 or 2 and the diet
     * screen with from "diet", and "workout" or any other name falls to the default workout
     * screen.
     */
    @Override
    public void onChartsClicked(String tabName, ExternalUser client) {
        Log.d(TAG, "onChartsClicked: ");
        // Nothing is started unless the host is HomeScreenActivity and a client is given.
        if (getActivity() instanceof HomeScreenActivity && client != null) {
            String from = "workout";
            Intent intent = null;
            int ind = -1;
            // tabName must not be null, because a switch on a null String throws.
            switch (tabName) {
                case "task":
                    ind = 0;
                    break;
                case "nutrition":
                    ind = 1;
                    break;
                case "simplified_nutrition":
                    ind = 2;
                    break;
                case "workout":
                    ind = 3;
                    break;
            }

            switch (ind) {
                case 1:
                case 2:
                    from = "diet";
                    intent = new Intent(getActivity(), OpenCompleteWorkDietActivity.class);
                    break;
                case 0:
                    intent = new Intent(getActivity(), OpenCompleteTaskActivity.class);
                    // The task screen also gets a DetailTaskDashboard carrying the client's
                    // display name and id.
                    TaskDashboard.DetailTaskDashboard detailTask = new TaskDashboard.DetailTaskDashboard();
                    detailTask.setClientDisplayName(client.getUser_name());
                    detailTask.setClientIDNumber(client.getUser_id_number());

                    intent.putExtra("detail_task", detailTask);
                    break;
                case 3:
                default:
                    intent = new Intent(getActivity(), OpenCompleteWorkDietActivity.class);
                    Log.d(TAG, "onChartsClicked: triggering workouts");
                    break;

            }
            // Every branch gets the same user, client id, client name and origin extras.
            Bundle bundle = new Bundle();
            bundle.putParcelable("user_detail", user);
            intent.putExtra("clientId", client.getUser_id_number());
            intent.putExtra("clientName", client.getUser_name());
            intent.putExtra("from", from);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onChartsLongClicked(ExternalUser client) {
        Log.d(TAG, "onChartsLongClicked: ");

        if (client == null) return;
        ClientComplianceDialogFragment complianceDialog = ClientComplianceDialogFragment.newInstance(client);
        // Registering this fragment as the dialog's listener lets it receive the dialog's
        // callbacks.
        complianceDialog.registerObserver(this);
        complianceDialog.show(getChildFragmentManager(), "client_compliance");
    }

    @Override
    public void onAddEventClicked(ExternalUser client, String cardName) {
        if (client == null) return;

        Intent intent;
        if (getActivity() != null) {
            // When hosted by HomeScreenActivity this first starts the chart screen for the card,
            // then the add editor below starts on top of it.
            onChartsClicked(cardName, client);

            // "nutrition" and "task" get their own editors; "workout" and any other card name open
            // the workout editor.
            switch (cardName) {
                case "nutrition":
                    intent = new Intent(getActivity(), AddEditNutritionActivity.class);
                    break;
                case "task":
                    intent = new Intent(getActivity(), AddEditTaskActivity.class);
                    break;
                case "workout":
                default:
                    intent = new Intent(getActivity(), AddEditWorkoutActivity.class);
                    break;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("user", user);
            intent.putExtras(bundle);
            intent.putExtra("client_name", client.getUser_name());
            intent.putExtra("client_id", client.getUser_id_number());
            intent.putExtra("addOrEdit", "add");

            startActivity(intent);
        }
    }

    private void gotoNextActivity(ExternalUser details, String type) {

        if (getActivity() != null && isAdded()){
            Intent i = new Intent(context, ClientDetailsActivity.class);

            Bundle bundle = new Bundle();
            i.putExtra("action", type);

            // The type is compared ignoring case; for "listner", details must be non-null because
            // its id and name are read.
            if (type.equalsIgnoreCase("listner")) {
                bundle.putParcelable("details", details);
                bundle.putString("client_id", details.getUser_id_number());
                bundle.putString("client_name", details.getUser_name());
                i.putExtras(bundle);
            }
            startActivityForResult(i, REQUEST_CODE_CLIENT_ACTIVITY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);



        // Only an OK result from ClientDetailsActivity counts as an interaction for ReviewsUtil,
        // which decides whether the feedback flow is shown.
        if (requestCode == REQUEST_CODE_CLIENT_ACTIVITY && resultCode == Activity.RESULT_OK) {
            if (ReviewsUtil.registerInteraction() && getActivity() != null) {
                ReviewsUtil.launchFeedbackFlow(getChildFragmentManager(), null);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume lets changes made in the detail, add or editor screens appear
        // when the user returns.
        getDataFromServer();
    }

}
