/*
 * Holds typed references to the views of a single client note card: two buttons and two text
 * fields under a CardView root. inflate parses the layout and hands it to bind. bind looks up each
 * required child by id and throws naming the first one it cannot find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterClientNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  /**
   * Not a separate child: bind fills it with the root itself, so this field and getRoot return the
   * same CardView.
   */
  @NonNull
  public final CardView topClientNote;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTimeStamp;

  private AdapterClientNoteBinding(@NonNull CardView rootView, @NonNull Button btnDelete,
      @NonNull Button btnEdit, @NonNull CardView topClientNote, @NonNull TextView tvNote,
      @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.topClientNote = topClientNote;
    this.tvNote = tvNote;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClientNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClientNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the card rather than
    // the parent. Attaching, if asked, happens next and fails with a NullPointerException when
    // parent is null.
    View root = inflater.inflate(R.layout.adapter_client_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClientNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // This field is the root itself, so there is nothing to look up or report. The cast throws
      // ClassCastException if rootView is not a CardView, before the remaining lookups run.
      CardView topClientNote = (CardView) rootView;

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      return new AdapterClientNoteBinding((CardView) rootView, btnDelete, btnEdit, topClientNote,
          tvNote, tvTimeStamp);
    }
    // id holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
