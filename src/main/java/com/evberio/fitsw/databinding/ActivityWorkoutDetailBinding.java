/*
 * Holds typed references to the views of the activity_workout_detail layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up 26
 * required children by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. Only bind calls the private constructor, so a returned binding always has every
 * field set. Callers show the layout through getRoot and reach single views through the public
 * final fields, which are never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated tree through getRoot without
 * knowing this layout's fields.
 */
public final class ActivityWorkoutDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; mainLayout refers to this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addAssessment;

  @NonNull
  public final TextView copyWorkout;

  @NonNull
  public final LinearLayout dateEmail;

  @NonNull
  public final TextView dateOfDiet;

  @NonNull
  public final LinearLayout dietInfo;

  @NonNull
  public final TextView dietName;

  @NonNull
  public final TextView intervalTextWork;

  /**
   * Only its type is fixed here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listDetail;

  @NonNull
  public final ImageView mailIconDetail;

  /**
   * Not found by id: bind fills it by casting rootView, so mainLayout and getRoot() are one view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout nameClientDetail;

  @NonNull
  public final TextView nameDetail;

  @NonNull
  public final Button publishOrDeaftbt;

  @NonNull
  public final TextView setsRemainingWork;

  @NonNull
  public final TextView slideCompleteWork;

  @NonNull
  public final TextView slideNotmetWork;

  @NonNull
  public final TextView slideOpenWork;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout timerBoxWork;

  @NonNull
  public final TextView timerChronoWork;

  @NonNull
  public final ImageView timerClearWork;

  @NonNull
  public final ImageView timerIcon;

  @NonNull
  public final ImageView timerPauseWork;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvEventLink;

  @NonNull
  public final TextView tvWorkoutDietName;

  @NonNull
  public final LinearLayout workoutDietName;

  /**
   * Takes one argument per field, in declaration order; bind passes the root twice, once as
   * rootView and once as mainLayout.
   */
  private ActivityWorkoutDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addAssessment, @NonNull TextView copyWorkout,
      @NonNull LinearLayout dateEmail, @NonNull TextView dateOfDiet, @NonNull LinearLayout dietInfo,
      @NonNull TextView dietName, @NonNull TextView intervalTextWork,
      @NonNull RecyclerView listDetail, @NonNull ImageView mailIconDetail,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout nameClientDetail,
      @NonNull TextView nameDetail, @NonNull Button publishOrDeaftbt,
      @NonNull TextView setsRemainingWork, @NonNull TextView slideCompleteWork,
      @NonNull TextView slideNotmetWork, @NonNull TextView slideOpenWork, @NonNull TextView status,
      @NonNull LinearLayout timerBoxWork, @NonNull TextView timerChronoWork,
      @NonNull ImageView timerClearWork, @NonNull ImageView timerIcon,
      @NonNull ImageView timerPauseWork, @NonNull FrameLayout topLayout,
      @NonNull TextView tvEventLink, @NonNull TextView tvWorkoutDietName,
      @NonNull LinearLayout workoutDietName) {
    this.rootView = rootView;
    this.addAssessment = addAssessment;
    this.copyWorkout = copyWorkout;
    this.dateEmail = dateEmail;
    this.dateOfDiet = dateOfDiet;
    this.dietInfo = dietInfo;
    this.dietName = dietName;
    this.intervalTextWork = intervalTextWork;
    this.listDetail = listDetail;
    this.mailIconDetail = mailIconDetail;
    this.mainLayout = mainLayout;
    this.nameClientDetail = nameClientDetail;
    this.nameDetail = nameDetail;
    this.publishOrDeaftbt = publishOrDeaftbt;
    this.setsRemainingWork = setsRemainingWork;
    this.slideCompleteWork = slideCompleteWork;
    this.slideNotmetWork = slideNotmetWork;
    this.slideOpenWork = slideOpenWork;
    this.status = status;
    this.timerBoxWork = timerBoxWork;
    this.timerChronoWork = timerChronoWork;
    this.timerClearWork = timerClearWork;
    this.timerIcon = timerIcon;
    this.timerPauseWork = timerPauseWork;
    this.topLayout = topLayout;
    this.tvEventLink = tvEventLink;
    this.tvWorkoutDietName = tvWorkoutDietName;
    this.workoutDietName = workoutDietName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach=false, so the parent only supplies layout params; attaching
    // separately keeps the returned root equal to the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_workout_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is used here without a
      // check.
      parent.addView(root);
    }
    // If a required view is missing, bind throws even though the root may already have been added
    // to parent above.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every id listed below; a wrong root type
   * throws ClassCastException at a cast, and an absent id throws NullPointerException.
   */
  @NonNull
  public static ActivityWorkoutDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the id that failed.
    missingId: {
      id = R.id.add_assessment;
      ImageButton addAssessment = ViewBindings.findChildViewById(rootView, id);
      if (addAssessment == null) {
        break missingId;
      }

      id = R.id.copy_workout;
      TextView copyWorkout = ViewBindings.findChildViewById(rootView, id);
      if (copyWorkout == null) {
        break missingId;
      }

      id = R.id.date_email;
      LinearLayout dateEmail = ViewBindings.findChildViewById(rootView, id);
      // Example: if only date_email is missing, add_assessment and copy_workout are found, this
      // lookup returns null, and the message names date_email.
      if (dateEmail == null) {
        break missingId;
      }

      id = R.id.date_of_diet;
      TextView dateOfDiet = ViewBindings.findChildViewById(rootView, id);
      if (dateOfDiet == null) {
        break missingId;
      }

      id = R.id.diet_info;
      LinearLayout dietInfo = ViewBindings.findChildViewById(rootView, id);
      if (dietInfo == null) {
        break missingId;
      }

      id = R.id.diet_name;
      TextView dietName = ViewBindings.findChildViewById(rootView, id);
      if (dietName == null) {
        break missingId;
      }

      id = R.id.interval_text_work;
      TextView intervalTextWork = ViewBindings.findChildViewById(rootView, id);
      if (intervalTextWork == null) {
        break missingId;
      }

      id = R.id.list_detail;
      RecyclerView listDetail = ViewBindings.findChildViewById(rootView, id);
      if (listDetail == null) {
        break missingId;
      }

      id = R.id.mail_icon_detail;
      ImageView mailIconDetail = ViewBindings.findChildViewById(rootView, id);
      if (mailIconDetail == null) {
        break missingId;
      }

      // The root itself is taken by cast rather than looked up, so this step can never report a
      // missing id.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.name_client_detail;
      LinearLayout nameClientDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameClientDetail == null) {
        break missingId;
      }

      id = R.id.name_detail;
      TextView nameDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameDetail == null) {
        break missingId;
      }

      id = R.id.publish_or_deaftbt;
      Button publishOrDeaftbt = ViewBindings.findChildViewById(rootView, id);
      if (publishOrDeaftbt == null) {
        break missingId;
      }

      id = R.id.sets_remaining_work;
      TextView setsRemainingWork = ViewBindings.findChildViewById(rootView, id);
      if (setsRemainingWork == null) {
        break missingId;
      }

      id = R.id.slide_complete_work;
      TextView slideCompleteWork = ViewBindings.findChildViewById(rootView, id);
      if (slideCompleteWork == null) {
        break missingId;
      }

      id = R.id.slide_notmet_work;
      TextView slideNotmetWork = ViewBindings.findChildViewById(rootView, id);
      if (slideNotmetWork == null) {
        break missingId;
      }

      id = R.id.slide_open_work;
      TextView slideOpenWork = ViewBindings.findChildViewById(rootView, id);
      if (slideOpenWork == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timer_box_work;
      LinearLayout timerBoxWork = ViewBindings.findChildViewById(rootView, id);
      if (timerBoxWork == null) {
        break missingId;
      }

      id = R.id.timer_chrono_work;
      TextView timerChronoWork = ViewBindings.findChildViewById(rootView, id);
      if (timerChronoWork == null) {
        break missingId;
      }

      id = R.id.timer_clear_work;
      ImageView timerClearWork = ViewBindings.findChildViewById(rootView, id);
      if (timerClearWork == null) {
        break missingId;
      }

      id = R.id.timer_icon;
      ImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
      if (timerIcon == null) {
        break missingId;
      }

      id = R.id.timer_pause_work;
      ImageView timerPauseWork = ViewBindings.findChildViewById(rootView, id);
      if (timerPauseWork == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvEventLink;
      TextView tvEventLink = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLink == null) {
        break missingId;
      }

      id = R.id.tv_workout_diet_name;
      TextView tvWorkoutDietName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutDietName == null) {
        break missingId;
      }

      id = R.id.workout_diet_name;
      LinearLayout workoutDietName = ViewBindings.findChildViewById(rootView, id);
      if (workoutDietName == null) {
        break missingId;
      }

      // Reached only when all 26 lookups above returned non-null; the cast repeats the one made
      // for mainLayout.
      return new ActivityWorkoutDetailBinding((RelativeLayout) rootView, addAssessment, copyWorkout,
          dateEmail, dateOfDiet, dietInfo, dietName, intervalTextWork, listDetail, mailIconDetail,
          mainLayout, nameClientDetail, nameDetail, publishOrDeaftbt, setsRemainingWork,
          slideCompleteWork, slideNotmetWork, slideOpenWork, status, timerBoxWork, timerChronoWork,
          timerClearWork, timerIcon, timerPauseWork, topLayout, tvEventLink, tvWorkoutDietName,
          workoutDietName);
    }
    // getResourceName turns the int id into its full package:type/entry name for a readable
    // message; for an id unknown to the resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
