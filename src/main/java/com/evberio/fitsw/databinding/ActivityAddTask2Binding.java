/*
 * Wraps the view tree of the task editing screen so that code can reach each widget through a
 * typed final field instead of looking it up by id. The inflate overloads build the tree from
 * R.layout.activity_add_task_2 and then call bind. bind looks up each required id in order,
 * returns a fully populated instance through the private constructor, or throws naming the first
 * id that was not found. The fields are fixed after construction.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityAddTask2Binding implements ViewBinding {
  /**
   * Holds the RelativeLayout given to bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnLink;

  @NonNull
  public final Button copyTask;

  @NonNull
  public final Button deletTask;

  @NonNull
  public final Button draftTaskBtn;

  @NonNull
  public final ImageView emailTask;

  /**
   * The text inputs here are MaterialEditText views from the imported library, so their text and
   * error state use that class's API, not TextInputLayout's.
   */
  @NonNull
  public final MaterialEditText etEventLink;

  @NonNull
  public final MaterialEditText etFDate;

  @NonNull
  public final MaterialEditText etFNote;

  @NonNull
  public final LinearLayout etLinkLL;

  @NonNull
  public final LinearLayout etNoteLL;

  @NonNull
  public final MaterialEditText etTaskName;

  @NonNull
  public final LinearLayout etTimeLL;

  /**
   * Same object as rootView, because bind casts the root for it rather than searching the
   * children.
   */
  @NonNull
  public final RelativeLayout mainLayoutTask;

  @NonNull
  public final LinearLayout nameClientLl;

  @NonNull
  public final TextView nameTaskClient;

  @NonNull
  public final TextView slideCompleteTask;

  @NonNull
  public final TextView slideNotmetTask;

  @NonNull
  public final TextView slideOpenTask;

  @NonNull
  public final TextView status;

  @NonNull
  public final Button taskTick;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final Button tvAddedClients;

  /**
   * Private, so every instance comes from bind after all looked-up views have been checked for
   * null.
   */
  private ActivityAddTask2Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnLink,
      @NonNull Button copyTask, @NonNull Button deletTask, @NonNull Button draftTaskBtn,
      @NonNull ImageView emailTask, @NonNull MaterialEditText etEventLink,
      @NonNull MaterialEditText etFDate, @NonNull MaterialEditText etFNote,
      @NonNull LinearLayout etLinkLL, @NonNull LinearLayout etNoteLL,
      @NonNull MaterialEditText etTaskName, @NonNull LinearLayout etTimeLL,
      @NonNull RelativeLayout mainLayoutTask, @NonNull LinearLayout nameClientLl,
      @NonNull TextView nameTaskClient, @NonNull TextView slideCompleteTask,
      @NonNull TextView slideNotmetTask, @NonNull TextView slideOpenTask, @NonNull TextView status,
      @NonNull Button taskTick, @NonNull FrameLayout topLayout, @NonNull Button tvAddedClients) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.copyTask = copyTask;
    this.deletTask = deletTask;
    this.draftTaskBtn = draftTaskBtn;
    this.emailTask = emailTask;
    this.etEventLink = etEventLink;
    this.etFDate = etFDate;
    this.etFNote = etFNote;
    this.etLinkLL = etLinkLL;
    this.etNoteLL = etNoteLL;
    this.etTaskName = etTaskName;
    this.etTimeLL = etTimeLL;
    this.mainLayoutTask = mainLayoutTask;
    this.nameClientLl = nameClientLl;
    this.nameTaskClient = nameTaskClient;
    this.slideCompleteTask = slideCompleteTask;
    this.slideNotmetTask = slideNotmetTask;
    this.slideOpenTask = slideOpenTask;
    this.status = status;
    this.taskTick = taskTick;
    this.topLayout = topLayout;
    this.tvAddedClients = tvAddedClients;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTask2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; adding it is left to the explicit
    // check below.
    View root = inflater.inflate(R.layout.activity_add_task_2, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTask2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step writes id before its lookup, so breaking out leaves id on the first missing view
    // and skips the constructor.
    missingId: {
      // For example, if btnLink, copy_task and delet_task are present but draft_Task_btn is
      // absent, id holds R.id.draft_Task_btn when the break fires, and the message names it.
      id = R.id.btnLink;
      ImageButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.copy_task;
      Button copyTask = ViewBindings.findChildViewById(rootView, id);
      if (copyTask == null) {
        break missingId;
      }

      id = R.id.delet_task;
      Button deletTask = ViewBindings.findChildViewById(rootView, id);
      if (deletTask == null) {
        break missingId;
      }

      id = R.id.draft_Task_btn;
      Button draftTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (draftTaskBtn == null) {
        break missingId;
      }

      id = R.id.email_task;
      ImageView emailTask = ViewBindings.findChildViewById(rootView, id);
      if (emailTask == null) {
        break missingId;
      }

      id = R.id.etEventLink;
      MaterialEditText etEventLink = ViewBindings.findChildViewById(rootView, id);
      if (etEventLink == null) {
        break missingId;
      }

      id = R.id.et_f_date;
      MaterialEditText etFDate = ViewBindings.findChildViewById(rootView, id);
      if (etFDate == null) {
        break missingId;
      }

      id = R.id.et_f_note;
      MaterialEditText etFNote = ViewBindings.findChildViewById(rootView, id);
      if (etFNote == null) {
        break missingId;
      }

      id = R.id.etLinkLL;
      LinearLayout etLinkLL = ViewBindings.findChildViewById(rootView, id);
      if (etLinkLL == null) {
        break missingId;
      }

      id = R.id.et_note_LL;
      LinearLayout etNoteLL = ViewBindings.findChildViewById(rootView, id);
      if (etNoteLL == null) {
        break missingId;
      }

      id = R.id.et_task_name;
      MaterialEditText etTaskName = ViewBindings.findChildViewById(rootView, id);
      if (etTaskName == null) {
        break missingId;
      }

      id = R.id.et_time_LL;
      LinearLayout etTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (etTimeLL == null) {
        break missingId;
      }

      // No lookup and no null check here; a root that is not a RelativeLayout makes this cast
      // throw ClassCastException.
      RelativeLayout mainLayoutTask = (RelativeLayout) rootView;

      id = R.id.name_client_ll;
      LinearLayout nameClientLl = ViewBindings.findChildViewById(rootView, id);
      if (nameClientLl == null) {
        break missingId;
      }

      id = R.id.name_task_client;
      TextView nameTaskClient = ViewBindings.findChildViewById(rootView, id);
      if (nameTaskClient == null) {
        break missingId;
      }

      id = R.id.slide_complete_task;
      TextView slideCompleteTask = ViewBindings.findChildViewById(rootView, id);
      if (slideCompleteTask == null) {
        break missingId;
      }

      id = R.id.slide_notmet_task;
      TextView slideNotmetTask = ViewBindings.findChildViewById(rootView, id);
      if (slideNotmetTask == null) {
        break missingId;
      }

      id = R.id.slide_open_task;
      TextView slideOpenTask = ViewBindings.findChildViewById(rootView, id);
      if (slideOpenTask == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.task_tick;
      Button taskTick = ViewBindings.findChildViewById(rootView, id);
      if (taskTick == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_added_clients;
      Button tvAddedClients = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedClients == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; the root appears both as rootView and as
      // mainLayoutTask.
      return new ActivityAddTask2Binding((RelativeLayout) rootView, btnLink, copyTask, deletTask,
          draftTaskBtn, emailTask, etEventLink, etFDate, etFNote, etLinkLL, etNoteLL, etTaskName,
          etTimeLL, mainLayoutTask, nameClientLl, nameTaskClient, slideCompleteTask,
          slideNotmetTask, slideOpenTask, status, taskTick, topLayout, tvAddedClients);
    }
    // Runs only after a break; the resource name is the readable package:type/name form of the
    // failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time makes a layout missing a required view fail at once, instead of
    // leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
