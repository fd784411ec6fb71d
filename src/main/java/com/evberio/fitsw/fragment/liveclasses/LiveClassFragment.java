/*
 * Shows a user's live classes in a list, fetched from the live class endpoint with the user's
 * stored email and password each time the screen resumes. The user passed to newInstance travels
 * in the arguments bundle under "user", and every request, intent and join decision reads it back
 * from there. Instructors get a create button that hides while scrolling down, while clients never
 * see it. Item events from the adapter come back through the listener methods, which open the edit
 * form, send delete or enrollment requests, share a link, message all clients or open the stream
 * in a browser. Joining is allowed only from ten minutes before the start time onward.
 */
package com.evberio.fitsw.fragment.liveclasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.liveclass.CreateLiveClassActivity;
import com.evberio.fitsw.activity.message.MessageMultipleActivity;
import com.evberio.fitsw.adapter.LiveClassAdapter;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.interfaces.LiveClassItemListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.liveclass.LiveClass;
import com.evberio.fitsw.model.liveclass.LiveClassFactory;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.VolleyStringApiRequest;
import com.evberio.fitsw.network.liveclass.LiveClassUrls;
import com.evberio.fitsw.network.liveclass.PurchaseLiveClass;
import com.evberio.fitsw.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's item listener, so each card action lands in one of the overridden
 * callbacks below.
 */
public class LiveClassFragment extends BaseFragment implements LiveClassItemListener {
    private LiveClassAdapter adapter;
    private RecyclerView liveClassListView;
    private FloatingActionButton addLiveClassFab;
    /**
     * Request code that onActivityResult matches, together with a RESULT_OK result, before showing
     * the enrollment message.
     */
    private static int PURCHASE_REQUEST_CODE = 24;

