/*
 * Shows the signed-in user's clients for messaging and keeps the list fresh by polling in the
 * background. A single-thread scheduler calls getDataFromServer at once and then 7 seconds after
 * each run ends. onCreate and onResume start it, and onPause and onStop shut it down. Each fetch
 * goes through ListDashboardPresenter, which answers through validDetailsList (a new adapter every
 * time) or through inValidDetails, onError or noInternetConnection. Tapping a client opens
 * MessagesActivity for that client, and while the fragment is started the host's top-right text
 * opens GroupMessengerActivity.
 */
package com.evberio.fitsw.fragment.messages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.message.MessagesActivity;
import com.evberio.fitsw.adapter.MessagesClientAdapter;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.databinding.WorkoutFragmentBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.listeners.ISelectClientListener;
import com.evberio.fitsw.listeners.ListClickListener;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.IListDashboardPresenter;
import com.evberio.fitsw.presenters.ListDashboardPresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IListDashboardfragmentView;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MessagesListFragment extends BaseFragment implements
        IListDashboardfragmentView, ListClickListener, ISelectClientListener {

    private final static String TAG = "MessagesListFragment";

    private WorkoutFragmentBinding binding;
    protected Context context;
    private SharedPreferences prefs;
    IListDashboardPresenter listdashboardPresenter;

    private ListDashboard listDashboard;
    private ListDashboard.ListDashboard_Detail list_detail;
    private User user;

    public static final java.lang.String SELECTED_CLIENTS = "selected";

    /**
     * Picks how inValidDetails reports a failure: "get" writes the message into the empty view,
     * and any other value shows a snackbar.
     */
    String action = "get";

    private Boolean firstLoad = true;

    private HomeScreenActivity activity;
    /**
     * Set back to null whenever it is shut down, so initializeSyncService and the lifecycle
     * methods can tell whether a refresh loop is running.
     */
    private ScheduledExecutorService scheduler;

    public static final int MESSAGE_ALL = 0x0000c183;

    private Boolean selectingClients = false;

    private ArrayList<ListDashboard.ListDashboard_Detail> selectedForMultiMessage = new ArrayList<>();

    private FitswApplication application;

    private TextView tvGroupMessenger;

    /**
     * The user is stored under "user" and read back in onCreate, but onCreateView later replaces
     * it with the user held by PrefManager.
     */
    public static MessagesListFragment newInstance(User userData) {
        MessagesListFragment fragment = new MessagesListFragment();
        Bundle args = new Bundle();
        args.putParcelable("user", userData);
        fragment.setArguments(args);
        return fragment;
    }

    public MessagesListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        // Needs arguments to be present, which holds when the fragment is built through
        // newInstance.
        user = getArguments().getParcelable("user");

        firstLoad = true;

        // The scheduler starts here, before onCreateView, so the first fetch can run while the
        // presenter and binding are still null. getDataFromServer and validDetailsList both allow
        // for that.
        initializeSyncService();

        prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);

        application = FitswApplication.get(context);
        // The host must be a HomeScreenActivity, or this cast throws ClassCastException.
        activity = (HomeScreenActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = WorkoutFragmentBinding.inflate(inflater, container, false);

        if (activity != null) {
            tvGroupMessenger = activity.getTvTopRightMessage();
            Utils.FONTS(context, tvGroupMessenger);
            tvGroupMessenger.setText(
                    getResources().getString(R.string.group_messenger));

            tvGroupMessenger.setOnClickListener(v -> {
                startActivity(
                        new Intent(getActivity(), GroupMessengerActivity.class));
            });
        }

        listdashboardPresenter = new ListDashboardPresenter(this, context);
        // From here on, fetches and the extras sent to MessagesActivity use the stored user, not
        // the argument.
        user = PrefManager.getInstance(context).getUser();
        getDataFromServer();

        // This flag is set to true on every view creation, and nothing in this class sets it back.
        prefs.edit().putBoolean("messaging_service", true).apply();
        return binding.getRoot();
    }

    /**
     * Shutting down any earlier scheduler first means the calls from onCreate and onResume never
     * stack two refresh loops.
     */
    private void initializeSyncService() {
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }

        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(1);
        }

        // Initial delay 0 and fixed delay 7 seconds, counted from the end of one run to the start
        // of the next. An exception that escapes a scheduled task stops its later runs, so the
        // catch is what keeps polling alive.
        scheduler.scheduleWithFixedDelay(new Runnable() {
            public void run() { try {
                getDataFromServer();
            } catch (Exception e) {
                Log.e("SyncService", "Exception in scheduled task", e);
            }
            }
        }, 0, 7, TimeUnit.SECONDS);
    }

    /**
     * Runs on the scheduler thread as well as the main thread, and may run before onCreateView, so
     * it creates the presenter lazily if needed.
     */
    private void getDataFromServer() {
        if (listdashboardPresenter == null) {
            listdashboardPresenter = new ListDashboardPresenter(this,context);
        }
        // PARQClientListFragment sends the same values except the fifth, which is "0" there and
        // "1" here.
        listdashboardPresenter.listDetailofUser(
                user,
                "0",
                "0",
                "",
                "1",
                "0");
    }

    /**
     * Called after every poll, so the list is rebound with a new adapter about every 7 seconds.
     * The null check covers a response that arrives before the view exists.
     */
    @Override
    public void validDetailsList(ListDashboard listDashboard) {
        this.listDashboard=listDashboard;
        MessagesClientAdapter trainerAdapter = new MessagesClientAdapter(this,context,listDashboard);
        if (binding != null && binding.workoutDetail != null)
            binding.workoutDetail.setAdapter(trainerAdapter);
    }

    @Override
    public void inValidDetails(String msg) {
        if(action.equals("get")){
            if (binding != null && binding.empty != null) {
                binding.empty.setVisibility(View.VISIBLE);
                binding.empty.setText(msg);
            }
        }
        else Utils.showSnackbar(context,msg);

    }

    @Override
    public void showProgress() {
        // A failure to show or restyle the progress dialog is only logged, so a poll never crashes
        // on it.
        try {
            showProgressDialog();
            if (getProgressDialog() != null)
                getProgressDialog().changeAlertType(5);
        } catch (Exception e) {
            Log.e(TAG, "showProgress: ", e);
        }

    }

    @Override
    public void hideProgress() {
        hideProgressDialog();

    }

    @Override
    public void onError(String msg) {
        Utils.showSnackbar(context, ""+msg);
    }

    @Override
    public void noInternetConnection(String msg) {
        Utils.showSnackbar(context, ""+msg);
    }

    /**
     * The action argument is ignored, and every tap opens the one-to-one chat.
     */
    @Override
    public void listClickListener(ListDashboard.ListDashboard_Detail list_detail, String action) {
        this.list_detail = list_detail;
        //Start MessagesActivity

        Intent intent = new Intent(getActivity(), MessagesActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putString("client_id", this.list_detail.getClientIDNumber());
        bundle.putString("client_name", this.list_detail.getClientDisplayName());
        bundle.putString("client_avatar", this.list_detail.getProfilePic());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void listClickListener(TrainerDashboard.TrainerDashboard_Detail list_detail,String action) {
    }

    /**
     * Entries are appended without a duplicate check.
     */
    @Override
    public void clientSelected(ListDashboard.ListDashboard_Detail listDashboard_detail) {
        selectedForMultiMessage.add(listDashboard_detail);
    }

    @Override
    public void clientDeselected(ListDashboard.ListDashboard_Detail listDashboard_detail) {
        // ArrayList.remove removes only the first entry equal to the argument.
        selectedForMultiMessage.remove(listDashboard_detail);
    }

    @Override
    public void onResume() {
        super.onResume();
        initializeSyncService();
    }

    /**
     * Polling stops, then the top-right area is restored for the host: text for a user who is a
     * client, hidden for anyone else. user.getDataNoArray() must be non-null here.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }

        if (activity != null) {
            if (user.getDataNoArray().isUserAClient()){

                activity.setTopRight(BaseActivity.TopRightType.TEXT);
            } else {
                activity.hideTopRight();
            }
        }

    }

    /**
     * Shows the top-right text, whose click handler from onCreateView opens
     * GroupMessengerActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (activity != null) {
            activity.setTopRight(BaseActivity.TopRightType.TEXT);
        }
    }

    /**
     * Pausing stops polling, and onResume starts a new loop, so onStop usually finds the scheduler
     * already null.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
    }
}
