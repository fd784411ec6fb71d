/*
 * Manages a trainer's workout programs and their scheduled events through a remote PHP endpoint:
 * it lists, creates, edits and deletes programs, loads, adds, edits and deletes events, and
 * assigns a program to clients from a start date. Each call builds a form parameter map, usually
 * beginning with the stored user's email and password plus an operation key. It queues a Volley
 * string or JSON request on one static queue and returns LiveData right away. The callbacks then
 * post a result. Integer results use the server's success value, or -1 for failure. The string
 * handlers turn parse or network failure into an empty list, false, -1 or the unchanged program,
 * so observers always get a value.
 */
package com.evberio.fitsw.network.program;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.evberio.fitsw.interfaces.ProgramRepository;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.program.Program;
import com.evberio.fitsw.model.program.ProgramEvent;
import com.evberio.fitsw.model.program.ProgramFactory;
import com.evberio.fitsw.network.VolleyJsonApiRequest;
import com.evberio.fitsw.network.VolleyStringApiRequest;
import com.evberio.fitsw.utils.PrefManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method is asynchronous, and none blocks waiting for the server.
 */
@Deprecated
public class ProgramBackendRepository implements ProgramRepository {
    private Context context;
    /**
     * Taken from PrefManager once at construction; every request is authenticated with this
     * snapshot.
     */
    private User user;
    private static String PROGRAM_URL = "https://www.trainer-portal.example/programsMobWeb.php";
    /**
     * Separate from the queue in other repository classes; it is created lazily and shared by all
     * instances of this class.
     */
    private static RequestQueue requestQueue;


    public ProgramBackendRepository(Context context) {
        this.context = context;
        user = PrefManager.getInstance(context).getUser();
    }

