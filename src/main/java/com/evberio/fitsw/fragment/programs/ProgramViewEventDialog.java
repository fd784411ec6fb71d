/*
 * Shows one program event in a dialog: header text from a JSON object and, for Nutrition or
 * Workout events, a list of foods or exercises loaded through OldEventRepository. Callers set the
 * type with setEventType before populate and show. populate uses the type to pick a request, and
 * show uses it to decide whether to stretch the window; with the default empty type no request
 * runs. Each request is an RxJava Observable subscribed on the io scheduler and observed on the
 * main thread. Its observer either fills recyclerViewEvent with an adapter or shows a snackbar,
 * then disposes itself.
 */
package com.evberio.fitsw.fragment.programs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.programs.ProgramViewDietDetailAdapter;
import com.evberio.fitsw.adapter.programs.ProgramViewWorkoutDetailAdapter;
import com.evberio.fitsw.databinding.ProgramEventInfoBinding;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ViewDetailItems;
import com.evberio.fitsw.model.ViewDietItems;
import com.evberio.fitsw.network.OldEventRepository;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgramViewEventDialog extends Dialog {

    /**
     * Inflated in init and read by every method that touches the views.
     */
    ProgramEventInfoBinding binding;
    /**
     * The empty default matches no case in setEventType or populate, and because it is not "Task",
     * show still stretches the window.
     */
    private String eventType = "";

    public ProgramViewEventDialog(Context context) {
        super(context);
        init();
    }

    public ProgramViewEventDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public ProgramViewEventDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Every constructor calls this, so the binding exists before any other method runs.
     */
    private void init() {
        binding = ProgramEventInfoBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Lets a long note scroll inside its TextView.
        binding.tvEventNote.setMovementMethod(new ScrollingMovementMethod());

        binding.tvDone.setOnClickListener(view -> {
            // Cancelling also fires any cancel listener given to the three-argument constructor.
            cancel();
        });
    }

    /**
     * Sets the title to the view string, a space, then the type's string; for example, "Workout"
     * appends the workout string, while an unknown type leaves only the view string and the
     * trailing space.
     */
    public void setEventType(String eventType) {
        this.eventType = eventType;

        String eventTypeString = getContext().getString(R.string.view) + " ";

        switch (eventType) {
            case "Workout":
                eventTypeString += getContext().getString(R.string.workout);
                break;
            case "Task":
                eventTypeString += getContext().getString(R.string.task);
                break;
            case "Nutrition":
                eventTypeString += getContext().getString(R.string.nutrition);
                break;
        }

        binding.tvViewEventType.setText(eventTypeString);
    }

    /**
     * The header is always filled first; "Task" and any other type stop there. If the id key is
     * missing, the JSONException is printed and no request is made.
     */
    public void populate(JSONObject response) {
        setHeader(response);

        OldEventRepository repository = OldEventRepository.getInstance();
        // The stored user is sent with each request, together with "favorite" and the event type.
        User user = PrefManager.getInstance(getContext()).getUser();

        Log.e(Utils.TAG, "populate: " + response.toString());

        switch (eventType) {
            case "Nutrition":
                try {
                    populateFoods(repository.getDietDetails(
                            user,
                            "favorite",
                            response.getString("diet_id"),
                            eventType
                    ));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "Workout":
                try {
                    populateExercises(repository.getWorkoutDetails(
                            user,
                            "favorite",
                            response.getString("workout_id"),
                            eventType
                    ));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Both fields share one try, so a missing "note" also skips "longNote".
     */
    private void setHeader(JSONObject response) {
        Log.e(Utils.TAG, "setHeader:");
        try {
            binding.tvEventName.setText(response.getString("note"));
            binding.tvEventNote.setText(response.getString("longNote"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The list is filled only when success equals "1" and data is present; success with null data
     * leaves the list empty and shows no message.
     */
    private void populateExercises(Observable<ViewDetailItems> observable) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<ViewDetailItems>() {
                    @Override
                    public void onNext(@NonNull ViewDetailItems items) {
                        Log.d(Utils.TAG, "onNext: " + items.getData());

                        if (items.getSuccess().equals("1")) {
                            if (items.getData() != null) {
                                binding.recyclerViewEvent.setLayoutManager(
                                        new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                ProgramViewWorkoutDetailAdapter workoutAdapter = new ProgramViewWorkoutDetailAdapter(getContext(), items.getData());
                                binding.recyclerViewEvent.setAdapter(workoutAdapter);
                            }
                        } else {
                            Utils.showSnackbarShort(getContext(), "Unable to retrieve items in this event.");
                        }

                        // Disposing after the first item stops any later items and onComplete from
                        // being delivered.
                        dispose();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any error shows the generic something_went_wrong text instead of the
                        // failure message.
                        Utils.showSnackbarShort(getContext(),
                                getContext().getResources().getString(R.string.something_went_wrong));
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }

    /**
     * Same flow as populateExercises, except the diet adapter receives the whole ViewDietItems
     * object rather than just getData.
     */
    private void populateFoods(Observable<ViewDietItems> observable) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<ViewDietItems>() {
                    @Override
                    public void onNext(@NonNull ViewDietItems items) {
                        Log.d(Utils.TAG, "onNext: " + items.getData());

                        if (items.getSuccess().equals("1")) {
                            if (items.getData() != null) {
                                binding.recyclerViewEvent.setLayoutManager(
                                        new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                // The adapter is built with the full response, not only the data
                                // list.
                                ProgramViewDietDetailAdapter dietAdapter = new ProgramViewDietDetailAdapter(getContext(), items);
                                binding.recyclerViewEvent.setAdapter(dietAdapter);
                            }
                        } else {
                            Utils.showSnackbarShort(getContext(), "Unable to retrieve items in this event.");
                        }

                        dispose();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Utils.showSnackbarShort(getContext(),
                                getContext().getResources().getString(R.string.something_went_wrong));
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }

    /**
     * Events other than "Task" are stretched to fill the screen once super.show has made the
     * window visible; "Task" keeps the default dialog size.
     */
    @Override
    public void show() {
        super.show();

        if (!eventType.equals("Task")) {
            Window window = this.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
