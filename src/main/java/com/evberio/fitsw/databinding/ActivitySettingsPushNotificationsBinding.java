/*
 * Gives typed access to the views of the activity_settings_push_notifications layout. The views
 * are five SwitchCompat toggles, a TextView beside each, a ConstraintLayout held in
 * clientPermissionsLL and a top FrameLayout. inflate creates the tree and passes the root to bind.
 * bind resolves the twelve children in a fixed order and constructs the binding only when all are
 * present. A missing id makes bind throw a NullPointerException that names it.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ActivitySettingsPushNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout despite its name; the lookup casts to this type, so the layout must
   * use a ConstraintLayout for this id.
   */
  @NonNull
  public final ConstraintLayout clientPermissionsLL;

  /**
   * Each switch field is paired with a TextView field below; both are found independently, so
   * either one being absent fails bind.
   */
  @NonNull
  public final SwitchCompat switchClassSignUps;

  @NonNull
  public final SwitchCompat switchCompletedEvents;

  @NonNull
  public final SwitchCompat switchMessages;

  @NonNull
  public final SwitchCompat switchNewEvents;

  @NonNull
  public final SwitchCompat switchNewProgressPictures;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvClassSignUps;

  @NonNull
  public final TextView tvCompletedEvents;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvNewEvents;

  @NonNull
  public final TextView tvNewProgressPicutres;

  /**
   * Private and reached only from bind, after every argument has passed its null check.
   */
  private ActivitySettingsPushNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clientPermissionsLL, @NonNull SwitchCompat switchClassSignUps,
      @NonNull SwitchCompat switchCompletedEvents, @NonNull SwitchCompat switchMessages,
      @NonNull SwitchCompat switchNewEvents, @NonNull SwitchCompat switchNewProgressPictures,
      @NonNull FrameLayout topLayout, @NonNull TextView tvClassSignUps,
      @NonNull TextView tvCompletedEvents, @NonNull TextView tvMessages,
      @NonNull TextView tvNewEvents, @NonNull TextView tvNewProgressPicutres) {
    this.rootView = rootView;
    this.clientPermissionsLL = clientPermissionsLL;
    this.switchClassSignUps = switchClassSignUps;
    this.switchCompletedEvents = switchCompletedEvents;
    this.switchMessages = switchMessages;
    this.switchNewEvents = switchNewEvents;
    this.switchNewProgressPictures = switchNewProgressPictures;
    this.topLayout = topLayout;
    this.tvClassSignUps = tvClassSignUps;
    this.tvCompletedEvents = tvCompletedEvents;
    this.tvMessages = tvMessages;
    this.tvNewEvents = tvNewEvents;
    this.tvNewProgressPicutres = tvNewProgressPicutres;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPushNotificationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPushNotificationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params from the parent without attaching; the
    // explicit addView below does the attaching and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_settings_push_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPushNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and lands on the code that builds the
    // error message.
    missingId: {
      id = R.id.clientPermissionsLL;
      ConstraintLayout clientPermissionsLL = ViewBindings.findChildViewById(rootView, id);
      if (clientPermissionsLL == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several views are missing:
      // the earliest one wins.
      id = R.id.switchClassSignUps;
      SwitchCompat switchClassSignUps = ViewBindings.findChildViewById(rootView, id);
      if (switchClassSignUps == null) {
        break missingId;
      }

      id = R.id.switchCompletedEvents;
      SwitchCompat switchCompletedEvents = ViewBindings.findChildViewById(rootView, id);
      if (switchCompletedEvents == null) {
        break missingId;
      }

      id = R.id.switchMessages;
      SwitchCompat switchMessages = ViewBindings.findChildViewById(rootView, id);
      if (switchMessages == null) {
        break missingId;
      }

      id = R.id.switchNewEvents;
      SwitchCompat switchNewEvents = ViewBindings.findChildViewById(rootView, id);
      if (switchNewEvents == null) {
        break missingId;
      }

      id = R.id.switchNewProgressPictures;
      SwitchCompat switchNewProgressPictures = ViewBindings.findChildViewById(rootView, id);
      if (switchNewProgressPictures == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvClassSignUps;
      TextView tvClassSignUps = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSignUps == null) {
        break missingId;
      }

      id = R.id.tvCompletedEvents;
      TextView tvCompletedEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedEvents == null) {
        break missingId;
      }

      id = R.id.tvMessages;
      TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tvNewEvents;
      TextView tvNewEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvNewEvents == null) {
        break missingId;
      }

      // The field keeps the layout's spelling of this id; renaming one without the other makes the
      // lookup return null and bind throw.
      id = R.id.tvNewProgressPicutres;
      TextView tvNewProgressPicutres = ViewBindings.findChildViewById(rootView, id);
      if (tvNewProgressPicutres == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySettingsPushNotificationsBinding((ConstraintLayout) rootView,
          clientPermissionsLL, switchClassSignUps, switchCompletedEvents, switchMessages,
          switchNewEvents, switchNewProgressPictures, topLayout, tvClassSignUps, tvCompletedEvents,
          tvMessages, tvNewEvents, tvNewProgressPicutres);
    }
    // Example: if switchMessages is missing, id is R.id.switchMessages here and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