    @Override
    public MutableLiveData<List<Program>> getPrograms() {
        Map<String, String> args = getParamsWithUserInfo();
        // The list operation returns a JSON array that ProgramFactory parses into Program objects.
        args.put("operation", "list");

        final MutableLiveData<List<Program>> data = new MutableLiveData<>();
        sendRequest(new VolleyStringApiRequest(PROGRAM_URL, args,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            List<Program> programs = ProgramFactory.createListFromJson(s);
                            data.postValue(programs);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parse failure and network error both post an empty list, the same
                            // value as a trainer with no programs.
                            data.postValue(new ArrayList<Program>());
                        }
                        // Runs after either branch, so the raw body is logged whether or not it
                        // parsed.
                        Log.d("DEBUG", s);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", error.toString());
                data.postValue(new ArrayList<Program>());
            }
        }).getRequest());
        return data;
    }

    @Override
    public LiveData<Boolean> deleteProgram(int programID) {
        final MutableLiveData<Boolean> didDelete = new MutableLiveData<>();
        Map<String, String> args = getParamsWithUserInfo();
        args.put("operation", "delete");
        args.put("programID", String.valueOf(programID));
        sendRequest(new VolleyStringApiRequest(PROGRAM_URL, args,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            didDelete.postValue(didActionSucceed(s));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            didDelete.postValue(false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                didDelete.postValue(false);
            }
        }).getRequest());

        return didDelete;
    }

    @Override
    public LiveData<Integer> editProgram(Program program) {
        // Unlike deleteProgram, this posts the raw success integer, with -1 when the key is
        // missing or the request fails.
        final MutableLiveData<Integer> didEditProgram = new MutableLiveData<>();
        Map<String, String> args = getParamsWithUserInfo();
        args.put("operation", "edit");
        args.put("programID", program.getId() + "");
        args.put("programName", program.getName());
        args.put("programLength", program.getLength() + "");
        // A null name or notes value goes into the map as null; this code does not replace it.
        args.put("programNotes", program.getNotes());

        sendRequest(new VolleyJsonApiRequest(PROGRAM_URL, args,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        didEditProgram.postValue(didActionSucceed(response));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                didEditProgram.postValue(-1);
            }
        }).getRequest());

        return didEditProgram;
    }

    @Override
    public LiveData<Integer> createProgram(Program program) {
        final MutableLiveData<Integer> didCreate = new MutableLiveData<>();
        Map<String, String> args = getParamsWithUserInfo();
        args.put("operation", "add");
        args.put("programName", program.getName());
        args.put("programLength", String.valueOf(program.getLength()));
        args.put("programNotes", program.getNotes());
        sendRequest(new VolleyStringApiRequest(PROGRAM_URL, args,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject response = new JSONObject(s);
                            // The result is the new program's server-side ID rather than a success
                            // flag, so -1 is the only value that signals failure.
                            didCreate.postValue(response.getInt("programID"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            didCreate.postValue(-1);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                didCreate.postValue(-1);
            }
        }).getRequest());
        return didCreate;
    }

    @Override
    public LiveData<Program> getProgramEvents(final Program program) {
        // The observer always receives the same Program instance it passed in, with events filled
        // only on success.
        final MutableLiveData<Program> programWithEvents = new MutableLiveData<>();

        Map<String, String> params = getParamsWithUserInfo();
        params.put("programID", program.getId() + "");
        params.put("operation", "getSingleProgramData");

        Request request = new VolleyStringApiRequest(PROGRAM_URL, params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            List<ProgramEvent> events = ProgramFactory.createEventListFromJson(response);
                            // Mutates the caller's Program in place before posting it, so other
                            // holders of that object also see the new events.
                            program.setEvents(events);
                            programWithEvents.postValue(program);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On failure the program is posted with whatever events it already
                            // had.
                            programWithEvents.postValue(program);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                programWithEvents.postValue(program);
            }
        }).getRequest();
        sendRequest(request);
        return programWithEvents;
    }

    @Override
    public LiveData<List<String>> addProgramEvents(Map<String, String> params) {
        final MutableLiveData<List<String>> newEvents = new MutableLiveData<>();

        VolleyJsonApiRequest request = new VolleyJsonApiRequest(PROGRAM_URL, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("data");
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // getString converts each element to text, so a numeric ID in the
                                // data array arrives as its decimal string.
                                list.add(jsonArray.getString(i));
                            }
                            newEvents.postValue(list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            newEvents.postValue(new ArrayList<String>());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                newEvents.postValue(new ArrayList<String>());
            }
        });
        sendRequest(request.getRequest());
        return newEvents;
    }

    @Override
    public LiveData<Integer> editProgramEvent(Program program, ProgramEvent event) {
        // getCommonDeleteParams sets operation to deleteEvent. The put below must come after it so
        // that it replaces that value with editEvent.
        Map<String, String> params = getCommonDeleteParams(program, event);
        params.put("operation", "editEvent");
        params.put("day", event.getStartDay() + "");
        final MutableLiveData<Integer> didEdit = new MutableLiveData<>();


        VolleyJsonApiRequest request = new VolleyJsonApiRequest(PROGRAM_URL, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        didEdit.postValue(didActionSucceed(response));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                didEdit.postValue(-1);
            }
        });
        sendRequest(request.getRequest());
        return didEdit;
    }

    @Override
    public LiveData<Integer> deleteSingleProgramEvent(Program program, ProgramEvent event) {
        Map<String, String> params = getCommonDeleteParams(program, event);
        // Sending the event's own start day limits the delete to that one occurrence;
        // deleteAllProgramEvent sends all instead.
        params.put("day", event.getStartDay() + "");

        final MutableLiveData<Integer> didDelete = new MutableLiveData<>();

        VolleyJsonApiRequest request = new VolleyJsonApiRequest(PROGRAM_URL, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        didDelete.postValue(didActionSucceed(response));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                didDelete.postValue(-1);
            }
        });
        sendRequest(request.getRequest());
        return didDelete;
    }

    @Override
    public LiveData<Integer> deleteAllProgramEvent(Program program, ProgramEvent event) {
        Map<String, String> params = getCommonDeleteParams(program, event);
        // Uses the same deleteEvent operation and keys as the single delete; only day changes to
        // the literal all.
        params.put("day", "all");

        final MutableLiveData<Integer> didDelete = new MutableLiveData<>();

        VolleyJsonApiRequest request = new VolleyJsonApiRequest(PROGRAM_URL, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        didDelete.postValue(didActionSucceed(response));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                didDelete.postValue(-1);
            }
        });
        sendRequest(request.getRequest());
        return didDelete;
    }

    @Override
    public LiveData<Integer> assignProgram(Program program, Date startDate, List<Integer> clientIDs) {
        final MutableLiveData<Integer> didAssign = new MutableLiveData<>();
        Map<String, String> params = getParamsWithUserInfo();
        params.put("operation", "assignProgram");
        params.put("programID", "" + program.getId());

        // Locale.US keeps English month abbreviations on any device, giving text such as a
        // three-letter month, the unpadded day, a comma and a four-digit year.
        SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy", Locale.US);
        params.put("startDate", format.format(startDate));

        // Builds indexed keys: IDs [12, 40] become arrayOfClientIDs[0]=12 and
        // arrayOfClientIDs[1]=40. An empty list adds no client keys, and a null element becomes
        // the text null.
        for (int i = 0; i < clientIDs.size(); i++) {
            Integer id = clientIDs.get(i);
            params.put("arrayOfClientIDs[" + i + "]", id + "");
        }

        sendRequest(new VolleyJsonApiRequest(PROGRAM_URL, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        didAssign.postValue(didActionSucceed(response));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                didAssign.postValue(-1);
            }
        }).getRequest());
        return didAssign;
    }

    /**
     * Shared by edit and both delete methods. It carries the event ID, the program link ID from
     * getLink_id, the program ID and the event type; callers add day and may replace operation.
     */
    private Map<String, String> getCommonDeleteParams(Program program, ProgramEvent event) {
        Map<String, String> params = getParamsWithUserInfo();
        params.put("operation", "deleteEvent");
        params.put("eventID", event.getEventID() + "");
        params.put("programEventsID", event.getLink_id() + "");
        params.put("programID", program.getId() + "");
        params.put("eventType", event.getEventType());
        return params;
    }

    /**
     * All required user params for actions
     * @return a map containing the required params for auth
     */
    private Map<String, String> getParamsWithUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("email", user.getDataNoArray().getEmail());
        map.put("password", user.getDataNoArray().getPassword());
        return map;
    }

    /**
     * Throws JSONException when the body is not JSON or lacks an integer success key; callers turn
     * that into false. A body of {"success":0} returns false.
     */
    private boolean didActionSucceed(String response) throws JSONException{
        JSONObject responseJson = new JSONObject(response);
        int success = responseJson.getInt("success");
        return success == 1;
    }

    /**
     * Returns the success value itself, such as 0, 1 or another code, and -1 only when the key is
     * absent or not an integer.
     */
    private int didActionSucceed(JSONObject json) {
        try {
            return json.getInt("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    private void sendRequest(Request request) {
        RequestQueue queue;
        synchronized (ProgramBackendRepository.class) {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
            // The queue is copied while the lock is held, so the add below never reads the static
            // field outside the lock.
            queue = requestQueue;
        }
        queue.add(request);
    }
}