    /**
     * The "user" key written here is the same key that getUserFromBundle, loadClasses and
     * onViewCreated read, so renaming it in one place breaks all of them.
     */
    public static LiveClassFragment newInstance(User u) {
        Bundle args = new Bundle();
        args.putParcelable("user", u);
        LiveClassFragment f = new LiveClassFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.instructor_live_classes_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The button opens the create form with the fragment's own arguments as extras, which puts
        // the user under "user" for the next screen.
        addLiveClassFab = view.findViewById(R.id.add_live_class_fab);
        addLiveClassFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent createLiveClassIntent = new Intent(getContext(), CreateLiveClassActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("mode", CreateLiveClassActivity.FormModes.NEW.ordinal());
                createLiveClassIntent.putExtras(getArguments());
                startActivity(createLiveClassIntent);
            }
        });
        liveClassListView = view.findViewById(R.id.live_class_recycler_list);
        liveClassListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        liveClassListView.setLayoutManager(layoutManager);
        // Only non-clients get the scroll listener, because for clients the button is already
        // hidden by changeLayoutForClient and must stay hidden.
        if(!getUserFromBundle().getDataNoArray().isUserAClient()) {
            liveClassListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // When dy is zero, as in a layout pass with no scroll, the button is left as
                    // it is.
                    if (dy > 0) {
                        // Scrolling down
                        addLiveClassFab.hide();
                    } else if (dy < 0) {
                        // Scrolling up
                        addLiveClassFab.show();
                    }
                }
            });
        }
        // The adapter is built here but attached to the RecyclerView only inside the first
        // successful load response.
        adapter = new LiveClassAdapter(((User) getArguments().getParcelable("user")), this);

        if(getUserFromBundle().getDataNoArray().isUserAClient())
            changeLayoutForClient();

    }




    private void changeLayoutForClient() {
        addLiveClassFab.hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume also refreshes the list after the user returns from the create
        // or edit form.
        loadClasses();
    }

    private void loadClasses() {
        // An answer that arrives after the user left the screen has no list to reload; onResume
        // loads it again when the screen shows.
        if (!isAdded()) return;
        showProgressDialog();
        // A new Volley queue is built for each load.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        // The credentials go in the request parameters, so the stored user must carry both email
        // and password.
        User loggedInUser =  (User) getArguments().get("user");
        HashMap<String, String> params = new HashMap<>();
        params.put("email", loggedInUser.getDataNoArray().getEmail());
        params.put("password", loggedInUser.getDataNoArray().getPassword());
        params.put("action", "allClasses");

        String url = LiveClassUrls.LIVE_CLASS_URL();
        VolleyStringApiRequest request = new VolleyStringApiRequest(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    JSONArray dataArray = json.getJSONArray("data");
                    // The server's "data" array is turned into model objects, so a response
                    // without "data" ends in the JSONException branch and the list stays as it
                    // was.
                    List<LiveClass> classes = LiveClassFactory.createClassesFromJson(dataArray);
                    adapter.addItems(classes);
                    liveClassListView.setAdapter(adapter);
                    // The progress dialog is hidden on success, on a parse failure and on a
                    // network error, so no path leaves it showing.
                    hideProgressDialog();
                } catch (JSONException e) {
                    hideProgressDialog();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                Log.d("API ERROR", "error message: " + error.getLocalizedMessage());
            }
        });

        requestQueue.add(request.getRequest());
    }

    @Override
    public void menuItemClicked(MenuItem item, LiveClass lc) {
        // Each case starts a different flow; only delete calls the server directly from here.
        switch (item.getItemId()) {
            case R.id.live_class_share:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The shared text is a link built from the instructor's numeric id and the class
                // id.
                intent.putExtra(Intent.EXTRA_TEXT, getClassShareLink(lc));
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "Share Live Class"));
                break;
            case R.id.live_class_edit:
                Intent editIntent = new Intent(getContext(), CreateLiveClassActivity.class);
                editIntent.putExtras(createEditClassBundle(lc));
                startActivity(editIntent);
                break;
            case R.id.live_class_delete:
                sendDeleteClassRequest(lc);
                break;
            case R.id.live_class_notify_clients:
                Intent messageIntent = new Intent(getActivity(), MessageMultipleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("user_detail", getUserFromBundle());
                // A null selection together with message_all set to true asks the messaging screen
                // to address every client.
                bundle.putParcelableArrayList("selected", null);
                bundle.putBoolean("message_all", true);
                String message = createNotifyClientsMessage(lc);
                bundle.putString("Message", message);
                messageIntent.putExtras(bundle);
                startActivityForResult(messageIntent, 49539);
        }

    }

    @Override
    public void cardBodyClicked(TextView descriptionView) {
        // Toggles the description: a one-line view expands to full height, and anything longer
        // collapses back to one line.
        if (descriptionView.getLineCount() == 1) {
            descriptionView.setSingleLine(false);
        } else {
            descriptionView.setSingleLine(true);
        }
    }

    @Override
    public void viewParticipantsClicked(LiveClass liveClass) {
        // getParentFragmentManager throws when the fragment is not attached, so a click that
        // arrives after detaching is ignored.
        if (isAdded()) {
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            // The four animations cover enter, exit, pop enter and pop exit, so going back slides
            // the list in from the left.
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,R.anim.enter_from_left, R.anim.exit_to_right);
            // Adding to the back stack lets the back button return from the participants screen to
            // this list.
            transaction.addToBackStack("Live Class List");
            transaction.replace(R.id.fragment_content, LiveClassParticipantsFragment.newInstance(getUserFromBundle(), liveClass.getId()));
            transaction.commit();
        }
    }

    @Override
    public void joinClicked(LiveClass lc) {
        //Instructor join
        if (!getUserFromBundle().getDataNoArray().isUserAClient()) {
            if (canUserJoinClass(lc)) {
                startStreamingActivity(lc);
            } else {
                ShowInfoDialog();
            }

        } else {
            //User is a client
            Bundle bundle = new Bundle();
            bundle.putParcelable("user", getUserFromBundle());
            // The token arrives as the literal text "null" when the client holds no slot; with no
            // slot and a class not marked free for clients, the user is sent to the website to buy
            // one.
            if (lc.getToken().equals("null") && !lc.isClientsFree()) {
                // This class is not free, and the user does not have a token .. so they
                // are currently not participating, they need to be sent to the purchase site
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Please purchase on Gymbrook's website");
                builder.setMessage(Html.fromHtml("<p>To purchase a slot for this class, please head over to our website</p>"));
                builder.setPositiveButton("Go To Site", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://www.gymbrook.example/signin/"));
                        startActivity(intent);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


                AlertDialog dialog = builder.create();
                dialog.show();
            } else if (lc.getToken().equals("null") && liveClassIsFreeForUser(lc)) {
                // This class is free, and participants are not enrolled ...
                // we can enroll these participants automatically
                PurchaseLiveClass purchaseLiveClass = new PurchaseLiveClass(getUserFromBundle(), lc, null);
                VolleyStringApiRequest purchaseLiveClassApiRequest = purchaseLiveClass.buildRequest(new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("LiveClass", "onResponse: " + response);
                        // The list reloads before the body is parsed, so it refreshes whether or
                        // not the server accepted the enrollment.
                        loadClasses();
                        try {
                            JSONObject jsObj = new JSONObject(response);
                            if (jsObj.getBoolean("ok")) {
                                // this person is now in the class
                                Utils.showSnackbar(getContext(), "You are signed up for this live class");
                            } else {
                                // On a refusal the server's own "msg" text is shown to the user.
                                Utils.showSnackbarShort(getContext(), jsObj.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.showSnackbar(getContext(), "Failed getting a slot for this class");
                    }
                });

                RequestQueue purchaseRequestQueue = Volley.newRequestQueue(getContext());
                purchaseRequestQueue.add(purchaseLiveClassApiRequest.getRequest());
            } else {
                // A client who already holds a token joins under the same ten-minute rule as an
                // instructor.
                if (canUserJoinClass(lc)) {
                    startStreamingActivity(lc);
                } else {
                    ShowInfoDialog();
                }
            }
        }
    }

    /**
     * Explains that the class cannot be joined yet; used by both the instructor and the client
     * join paths.
     */
    private void ShowInfoDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.cannot_join_until_10_before).setTitle(R.string.class_hasnt_started_yet);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * The delete request names the class by both its id and its crypto name and carries the user's
     * credentials.
     */
    private void sendDeleteClassRequest(LiveClass lc) {
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        User loggedInUser = getUserFromBundle();

        HashMap<String, String> params = new HashMap<>();
        params.put("action", "deleteLiveClass");
        params.put("class_id", String.valueOf(lc.getId()));
        params.put("crypto_name", lc.getCryptoName());
        params.put("email", loggedInUser.getDataNoArray().getEmail());
        params.put("password", loggedInUser.getDataNoArray().getPassword());

        String URL = LiveClassUrls.LIVE_CLASS_URL();
        VolleyStringApiRequest request = new VolleyStringApiRequest(URL, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any successful HTTP answer reloads the list and reports the deletion without
                // reading the body; a network error is only logged.
                loadClasses();
                Utils.showSnackbar(getContext(), "Live Class Deleted");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("DEBUG", "VolleyError: " + error.getLocalizedMessage());
            }
        });

        requestQueue.add(request.getRequest());
    }

    private Bundle createEditClassBundle(LiveClass lc) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", getUserFromBundle());
        // The mode is passed as the enum's ordinal, so reordering FormModes changes the value the
        // form receives.
        bundle.putInt("mode", CreateLiveClassActivity.FormModes.EDIT.ordinal());
        bundle.putParcelable("class", lc);

        return bundle;
    }

    private String createNotifyClientsMessage(LiveClass lc) {
        // The pattern gives the short weekday, full month name, day, year and a twelve-hour time
        // with an AM/PM marker, using the device's default locale.
        DateFormat formatter = new SimpleDateFormat("EE, MMMM dd yyyy hh:mm aa");
        // Fills the notification template in order: title, description, start time, duration,
        // price and open seats. For example, a price of 12.5 becomes "12.50", and a class with a
        // maximum of 20 and 15 enrolled reports 5 seats.
        return getResources().getString(
                R.string.live_class_notification,
                lc.getTitle(),
                lc.getDescription(),
                formatter.format(lc.getStartTime()),
                lc.getDuration(),
                String.format("%.2f", lc.getClientPrice()),
                lc.getMaxSize() - lc.getCurrentSize());
    }

    private User getUserFromBundle() {
        return (User) getArguments().getParcelable("user");
    }

    private String getClassShareLink(LiveClass liveClass) {
        int liveClassId = liveClass.getId();
        // The user id is stored as text; parseInt throws NumberFormatException if it is not a
        // plain integer.
        int instructorId = Integer.parseInt(getUserFromBundle().getDataNoArray().getUserIdNumber());

        return String.format("https://www.trainerfinder.example/search-trainers.php?findTrainer=%d&openClass=%d", instructorId, liveClassId);
    }

    private boolean liveClassIsFreeForUser(LiveClass liveClass) {
        // A class counts as free if it is flagged free for clients or if its client price is
        // exactly zero.
        return liveClass.isClientsFree() || liveClass.getClientPrice() == 0;
    }

    private boolean canUserJoinClass(LiveClass liveClass) {
        Date now = new Date();
        Date classTime = liveClass.getStartTime();

        long nowAsLong = now.getTime();
        long classTimeAsLong = classTime.getTime();

        // Joining opens ten minutes (600,000 ms) before the start and never closes afterward. For
        // a class starting at 18:00, at 17:49 the sum reaches 17:59, which is before the start, so
        // the result is false; at 17:50 the two are equal, so the result is true.
        return nowAsLong + (1000 * 60 * 10) >= classTimeAsLong;
    }

    private void startStreamingActivity(LiveClass lc) {
        // The room id is formatted as an integer and the crypto name, token and user id as
        // strings, so the token is placed in the URL exactly as stored.
        String liveClassUrl = "https://www.gymbrook.example/live_class/?room_id=%d&cn=%s&t=%s&user_id=%s";
        String liveClassUrlFormatted = String.format(liveClassUrl,
                lc.getId(),
                lc.getCryptoName(),
                lc.getToken(),
                getUserFromBundle().getDataNoArray().getUserIdNumber());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The formatted address goes through NetworkService.Factory.host before it is opened in an
        // external viewer via ACTION_VIEW.
        intent.setData(Uri.parse(NetworkService.Factory.host(liveClassUrlFormatted)));
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the purchase request code with a RESULT_OK result produces the message; any other
        // result is passed to super and ignored here.
        if (requestCode == PURCHASE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Utils.showSnackbar(getContext(), "You are now enrolled for this class");
        }
    }
}
