/*
 * Binds the picture_fragment layout. The RelativeLayout root holds two RelativeLayout containers,
 * a FrameLayout, a RecyclerView, a TextView and a BottomNavigationView. Both inflate overloads end
 * in bind, which resolves the six children once and throws at the first absent one. The
 * constructed holder exposes the views as final fields, so callers can reach them without repeated
 * findViewById calls.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evberio.fitsw.R;

public final class PictureFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and pictureContainer share the RelativeLayout type but come from different ids,
   * client_list_container and picture_container.
   */
  @NonNull
  public final RelativeLayout clientListContainer;

  /**
   * Resolved through R.id.empty from this app's resources, so the layout must use that id for this
   * view.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView listClient;

  @NonNull
  public final RelativeLayout pictureContainer;

  @NonNull
  public final BottomNavigationView pictureNavigation;

  private PictureFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clientListContainer, @NonNull TextView empty,
      @NonNull FrameLayout frameContainer, @NonNull RecyclerView listClient,
      @NonNull RelativeLayout pictureContainer, @NonNull BottomNavigationView pictureNavigation) {
    this.rootView = rootView;
    this.clientListContainer = clientListContainer;
    this.empty = empty;
    this.frameContainer = frameContainer;
    this.listClient = listClient;
    this.pictureContainer = pictureContainer;
    this.pictureNavigation = pictureNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater. Attaching, when requested, is done by addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.picture_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureFragmentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Children are searched in the order client list container, empty, frame container, list,
    // picture container, navigation. id keeps the first one that returns null.
    missingId: {
      id = R.id.client_list_container;
      RelativeLayout clientListContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientListContainer == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.list_client;
      // The declared RecyclerView type drives the lookup's cast. Any other widget under
      // list_client throws ClassCastException.
      RecyclerView listClient = ViewBindings.findChildViewById(rootView, id);
      if (listClient == null) {
        break missingId;
      }

      id = R.id.picture_container;
      RelativeLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      id = R.id.picture_navigation;
      // If this is the only missing view, every earlier lookup has already succeeded, and the
      // error names "id/picture_navigation".
      BottomNavigationView pictureNavigation = ViewBindings.findChildViewById(rootView, id);
      if (pictureNavigation == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws even with all children present.
      return new PictureFragmentBinding((RelativeLayout) rootView, clientListContainer, empty,
          frameContainer, listClient, pictureContainer, pictureNavigation);
    }
    // The message uses the resource name of the first missing id, for example one ending in
    // "id/frame_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
