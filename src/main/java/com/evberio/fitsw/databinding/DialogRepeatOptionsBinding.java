/*
 * Binds the dialog_repeat_options layout, whose root is a LinearLayout, to thirty-three public
 * view fields. Among them are seven CheckBoxes, two EditTexts, and a number of ImageViews,
 * TextViews and layouts. inflate creates the tree and hands the root to bind. bind looks up
 * thirty-two views by ID, in alphabetical order of resource name. It takes the remaining field,
 * linearLayoutMain, from the root itself. The binding is constructed only when every lookup
 * succeeds; the first missing ID ends the search and is reported in the thrown exception.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class DialogRepeatOptionsBinding implements ViewBinding {
  /**
   * Same object as linearLayoutMain, since bind casts the root once for each of the two.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backLl;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView cancelDays;

  @NonNull
  public final RelativeLayout cancelLl;

  @NonNull
  public final LinearLayout daily;

  @NonNull
  public final LinearLayout dailyRapeatLl;

  @NonNull
  public final LinearLayout days;

  @NonNull
  public final LinearLayout daysLayout;

  @NonNull
  public final ImageView done;

  @NonNull
  public final ImageView doneDays;

  @NonNull
  public final RelativeLayout doneLl;

  @NonNull
  public final EditText etDailyUntil;

  @NonNull
  public final EditText etDayRepeat;

  /**
   * One of seven independent CheckBox fields: fri, mon, sat, sun, thr, tue and wed. Reading a
   * combined selection means checking each one.
   */
  @NonNull
  public final CheckBox fri;

  /**
   * Not looked up by ID. It is the root itself, taken by cast, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final CheckBox mon;

  @NonNull
  public final RelativeLayout okLl;

  @NonNull
  public final CheckBox sat;

  @NonNull
  public final CheckBox sun;

  @NonNull
  public final CheckBox thr;

  @NonNull
  public final CheckBox tue;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvDailyUntil;

  @NonNull
  public final TextView tvDayRepeat;

  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvSa;

  @NonNull
  public final TextView tvSu;

  @NonNull
  public final TextView tvThr;

  @NonNull
  public final TextView tvTue;

  @NonNull
  public final TextView tvWed;

  @NonNull
  public final CheckBox wed;

  @NonNull
  public final LinearLayout weeksLayout;

  /**
   * Takes thirty-four views, with the root first and the rest in field order. Many arguments share
   * a type, so swapping two of the same type would still compile but would store views in the
   * wrong fields.
   */
  private DialogRepeatOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backLl, @NonNull ImageView cancel, @NonNull ImageView cancelDays,
      @NonNull RelativeLayout cancelLl, @NonNull LinearLayout daily,
      @NonNull LinearLayout dailyRapeatLl, @NonNull LinearLayout days,
      @NonNull LinearLayout daysLayout, @NonNull ImageView done, @NonNull ImageView doneDays,
      @NonNull RelativeLayout doneLl, @NonNull EditText etDailyUntil, @NonNull EditText etDayRepeat,
      @NonNull CheckBox fri, @NonNull LinearLayout linearLayoutMain, @NonNull CheckBox mon,
      @NonNull RelativeLayout okLl, @NonNull CheckBox sat, @NonNull CheckBox sun,
      @NonNull CheckBox thr, @NonNull CheckBox tue, @NonNull TextView tvDaily,
      @NonNull TextView tvDailyUntil, @NonNull TextView tvDayRepeat, @NonNull TextView tvFri,
      @NonNull TextView tvMon, @NonNull TextView tvSa, @NonNull TextView tvSu,
      @NonNull TextView tvThr, @NonNull TextView tvTue, @NonNull TextView tvWed,
      @NonNull CheckBox wed, @NonNull LinearLayout weeksLayout) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.cancel = cancel;
    this.cancelDays = cancelDays;
    this.cancelLl = cancelLl;
    this.daily = daily;
    this.dailyRapeatLl = dailyRapeatLl;
    this.days = days;
    this.daysLayout = daysLayout;
    this.done = done;
    this.doneDays = doneDays;
    this.doneLl = doneLl;
    this.etDailyUntil = etDailyUntil;
    this.etDayRepeat = etDayRepeat;
    this.fri = fri;
    this.linearLayoutMain = linearLayoutMain;
    this.mon = mon;
    this.okLl = okLl;
    this.sat = sat;
    this.sun = sun;
    this.thr = thr;
    this.tue = tue;
    this.tvDaily = tvDaily;
    this.tvDailyUntil = tvDailyUntil;
    this.tvDayRepeat = tvDayRepeat;
    this.tvFri = tvFri;
    this.tvMon = tvMon;
    this.tvSa = tvSa;
    this.tvSu = tvSu;
    this.tvThr = tvThr;
    this.tvTue = tvTue;
    this.tvWed = tvWed;
    this.wed = wed;
    this.weeksLayout = weeksLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepeatOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied against a
    // container, and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching happens below and only on request, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_repeat_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepeatOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being searched, so a break reports the first absent view in this order. For
    // example, if mon is missing, back_ll through fri succeed, linearLayoutMain is taken from the
    // root, then id becomes R.id.mon and the block exits, so the message names the resource for
    // mon.
    missingId: {
      id = R.id.back_ll;
      // Each lookup searches the views below rootView and returns null when nothing matches the
      // ID.
      RelativeLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_days;
      ImageView cancelDays = ViewBindings.findChildViewById(rootView, id);
      if (cancelDays == null) {
        break missingId;
      }

      id = R.id.cancel_ll;
      RelativeLayout cancelLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelLl == null) {
        break missingId;
      }

      id = R.id.daily;
      LinearLayout daily = ViewBindings.findChildViewById(rootView, id);
      if (daily == null) {
        break missingId;
      }

      id = R.id.daily_rapeat_ll;
      LinearLayout dailyRapeatLl = ViewBindings.findChildViewById(rootView, id);
      if (dailyRapeatLl == null) {
        break missingId;
      }

      id = R.id.days;
      LinearLayout days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.days_layout;
      LinearLayout daysLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.done_days;
      ImageView doneDays = ViewBindings.findChildViewById(rootView, id);
      if (doneDays == null) {
        break missingId;
      }

      id = R.id.done_ll;
      RelativeLayout doneLl = ViewBindings.findChildViewById(rootView, id);
      if (doneLl == null) {
        break missingId;
      }

      id = R.id.et_daily_until;
      EditText etDailyUntil = ViewBindings.findChildViewById(rootView, id);
      if (etDailyUntil == null) {
        break missingId;
      }

      id = R.id.et_day_repeat;
      EditText etDayRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etDayRepeat == null) {
        break missingId;
      }

      id = R.id.fri;
      CheckBox fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      // This cast runs partway through the lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException here, even if views searched later, such as mon, are also
      // missing. The cast leaves id unchanged.
      LinearLayout linearLayoutMain = (LinearLayout) rootView;

      id = R.id.mon;
      CheckBox mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.ok_ll;
      RelativeLayout okLl = ViewBindings.findChildViewById(rootView, id);
      if (okLl == null) {
        break missingId;
      }

      id = R.id.sat;
      CheckBox sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sun;
      CheckBox sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.thr;
      CheckBox thr = ViewBindings.findChildViewById(rootView, id);
      if (thr == null) {
        break missingId;
      }

      id = R.id.tue;
      CheckBox tue = ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      TextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_daily_until;
      TextView tvDailyUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyUntil == null) {
        break missingId;
      }

      id = R.id.tv_day_repeat;
      TextView tvDayRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRepeat == null) {
        break missingId;
      }

      id = R.id.tv_fri;
      TextView tvFri = ViewBindings.findChildViewById(rootView, id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.tv_mon;
      TextView tvMon = ViewBindings.findChildViewById(rootView, id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tv_sa;
      TextView tvSa = ViewBindings.findChildViewById(rootView, id);
      if (tvSa == null) {
        break missingId;
      }

      id = R.id.tv_su;
      TextView tvSu = ViewBindings.findChildViewById(rootView, id);
      if (tvSu == null) {
        break missingId;
      }

      id = R.id.tv_thr;
      TextView tvThr = ViewBindings.findChildViewById(rootView, id);
      if (tvThr == null) {
        break missingId;
      }

      id = R.id.tv_tue;
      TextView tvTue = ViewBindings.findChildViewById(rootView, id);
      if (tvTue == null) {
        break missingId;
      }

      id = R.id.tv_wed;
      TextView tvWed = ViewBindings.findChildViewById(rootView, id);
      if (tvWed == null) {
        break missingId;
      }

      id = R.id.wed;
      CheckBox wed = ViewBindings.findChildViewById(rootView, id);
      if (wed == null) {
        break missingId;
      }

      id = R.id.weeks_layout;
      LinearLayout weeksLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeksLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. The root is cast again here
      // for the rootView field.
      return new DialogRepeatOptionsBinding((LinearLayout) rootView, backLl, cancel, cancelDays,
          cancelLl, daily, dailyRapeatLl, days, daysLayout, done, doneDays, doneLl, etDailyUntil,
          etDayRepeat, fri, linearLayoutMain, mon, okLl, sat, sun, thr, tue, tvDaily, tvDailyUntil,
          tvDayRepeat, tvFri, tvMon, tvSa, tvSu, tvThr, tvTue, tvWed, wed, weeksLayout);
    }
    // getResourceName gives the full resource name of the failing ID, so the message identifies
    // the exact missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
