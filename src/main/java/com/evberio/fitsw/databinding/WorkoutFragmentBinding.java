/*
 * Binds the views of the workout_fragment layout to typed fields so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * end in bind, or passes an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order and throws on the first one missing, so an instance exists only
 * when every view was found. The root must be a RelativeLayout, and that same root object is also
 * exposed as the content field.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class WorkoutFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LL;

  @NonNull
  public final LinearLayout actionDetail;

  @NonNull
  public final TextView applyTV;

  @NonNull
  public final ImageView back;

  /**
   * Not looked up by id: bind assigns the root view itself here, so content and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RelativeLayout luist;

  @NonNull
  public final TextView nameTitleDetail;

  @NonNull
  public final RecyclerView recyclerSelectClient;

  @NonNull
  public final Button selectAllBtn;

  @NonNull
  public final Button tickEnter;

  @NonNull
  public final ListView workoutDetail;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private WorkoutFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LL,
      @NonNull LinearLayout actionDetail, @NonNull TextView applyTV, @NonNull ImageView back,
      @NonNull RelativeLayout content, @NonNull TextView empty, @NonNull RelativeLayout luist,
      @NonNull TextView nameTitleDetail, @NonNull RecyclerView recyclerSelectClient,
      @NonNull Button selectAllBtn, @NonNull Button tickEnter, @NonNull ListView workoutDetail) {
    this.rootView = rootView;
    this.LL = LL;
    this.actionDetail = actionDetail;
    this.applyTV = applyTV;
    this.back = back;
    this.content = content;
    this.empty = empty;
    this.luist = luist;
    this.nameTitleDetail = nameTitleDetail;
    this.recyclerSelectClient = recyclerSelectClient;
    this.selectAllBtn = selectAllBtn;
    this.tickEnter = tickEnter;
    this.workoutDetail = workoutDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and added by hand afterwards, so
   * parent only supplies layout parameters unless attaching; parent must be non-null when
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static WorkoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the view that was not found; for example, if LL, action_detail and applyTV are
    // present but back is absent, id holds R.id.back and the exception names that resource.
    missingId: {
      id = R.id.LL;
      LinearLayout LL = ViewBindings.findChildViewById(rootView, id);
      if (LL == null) {
        break missingId;
      }

      id = R.id.action_detail;
      LinearLayout actionDetail = ViewBindings.findChildViewById(rootView, id);
      if (actionDetail == null) {
        break missingId;
      }

      id = R.id.applyTV;
      TextView applyTV = ViewBindings.findChildViewById(rootView, id);
      if (applyTV == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root itself serves as content; this cast throws ClassCastException if the inflated
      // root is not a RelativeLayout.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.luist;
      RelativeLayout luist = ViewBindings.findChildViewById(rootView, id);
      if (luist == null) {
        break missingId;
      }

      id = R.id.name_title_detail;
      TextView nameTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleDetail == null) {
        break missingId;
      }

      id = R.id.recyclerSelectClient;
      RecyclerView recyclerSelectClient = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelectClient == null) {
        break missingId;
      }

      id = R.id.selectAllBtn;
      Button selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.tick_enter;
      Button tickEnter = ViewBindings.findChildViewById(rootView, id);
      if (tickEnter == null) {
        break missingId;
      }

      id = R.id.workout_detail;
      ListView workoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetail == null) {
        break missingId;
      }

      return new WorkoutFragmentBinding((RelativeLayout) rootView, LL, actionDetail, applyTV, back,
          content, empty, luist, nameTitleDetail, recyclerSelectClient, selectAllBtn, tickEnter,
          workoutDetail);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
