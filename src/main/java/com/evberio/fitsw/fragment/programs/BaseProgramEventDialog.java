/*
 * Backs the program-event dialogs. It keeps the chosen event type, message time and message body
 * in a shared view model, and it fetches the selectable items for each type from a web service.
 * Subclasses hand in their spinners, text field and layout groups through the setters, and those
 * setters install listeners. setViewModel must run before any listener fires, because every
 * listener writes into the view model. Choosing a type records its English name, swaps the visible
 * layout groups, and then either reuses that type's cached lists or fetches them through getItems,
 * which refills the caches in place and hands them to the subclass's updateAdapter.
 */
package com.evberio.fitsw.fragment.programs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.BaseObservable;
import androidx.databinding.InverseMethod;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.VolleyJsonApiRequest;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseProgramEventDialog extends Dialog {

    protected static String ITEMS_URL = "https://www.fitsw.com/mobile143/viewEventsWebServices.php";
    private static final String TAG = "BaseProgramEventDialog";
    /**
     * Static, so every dialog instance shares one queue. sendRequest creates it on first use.
     */
    private static RequestQueue requestQueue;

    private EditText editTextMessageBody;
    private Spinner itemList, messageTime, itemType;
    /**
     * Holds every listener's output and the item caches. Nearly every method dereferences it, so
     * it must be set before the views are wired.
     */
    private DialogViewModel viewModel;

    public BaseProgramEventDialog(Context context) {
        super(context);

    }

    public void setViewModel(DialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setItemList(Spinner itemList) {
        Log.d(Utils.TAG, "setItemList");
        this.itemList = itemList;
    }

    /**
     * Every keystroke, including programmatic setText calls such as the one in
     * addTextToMessageBody, copies the full text into viewModel.messageBody. The view model
     * therefore always matches the field.
     */
    public void setEditTextMessageBody(EditText editTextMessageBody) {
        Log.d(Utils.TAG, "setEditTextMessageBody");
        this.editTextMessageBody = editTextMessageBody;
        editTextMessageBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setMessageBody(editTextMessageBody.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Positions 0 to 3 map to workouts, tasks, nutrition and messages. updateGroup may be null,
     * and both group helpers skip it in that case.
     */
    public void setItemType(Spinner itemType, Group messageInfoGroup, Group eventTypeGroup, Button updateGroup) {
        this.itemType = itemType;
        itemType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //set eventString by English type
                String[] eventTypes = getContext().getResources().getStringArray(R.array.english_only_program_event_types);
                // The English-only array is indexed by spinner position, so it must list the types
                // in the same order as the spinner's entries. The view model always stores the
                // English name, whatever the display language.
                viewModel.setEventString(eventTypes[position]);

                //fetch items for the selected itemType
                switch (position) {
                    // Selecting position 1, for example, stores eventTypes[1], loads tasks from
                    // cache or the server, and shows the item-selection group instead of the
                    // message fields.
                    case 0:
                        getWorkoutsIfNeeded();
                        hideMessageGroup(messageInfoGroup, eventTypeGroup, updateGroup);
                        break;
                    case 1:
                        getTasksIfNeeded();
                        hideMessageGroup(messageInfoGroup, eventTypeGroup, updateGroup);
                        break;
                    case 2:
                        getNutritionIfNeeded();
                        hideMessageGroup(messageInfoGroup, eventTypeGroup, updateGroup);
                        break;
                    case 3:
                        getMessagesIfNeeded();
                        showMessageInfo(messageInfoGroup, eventTypeGroup, updateGroup);
                        break;
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setMessageTime(Spinner messageTime) {
        this.messageTime = messageTime;
        messageTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //store the selected time in 24 hour format
                String time = getContext().getResources().getStringArray(R.array.time_hours)[position];
                // The spinner's entry is converted through Utils before storing, so
                // viewModel.messageTime holds the 24-hour form rather than the displayed label.
                String hourFormatTime = Utils.get24hoursFormatTime(time);
                viewModel.setMessageTime(hourFormatTime);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Message fields and updateGroup are shown and the item-type group is hidden. hideMessageGroup
     * applies the exact opposite three settings.
     */
    private void showMessageInfo(Group messageInfoGroup, Group eventTypeGroup, Button updateGroup) {
        messageInfoGroup.setVisibility(View.VISIBLE);
        eventTypeGroup.setVisibility(View.GONE);
        if (updateGroup != null) {
            updateGroup.setVisibility(View.VISIBLE);
        }
    }

    private void hideMessageGroup(Group messageInfoGroup, Group eventTypeGroup, Button updateGroup) {
        messageInfoGroup.setVisibility(View.GONE);
        eventTypeGroup.setVisibility(View.VISIBLE);
        if (updateGroup != null) {
            updateGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the application context so the shared static queue does not hold on to a dialog's
     * context.
     */
    protected void sendRequest(Request request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        requestQueue.add(request);
    }

    protected void getWorkoutsIfNeeded() {
        // A refetch happens when either the pair list or the JSON list is empty. A server that
        // returns an empty "data" array therefore causes a new request on every selection of that
        // type.
        if (viewModel.getWorkouts().isEmpty() || viewModel.workoutsJSON.isEmpty()) {
            getItems("Workouts", "workout_id", viewModel.getWorkouts(), viewModel.workoutsJSON);
        } else {
            updateAdapter(viewModel.getWorkouts(), viewModel.workoutsJSON);
        }
    }

    protected void getTasksIfNeeded() {
        if (viewModel.getTasks().isEmpty() || viewModel.tasksJSON.isEmpty()) {
            getItems("Tasks", "task_id", viewModel.getTasks(), viewModel.tasksJSON);
        } else {
            updateAdapter(viewModel.getTasks(), viewModel.tasksJSON);
        }
    }

    protected void getNutritionIfNeeded() {
        // Reads the nutrition field directly rather than through getNutrition. Because
        // setNutrition can replace that list, this always reads the current instance.
        if (viewModel.nutrition.isEmpty() || viewModel.nutritionJSON.isEmpty()) {
            getItems("Nutrition", "diet_id", viewModel.nutrition, viewModel.nutritionJSON);
        } else {
            updateAdapter(viewModel.nutrition, viewModel.nutritionJSON);
        }
    }

    /**
     * Called with the parallel lists, whose entries line up by index, both after a fetch and on a
     * cache hit. Subclasses decide how to show them in itemList.
     */
    protected abstract void updateAdapter(List<Pair<String, Integer>> nameWithId, ArrayList<JSONObject> fullEvent);

    protected void getMessagesIfNeeded() {
    }

    /**
     * The two lists are filled in place, so the caller must pass the view model's own instances
     * for the cache to be updated. eventTypePlural is the only parameter that differs between item
     * types.
     */
    protected void getItems(String eventTypePlural, String itemIdKey, List<Pair<String, Integer>> nameIdPairs, ArrayList<JSONObject> fullEvent) {
        // The spinner stays disabled until the response is parsed or the request fails, which
        // prevents a selection from a half-loaded list.
        itemList.setEnabled(false);
        Map<String, String> params = getCommonParameters();
        params.put("event_typeCapPlural", eventTypePlural);
        sendRequest(new VolleyJsonApiRequest(ITEMS_URL, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray data = response.getJSONArray("data");
                            // Clearing before the loop replaces, rather than appends to, any
                            // earlier result. Both lists keep their identity, so references held
                            // elsewhere see the new contents.
                            nameIdPairs.clear();
                            fullEvent.clear();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject workout = data.getJSONObject(i);
                                fullEvent.add(workout);
                                // Each item's display name comes from its "note" field and its id
                                // from the type-specific key, for example "task_id" for tasks. A
                                // missing key throws JSONException, which ends the loop and skips
                                // updateAdapter.
                                Pair<String, Integer> pair = new Pair<>(workout.getString("note"), workout.getInt(itemIdKey));
                                nameIdPairs.add(pair);
                            }

                            updateAdapter(nameIdPairs, fullEvent);

                            itemList.setEnabled(true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e(TAG, "onResponse: Failed to load items");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or server error the cached lists are left untouched and the
                        // spinner becomes usable again.
                        itemList.setEnabled(true);
                        Log.e(Utils.TAG, "onErrorResponse: Failed to load items");
                    }
                }).getRequest());
    }

    /**
     * Builds a new map on every call, so getItems can add its type parameter without affecting
     * other requests. The credentials come from the user stored by PrefManager.
     */
    private Map<String, String> getCommonParameters() {
        User user = PrefManager.getInstance(getContext()).getUser();
        Map<String, String> params = new HashMap<>();
        params.put("email", user.getDataNoArray().getEmail());
        params.put("password", user.getDataNoArray().getPassword());
        params.put("display", "all");
        params.put("clientID", "favorite");
        params.put("showEventDetails", "0");
        return params;
    }

    /**
     * selectedEvent is expected to be set by a subclass when the user picks an item. Until then,
     * only a hint alert appears.
     */
    protected void showEventInfo() {
        Log.d(TAG, "showEventInfo: selected event = " + viewModel.selectedEvent);
        if (viewModel.selectedEvent == null) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getContext().getString(R.string.alert))
                    .setMessage(getContext().getString(R.string.program_no_event_hint))
                    .setPositiveButton(R.string.ok, (di, i) -> {
                        di.dismiss();
                    })
                    .create()
                    .show();
        } else {
            // The viewer gets the English event string, not the translated label, along with the
            // raw JSON object of the selected item.
            ProgramViewEventDialog viewEventDialog = new ProgramViewEventDialog(getContext());
            viewEventDialog.setEventType(viewModel.getEventString());
            viewEventDialog.populate(viewModel.selectedEvent);
            viewEventDialog.show();
        }
    }

    protected void showNameInfo() {
        Log.d(TAG, "showNameInfo");
        new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.message_body))
                .setMessage(getContext().getString(R.string.replace_client_name))
                .setPositiveButton(R.string.ok, (di, i) -> {
                    di.dismiss();
                })
                .create()
                .show();
    }

    protected void showTimeZoneInfo() {
        Log.d(TAG, "showTimeZoneInfo");
        new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.time))
                .setMessage(getContext().getString(R.string.time_zone_extra_info))
                .setPositiveButton(R.string.ok, (di, i) -> {
                    di.dismiss();
                })
                .create()
                .show();
    }

    /**
     * Appends a bracketed placeholder at the end of the existing text. The title is lowercased
     * first and then passed to Utils.toCamelCase, so the token's casing comes from that helper,
     * not from the caller. Because setText fires the TextWatcher, the view model's message body
     * updates too.
     */
    protected void addTextToMessageBody(String title) {
        String original = editTextMessageBody.getText().toString();
        String camelCaseTitle = Utils.toCamelCase(title.toLowerCase());
        String newText = original + "[" + camelCaseTitle + "]";
        editTextMessageBody.setText(newText);
    }

    /**
     * An inner class, so it uses the enclosing dialog's context for string lookups. notifyChange
     * in the setters refreshes every bound property, not just the changed one.
     */
    public class DialogViewModel extends BaseObservable {
        /**
         * Public fields set from outside. selectedEvent is the one showEventInfo checks for null.
         */
        public Pair<String, Integer> selectedPair;
        public JSONObject selectedEvent;

        /**
         * eventString defaults to "Workout", matching position 0 of the type spinner before any
         * selection event arrives.
         */
        private String eventString = "Workout",
                messageTime = "", messageBody = "";

        /**
         * Each JSON list runs parallel to the pair list of the same type below: index i in both
         * refers to the same server item.
         */
        public ArrayList<JSONObject> workoutsJSON = new ArrayList<>();
        public ArrayList<JSONObject> tasksJSON = new ArrayList<>();
        public ArrayList<JSONObject> nutritionJSON = new ArrayList<>();
        public ArrayList<JSONObject> messageJSON = new ArrayList<>();

        public List<Pair<String, Integer>> workouts = new ArrayList<>();
        public List<Pair<String, Integer>> tasks = new ArrayList<>();
        public List<Pair<String, Integer>> nutrition = new ArrayList<>();
        public List<Pair<String, Integer>> messages = new ArrayList<>();

        public List<Pair<String, Integer>> getWorkouts() {
            return workouts;
        }

        public List<Pair<String, Integer>> getTasks() {
            return tasks;
        }

        public List<Pair<String, Integer>> getNutrition() {
            return nutrition;
        }

        public List<Pair<String, Integer>> getMessages() {
            return messages;
        }

        /**
         * Replaces the list instance, unlike getItems, which refills it in place. Any list passed
         * to getItems earlier keeps pointing at the old instance.
         */
        public void setNutrition(List<Pair<String, Integer>> nutrition) {
            this.nutrition = nutrition;
            notifyChange();
        }

        public String getEventString() {
            return eventString;
        }

        public void setEventString(String eventString) {
            this.eventString = eventString;
            notifyChange();
        }

        /**
         * Maps a stored English name to its localized label, for example "Task" to the string
         * resource R.string.task. Unknown values pass through unchanged. Data binding uses
         * backToEnglish for the reverse direction.
         */
        @InverseMethod("backToEnglish")
        public String translateEventType(String eventString) {
            switch (eventString) {
                case "Workout":
                    return getContext().getString(R.string.workout);
                case "Task":
                    return getContext().getString(R.string.task);
                case "Nutrition":
                    return getContext().getString(R.string.nutrition);
                case "Message":
                    return getContext().getString(R.string.message);
                default:
                    return eventString;
            }
        }

        /**
         * Compares the label against each localized resource in turn and returns the matching
         * English name. A label that matches none of them is returned as is, so a round trip
         * through translateEventType preserves it.
         */
        @SuppressWarnings("unused") // Used by data binding for the auto conversion
        public String backToEnglish(String eventString) {
            String workout = getContext().getString(R.string.workout);
            String task = getContext().getString(R.string.task);
            String nutrition = getContext().getString(R.string.nutrition);
            String message = getContext().getString(R.string.message);
            if (eventString.equals(workout)) {
                return "Workout";
            } else if (eventString.equals(task)) {
                return "Task";
            } else if (eventString.equals(nutrition)) {
                return "Nutrition";
            } else if (eventString.equals(message)) {
                return "Message";
            } else {
                return eventString;
            }
        }

        public String getMessageBody() {
            return messageBody;
        }

        /**
         * Written by the text watcher on every change. Unlike the text field itself, it is the
         * value the rest of the dialog reads.
         */
        public void setMessageBody(String messageBody) {
            this.messageBody = messageBody;
            notifyChange();
        }

        public String getMessageTime() {
            return messageTime;
        }

        public void setMessageTime(String messageTime) {
            this.messageTime = messageTime;
            notifyChange();
        }
    }
}
