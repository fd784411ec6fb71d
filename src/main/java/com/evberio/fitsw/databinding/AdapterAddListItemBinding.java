/*
 * Holds direct references to the views of the adapter_add_list_item layout, so callers can reach
 * them without repeated lookups. A caller gets an instance from inflate, which inflates the
 * layout, optionally adds it to a parent and passes the root to bind. A caller can also call bind
 * directly on a root that is already inflated. bind looks up each required child by ID in a fixed
 * order and stops at the first one that is missing, throwing a NullPointerException that names it.
 * The root must be a LinearLayout and is stored twice, as rootView and as mainLl.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.evberio.fitsw.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Only bind creates instances, because the constructor is private. After that the object is a
 * fixed set of references and does no further lookups, so views that are later added to or
 * replaced in the hierarchy are not reflected.
 */
public final class AdapterAddListItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as mainLl.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.chk_1, the first ID that bind checks. If chk_1 is among the missing views, it
   * is the one the exception reports.
   */
  @NonNull
  public final CheckBox chk1;

  @NonNull
  public final TextView deleteAdd;

  @NonNull
  public final ImageButton demo;

  @NonNull
  public final LinearLayout eLl;

  @NonNull
  public final TextView etFItem;

  @NonNull
  public final TextView etFiItem;

  @NonNull
  public final TextView etFoItem;

  @NonNull
  public final TextView etSItem;

  @NonNull
  public final TextView etTItem;

  @NonNull
  public final TextView exCount;

  @NonNull
  public final TextView exNote;

  @NonNull
  public final ImageButton exerciseDetailPreviewBtn;

  @NonNull
  public final RelativeLayout exerciseItemAdd;

  @NonNull
  public final LinearLayout exerciseItemDetail;

  @NonNull
  public final ImageView imageViewExerciseHistory;

  @NonNull
  public final LinearLayout llSuperSetChk;

  @NonNull
  public final LinearLayout llSuperSetSeperate;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it always refers to the same object
   * as rootView.
   */
  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final TextView nameExerciseWork;

  @NonNull
  public final LinearLayout noteLayoutE;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final TextView sTitile;

  @NonNull
  public final LinearLayout sTitileLl;

  @NonNull
  public final Button seperate;

  @NonNull
  public final TextView tvExerciseNoteItem;

  @NonNull
  public final TextView tvFItem;

  @NonNull
  public final TextView tvFiItem;

  @NonNull
  public final TextView tvFoItem;

  @NonNull
  public final TextView tvSItem;

  @NonNull
  public final TextView tvTItem;

  /**
   * Typed as plain View, so any widget carrying R.id.view_superset_border satisfies the lookup.
   * The narrower fields throw ClassCastException in bind if the layout puts a different widget
   * type under their ID.
   */
  @NonNull
  public final View viewSupersetBorder;

  /**
   * bind requires the widget under R.id.web_view_detail to be a YoutubePlayerView, or the
   * assignment of the lookup result fails with ClassCastException.
   */
  @NonNull
  public final YoutubePlayerView webViewDetail;

  @NonNull
  public final LinearLayout webviewLayout;

  /**
   * A GifImageView from the pl.droidsonroids.gif package; bind requires one under
   * R.id.workout_detail_preview_view.
   */
  @NonNull
  public final GifImageView workoutDetailPreviewView;

  /**
   * Called only from bind, after every looked-up view has passed its null check; this constructor
   * stores its arguments without checking them. Most parameters share the TextView or LinearLayout
   * type, so bind's argument order must match this list exactly: a swap would still compile and
   * would bind fields to the wrong views.
   */
  private AdapterAddListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chk1,
      @NonNull TextView deleteAdd, @NonNull ImageButton demo, @NonNull LinearLayout eLl,
      @NonNull TextView etFItem, @NonNull TextView etFiItem, @NonNull TextView etFoItem,
      @NonNull TextView etSItem, @NonNull TextView etTItem, @NonNull TextView exCount,
      @NonNull TextView exNote, @NonNull ImageButton exerciseDetailPreviewBtn,
      @NonNull RelativeLayout exerciseItemAdd, @NonNull LinearLayout exerciseItemDetail,
      @NonNull ImageView imageViewExerciseHistory, @NonNull LinearLayout llSuperSetChk,
      @NonNull LinearLayout llSuperSetSeperate, @NonNull LinearLayout mainLl,
      @NonNull TextView nameExerciseWork, @NonNull LinearLayout noteLayoutE,
      @NonNull LinearLayout previewLayout, @NonNull TextView sTitile,
      @NonNull LinearLayout sTitileLl, @NonNull Button seperate,
      @NonNull TextView tvExerciseNoteItem, @NonNull TextView tvFItem, @NonNull TextView tvFiItem,
      @NonNull TextView tvFoItem, @NonNull TextView tvSItem, @NonNull TextView tvTItem,
      @NonNull View viewSupersetBorder, @NonNull YoutubePlayerView webViewDetail,
      @NonNull LinearLayout webviewLayout, @NonNull GifImageView workoutDetailPreviewView) {
    this.rootView = rootView;
    this.chk1 = chk1;
    this.deleteAdd = deleteAdd;
    this.demo = demo;
    this.eLl = eLl;
    this.etFItem = etFItem;
    this.etFiItem = etFiItem;
    this.etFoItem = etFoItem;
    this.etSItem = etSItem;
    this.etTItem = etTItem;
    this.exCount = exCount;
    this.exNote = exNote;
    this.exerciseDetailPreviewBtn = exerciseDetailPreviewBtn;
    this.exerciseItemAdd = exerciseItemAdd;
    this.exerciseItemDetail = exerciseItemDetail;
    this.imageViewExerciseHistory = imageViewExerciseHistory;
    this.llSuperSetChk = llSuperSetChk;
    this.llSuperSetSeperate = llSuperSetSeperate;
    this.mainLl = mainLl;
    this.nameExerciseWork = nameExerciseWork;
    this.noteLayoutE = noteLayoutE;
    this.previewLayout = previewLayout;
    this.sTitile = sTitile;
    this.sTitileLl = sTitileLl;
    this.seperate = seperate;
    this.tvExerciseNoteItem = tvExerciseNoteItem;
    this.tvFItem = tvFItem;
    this.tvFiItem = tvFiItem;
    this.tvFoItem = tvFoItem;
    this.tvSItem = tvSItem;
    this.tvTItem = tvTItem;
    this.viewSupersetBorder = viewSupersetBorder;
    this.webViewDetail = webViewDetail;
    this.webviewLayout = webviewLayout;
    this.workoutDetailPreviewView = workoutDetailPreviewView;
  }

  /**
   * Returns the root with its concrete LinearLayout type, narrowing the View return type declared
   * by ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a view with no parent yet: it delegates with a null parent and attachToParent
   * false, so the root's own layout_ attributes get no parent to build layout params from.
   */
  @NonNull
  public static AdapterAddListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static AdapterAddListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root rather than parent. parent is still
    // passed so the root gets layout params that suit it, and any attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.adapter_add_list_item, parent, false);
    if (attachToParent) {
      // Attached only after inflation; bind then runs on root, which is the item view whether or
      // not it was added.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required IDs in a fixed order and returns a binding only if every lookup finds a
   * view; otherwise control leaves the labeled block and reaches the throw at the end.
   */
  @NonNull
  public static AdapterAddListItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each break skips the rest of this block, including the return, and lands on the exception
    // code after it.
    missingId: {
      // id is set before each lookup, never after it, which keeps the reported ID in step with the
      // lookup that failed.
      id = R.id.chk_1;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup. Otherwise it
      // runs findViewById on each direct child in order and returns the first match, so the root's
      // own ID is never matched, and if two children share an ID, the earlier child wins.
      CheckBox chk1 = ViewBindings.findChildViewById(rootView, id);
      if (chk1 == null) {
        break missingId;
      }

      id = R.id.delete_add;
      TextView deleteAdd = ViewBindings.findChildViewById(rootView, id);
      if (deleteAdd == null) {
        break missingId;
      }

      id = R.id.demo;
      ImageButton demo = ViewBindings.findChildViewById(rootView, id);
      if (demo == null) {
        break missingId;
      }

      id = R.id.e_ll;
      LinearLayout eLl = ViewBindings.findChildViewById(rootView, id);
      if (eLl == null) {
        break missingId;
      }

      id = R.id.et_f_item;
      TextView etFItem = ViewBindings.findChildViewById(rootView, id);
      if (etFItem == null) {
        break missingId;
      }

      id = R.id.et_fi_item;
      TextView etFiItem = ViewBindings.findChildViewById(rootView, id);
      if (etFiItem == null) {
        break missingId;
      }

      id = R.id.et_fo_item;
      TextView etFoItem = ViewBindings.findChildViewById(rootView, id);
      if (etFoItem == null) {
        break missingId;
      }

      id = R.id.et_s_item;
      TextView etSItem = ViewBindings.findChildViewById(rootView, id);
      if (etSItem == null) {
        break missingId;
      }

      id = R.id.et_t_item;
      TextView etTItem = ViewBindings.findChildViewById(rootView, id);
      if (etTItem == null) {
        break missingId;
      }

      id = R.id.ex_count;
      TextView exCount = ViewBindings.findChildViewById(rootView, id);
      if (exCount == null) {
        break missingId;
      }

      id = R.id.ex_note;
      TextView exNote = ViewBindings.findChildViewById(rootView, id);
      if (exNote == null) {
        break missingId;
      }

      id = R.id.exercise_detail_preview_btn;
      ImageButton exerciseDetailPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDetailPreviewBtn == null) {
        break missingId;
      }

      id = R.id.exercise_item_add;
      RelativeLayout exerciseItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (exerciseItemAdd == null) {
        break missingId;
      }

      id = R.id.exercise_item_detail;
      LinearLayout exerciseItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (exerciseItemDetail == null) {
        break missingId;
      }

      id = R.id.imageViewExerciseHistory;
      ImageView imageViewExerciseHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExerciseHistory == null) {
        break missingId;
      }

      id = R.id.ll_super_set_chk;
      LinearLayout llSuperSetChk = ViewBindings.findChildViewById(rootView, id);
      if (llSuperSetChk == null) {
        break missingId;
      }

      id = R.id.ll_super_set_seperate;
      LinearLayout llSuperSetSeperate = ViewBindings.findChildViewById(rootView, id);
      if (llSuperSetSeperate == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than found. A root that is not a LinearLayout
      // throws ClassCastException here, not the missing-ID exception, and id is left unchanged.
      LinearLayout mainLl = (LinearLayout) rootView;

      id = R.id.name_exercise_work;
      TextView nameExerciseWork = ViewBindings.findChildViewById(rootView, id);
      if (nameExerciseWork == null) {
        break missingId;
      }

      id = R.id.note_layout_e;
      LinearLayout noteLayoutE = ViewBindings.findChildViewById(rootView, id);
      if (noteLayoutE == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.s_titile;
      TextView sTitile = ViewBindings.findChildViewById(rootView, id);
      if (sTitile == null) {
        break missingId;
      }

      id = R.id.s_titile_ll;
      LinearLayout sTitileLl = ViewBindings.findChildViewById(rootView, id);
      if (sTitileLl == null) {
        break missingId;
      }

      id = R.id.seperate;
      Button seperate = ViewBindings.findChildViewById(rootView, id);
      if (seperate == null) {
        break missingId;
      }

      id = R.id.tv_exercise_note_item;
      TextView tvExerciseNoteItem = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseNoteItem == null) {
        break missingId;
      }

      id = R.id.tv_f_item;
      TextView tvFItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFItem == null) {
        break missingId;
      }

      id = R.id.tv_fi_item;
      TextView tvFiItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFiItem == null) {
        break missingId;
      }

      id = R.id.tv_fo_item;
      TextView tvFoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFoItem == null) {
        break missingId;
      }

      id = R.id.tv_s_item;
      TextView tvSItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSItem == null) {
        break missingId;
      }

      id = R.id.tv_t_item;
      TextView tvTItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTItem == null) {
        break missingId;
      }

      id = R.id.view_superset_border;
      View viewSupersetBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSupersetBorder == null) {
        break missingId;
      }

      id = R.id.web_view_detail;
      YoutubePlayerView webViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (webViewDetail == null) {
        break missingId;
      }

      id = R.id.webview_layout;
      LinearLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      id = R.id.workout_detail_preview_view;
      GifImageView workoutDetailPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailPreviewView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout again for the
      // rootView parameter, so rootView and mainLl end up as the same instance.
      return new AdapterAddListItemBinding((LinearLayout) rootView, chk1, deleteAdd, demo, eLl,
          etFItem, etFiItem, etFoItem, etSItem, etTItem, exCount, exNote, exerciseDetailPreviewBtn,
          exerciseItemAdd, exerciseItemDetail, imageViewExerciseHistory, llSuperSetChk,
          llSuperSetSeperate, mainLl, nameExerciseWork, noteLayoutE, previewLayout, sTitile,
          sTitileLl, seperate, tvExerciseNoteItem, tvFItem, tvFiItem, tvFoItem, tvSItem, tvTItem,
          viewSupersetBorder, webViewDetail, webviewLayout, workoutDetailPreviewView);
    }
    // Turns the failing ID into its full resource name in package:type/entry form. For example, if
    // chk_1 is present but delete_add is absent, id holds R.id.delete_add and the name ends in
    // id/delete_add.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view fails here at bind time, so no field of a returned
    // binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
