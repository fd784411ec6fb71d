/*
 * Binds the activity_settings_account layout. Inflate creates its view tree, and bind pulls out
 * twelve child views by id and stores them, with the root cast to ConstraintLayout, in final
 * fields set once by the private constructor. Several resource ids use underscores while the
 * fields use camel case, so R.id.change_code_button fills changeCodeButton and
 * R.id.et_profile_trainer_id fills etProfileTrainerId. Other ids, such as deviceSettingsLL and
 * topLayout, keep the field's spelling. Lookups run in a fixed order, and the first missing view
 * aborts with a NullPointerException that names its id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivitySettingsAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changeCodeButton;

  @NonNull
  public final LinearLayout deviceSettingsLL;

  /**
   * Typed as MaterialEditText from the com.rengwuxian library, so the view with this id must be
   * that class or a subclass. A plain EditText under the same id fails with ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final MaterialEditText etProfileTrainerId;

  @NonNull
  public final TextView fitswBetaText;

  @NonNull
  public final ImageView profileFitswBetaInfo;

  /**
   * Typed as the AppCompat SwitchCompat, so a framework android.widget.Switch under this id would
   * not match the declared type, since neither class extends the other.
   */
  @NonNull
  public final SwitchCompat profileSwitchAccountType;

  @NonNull
  public final ImageView profileTrainerInfoButton;

  @NonNull
  public final TextView switchAccountTypeWarningTextView;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tryDetaV;

  @NonNull
  public final TextView tvCancelAccountText;

  @NonNull
  public final TextView tvProfileAccountType;

  /**
   * Private, so every instance comes from bind with all twelve views already confirmed non-null.
   * Each argument is stored unchanged in the field of the same name.
   */
  private ActivitySettingsAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeCodeButton, @NonNull LinearLayout deviceSettingsLL,
      @NonNull MaterialEditText etProfileTrainerId, @NonNull TextView fitswBetaText,
      @NonNull ImageView profileFitswBetaInfo, @NonNull SwitchCompat profileSwitchAccountType,
      @NonNull ImageView profileTrainerInfoButton,
      @NonNull TextView switchAccountTypeWarningTextView, @NonNull FrameLayout topLayout,
      @NonNull TextView tryDetaV, @NonNull TextView tvCancelAccountText,
      @NonNull TextView tvProfileAccountType) {
    this.rootView = rootView;
    this.changeCodeButton = changeCodeButton;
    this.deviceSettingsLL = deviceSettingsLL;
    this.etProfileTrainerId = etProfileTrainerId;
    this.fitswBetaText = fitswBetaText;
    this.profileFitswBetaInfo = profileFitswBetaInfo;
    this.profileSwitchAccountType = profileSwitchAccountType;
    this.profileTrainerInfoButton = profileTrainerInfoButton;
    this.switchAccountTypeWarningTextView = switchAccountTypeWarningTextView;
    this.topLayout = topLayout;
    this.tryDetaV = tryDetaV;
    this.tvCancelAccountText = tvCancelAccountText;
    this.tvProfileAccountType = tvProfileAccountType;
  }

  /**
   * Returns the ConstraintLayout root, narrowing the View type that ViewBinding declares, so
   * callers get layout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shared path for both inflate overloads. The one-argument form passes a null parent and false,
   * so it never reaches the addView branch.
   */
  @NonNull
  public static ActivitySettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root, while a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_settings_account, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException. The
    // root is added before bind runs, so a later lookup failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so after a break id names the failed view. When
    // nothing is missing, the return leaves the block and id goes unused.
    missingId: {
      // Checked first, so a missing change_code_button is reported even if later views such as
      // tv_profile_account_type are also missing.
      id = R.id.change_code_button;
      Button changeCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCodeButton == null) {
        break missingId;
      }

      id = R.id.deviceSettingsLL;
      LinearLayout deviceSettingsLL = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsLL == null) {
        break missingId;
      }

      id = R.id.et_profile_trainer_id;
      MaterialEditText etProfileTrainerId = ViewBindings.findChildViewById(rootView, id);
      if (etProfileTrainerId == null) {
        break missingId;
      }

      id = R.id.fitsw_beta_text;
      TextView fitswBetaText = ViewBindings.findChildViewById(rootView, id);
      if (fitswBetaText == null) {
        break missingId;
      }

      id = R.id.profile_fitsw_beta_info;
      ImageView profileFitswBetaInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileFitswBetaInfo == null) {
        break missingId;
      }

      id = R.id.profile_switch_account_type;
      SwitchCompat profileSwitchAccountType = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchAccountType == null) {
        break missingId;
      }

      id = R.id.profile_trainer_info_button;
      ImageView profileTrainerInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (profileTrainerInfoButton == null) {
        break missingId;
      }

      id = R.id.switch_account_type_warning_text_view;
      TextView switchAccountTypeWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountTypeWarningTextView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.try_detaV;
      TextView tryDetaV = ViewBindings.findChildViewById(rootView, id);
      if (tryDetaV == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account_text;
      TextView tvCancelAccountText = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccountText == null) {
        break missingId;
      }

      id = R.id.tv_profile_account_type;
      TextView tvProfileAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAccountType == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivitySettingsAccountBinding((ConstraintLayout) rootView, changeCodeButton,
          deviceSettingsLL, etProfileTrainerId, fitswBetaText, profileFitswBetaInfo,
          profileSwitchAccountType, profileTrainerInfoButton, switchAccountTypeWarningTextView,
          topLayout, tryDetaV, tvCancelAccountText, tvProfileAccountType);
    }
    // The message uses the resource name, not the field name. For example, if
    // tv_cancel_account_text is absent, it ends in :id/tv_cancel_account_text rather than
    // tvCancelAccountText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
