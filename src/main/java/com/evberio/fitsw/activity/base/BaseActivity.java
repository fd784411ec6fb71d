/*
 * Shared toolbar and progress-dialog helpers for the app's activities. A subclass calls
 * initToolbar after its layout is set, and that call hides every optional toolbar element. Later
 * calls such as getTvTopRightMessage and getSaveTick then show their element as a side effect of
 * asking for it. Every lookup skips views the layout lacks, so a screen without the toolbar
 * include still works. One progress dialog is made on first use and reused, and handleProgress
 * turns a loading count into a show or a hide.
 */
package com.evberio.fitsw.activity.base;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evberio.fitsw.R;
import com.evberio.fitsw.utils.Utils;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Base of the app's screens. It drives the toolbar that their layouts include
 * (layout_base_toolbar: toolbar, title, the top-right area rlTopRight with its picture
 * ivTopRight, text tvTopRightMessage and new-message badge, and the save tick), and the progress
 * dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** What the top-right area shows: its text (and picture), or no text. */
    public enum TopRightType {
        TEXT, NONE
    }

    /**
     * Made on the first showProgressDialog and kept after that, so repeated shows reuse one dialog
     * instead of stacking new ones.
     */
    private SweetAlertDialog progressDialog;

    /**
     * Makes the layout's toolbar the action bar and shows the title in it. The top-right area,
     * badge and save tick start hidden. overflowIcon, when given, replaces the menu's three dots.
     */
    public Toolbar initToolbar(String title, Drawable overflowIcon) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            // The title is drawn by tvToolbarTitle through setTvToolBarTitle, so the action bar's
            // own title is switched off to keep it from showing twice.
            if (actionBar != null) actionBar.setDisplayShowTitleEnabled(false);
            if (overflowIcon != null) toolbar.setOverflowIcon(overflowIcon);
        }
        // These steps run even when no toolbar was found; each helper skips a view it cannot find.
        setTvToolBarTitle(title);
        hideTopRight();
        setVisibility(R.id.save_tick, View.GONE);
        // A count of 0 hides the badge through the count > 0 check.
        setTvToolbarNewMessageBadge(0);
        return toolbar;
    }

    /** Shows the back arrow in the toolbar; tapping it acts as the back key. */
    public void initBackButton() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the action bar gives the arrow that initBackButton turns on.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public TextView getTvToolBarTitle() {
        return findViewById(R.id.tvToolbarTitle);
    }

    public void setTvToolBarTitle(String title) {
        TextView titleView = getTvToolBarTitle();
        if (titleView != null) titleView.setText(title);
    }

    /** The top-right text; the screen that asks for it uses it, so its area is shown (initToolbar hides it). */
    public TextView getTvTopRightMessage() {
        // Only the container is made visible; the text view keeps whatever visibility setTopRight
        // last gave it.
        setVisibility(R.id.rlTopRight, View.VISIBLE);
        return findViewById(R.id.tvTopRightMessage);
    }

    /** Takes the top-right text's action away and hides the text, for a screen that set both up. */
    public void clearTopRightText() {
        // getTvTopRightMessage makes rlTopRight visible again, so afterwards the area stays shown
        // with its picture and only the text is hidden.
        getTvTopRightMessage().setOnClickListener(null);
        setTopRight(TopRightType.NONE);
    }

    public ImageView getIvTopRight() {
        return findViewById(R.id.ivTopRight);
    }

    /** The save tick of the toolbar; the screen that asks for it uses it, so it is shown. */
    public ImageView getSaveTick() {
        ImageView tick = findViewById(R.id.save_tick);
        if (tick != null) tick.setVisibility(View.VISIBLE);
        return tick;
    }

    /** TEXT shows the top-right area with its text; NONE hides the text (the picture stays). */
    public void setTopRight(TopRightType type) {
        if (type == TopRightType.TEXT) {
            setVisibility(R.id.rlTopRight, View.VISIBLE);
            setVisibility(R.id.tvTopRightMessage, View.VISIBLE);
        } else {
            // rlTopRight is left alone here, so a picture that is already shown stays.
            setVisibility(R.id.tvTopRightMessage, View.GONE);
        }
    }

    /** Hides the whole top-right area (picture, text and badge). */
    public void hideTopRight() {
        setVisibility(R.id.rlTopRight, View.GONE);
    }

    /** Shows the number of new messages on the badge, or hides the badge when there are none. */
    public void setTvToolbarNewMessageBadge(int count) {
        TextView badge = findViewById(R.id.tvToolbarNewMessageBadge);
        if (badge == null) return;
        // For example, 3 shows "3". Zero or a negative count still sets the text but hides the
        // badge.
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void showProgressDialog() {
        // No dialog is made or shown once the activity is finishing, so a late loading update
        // after finish() does nothing.
        if (isFinishing()) return;
        if (progressDialog == null) progressDialog = Utils.progressDialog(this);
        // The isShowing check lets callers such as handleProgress call this on every update
        // without calling show() again.
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing when the dialog was never made or is already hidden, so it can be called on
        // every update.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /** loading counts the requests under way: above 0 shows the progress dialog, else hides it. */
    public void handleProgress(Integer loading) {
        // null is treated like 0. For example, 2 shows the dialog, and then 0 or null hides it.
        if (loading != null && loading > 0) showProgressDialog();
        else hideProgressDialog();
    }

    /**
     * Looks the id up in the current content view; an id missing from the layout is ignored
     * instead of failing.
     */
    private void setVisibility(int id, int visibility) {
        View view = findViewById(id);
        if (view != null) view.setVisibility(visibility);
    }
}
