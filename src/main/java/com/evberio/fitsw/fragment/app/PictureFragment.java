/*
 * Shows progress pictures. A trainer first gets a client list, and picking a client swaps it for a
 * picture area with two child tabs (pictures and comparison) switched by a bottom navigation bar.
 * The presenter is created once the view exists; its callbacks (loadTrainerScreen,
 * loadClientPicSection and the error methods) decide which section is visible. When the fragment
 * is opened for a given client, onStart opens that client's pictures directly. The
 * startedWithClientId flag stops the later client-list callback from covering them. Back presses
 * take a trainer from the pictures back to the list.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.adapter.ListTrainersClientAdapter;
import com.evberio.fitsw.databinding.PictureFragmentBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.fragment.picture.ComparisonTabFragment;
import com.evberio.fitsw.fragment.picture.PictureTabFragment;
import com.evberio.fitsw.interfaces.FragmentWithBackPressed;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.IPicturePresenter;
import com.evberio.fitsw.presenters.PicturePresenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPictureFragmentView;

public class PictureFragment extends BaseFragment implements IPictureFragmentView, ListTrainersClientAdapter.ListClickListener, FragmentWithBackPressed {

    private static final String TAG = "PictureFragment";
    private static final String FRAGMENT_TAG_PICTURE = "PicTab";
    private static final String FRAGMENT_TAG_COMPARISON = "Comparison";

    private PictureFragmentBinding binding;
    /**
     * Set by loadClientPicSection before the tabs are built; clientName is null when the section
     * is opened from onStart.
     */
    private String clientId = "",clientName = "";
    protected Context context;
    private User user;
    /**
     * Client to open once when the fragment starts; onStart clears it after use, so a later
     * restart does not reload the section.
     */
    private String clientIdStartup;
    private PictureTabFragment picTab;
    private ComparisonTabFragment comparisonTab;
    private IPicturePresenter picturePresenter;
    /**
     * Consumed by the first loadTrainerScreen call, which then fills the list without making it
     * visible over the already opened pictures.
     */
    private boolean startedWithClientId = false;
    private ListDashboard listDashboard = new ListDashboard();

    public PictureFragment() {
        // Required empty public constructor
    }

    public static PictureFragment newInstance(User user, String clientId) {
        Bundle args = new Bundle();

        args.putParcelable("user", user);
        args.putString("clientId", clientId);
        PictureFragment fragment = new PictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance; a missing bundle throws here.
        user = getArguments().getParcelable("user");
        clientIdStartup = getArguments().getString("clientId");

        if (clientIdStartup != null) {
            startedWithClientId = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = PictureFragmentBinding.inflate(inflater,container,false);
        // Replaces the user passed in arguments with the stored one, and all later role checks use
        // this value.
        user = PrefManager.getInstance(context).getUser();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here rather than in onCreate because its callbacks touch binding views, which
        // exist only after onCreateView.
        picturePresenter = new PicturePresenter(getActivity(), this);
        picturePresenter.loadInitialScreen(user);
    }

    /**
     * Builds both tabs for the current clientId and clientName, showing pictures first.
     */
    private void initFragment() {

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        picTab = PictureTabFragment.newInstance(user, clientId, clientName);
        comparisonTab = ComparisonTabFragment.newInstance(user, clientId, clientName);

        // Both tabs share one container and are switched by hide/show rather than replace, so each
        // keeps its own state while hidden.
        transaction.add(R.id.frame_container, picTab);
        transaction.add(R.id.frame_container, comparisonTab);

        transaction.hide(comparisonTab);
        transaction.show(picTab);

        // The transaction goes on the child fragment manager's back stack, not the activity's.
        transaction.addToBackStack(null);
        transaction.commit();

        Menu menu = binding.pictureNavigation.getMenu();
        // On the first call the navigation listener is not attached yet (loadBottomNavigation runs
        // afterwards), so this only highlights the first item; on later calls it also fires
        // showFragment(picTab).
        binding.pictureNavigation.setSelectedItemId(menu.getItem(0).getItemId());
    }

    private void remove_fragment() {
        // Both tabs are null until the first initFragment, so the first load has nothing to
        // remove.
        if (picTab != null && comparisonTab != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(picTab);
            transaction.remove(comparisonTab);
            transaction.commit();
        }
    }

    @Override
    public void loadTrainerScreen(ListDashboard listDashboard) {
        // The stored list is also what onListClicked later hands to the presenter, so the adapter
        // and click lookups always use the same data.
        this.listDashboard = listDashboard;
        set_client_list_adapter();
        if (startedWithClientId) {
            startedWithClientId = false;
        }else {
            Log.d(TAG, "loadTrainerScreen:");
            binding.listClient.setVisibility(View.VISIBLE);
            binding.clientListContainer.setVisibility(View.VISIBLE);
            binding.pictureContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadClientPicSection(String clientId, String clientName) {
        this.clientId = clientId;
        this.clientName = clientName;
        // Old tabs are removed before new ones are added so that tabs for a previous client do not
        // stay stacked in the container.
        remove_fragment();
        initFragment();
        // Only non-client users reach pictures through the client list, so only they get the
        // activity's back button.
        if (!user.getDataNoArray().isUserAClient()) {
            if (context instanceof HomeScreenActivity) {
                ((HomeScreenActivity) context).showBackButton();
            }
        }

        binding.clientListContainer.setVisibility(View.GONE);
        binding.pictureContainer.setVisibility(View.VISIBLE);
        loadBottomNavigation();
    }

    private void showFragment(Fragment fragmentToShow) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // Any argument that is not a PictureTabFragment, null included, shows the comparison tab.
        if (fragmentToShow instanceof PictureTabFragment) {
            transaction.show(picTab);
            transaction.hide(comparisonTab);
        } else {
            transaction.show(comparisonTab);
            transaction.hide(picTab);
        }

        transaction.commit();
    }

    private void set_client_list_adapter() {
        ListTrainersClientAdapter listAdapter = new ListTrainersClientAdapter(this, context, listDashboard);

        binding.listClient.setLayoutManager(new LinearLayoutManager(context));
        binding.listClient.setAdapter(listAdapter);
    }

    private void loadBottomNavigation() {
        binding.pictureNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.navigation_picture) {

                showFragment(picTab);

            } else if (itemId == R.id.navigation_comparison) {

                showFragment(comparisonTab);

            }
            // Returning true marks the tapped item as selected even when its id matches neither
            // branch, in which case the visible tab stays as it was.
            return true;
        }
    };

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void onError(String errMessage) {
        Utils.showSnackbar(context, "" + errMessage);
    }

    @Override
    public void noInternetConnection(String errMessage) {
        Utils.showSnackbar(context, "" + errMessage);
    }

    @Override
    public void inValidDetails(String errMessage) {
        // Load failures are shown in the inline empty label, while onError and
        // noInternetConnection use a snackbar.
        binding.empty.setVisibility(View.VISIBLE);
        binding.empty.setText(errMessage);
    }

    @Override
    public void onListClicked(int position, View view) {
        // The presenter resolves the tapped position against the same listDashboard the adapter
        // was built from.
        picturePresenter.onClientSelected(position, listDashboard);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart:");
        // onStart runs after onViewCreated, so the binding and presenter already exist when the
        // startup client's pictures are opened here.
        if (clientIdStartup != null) {
            loadClientPicSection(clientIdStartup, null);
            clientIdStartup = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        // A user counts as a trainer only when the trainer value is exactly "1"; null or any other
        // value skips the handling below.
        boolean isTrainerUser = user.getDataNoArray().getTrainer()!=null
                && user.getDataNoArray().getTrainer().equals("1");

        if (isTrainerUser) {
            if (binding.clientListContainer.getVisibility() != View.VISIBLE) {
                binding.listClient.setVisibility(View.VISIBLE);
                binding.clientListContainer.setVisibility(View.VISIBLE);
                binding.pictureContainer.setVisibility(View.GONE);
                if (context instanceof HomeScreenActivity) {
                    ((HomeScreenActivity) context).restoreDrawerState();
                }
                // Returning true tells the host the press was consumed; false lets it do its
                // default back handling.
                return true;
            }
        }
        return false;
    }
}
