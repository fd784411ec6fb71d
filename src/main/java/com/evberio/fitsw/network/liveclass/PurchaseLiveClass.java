/*
 * Builds the request that fetches a live class token. The constructor keeps the user, class and
 * payment source, and buildRequest turns them into form arguments sent to the purchase endpoint
 * with the caller's listeners.
 */
package com.evberio.fitsw.network.liveclass;

import com.android.volley.Response;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.liveclass.LiveClass;
import com.evberio.fitsw.network.VolleyStringApiRequest;
import com.stripe.android.model.Source;

import java.util.HashMap;
import java.util.Map;

public class PurchaseLiveClass {

  private LiveClass liveClass;
  private User user;
  private Source source;

  public PurchaseLiveClass(User user, LiveClass liveClass, Source source) {
    this.user = user;
    this.liveClass = liveClass;
    this.source = source;
  }

  public VolleyStringApiRequest buildRequest(Response.Listener<String> listener,
                                             Response.ErrorListener errorListener) {
    String url = LiveClassUrls.LIVE_CLASS_PURCHASE_URL();
    Map<String, String> args = new HashMap<>();
    // Concatenating with an empty string turns the id into the String the map needs.
    args.put("class_id", liveClass.getId() + "");
    args.put("email", user.getDataNoArray().getEmail());
    args.put("password", user.getDataNoArray().getPassword());
    // A stripeToken goes only with a class that is not free for clients and has a source; a free
    // class sends no token even when a source is given.
    if (!liveClass.isClientsFree() && source != null) {
      args.put("stripeToken", source.getId());
    }
    return new VolleyStringApiRequest(url, args, listener, errorListener);
  }
}
