/*
 * Binds the activity_group_messenger layout: both inflate overloads build the view tree and pass
 * its root to bind, which resolves twenty-two required children by id before the private
 * constructor stores them in public final fields. If any child is absent, bind stops at the first
 * one in its lookup order and throws a NullPointerException carrying that id's resource name, so
 * no partly filled instance is ever returned. The instance keeps no other state and does no setup
 * on the widgets; getRoot hands back the ConstraintLayout root.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ActivityGroupMessengerBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; because bind casts it, the layout's top element has to
     * be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnSchedule;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final CheckBox checkAll;

    @NonNull
    public final FrameLayout contentFL;

    /**
     * Declared as TextView, so bind accepts any TextView or subclass under this id, and code using
     * the field gets only the TextView API without a cast.
     */
    @NonNull
    public final TextView etClients;

    @NonNull
    public final TextView etDateTime;

    @NonNull
    public final EditText etMessage;

    /**
     * groupDefault and groupScheduling are ConstraintLayout Groups: each shows or hides all the
     * views the layout assigns to it, and which views those are is fixed in the XML rather than
     * here.
     */
    @NonNull
    public final Group groupDefault;

    @NonNull
    public final ConstraintLayout groupMessengerCL;

    @NonNull
    public final Group groupScheduling;

    @NonNull
    public final RadioButton radBtnName;

    @NonNull
    public final RadioButton radBtnTag;

    /**
     * radBtnName and radBtnTag are bound as separate fields; whether they belong to this
     * RadioGroup, and so exclude each other, depends on the layout, which bind does not check.
     */
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Bound without an adapter or layout manager; the RecyclerView shows no items until both are
     * set on it.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final FrameLayout topLayout;

    @NonNull
    public final TextView tvEditingLabel;

    @NonNull
    public final TextView tvMessengerLabel;

    @NonNull
    public final TextView tvNothingToShow;

    @NonNull
    public final TextView tvScheduledMessagesLabel;

    @NonNull
    public final TextView tvSpecifyBy;

    /**
     * Only bind calls this, after every argument has passed its null check. With many Button and
     * TextView parameters in a row, the argument list in bind must follow this order exactly, or
     * widgets get swapped without a compile error.
     */
    private ActivityGroupMessengerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull Button btnSchedule,
            @NonNull Button btnSend, @NonNull CheckBox checkAll, @NonNull FrameLayout contentFL,
            @NonNull TextView etClients, @NonNull TextView etDateTime, @NonNull EditText etMessage,
            @NonNull Group groupDefault, @NonNull ConstraintLayout groupMessengerCL,
            @NonNull Group groupScheduling, @NonNull RadioButton radBtnName,
            @NonNull RadioButton radBtnTag, @NonNull RadioGroup radioGroup,
            @NonNull RecyclerView recycler, @NonNull FrameLayout topLayout,
            @NonNull TextView tvEditingLabel, @NonNull TextView tvMessengerLabel,
            @NonNull TextView tvNothingToShow, @NonNull TextView tvScheduledMessagesLabel,
            @NonNull TextView tvSpecifyBy) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.btnSchedule = btnSchedule;
        this.btnSend = btnSend;
        this.checkAll = checkAll;
        this.contentFL = contentFL;
        this.etClients = etClients;
        this.etDateTime = etDateTime;
        this.etMessage = etMessage;
        this.groupDefault = groupDefault;
        this.groupMessengerCL = groupMessengerCL;
        this.groupScheduling = groupScheduling;
        this.radBtnName = radBtnName;
        this.radBtnTag = radBtnTag;
        this.radioGroup = radioGroup;
        this.recycler = recycler;
        this.topLayout = topLayout;
        this.tvEditingLabel = tvEditingLabel;
        this.tvMessengerLabel = tvMessengerLabel;
        this.tvNothingToShow = tvNothingToShow;
        this.tvScheduledMessagesLabel = tvScheduledMessagesLabel;
        this.tvSpecifyBy = tvSpecifyBy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object bind received, narrowed to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityGroupMessengerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the
        // view is attached somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupMessengerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a non-null parent only lends its LayoutParams type to
        // the root.
        View root = inflater.inflate(R.layout.activity_group_messenger, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, else this throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view leaves the root already added to parent
        // when bind throws.
        return bind(root);
    }

    /**
     * Accepts any inflated tree; lookups search below rootView, and rootView itself must be this
     * layout's ConstraintLayout root for the final cast to pass.
     */
    @NonNull
    public static ActivityGroupMessengerBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Falling off the end of this block is impossible because it ends with return; only a
        // break reaches the code after it.
        missingId: {
            // The first failed check wins: with btnSave and recycler both absent, id is left as
            // R.id.btnSave, because the break skips every later assignment.
            id = R.id.btnCancel;
            // findChildViewById returns null when no view beneath rootView has the id; a view of
            // the wrong class is cast on assignment and throws ClassCastException rather than
            // reaching the message below.
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnSchedule;
            Button btnSchedule = ViewBindings.findChildViewById(rootView, id);
            if (btnSchedule == null) {
                break missingId;
            }

            id = R.id.btnSend;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.checkAll;
            CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
            if (checkAll == null) {
                break missingId;
            }

            id = R.id.contentFL;
            FrameLayout contentFL = ViewBindings.findChildViewById(rootView, id);
            if (contentFL == null) {
                break missingId;
            }

            id = R.id.etClients;
            TextView etClients = ViewBindings.findChildViewById(rootView, id);
            if (etClients == null) {
                break missingId;
            }

            id = R.id.etDateTime;
            TextView etDateTime = ViewBindings.findChildViewById(rootView, id);
            if (etDateTime == null) {
                break missingId;
            }

            id = R.id.etMessage;
            // Unlike etClients and etDateTime, this lookup demands an EditText or subclass.
            EditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.groupDefault;
            Group groupDefault = ViewBindings.findChildViewById(rootView, id);
            if (groupDefault == null) {
                break missingId;
            }

            id = R.id.groupMessengerCL;
            ConstraintLayout groupMessengerCL = ViewBindings.findChildViewById(rootView, id);
            if (groupMessengerCL == null) {
                break missingId;
            }

            id = R.id.groupScheduling;
            Group groupScheduling = ViewBindings.findChildViewById(rootView, id);
            if (groupScheduling == null) {
                break missingId;
            }

            id = R.id.radBtnName;
            RadioButton radBtnName = ViewBindings.findChildViewById(rootView, id);
            if (radBtnName == null) {
                break missingId;
            }

            id = R.id.radBtnTag;
            RadioButton radBtnTag = ViewBindings.findChildViewById(rootView, id);
            if (radBtnTag == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.topLayout;
            FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tvEditingLabel;
            TextView tvEditingLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEditingLabel == null) {
                break missingId;
            }

            id = R.id.tvMessengerLabel;
            TextView tvMessengerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMessengerLabel == null) {
                break missingId;
            }

            id = R.id.tvNothingToShow;
            TextView tvNothingToShow = ViewBindings.findChildViewById(rootView, id);
            if (tvNothingToShow == null) {
                break missingId;
            }

            id = R.id.tvScheduledMessagesLabel;
            TextView tvScheduledMessagesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduledMessagesLabel == null) {
                break missingId;
            }

            id = R.id.tvSpecifyBy;
            // Final check; getting past it means all twenty-two children are present.
            TextView tvSpecifyBy = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecifyBy == null) {
                break missingId;
            }

            // Only reachable with every lookup successful, so no null is passed; the cast fails
            // with ClassCastException if the root is another layout type.
            return new ActivityGroupMessengerBinding((ConstraintLayout) rootView, btnCancel, btnSave,
                    btnSchedule, btnSend, checkAll, contentFL, etClients, etDateTime, etMessage,
                    groupDefault, groupMessengerCL, groupScheduling, radBtnName, radBtnTag,
                    radioGroup, recycler, topLayout, tvEditingLabel, tvMessengerLabel,
                    tvNothingToShow, tvScheduledMessagesLabel, tvSpecifyBy);
        }
        // Turns the numeric id into its full resource name, such as "com.evberio.fitsw:id/recycler",
        // for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a single view, the first missing one in lookup order, even if more are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
