/*
 * Wraps a string-based Volley request so that callers receive a parsed JSONObject. The raw
 * response text goes to a listener that parses it before handing the result to onComplete, and
 * transport errors go straight to onError.
 */
package com.evberio.fitsw.network;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyJsonApiRequest {

    private VolleyStringApiRequest request;

    public VolleyJsonApiRequest(
            String url,
            Map<String, String> params,
            final Response.Listener<JSONObject> onComplete,
            final Response.ErrorListener onError
    ) {
        Response.Listener<String> stringListener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    onComplete.onResponse(jsonObject);
                } catch (JSONException e) {
                    // Text that does not parse as JSON is reported through the same error listener
                    // but with a null error, so handlers that read the error must check for null.
                    onError.onErrorResponse(null);
                }
            }

        };

        this.request = new VolleyStringApiRequest(url, params, stringListener, onError);
    }

    /**
     * Exposes the wrapped string request; this class is not itself a Volley Request.
     */
    public Request getRequest() {
        return request.getRequest();
    }
}
