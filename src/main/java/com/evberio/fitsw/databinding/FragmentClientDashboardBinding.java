/*
 * Holds typed references to the views of the fragment_client_dashboard layout that bind looks up
 * by ID, along with nested bindings for its included sub-layouts, all under a ConstraintLayout
 * root. Both inflate overloads inflate the layout and end in bind, and bind may also be called on
 * an existing root. bind looks each view up in a fixed order, binds each include with its own
 * binding class, and builds the object only after every lookup has succeeded. The first lookup
 * that finds nothing stops the process with a NullPointerException naming that ID. Once built, the
 * object only stores the references in final fields.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.common.SignInButton;
import com.evberio.fitsw.R;

public final class FragmentClientDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; the
   * suppression silences an IDE nullability inspection on this field.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView achievementsRecycler;

  /**
   * Nested binding for the include with ID activitySummaryLayout; the include's child views are
   * reached through this object, not as fields of this class.
   */
  @NonNull
  public final LayoutActivitySummaryBinding activitySummaryLayout;

  /**
   * First of five fields typed LayoutStepSummaryBinding, with calories, heart rate, step and
   * weight; each wraps its own include root, so the five refer to distinct views although they
   * share one class.
   */
  @NonNull
  public final LayoutStepSummaryBinding bodyFatSummaryLayout;

  /**
   * Declared as a TextView, so the view found under this ID need only be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView btnApplyComplianceDates;

  @NonNull
  public final ImageButton btnCollapseAchievements;

  @NonNull
  public final ImageButton btnCollapseCompliance;

  @NonNull
  public final ImageButton btnCollapseHealth;

  @NonNull
  public final ImageButton btnCollapseProgress;

  @NonNull
  public final ImageButton btnCollapseToday;

  /**
   * Google Play services SignInButton; the view under this ID must be of that class for the lookup
   * in bind to succeed.
   */
  @NonNull
  public final SignInButton btnGoogleSignIn;

  @NonNull
  public final LayoutStepSummaryBinding caloriesSummaryLayout;

  @NonNull
  public final CardView complianceCard;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView; getRoot returns the
   * root, not this.
   */
  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final RadioButton custom;

  @NonNull
  public final LinearLayout customTimeFrameLL;

  @NonNull
  public final EditText etEndCompliance;

  @NonNull
  public final EditText etStartCompliance;

  @NonNull
  public final RecyclerView eventRecycler;

  /**
   * Container from the flexbox library, not a framework layout class.
   */
  @NonNull
  public final FlexboxLayout graphFlex;

  @NonNull
  public final ConstraintLayout healthDataCL;

  @NonNull
  public final RecyclerView healthDataRecycler;

  @NonNull
  public final LayoutStepSummaryBinding heartRateSummaryLayout;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNotMet;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageButton ivTrainerChat;

  @NonNull
  public final ConstraintLayout legendCL;

  @NonNull
  public final RadioButton monthly;

  @NonNull
  public final RecyclerView progressRecycler;

  @NonNull
  public final RadioGroup radioGroupCompliance;

  @NonNull
  public final LayoutStepSummaryBinding stepSummaryLayout;

  @NonNull
  public final TextView tvAchievementsLabel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvHealthDataLabel;

  @NonNull
  public final TextView tvNewMessageBadge;

  @NonNull
  public final TextView tvNotMet;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvProgressLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayLabel;

  @NonNull
  public final TextView tvWeeklyCompliance;

  @NonNull
  public final RadioButton weekly;

  @NonNull
  public final LayoutStepSummaryBinding weightSummaryLayout;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument is null; it stores
   * each reference and does no further work.
   */
  private FragmentClientDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView achievementsRecycler,
      @NonNull LayoutActivitySummaryBinding activitySummaryLayout,
      @NonNull LayoutStepSummaryBinding bodyFatSummaryLayout,
      @NonNull TextView btnApplyComplianceDates, @NonNull ImageButton btnCollapseAchievements,
      @NonNull ImageButton btnCollapseCompliance, @NonNull ImageButton btnCollapseHealth,
      @NonNull ImageButton btnCollapseProgress, @NonNull ImageButton btnCollapseToday,
      @NonNull SignInButton btnGoogleSignIn, @NonNull LayoutStepSummaryBinding caloriesSummaryLayout,
      @NonNull CardView complianceCard, @NonNull ConstraintLayout contentCL,
      @NonNull RadioButton custom, @NonNull LinearLayout customTimeFrameLL,
      @NonNull EditText etEndCompliance, @NonNull EditText etStartCompliance,
      @NonNull RecyclerView eventRecycler, @NonNull FlexboxLayout graphFlex,
      @NonNull ConstraintLayout healthDataCL, @NonNull RecyclerView healthDataRecycler,
      @NonNull LayoutStepSummaryBinding heartRateSummaryLayout, @NonNull ImageView ivComplete,
      @NonNull ImageView ivLogo, @NonNull ImageView ivNotMet, @NonNull ImageView ivOpen,
      @NonNull ImageButton ivTrainerChat, @NonNull ConstraintLayout legendCL,
      @NonNull RadioButton monthly, @NonNull RecyclerView progressRecycler,
      @NonNull RadioGroup radioGroupCompliance, @NonNull LayoutStepSummaryBinding stepSummaryLayout,
      @NonNull TextView tvAchievementsLabel, @NonNull TextView tvComplete,
      @NonNull TextView tvHealthDataLabel, @NonNull TextView tvNewMessageBadge,
      @NonNull TextView tvNotMet, @NonNull TextView tvOpen, @NonNull TextView tvProgressLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvTodayLabel,
      @NonNull TextView tvWeeklyCompliance, @NonNull RadioButton weekly,
      @NonNull LayoutStepSummaryBinding weightSummaryLayout) {
    this.rootView = rootView;
    this.achievementsRecycler = achievementsRecycler;
    this.activitySummaryLayout = activitySummaryLayout;
    this.bodyFatSummaryLayout = bodyFatSummaryLayout;
    this.btnApplyComplianceDates = btnApplyComplianceDates;
    this.btnCollapseAchievements = btnCollapseAchievements;
    this.btnCollapseCompliance = btnCollapseCompliance;
    this.btnCollapseHealth = btnCollapseHealth;
    this.btnCollapseProgress = btnCollapseProgress;
    this.btnCollapseToday = btnCollapseToday;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.caloriesSummaryLayout = caloriesSummaryLayout;
    this.complianceCard = complianceCard;
    this.contentCL = contentCL;
    this.custom = custom;
    this.customTimeFrameLL = customTimeFrameLL;
    this.etEndCompliance = etEndCompliance;
    this.etStartCompliance = etStartCompliance;
    this.eventRecycler = eventRecycler;
    this.graphFlex = graphFlex;
    this.healthDataCL = healthDataCL;
    this.healthDataRecycler = healthDataRecycler;
    this.heartRateSummaryLayout = heartRateSummaryLayout;
    this.ivComplete = ivComplete;
    this.ivLogo = ivLogo;
    this.ivNotMet = ivNotMet;
    this.ivOpen = ivOpen;
    this.ivTrainerChat = ivTrainerChat;
    this.legendCL = legendCL;
    this.monthly = monthly;
    this.progressRecycler = progressRecycler;
    this.radioGroupCompliance = radioGroupCompliance;
    this.stepSummaryLayout = stepSummaryLayout;
    this.tvAchievementsLabel = tvAchievementsLabel;
    this.tvComplete = tvComplete;
    this.tvHealthDataLabel = tvHealthDataLabel;
    this.tvNewMessageBadge = tvNewMessageBadge;
    this.tvNotMet = tvNotMet;
    this.tvOpen = tvOpen;
    this.tvProgressLabel = tvProgressLabel;
    this.tvTitle = tvTitle;
    this.tvTodayLabel = tvTodayLabel;
    this.tvWeeklyCompliance = tvWeeklyCompliance;
    this.weekly = weekly;
    this.weightSummaryLayout = weightSummaryLayout;
  }

  /**
   * Returns the same root instance on every call; nothing is inflated or looked up again.
   */
  @SuppressWarnings("NullableProblems")
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentClientDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, which bind needs; the
    // parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_client_dashboard, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static FragmentClientDashboardBinding bind(@NonNull View rootView) {
      // Declared before the labeled block so that the error path after it can still read the last
      // ID that was tried.
      int id;
      // Every failed check breaks out of missingId, skipping the return at the end of the block.
      // The checks run in field order, so when several views are absent only the first one in this
      // order is reported.
      missingId: {
          id = R.id.achievementsRecycler;
          // findChildViewById searches the descendants of rootView, not rootView itself, and
          // returns null when no view has the ID; the result is cast to RecyclerView on
          // assignment, so a view of another class under this ID throws ClassCastException rather
          // than taking the null path.
          RecyclerView achievementsRecycler = ViewBindings.findChildViewById(rootView, id);
          if (achievementsRecycler == null) {
              break missingId;
          }

          id = R.id.activitySummaryLayout;
          // Include roots are looked up as plain View, since only the nested binding's bind needs
          // them and the root itself is not stored.
          View activitySummaryLayout = ViewBindings.findChildViewById(rootView, id);
          if (activitySummaryLayout == null) {
              break missingId;
          }
          // The nested binding is built at once; if a later lookup fails, it is dropped along with
          // everything else, and only the exception leaves this method.
          LayoutActivitySummaryBinding binding_activitySummaryLayout = LayoutActivitySummaryBinding.bind(activitySummaryLayout);

          id = R.id.bodyFatSummaryLayout;
          View bodyFatSummaryLayout = ViewBindings.findChildViewById(rootView, id);
          if (bodyFatSummaryLayout == null) {
              break missingId;
          }
          // Each step-summary include is bound from its own root here, so bodyFatSummaryLayout
          // never shares child views with the other four.
          LayoutStepSummaryBinding binding_bodyFatSummaryLayout = LayoutStepSummaryBinding.bind(bodyFatSummaryLayout);

          id = R.id.btnApplyComplianceDates;
          TextView btnApplyComplianceDates = ViewBindings.findChildViewById(rootView, id);
          if (btnApplyComplianceDates == null) {
              break missingId;
          }

          id = R.id.btnCollapseAchievements;
          // The five collapse buttons are ImageButtons looked up one after another; if more than
          // one is missing, the earliest in this order is the one reported.
          ImageButton btnCollapseAchievements = ViewBindings.findChildViewById(rootView, id);
          if (btnCollapseAchievements == null) {
              break missingId;
          }

          id = R.id.btnCollapseCompliance;
          ImageButton btnCollapseCompliance = ViewBindings.findChildViewById(rootView, id);
          if (btnCollapseCompliance == null) {
              break missingId;
          }

          id = R.id.btnCollapseHealth;
          ImageButton btnCollapseHealth = ViewBindings.findChildViewById(rootView, id);
          if (btnCollapseHealth == null) {
              break missingId;
          }

          id = R.id.btnCollapseProgress;
          ImageButton btnCollapseProgress = ViewBindings.findChildViewById(rootView, id);
          if (btnCollapseProgress == null) {
              break missingId;
          }

          id = R.id.btnCollapseToday;
          ImageButton btnCollapseToday = ViewBindings.findChildViewById(rootView, id);
          if (btnCollapseToday == null) {
              break missingId;
          }

          id = R.id.btnGoogleSignIn;
          // If the view under this ID is not a SignInButton, the assignment cast throws before the
          // null check runs.
          SignInButton btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
          if (btnGoogleSignIn == null) {
              break missingId;
          }

          id = R.id.caloriesSummaryLayout;
          View caloriesSummaryLayout = ViewBindings.findChildViewById(rootView, id);
          if (caloriesSummaryLayout == null) {
              break missingId;
          }
          // Same steps as for bodyFatSummaryLayout: find the include root, stop on null, then bind
          // it.
          LayoutStepSummaryBinding binding_caloriesSummaryLayout = LayoutStepSummaryBinding.bind(caloriesSummaryLayout);

          id = R.id.complianceCard;
          CardView complianceCard = ViewBindings.findChildViewById(rootView, id);
          if (complianceCard == null) {
              break missingId;
          }

          id = R.id.contentCL;
          // Only a descendant can match, so this lookup never returns rootView, even if the root
          // carried this ID.
          ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
          if (contentCL == null) {
              break missingId;
          }

          id = R.id.custom;
          // custom, monthly and weekly are separate lookups; bind does not check that they sit
          // inside radioGroupCompliance.
          RadioButton custom = ViewBindings.findChildViewById(rootView, id);
          if (custom == null) {
              break missingId;
          }

          id = R.id.customTimeFrameLL;
          LinearLayout customTimeFrameLL = ViewBindings.findChildViewById(rootView, id);
          if (customTimeFrameLL == null) {
              break missingId;
          }

          id = R.id.etEndCompliance;
          // etEndCompliance is checked before etStartCompliance, so if both are missing the
          // message names etEndCompliance.
          EditText etEndCompliance = ViewBindings.findChildViewById(rootView, id);
          if (etEndCompliance == null) {
              break missingId;
          }

          id = R.id.etStartCompliance;
          EditText etStartCompliance = ViewBindings.findChildViewById(rootView, id);
          if (etStartCompliance == null) {
              break missingId;
          }

          id = R.id.eventRecycler;
          RecyclerView eventRecycler = ViewBindings.findChildViewById(rootView, id);
          if (eventRecycler == null) {
              break missingId;
          }

          id = R.id.graphFlex;
          // The found view must be a FlexboxLayout from the flexbox library for this assignment to
          // succeed.
          FlexboxLayout graphFlex = ViewBindings.findChildViewById(rootView, id);
          if (graphFlex == null) {
              break missingId;
          }

          id = R.id.healthDataCL;
          ConstraintLayout healthDataCL = ViewBindings.findChildViewById(rootView, id);
          if (healthDataCL == null) {
              break missingId;
          }

          id = R.id.healthDataRecycler;
          RecyclerView healthDataRecycler = ViewBindings.findChildViewById(rootView, id);
          if (healthDataRecycler == null) {
              break missingId;
          }

          id = R.id.heartRateSummaryLayout;
          View heartRateSummaryLayout = ViewBindings.findChildViewById(rootView, id);
          if (heartRateSummaryLayout == null) {
              break missingId;
          }
          // Third step-summary include, bound like the others from its own root.
          LayoutStepSummaryBinding binding_heartRateSummaryLayout = LayoutStepSummaryBinding.bind(heartRateSummaryLayout);

          id = R.id.ivComplete;
          ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
          if (ivComplete == null) {
              break missingId;
          }

          id = R.id.ivLogo;
          ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
          if (ivLogo == null) {
              break missingId;
          }

          id = R.id.ivNotMet;
          ImageView ivNotMet = ViewBindings.findChildViewById(rootView, id);
          if (ivNotMet == null) {
              break missingId;
          }

          id = R.id.ivOpen;
          ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
          if (ivOpen == null) {
              break missingId;
          }

          id = R.id.ivTrainerChat;
          ImageButton ivTrainerChat = ViewBindings.findChildViewById(rootView, id);
          if (ivTrainerChat == null) {
              break missingId;
          }

          id = R.id.legendCL;
          ConstraintLayout legendCL = ViewBindings.findChildViewById(rootView, id);
          if (legendCL == null) {
              break missingId;
          }

          id = R.id.monthly;
          RadioButton monthly = ViewBindings.findChildViewById(rootView, id);
          if (monthly == null) {
              break missingId;
          }

          id = R.id.progressRecycler;
          RecyclerView progressRecycler = ViewBindings.findChildViewById(rootView, id);
          if (progressRecycler == null) {
              break missingId;
          }

          id = R.id.radioGroupCompliance;
          RadioGroup radioGroupCompliance = ViewBindings.findChildViewById(rootView, id);
          if (radioGroupCompliance == null) {
              break missingId;
          }

          id = R.id.stepSummaryLayout;
          View stepSummaryLayout = ViewBindings.findChildViewById(rootView, id);
          if (stepSummaryLayout == null) {
              break missingId;
          }
          // Bound like the other step-summary includes; a failure in a later lookup still discards
          // it.
          LayoutStepSummaryBinding binding_stepSummaryLayout = LayoutStepSummaryBinding.bind(stepSummaryLayout);

          id = R.id.tvAchievementsLabel;
          TextView tvAchievementsLabel = ViewBindings.findChildViewById(rootView, id);
          if (tvAchievementsLabel == null) {
              break missingId;
          }

          id = R.id.tvComplete;
          TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
          if (tvComplete == null) {
              break missingId;
          }

          id = R.id.tvHealthDataLabel;
          TextView tvHealthDataLabel = ViewBindings.findChildViewById(rootView, id);
          if (tvHealthDataLabel == null) {
              break missingId;
          }

          id = R.id.tvNewMessageBadge;
          // Each TextView lookup from here through tvWeeklyCompliance follows the same find, check
          // and break pattern.
          TextView tvNewMessageBadge = ViewBindings.findChildViewById(rootView, id);
          if (tvNewMessageBadge == null) {
              break missingId;
          }

          id = R.id.tvNotMet;
          TextView tvNotMet = ViewBindings.findChildViewById(rootView, id);
          if (tvNotMet == null) {
              break missingId;
          }

          id = R.id.tvOpen;
          TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
          if (tvOpen == null) {
              break missingId;
          }

          id = R.id.tvProgressLabel;
          TextView tvProgressLabel = ViewBindings.findChildViewById(rootView, id);
          if (tvProgressLabel == null) {
              break missingId;
          }

          id = R.id.tvTitle;
          TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvTitle == null) {
              break missingId;
          }

          id = R.id.tvTodayLabel;
          TextView tvTodayLabel = ViewBindings.findChildViewById(rootView, id);
          if (tvTodayLabel == null) {
              break missingId;
          }

          id = R.id.tvWeeklyCompliance;
          TextView tvWeeklyCompliance = ViewBindings.findChildViewById(rootView, id);
          if (tvWeeklyCompliance == null) {
              break missingId;
          }

          id = R.id.weekly;
          RadioButton weekly = ViewBindings.findChildViewById(rootView, id);
          if (weekly == null) {
              break missingId;
          }

          id = R.id.weightSummaryLayout;
          // Last lookup; once this include is found and bound, every required view is present and
          // control falls through to the return.
          View weightSummaryLayout = ViewBindings.findChildViewById(rootView, id);
          if (weightSummaryLayout == null) {
              break missingId;
          }
          LayoutStepSummaryBinding binding_weightSummaryLayout = LayoutStepSummaryBinding.bind(weightSummaryLayout);

        // Arguments must match the constructor's parameter order. Because many of them share a
        // type, such as the TextViews, a swap would still compile but wire fields to the wrong
        // views. The cast requires rootView to be a ConstraintLayout, or it throws
        // ClassCastException.
        return new FragmentClientDashboardBinding((ConstraintLayout) rootView, achievementsRecycler,
            binding_activitySummaryLayout, binding_bodyFatSummaryLayout, btnApplyComplianceDates,
            btnCollapseAchievements, btnCollapseCompliance, btnCollapseHealth, btnCollapseProgress,
            btnCollapseToday, btnGoogleSignIn, binding_caloriesSummaryLayout, complianceCard,
            contentCL, custom, customTimeFrameLL, etEndCompliance, etStartCompliance, eventRecycler,
            graphFlex, healthDataCL, healthDataRecycler, binding_heartRateSummaryLayout, ivComplete,
            ivLogo, ivNotMet, ivOpen, ivTrainerChat, legendCL, monthly, progressRecycler,
            radioGroupCompliance, binding_stepSummaryLayout, tvAchievementsLabel, tvComplete,
            tvHealthDataLabel, tvNewMessageBadge, tvNotMet, tvOpen, tvProgressLabel, tvTitle,
            tvTodayLabel, tvWeeklyCompliance, weekly, binding_weightSummaryLayout);
      }
      // Reached only through a break; id holds the ID whose lookup returned null, and
      // getResourceName turns it into a full name such as com.evberio.fitsw:id/tvTitle.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing means callers never get a partly bound object; if only the weekly view is
      // missing, for example, the message is Missing required view with ID:
      // com.evberio.fitsw:id/weekly.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
