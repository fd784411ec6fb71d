/*
 * RxJava single observer that loads a scheduler URL into the fragment's WebView. On a success
 * response ("1" with non-null data) it uses the returned URL and shows a snackbar if that URL is
 * blank. Otherwise it builds the default scheduler URL from the user's email and token. It
 * disposes itself after either outcome.
 */
package com.evberio.fitsw.fragment.app;

import android.net.Uri;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.observers.DisposableSingleObserver;

class ScheduleResponseObserver extends DisposableSingleObserver<ApiResponse<String>> {

    final ScheduleFragment scheduleFragment;

    ScheduleResponseObserver(ScheduleFragment scheduleFragment) {
        this.scheduleFragment = scheduleFragment;
    }

    @Override
    public void onSuccess(ApiResponse<String> response) {

        String url;

        if (response.getSuccess().equals("1") && response.getData() != null) {

            url = response.getData();

            Log.d("ScheduleFragment", "onSuccess: url: " + url);

            // A blank URL only triggers the notice; the blank value is still passed to loadUrl
            // below.
            if (url.trim().isEmpty()) {
                Utils.showSnackbarShort(scheduleFragment.context, "No custom link found for this account");
            }
        } else {
            url = "https://www.trainer-portal.example/scheduler/" + "?" +
                    "email=" + Uri.encode(scheduleFragment.user.getDataNoArray().getEmail(), "@") +
                    "&" + "access_token=" + scheduleFragment.user.getDataNoArray().getAccessToken() +
                    "&" + "mobile=1" +
                    "&" + "platform=android";
        }

        scheduleFragment.binding.helpFragmentWebView.loadUrl(url);
        dispose();
    }

    @Override
    public void onError(Throwable e) {
        Utils.showSnackbarShort(scheduleFragment.context, scheduleFragment.getString(R.string.something_went_wrong));
        // Errors show a generic message and leave the WebView as it was.
        dispose();
    }
}
