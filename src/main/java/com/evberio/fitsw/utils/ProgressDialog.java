/*
 * Shares one SweetAlert progress dialog through static fields: getInstance builds or rebuilds it,
 * and showProgress and hideProgress act on that dialog, guarded by the state of the activity
 * passed to them.
 */
package com.evberio.fitsw.utils;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.evberio.fitsw.R;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Single shared progress dialog, built with the context from the first getInstance call. Later
 * contexts are ignored until the activity it was built with has finished, then it is rebuilt.
 */
public class ProgressDialog {
    private static ProgressDialog pDialog;
    private static SweetAlertDialog dialog;
    private static Context dialogContext;

    public static ProgressDialog getInstance(Context context) {
        // isGone is only true for an Activity context, so a dialog built on an application context
        // is never rebuilt.
        if (pDialog == null || isGone(dialogContext)) {
            pDialog = new ProgressDialog(context);
        }
        return pDialog;
    }

    private static boolean isGone(Context context) {
        return context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    private ProgressDialog(Context context) {
        dialogContext = context;
        // The dialog and its context are static, so building a new instance replaces them for
        // every holder of an older instance.
        dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        dialog.setTitleText(context.getString(R.string.progress_dialog_title));
        // Not cancelable, so the back key doesn't dismiss it; hideProgress closes it.
        dialog.setCancelable(false);
    }

    public void showProgress(Activity activity) {
        if (activity != null) {
            // The checks look at the passed activity, which may differ from the one the dialog was
            // built with.
            if (activity.isDestroyed() || activity.isChangingConfigurations()) return;
            if (dialog != null) {
                if (!dialog.isShowing() && dialog.getWindow() != null) {
                    dialog.show();
                }
            }
        }
    }

    public void hideProgress(Activity activity) {
        if (activity != null) {
            if (activity.isDestroyed() || activity.isChangingConfigurations()) return;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
