/*
 * Sends the user's answers to the custom PAR-Q questionnaire to a remote PHP endpoint, and fetches
 * the questions, exposing each result as LiveData. Every public method builds a fresh parameter
 * map that starts with the stored user's email and password, then adds an action and its fields.
 * It wraps the map in a Volley string or JSON request and queues it through a queue shared by
 * every instance. Each method returns its LiveData at once, and the response callback fills it
 * later with postValue.
 */
package com.evberio.fitsw.network.parq;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.parqCustom.ParqCustomFactory;
import com.evberio.fitsw.model.revamped.parqCustom.ParqQuestion;
import com.evberio.fitsw.network.VolleyJsonApiRequest;
import com.evberio.fitsw.network.VolleyStringApiRequest;
import com.evberio.fitsw.utils.PrefManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ParqCustomBackendRepository implements ParqCustomRepoInterface{
    private Context context;
    /**
     * Read once in the constructor, so an instance never sees a later change to the stored user;
     * if no user is stored, getParamsWithUserInfo fails with a NullPointerException.
     */
    private User user;
    private static String PARQQUESTIONS_URL = "https://www.trainer-portal.example/parQCustomizedMobWeb.php";
    /**
     * Static, so all instances share one queue; sendRequest creates it on first use.
     */
    private static RequestQueue requestQueue;


    /**
     *
     * @param context the app context
     */
    public ParqCustomBackendRepository(Context context){
        this.context = context;
        user = PrefManager.getInstance(context).getUser();
    }

    @Override
    public MutableLiveData<List<ParqQuestion>> getParqQuestions(User user, Integer client_id) {
        // Only this request adds mobile=1; the update methods send the action and client keys
        // without it.
        Map<String, String> params = this.getParamsWithUserInfo();
        params.put("mobile", "1");
        params.put("action", "getParqQuestions");
        params.put("client_id", String.valueOf(client_id));
        // Returned before the network call finishes; the listener fills it later, from whatever
        // thread it runs on, through postValue.
        final MutableLiveData<List<ParqQuestion>> data = new MutableLiveData<>();

        Request stringRequest = new VolleyStringApiRequest(PARQQUESTIONS_URL, params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try{
                            List<ParqQuestion> questions =ParqCustomFactory.createListFromJson(response);
                            Log.d("parqcustom", questions.toString());
                            data.postValue(questions);
                        }catch (JSONException e){
                            // When the body cannot be parsed, and also in the error listener
                            // below, data never receives a value, so observers see nothing rather
                            // than an empty list.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", error.toString());
            }
        }).getRequest();
        sendRequest(stringRequest);
        return data;
    }

    @Override
    public LiveData<Integer> updateExistingParqQuestion(User user, Integer client_id, String question_type, String answer, boolean integer_answer, Integer answer_field_id, String answer_id) {
        final MutableLiveData<Integer> updatedParqQuestion = new MutableLiveData<>();
        Map<String, String> params = this.getParamsWithUserInfo();
        params.put("action", "answerParqQuestion");
        params.put("client_id", String.valueOf(client_id));
        params.put("question_type", question_type);
        params.put("answer", answer);
        // String.valueOf sends the text true or false, and a null Integer such as answer_field_id
        // becomes the text null.
        params.put("integer_answer", String.valueOf(integer_answer));
        params.put("answer_field_id", String.valueOf(answer_field_id));
        params.put("answer_id", answer_id);

        VolleyJsonApiRequest jsonRequest = new VolleyJsonApiRequest(PARQQUESTIONS_URL, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Posts the server's success integer. A missing key and a network error
                        // both post -1, so observers cannot tell them apart.
                        updatedParqQuestion.postValue(didActionSucceed(response));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", error.toString());
                error.printStackTrace();
                updatedParqQuestion.postValue(-1);
            }
        });
        sendRequest(jsonRequest.getRequest());
        return updatedParqQuestion;
    }

    @Override
    public LiveData<Integer> addOrUpdateParqQuestion(User user, Integer client_id, String question_type, String answer, boolean integer_answer, Integer answer_field_id) {
        final MutableLiveData<Integer> newParqQuestion = new MutableLiveData<>();
        Map<String, String> params = this.getParamsWithUserInfo();
        params.put("action", "answerParqQuestion");
        params.put("client_id", String.valueOf(client_id));
        params.put("question_type", question_type);
        params.put("answer", answer);
        params.put("integer_answer", String.valueOf(integer_answer));
        params.put("answer_field_id", String.valueOf(answer_field_id));

        VolleyJsonApiRequest jsonRequest = new VolleyJsonApiRequest(PARQQUESTIONS_URL, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        newParqQuestion.postValue(didActionSucceed(response));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                newParqQuestion.postValue(-1);
            }
        });
        sendRequest(jsonRequest.getRequest());
        return newParqQuestion;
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
    private void sendRequest(Request request){
        // The lock makes sure only one queue is ever created, even when the first requests come
        // from several threads.
        synchronized (ParqCustomBackendRepository.class) {
            if (requestQueue == null) {
                // The application context is used because the static queue outlives the context of
                // any single instance.
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
        }
        requestQueue.add(request);
    }

    /**
     * Will return the integer value [success] from the server if present
     * @param response from the server
     * @return the [success] value if present, -1 if anything else goes wrong
     */
    private int didActionSucceed(JSONObject response){
        try{
            // A body of {"success":1} yields 1; a body without an integer success key throws, and
            // the method then returns -1.
            return response.getInt("success");
        }catch (JSONException e){
            e.printStackTrace();
        }
        return -1;
    }
}
