/*
 * Gives typed access to the views of the layout R.layout.activity_settings_auto_email, so callers
 * can reach its switches, labels and containers without calling findViewById again. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up every required child by id
 * and, only if all of them are found, passes them to the private constructor. getRoot then returns
 * the top view. The object holds nothing but final view references, so it is tied to the one
 * inflated tree it was built from.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Each instance stands for one inflated copy of the layout, and every public field points into the
 * tree returned by getRoot; two bindings made from two separate inflations never share views.
 */
public final class ActivitySettingsAutoEmailBinding implements ViewBinding {
  /**
   * This is the exact view that bind received, cast to ConstraintLayout, so getRoot and the child
   * fields always describe the same tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this from R.id.auto_emai_clients_ll; the field and the id are spelled as they
   * stand, so search for that spelling when tracing where this container is used.
   */
  @NonNull
  public final LinearLayout autoEmaiClientsLl;

  @NonNull
  public final LinearLayout autoEmailMeLl;

  @NonNull
  public final ImageView profileCopyCertainEmailInfo;

  /**
   * The switches are typed as SwitchCompat, so the layout must declare these ids on SwitchCompat
   * views or their subclasses; any other view type under the same id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat profileSwitchCopyCertainEmails;

  @NonNull
  public final SwitchCompat profileSwitchDiet;

  @NonNull
  public final SwitchCompat profileSwitchMeDiet;

  @NonNull
  public final SwitchCompat profileSwitchMeNewMessageClient;

  @NonNull
  public final SwitchCompat profileSwitchMeTask;

  @NonNull
  public final SwitchCompat profileSwitchMeWork;

  @NonNull
  public final SwitchCompat profileSwitchMessageMe;

  @NonNull
  public final SwitchCompat profileSwitchSchedule;

  @NonNull
  public final SwitchCompat profileSwitchTask;

  @NonNull
  public final SwitchCompat profileSwitchWork;

  /**
   * R.id.topLayout is also looked up by the other settings bindings, but each lookup searches only
   * its own tree, so every binding gets its own FrameLayout.
   */
  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvProfileCopyCertainEmail;

  @NonNull
  public final TextView tvProfileDiet;

  @NonNull
  public final TextView tvProfileSchedule;

  @NonNull
  public final TextView tvProfileTask;

