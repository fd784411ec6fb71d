/*
 * Shows the participants of one live class, fetched from the server when the view is created.
 * newInstance puts the user and class id into the arguments bundle, and loadParticipants later
 * reads them back to build the request. onCreateView builds the progress dialog before
 * onViewCreated sets up the list and adapter and starts the load, so the dialog exists by the time
 * it is shown. The response callback parses the names and hands them to the adapter. onBackPressed
 * pops this fragment off the parent's back stack.
 */
package com.evberio.fitsw.fragment.liveclasses;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.adapter.LiveClassParticipantsAdapter;
import com.evberio.fitsw.interfaces.FragmentWithBackPressed;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.VolleyStringApiRequest;
import com.evberio.fitsw.network.liveclass.LiveClassUrls;
import com.evberio.fitsw.utils.OnSwipeTouchListener;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveClassParticipantsFragment extends Fragment implements FragmentWithBackPressed {

    private RecyclerView listOfParticipants;
    /**
     * Created in onCreateView; shown when a load starts and dismissed only by the response and
     * error callbacks.
     */
    private SweetAlertDialog progressDialog;
    private LiveClassParticipantsAdapter adapter;

    public LiveClassParticipantsFragment() {
    }

    /**
     * The keys "user" and "id" must match the ones loadParticipants reads; arguments are kept by
     * the fragment across recreation.
     */
    public static LiveClassParticipantsFragment newInstance(User user, int liveClassId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        bundle.putInt("id", liveClassId);
        LiveClassParticipantsFragment fragment = new LiveClassParticipantsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        progressDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(getContext(), R.color.app_base_color));
        // Cannot be cancelled by the user, so it stays up until the request finishes or fails.
        progressDialog.setCancelable(false);
        progressDialog.setTitleText(getString(R.string.progress_dialog_title));
        return inflater.inflate(R.layout.live_class_participants_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listOfParticipants = view.findViewById(R.id.participant_list_view);
        FragmentActivity activity = getActivity();
        // Only a HomeScreenActivity host gets its back button shown; under any other host the
        // fragment still loads normally.
        if (activity instanceof HomeScreenActivity) {
            ((HomeScreenActivity) activity).showBackButton();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listOfParticipants.setLayoutManager(layoutManager);
        listOfParticipants.setHasFixedSize(true);
        adapter = new LiveClassParticipantsAdapter();
        listOfParticipants.setAdapter(adapter);
        OnSwipeTouchListener onSwipeTouchListener = new OnSwipeTouchListener(getContext(), this);
        listOfParticipants.setOnTouchListener(onSwipeTouchListener);
        loadParticipants();
    }

    /**
     * Sends the class id and the user's email and password as request parameters, then fills the
     * list asynchronously from the response. It needs the arguments from newInstance: with no
     * "user" entry the calls on user fail.
     */
    private void loadParticipants() {
        RequestQueue queue = Volley.newRequestQueue(getContext());
        progressDialog.show();
        Bundle args = getArguments();
        User user = args.getParcelable("user");
        HashMap<String, String> params = new HashMap<>();
        // getInt yields 0 when "id" is absent, so a fragment built without newInstance asks for
        // class 0.
        params.put("class_id", String.valueOf(args.getInt("id")));
        params.put("email", user.getDataNoArray().getEmail());
        params.put("password", user.getDataNoArray().getPassword());
        VolleyStringApiRequest request = new VolleyStringApiRequest(
                LiveClassUrls.LIVE_CLASS_PARTICIPANTS_URL(),
                params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            List<String> participants = new ArrayList<>();
                            JSONObject jsonObject = new JSONObject(response);
                            // Expects a body like {"data":["a","b"]}, which gives a two-item list.
                            // If "data" is missing or is not an array, a JSONException is thrown,
                            // the catch below only closes the dialog, and the list is left
                            // unchanged.
                            JSONArray array = jsonObject.getJSONArray("data");
                            Log.d("LiveClassParticipants", "onResponse: " + array);
                            for (int i = 0; i < array.length(); i++) {
                                // Each array element is read as a string in order, so the adapter
                                // shows names in server order.
                                participants.add(array.getString(i));
                            }
                            adapter.addParticipants(participants);
                            listOfParticipants.setAdapter(adapter);
                            progressDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP failures close the dialog silently, with no message, and
                        // the list stays as it was.
                        progressDialog.dismiss();
                    }
                }
        );
        queue.add(request.getRequest());
    }

    @Override
    public boolean onBackPressed() {
        // When the fragment is not attached it returns false, so the caller is left to handle the
        // back press itself.
        if (isAdded()) {
            getParentFragmentManager().popBackStackImmediate();
            return true;
        }
        return false;
    }
}
