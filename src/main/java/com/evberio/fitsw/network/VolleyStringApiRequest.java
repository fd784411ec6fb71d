package com.evberio.fitsw.network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * A form POST whose answer is delivered as a string. The params are sent as the form fields.
 */
public class VolleyStringApiRequest extends StringRequest {

    private final Map<String, String> params;

    public VolleyStringApiRequest(
            String url,
            Map<String, String> params,
            Response.Listener<String> onComplete,
            Response.ErrorListener onError
    ) {
        // The url goes through NetworkService.Factory.host before Volley sees it.
        super(Request.Method.POST, NetworkService.Factory.host(url), onComplete, onError);
        this.params = params;
    }

    /**
     * Volley encodes this map as the form body of the POST. A null or empty map sends no body.
     */
    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    /**
     * Returns this request itself, for callers that expect a StringRequest.
     */
    public StringRequest getRequest() {
        return this;
    }
}