  @NonNull
  public final TextView tvProfileWork;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null; the constructor itself only stores the references and checks
   * nothing.
   */
  private ActivitySettingsAutoEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout autoEmaiClientsLl, @NonNull LinearLayout autoEmailMeLl,
      @NonNull ImageView profileCopyCertainEmailInfo,
      @NonNull SwitchCompat profileSwitchCopyCertainEmails, @NonNull SwitchCompat profileSwitchDiet,
      @NonNull SwitchCompat profileSwitchMeDiet, @NonNull SwitchCompat profileSwitchMeNewMessageClient,
      @NonNull SwitchCompat profileSwitchMeTask, @NonNull SwitchCompat profileSwitchMeWork,
      @NonNull SwitchCompat profileSwitchMessageMe, @NonNull SwitchCompat profileSwitchSchedule,
      @NonNull SwitchCompat profileSwitchTask, @NonNull SwitchCompat profileSwitchWork,
      @NonNull FrameLayout topLayout, @NonNull TextView tvProfileCopyCertainEmail,
      @NonNull TextView tvProfileDiet, @NonNull TextView tvProfileSchedule,
      @NonNull TextView tvProfileTask, @NonNull TextView tvProfileWork) {
    this.rootView = rootView;
    this.autoEmaiClientsLl = autoEmaiClientsLl;
    this.autoEmailMeLl = autoEmailMeLl;
    this.profileCopyCertainEmailInfo = profileCopyCertainEmailInfo;
    this.profileSwitchCopyCertainEmails = profileSwitchCopyCertainEmails;
    this.profileSwitchDiet = profileSwitchDiet;
    this.profileSwitchMeDiet = profileSwitchMeDiet;
    this.profileSwitchMeNewMessageClient = profileSwitchMeNewMessageClient;
    this.profileSwitchMeTask = profileSwitchMeTask;
    this.profileSwitchMeWork = profileSwitchMeWork;
    this.profileSwitchMessageMe = profileSwitchMessageMe;
    this.profileSwitchSchedule = profileSwitchSchedule;
    this.profileSwitchTask = profileSwitchTask;
    this.profileSwitchWork = profileSwitchWork;
    this.topLayout = topLayout;
    this.tvProfileCopyCertainEmail = tvProfileCopyCertainEmail;
    this.tvProfileDiet = tvProfileDiet;
    this.tvProfileSchedule = tvProfileSchedule;
    this.tvProfileTask = tvProfileTask;
    this.tvProfileWork = tvProfileWork;
  }

  /**
   * Returns the ConstraintLayout that bind received, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout_* attributes on the XML root that need a parent are not resolved,
   * and the returned view is not attached anywhere.
   */
  @NonNull
  public static ActivitySettingsAutoEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only to supply layout params, always with attach set to
   * false; the view is added by hand when attachToParent is true, and that case needs a non-null
   * parent or addView throws NullPointerException. The view is added before bind runs, so a
   * missing id still throws after the view has already joined the parent.
   */
  @NonNull
  public static ActivitySettingsAutoEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_auto_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every id looked up below, or this method
   * throws instead of returning.
   */
  @NonNull
  public static ActivitySettingsAutoEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup leaves this labelled block at once, while id still holds the id that was
    // not found; the return inside is reached only when all nineteen lookups succeed.
    missingId: {
      // Lookups run in a fixed order and only the first missing id is reported: if
      // profile_switch_me_task and tv_profile_work are both absent, the block is left at
      // profile_switch_me_task, so the error names that one.
      id = R.id.auto_emai_clients_ll;
      LinearLayout autoEmaiClientsLl = ViewBindings.findChildViewById(rootView, id);
      if (autoEmaiClientsLl == null) {
        break missingId;
      }

      id = R.id.auto_email_me_ll;
      LinearLayout autoEmailMeLl = ViewBindings.findChildViewById(rootView, id);
      if (autoEmailMeLl == null) {
        break missingId;
      }

      id = R.id.profile_copy_certain_email_info;
      ImageView profileCopyCertainEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileCopyCertainEmailInfo == null) {
        break missingId;
      }

      id = R.id.profile_switch_copy_certain_emails;
      SwitchCompat profileSwitchCopyCertainEmails = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchCopyCertainEmails == null) {
        break missingId;
      }

      id = R.id.profile_switch_diet;
      SwitchCompat profileSwitchDiet = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchDiet == null) {
        break missingId;
      }

      id = R.id.profile_switch_me_diet;
      SwitchCompat profileSwitchMeDiet = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchMeDiet == null) {
        break missingId;
      }

      id = R.id.profile_switch_me_new_message_client;
      SwitchCompat profileSwitchMeNewMessageClient = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchMeNewMessageClient == null) {
        break missingId;
      }

      id = R.id.profile_switch_me_task;
      SwitchCompat profileSwitchMeTask = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchMeTask == null) {
        break missingId;
      }

      id = R.id.profile_switch_me_work;
      SwitchCompat profileSwitchMeWork = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchMeWork == null) {
        break missingId;
      }

      id = R.id.profile_switch_message_me;
      SwitchCompat profileSwitchMessageMe = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchMessageMe == null) {
        break missingId;
      }

      id = R.id.profile_switch_schedule;
      SwitchCompat profileSwitchSchedule = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchSchedule == null) {
        break missingId;
      }

      id = R.id.profile_switch_task;
      SwitchCompat profileSwitchTask = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchTask == null) {
        break missingId;
      }

      id = R.id.profile_switch_work;
      SwitchCompat profileSwitchWork = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchWork == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_profile_copy_certain_email;
      TextView tvProfileCopyCertainEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCopyCertainEmail == null) {
        break missingId;
      }

      id = R.id.tv_profile_diet;
      TextView tvProfileDiet = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDiet == null) {
        break missingId;
      }

      id = R.id.tv_profile_schedule;
      TextView tvProfileSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSchedule == null) {
        break missingId;
      }

      id = R.id.tv_profile_task;
      TextView tvProfileTask = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTask == null) {
        break missingId;
      }

      id = R.id.tv_profile_work;
      TextView tvProfileWork = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileWork == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. The
      // arguments are positional, so their order must match the constructor's parameter list
      // exactly.
      return new ActivitySettingsAutoEmailBinding((ConstraintLayout) rootView, autoEmaiClientsLl,
          autoEmailMeLl, profileCopyCertainEmailInfo, profileSwitchCopyCertainEmails,
          profileSwitchDiet, profileSwitchMeDiet, profileSwitchMeNewMessageClient,
          profileSwitchMeTask, profileSwitchMeWork, profileSwitchMessageMe, profileSwitchSchedule,
          profileSwitchTask, profileSwitchWork, topLayout, tvProfileCopyCertainEmail,
          tvProfileDiet, tvProfileSchedule, tvProfileTask, tvProfileWork);
    }
    // This is reached only through a break. getResourceName turns the int id into its
    // package:id/name form, so a missing profile_switch_me_task gives a message ending in
    // id/profile_switch_me_task.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers of bind and inflate never get a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
