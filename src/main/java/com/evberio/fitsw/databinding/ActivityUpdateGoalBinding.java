/*
 * Gives typed access to the views of the activity_update_goal layout and holds the
 * AddClientViewModel that the layout's binding expressions read. Callers get an instance either
 * from an inflate overload, which builds the view tree from the layout, or from a bind overload,
 * which wraps a tree that already exists. Both paths hand over to ViewDataBinding, which builds a
 * concrete subclass and passes every view reference into the constructor. After that the view
 * fields never change, and only the model can be swapped through setModel.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.Spinner2;
import com.evberio.fitsw.viewmodel.validations.AddClientViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setModel has no body here; the instance callers receive is a concrete subclass
 * that implements it and runs the binding expressions. Each public view field is final and set
 * once in the constructor, so it points at the same view object for the life of the binding.
 */
public abstract class ActivityUpdateGoalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView achievementsRecycler;

  @NonNull
  public final FrameLayout activityDataLayout;

  /**
   * A nested binding, not a plain view, so callers reach the included summary layout's own views
   * through its fields. Its type differs from the five LayoutStepSummaryBinding fields below.
   */
  @NonNull
  public final LayoutActivitySummaryBinding activitySummaryLayout;

  @NonNull
  public final LinearLayout addClientButtons;

  /**
   * A ConstraintLayout Barrier takes its position from whichever of its referenced views reaches
   * furthest, so its own location follows those views rather than a fixed offset.
   */
  @NonNull
  public final Barrier barrierContract;

  @NonNull
  public final Barrier barrierOnlineParq;

  @NonNull
  public final FrameLayout bodyFatDataLayout;

  /**
   * The same LayoutStepSummaryBinding type serves bodyFat, calories, heartRate, step and weight,
   * so a change to that summary layout affects all five. Each one has a FrameLayout field with a
   * matching prefix, but nothing in this class links the two.
   */
  @NonNull
  public final LayoutStepSummaryBinding bodyFatSummaryLayout;

  @NonNull
  public final ImageButton btnAddNote;

  @NonNull
  public final Button btnAssignNewForm;

  /**
   * Ten ImageButton fields share the btnCollapse prefix. This class only exposes them; any click
   * handling or show-and-hide logic has to be attached by the code that owns the binding.
   */
  @NonNull
  public final ImageButton btnCollapseAchievements;

  @NonNull
  public final ImageButton btnCollapseBioData;

  @NonNull
  public final ImageButton btnCollapseForms;

  @NonNull
  public final ImageButton btnCollapseGymOptions;

  @NonNull
  public final ImageButton btnCollapseHealth;

  @NonNull
  public final ImageButton btnCollapseNotes;

  @NonNull
  public final ImageButton btnCollapsePreferences;

  @NonNull
  public final ImageButton btnCollapsePrograms;

  @NonNull
  public final ImageButton btnCollapseTags;

  @NonNull
  public final ImageButton btnCollapseUploads;

  @NonNull
  public final Button btnCreateOnlineParq;

  @NonNull
  public final Button btnHaveClientUpdate;

  @NonNull
  public final Button btnTick;

  @NonNull
  public final ImageButton btnUploadContract;

  @NonNull
  public final ImageButton btnUploadOther;

  @NonNull
  public final Button btnViewAllNotes;

  @NonNull
  public final Button btnViewContract;

  @NonNull
  public final Button btnViewOther;

  @NonNull
  public final LinearLayout callButtons;

  @NonNull
  public final FrameLayout caloriesDataLayout;

  @NonNull
  public final LayoutStepSummaryBinding caloriesSummaryLayout;

  @NonNull
  public final Switch clientAccountSwitch;

  @NonNull
  public final Button clientEmail;

  @NonNull
  public final LinearLayout clientLL;

  @NonNull
  public final TextView clientLastLoginDate;

  @NonNull
  public final Button clientMessage;

  @NonNull
  public final Button clientPhone;

  @NonNull
  public final TextView clientSignUpDate;

  @NonNull
  public final ConstraintLayout clientStatusCL;

  @NonNull
  public final RelativeLayout conttent;

  @NonNull
  public final Switch emailClientSwitch;

  @NonNull
  public final LinearLayout emailPwLayout;

  @NonNull
  public final MaterialEditText etDateOfBirthUpdate;

  @NonNull
  public final MaterialEditText etDislikesUpdate;

  @NonNull
  public final MaterialEditText etDisplayNameUpdate;

  @NonNull
  public final MaterialEditText etEmailUpdate;

  @NonNull
  public final MaterialEditText etGoalsUpdate;

  @NonNull
  public final MaterialEditText etHeight;

  @NonNull
  public final MaterialEditText etInjuriesUpdate;

  @NonNull
  public final MaterialEditText etLikesUpdate;

  @NonNull
  public final MaterialEditText etPasswordUpdate;

  @NonNull
  public final MaterialEditText etPhoneNumber;

  @NonNull
  public final MaterialEditText etWeight;

  @NonNull
  public final ConstraintLayout formsCl;

  @NonNull
  public final RecyclerView formsRecycler;

  /**
   * A ConstraintLayout Group sets visibility for all of its referenced views together, so hiding
   * one of these groups hides every view it lists.
   */
  @NonNull
  public final Group groupBioData;

  @NonNull
  public final Group groupNotes;

  @NonNull
  public final Group groupPreferences;

  @NonNull
  public final Group groupTags;

  @NonNull
  public final Spinner gymClientSpinner;

  @NonNull
  public final Group healthDataGroup;

  @NonNull
  public final FrameLayout heartRateDataLayout;

  @NonNull
  public final LayoutStepSummaryBinding heartRateSummaryLayout;

  @NonNull
  public final LinearLayout linearLayoutMeasures;

  @NonNull
  public final TextView noFormsTextView;

  @NonNull
  public final RelativeLayout profileFrameGoals;

  @NonNull
  public final LinearLayout profileGoals;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RecyclerView programsRecycler;

  @NonNull
  public final ProgressBar progressContract;

  @NonNull
  public final ProgressBar progressOther;

  @NonNull
  public final FrameLayout recentNoteCard;

  @NonNull
  public final Spinner sexTypeSpinner;

  @NonNull
  public final Spinner spinnerHeight;

  @NonNull
  public final Spinner spinnerWeight;

  @NonNull
  public final FrameLayout stepDataLayout;

  @NonNull
  public final LayoutStepSummaryBinding stepSummaryLayout;

  @NonNull
  public final RelativeLayout sugnUPdateLL;

  @NonNull
  public final ConstraintLayout tagAndNotesCL;

  @NonNull
  public final ChipGroup tagChipGroup;

  /**
   * Typed as the app's own Spinner2 rather than the platform Spinner used by the other four
   * spinner fields, so callers can use Spinner2-specific members on it.
   */
  @NonNull
  public final Spinner2 tagSpinner;

  /**
   * Another nested binding. Its views are reached through this object's fields, not as direct
   * fields of this class.
   */
  @NonNull
  public final AdapterClientNoteBinding topClientNote;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvBioDataTitle;

  @NonNull
  public final TextView tvClientAccount;

  @NonNull
  public final TextView tvClientAchievementsTitle;

  @NonNull
  public final TextView tvClientChangePw;

  @NonNull
  public final TextView tvClientGymOptionsTitle;

  @NonNull
  public final TextView tvClientProgramTitle;

  @NonNull
  public final TextView tvContractLabel;

  @NonNull
  public final TextView tvEmailClient;

  @NonNull
  public final TextView tvFormsTitle;

  @NonNull
  public final TextView tvGymOptionsLabel;

  @NonNull
  public final TextView tvHealthDataTitle;

  @NonNull
  public final TextView tvHintTag;

  @NonNull
  public final TextView tvMostRecentLabel;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNotesTitle;

  @NonNull
  public final TextView tvOnlineParqLabel;

  @NonNull
  public final TextView tvOtherDocLabel;

  @NonNull
  public final TextView tvPreferencesTitle;

  @NonNull
  public final TextView tvSexUpdate;

  @NonNull
  public final TextView tvTagsTitle;

  @NonNull
  public final TextView tvUploadsTitle;

  @NonNull
  public final TextView tvViewAllPrograms;

  @NonNull
  public final ConstraintLayout uploadsCL;

  @NonNull
  public final FrameLayout weightDataLayout;

  @NonNull
  public final LayoutStepSummaryBinding weightSummaryLayout;

  @NonNull
  public final LinearLayout welcomeEmail;

  @Bindable
  protected AddClientViewModel mModel;

  /**
   * The parameters are positional and match the field order, so adding or removing a view means
   * changing the parameter list and the assignments in the same order. Two views of the same type
   * swapped in the caller would compile, but each field would then point at the wrong widget.
   */
  protected ActivityUpdateGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView achievementsRecycler, FrameLayout activityDataLayout,
      LayoutActivitySummaryBinding activitySummaryLayout, LinearLayout addClientButtons,
      Barrier barrierContract, Barrier barrierOnlineParq, FrameLayout bodyFatDataLayout,
      LayoutStepSummaryBinding bodyFatSummaryLayout, ImageButton btnAddNote,
      Button btnAssignNewForm, ImageButton btnCollapseAchievements, ImageButton btnCollapseBioData,
      ImageButton btnCollapseForms, ImageButton btnCollapseGymOptions,
      ImageButton btnCollapseHealth, ImageButton btnCollapseNotes,
      ImageButton btnCollapsePreferences, ImageButton btnCollapsePrograms,
      ImageButton btnCollapseTags, ImageButton btnCollapseUploads, Button btnCreateOnlineParq,
      Button btnHaveClientUpdate, Button btnTick, ImageButton btnUploadContract,
      ImageButton btnUploadOther, Button btnViewAllNotes, Button btnViewContract,
      Button btnViewOther, LinearLayout callButtons, FrameLayout caloriesDataLayout,
      LayoutStepSummaryBinding caloriesSummaryLayout, Switch clientAccountSwitch,
      Button clientEmail, LinearLayout clientLL, TextView clientLastLoginDate,
      Button clientMessage, Button clientPhone, TextView clientSignUpDate,
      ConstraintLayout clientStatusCL, RelativeLayout conttent, Switch emailClientSwitch,
      LinearLayout emailPwLayout, MaterialEditText etDateOfBirthUpdate,
      MaterialEditText etDislikesUpdate, MaterialEditText etDisplayNameUpdate,
      MaterialEditText etEmailUpdate, MaterialEditText etGoalsUpdate, MaterialEditText etHeight,
      MaterialEditText etInjuriesUpdate, MaterialEditText etLikesUpdate,
      MaterialEditText etPasswordUpdate, MaterialEditText etPhoneNumber,
      MaterialEditText etWeight, ConstraintLayout formsCl, RecyclerView formsRecycler,
      Group groupBioData, Group groupNotes, Group groupPreferences, Group groupTags,
      Spinner gymClientSpinner, Group healthDataGroup, FrameLayout heartRateDataLayout,
      LayoutStepSummaryBinding heartRateSummaryLayout, LinearLayout linearLayoutMeasures,
      TextView noFormsTextView, RelativeLayout profileFrameGoals, LinearLayout profileGoals,
      CircleImageView profileImage, RecyclerView programsRecycler, ProgressBar progressContract,
      ProgressBar progressOther, FrameLayout recentNoteCard, Spinner sexTypeSpinner,
      Spinner spinnerHeight, Spinner spinnerWeight, FrameLayout stepDataLayout,
      LayoutStepSummaryBinding stepSummaryLayout, RelativeLayout sugnUPdateLL,
      ConstraintLayout tagAndNotesCL, ChipGroup tagChipGroup, Spinner2 tagSpinner,
      AdapterClientNoteBinding topClientNote, FrameLayout topLayout, TextView tvBioDataTitle,
      TextView tvClientAccount, TextView tvClientAchievementsTitle, TextView tvClientChangePw,
      TextView tvClientGymOptionsTitle, TextView tvClientProgramTitle, TextView tvContractLabel,
      TextView tvEmailClient, TextView tvFormsTitle, TextView tvGymOptionsLabel,
      TextView tvHealthDataTitle, TextView tvHintTag, TextView tvMostRecentLabel,
      TextView tvNoData, TextView tvNotesTitle, TextView tvOnlineParqLabel,
      TextView tvOtherDocLabel, TextView tvPreferencesTitle, TextView tvSexUpdate,
      TextView tvTagsTitle, TextView tvUploadsTitle, TextView tvViewAllPrograms,
      ConstraintLayout uploadsCL, FrameLayout weightDataLayout,
      LayoutStepSummaryBinding weightSummaryLayout, LinearLayout welcomeEmail) {
    // Must run first, as Java requires. It hands the binding component, the root view and the
    // count of locally observed fields to ViewDataBinding, which uses them for later expression
    // updates.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final and this is the only constructor, so each must be assigned exactly once
    // here. Leaving one out is a compile error rather than a null at runtime.
    this.achievementsRecycler = achievementsRecycler;
    this.activityDataLayout = activityDataLayout;
    this.activitySummaryLayout = activitySummaryLayout;
    this.addClientButtons = addClientButtons;
    this.barrierContract = barrierContract;
    this.barrierOnlineParq = barrierOnlineParq;
    this.bodyFatDataLayout = bodyFatDataLayout;
    this.bodyFatSummaryLayout = bodyFatSummaryLayout;
    this.btnAddNote = btnAddNote;
    this.btnAssignNewForm = btnAssignNewForm;
    this.btnCollapseAchievements = btnCollapseAchievements;
    this.btnCollapseBioData = btnCollapseBioData;
    this.btnCollapseForms = btnCollapseForms;
    this.btnCollapseGymOptions = btnCollapseGymOptions;
    this.btnCollapseHealth = btnCollapseHealth;
    this.btnCollapseNotes = btnCollapseNotes;
    this.btnCollapsePreferences = btnCollapsePreferences;
    this.btnCollapsePrograms = btnCollapsePrograms;
    this.btnCollapseTags = btnCollapseTags;
    this.btnCollapseUploads = btnCollapseUploads;
    this.btnCreateOnlineParq = btnCreateOnlineParq;
    this.btnHaveClientUpdate = btnHaveClientUpdate;
    this.btnTick = btnTick;
    this.btnUploadContract = btnUploadContract;
    this.btnUploadOther = btnUploadOther;
    this.btnViewAllNotes = btnViewAllNotes;
    this.btnViewContract = btnViewContract;
    this.btnViewOther = btnViewOther;
    this.callButtons = callButtons;
    this.caloriesDataLayout = caloriesDataLayout;
    this.caloriesSummaryLayout = caloriesSummaryLayout;
    this.clientAccountSwitch = clientAccountSwitch;
    this.clientEmail = clientEmail;
    this.clientLL = clientLL;
    this.clientLastLoginDate = clientLastLoginDate;
    this.clientMessage = clientMessage;
    this.clientPhone = clientPhone;
    this.clientSignUpDate = clientSignUpDate;
    this.clientStatusCL = clientStatusCL;
    this.conttent = conttent;
    this.emailClientSwitch = emailClientSwitch;
    this.emailPwLayout = emailPwLayout;
    this.etDateOfBirthUpdate = etDateOfBirthUpdate;
    this.etDislikesUpdate = etDislikesUpdate;
    this.etDisplayNameUpdate = etDisplayNameUpdate;
    this.etEmailUpdate = etEmailUpdate;
    this.etGoalsUpdate = etGoalsUpdate;
    this.etHeight = etHeight;
    this.etInjuriesUpdate = etInjuriesUpdate;
    this.etLikesUpdate = etLikesUpdate;
    this.etPasswordUpdate = etPasswordUpdate;
    this.etPhoneNumber = etPhoneNumber;
    this.etWeight = etWeight;
    this.formsCl = formsCl;
    this.formsRecycler = formsRecycler;
    this.groupBioData = groupBioData;
    this.groupNotes = groupNotes;
    this.groupPreferences = groupPreferences;
    this.groupTags = groupTags;
    this.gymClientSpinner = gymClientSpinner;
    this.healthDataGroup = healthDataGroup;
    this.heartRateDataLayout = heartRateDataLayout;
    this.heartRateSummaryLayout = heartRateSummaryLayout;
    this.linearLayoutMeasures = linearLayoutMeasures;
    this.noFormsTextView = noFormsTextView;
    this.profileFrameGoals = profileFrameGoals;
    this.profileGoals = profileGoals;
    this.profileImage = profileImage;
    this.programsRecycler = programsRecycler;
    this.progressContract = progressContract;
    this.progressOther = progressOther;
    this.recentNoteCard = recentNoteCard;
    this.sexTypeSpinner = sexTypeSpinner;
    this.spinnerHeight = spinnerHeight;
    this.spinnerWeight = spinnerWeight;
    this.stepDataLayout = stepDataLayout;
    this.stepSummaryLayout = stepSummaryLayout;
    this.sugnUPdateLL = sugnUPdateLL;
    this.tagAndNotesCL = tagAndNotesCL;
    this.tagChipGroup = tagChipGroup;
    this.tagSpinner = tagSpinner;
    this.topClientNote = topClientNote;
    this.topLayout = topLayout;
    this.tvBioDataTitle = tvBioDataTitle;
    this.tvClientAccount = tvClientAccount;
    this.tvClientAchievementsTitle = tvClientAchievementsTitle;
    this.tvClientChangePw = tvClientChangePw;
    this.tvClientGymOptionsTitle = tvClientGymOptionsTitle;
    this.tvClientProgramTitle = tvClientProgramTitle;
    this.tvContractLabel = tvContractLabel;
    this.tvEmailClient = tvEmailClient;
    this.tvFormsTitle = tvFormsTitle;
    this.tvGymOptionsLabel = tvGymOptionsLabel;
    this.tvHealthDataTitle = tvHealthDataTitle;
    this.tvHintTag = tvHintTag;
    this.tvMostRecentLabel = tvMostRecentLabel;
    this.tvNoData = tvNoData;
    this.tvNotesTitle = tvNotesTitle;
    this.tvOnlineParqLabel = tvOnlineParqLabel;
    this.tvOtherDocLabel = tvOtherDocLabel;
    this.tvPreferencesTitle = tvPreferencesTitle;
    this.tvSexUpdate = tvSexUpdate;
    this.tvTagsTitle = tvTagsTitle;
    this.tvUploadsTitle = tvUploadsTitle;
    this.tvViewAllPrograms = tvViewAllPrograms;
    this.uploadsCL = uploadsCL;
    this.weightDataLayout = weightDataLayout;
    this.weightSummaryLayout = weightSummaryLayout;
    this.welcomeEmail = welcomeEmail;
  }

  /**
   * The subclass stores the model in mModel and triggers re-evaluation of the expressions that
   * depend on it. Passing null is allowed by the annotation, and afterwards getModel returns null.
   */
  public abstract void setModel(@Nullable AddClientViewModel model);

  /**
   * Returns whatever setModel last stored, or null if it has never been called. No copy is made,
   * so the caller shares the same view-model instance with the layout.
   */
  @Nullable
  public AddClientViewModel getModel() {
    return mModel;
  }

  /**
   * Same as the four-argument overload, with DataBindingUtil's default component filled in. For
   * example, inflate(inflater, parent, false) builds the tree and uses parent only for layout
   * parameters, without adding the result to it.
   */
  @NonNull
  public static ActivityUpdateGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered with
    // DataBindingUtil.setDefaultComponent, or null if none was registered, so every non-deprecated
    // entry point shares that one setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated because it takes the component directly. The non-deprecated three-argument
   * overload forwards here with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityUpdateGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_update_goal and returns the binding for its root.
    // With attachToRoot true the tree is added to root, so root must be non-null in that case.
    // With false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityUpdateGoalBinding>inflateInternal(inflater, R.layout.activity_update_goal, root, attachToRoot, component);
  }

  /**
   * For callers with no parent, such as an activity that passes getRoot() to setContentView
   * afterwards. It forwards to the two-argument overload with the default component.
   */
  @NonNull
  public static ActivityUpdateGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false mean the tree is attached nowhere, and the root view's
    // layout parameters are not resolved against any parent until it is added somewhere.
    return ViewDataBinding.<ActivityUpdateGoalBinding>inflateInternal(inflater, R.layout.activity_update_goal, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_update_goal instead of building a
   * new one. The default component is used, as in the inflate overloads.
   */
  public static ActivityUpdateGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated for the same reason as the component-taking inflate overloads. The one-argument
   * bind forwards here.
   */
  @Deprecated
  public static ActivityUpdateGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the data binding library can match the view against
    // activity_update_goal before the cast. The cast then assumes the binding it returns is of
    // this class, so the view must come from that layout.
    return (ActivityUpdateGoalBinding)bind(component, view, R.layout.activity_update_goal);
  }
}
