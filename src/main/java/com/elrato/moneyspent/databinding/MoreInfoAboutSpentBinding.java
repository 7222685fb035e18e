/*
 * Gives typed access to the twelve child views of the more_info_about_spent layout, whose root is
 * a ScrollView. The inflate overloads produce the tree and delegate to bind. bind looks up every
 * child in turn and calls the private constructor only when all of them are present, so no field
 * is ever left null. Code that fills these text views can rely on every field being set, but a
 * layout edit that drops or renames any of these ids makes binding fail at runtime with a
 * NullPointerException.
 */
package com.elrato.moneyspent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.moneyspent.R;

public final class MoreInfoAboutSpentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnSettingMainGoAllListFragment;

  @NonNull
  public final CardView cdMoreDetailSpent;

  @NonNull
  public final TextView lastMontSpentAmount;

  @NonNull
  public final TextView lastMonthSpentDate;

  @NonNull
  public final TextView lastMounthStable;

  @NonNull
  public final TextView lastWeekSpentAmount;

  @NonNull
  public final TextView lastWeekSpentDate;

  @NonNull
  public final TextView lastWeekStable;

  @NonNull
  public final TextView todaySpentAmount;

  @NonNull
  public final TextView todaySpentDate;

  @NonNull
  public final TextView todayStable;

  @NonNull
  public final TextView tvTotalSpent;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private MoreInfoAboutSpentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnSettingMainGoAllListFragment, @NonNull CardView cdMoreDetailSpent,
      @NonNull TextView lastMontSpentAmount, @NonNull TextView lastMonthSpentDate,
      @NonNull TextView lastMounthStable, @NonNull TextView lastWeekSpentAmount,
      @NonNull TextView lastWeekSpentDate, @NonNull TextView lastWeekStable,
      @NonNull TextView todaySpentAmount, @NonNull TextView todaySpentDate,
      @NonNull TextView todayStable, @NonNull TextView tvTotalSpent) {
    this.rootView = rootView;
    this.btnSettingMainGoAllListFragment = btnSettingMainGoAllListFragment;
    this.cdMoreDetailSpent = cdMoreDetailSpent;
    this.lastMontSpentAmount = lastMontSpentAmount;
    this.lastMonthSpentDate = lastMonthSpentDate;
    this.lastMounthStable = lastMounthStable;
    this.lastWeekSpentAmount = lastWeekSpentAmount;
    this.lastWeekSpentDate = lastWeekSpentDate;
    this.lastWeekStable = lastWeekStable;
    this.todaySpentAmount = todaySpentAmount;
    this.todaySpentDate = todaySpentDate;
    this.todayStable = todayStable;
    this.tvTotalSpent = tvTotalSpent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInfoAboutSpentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreInfoAboutSpentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, so bind
    // always receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.more_info_about_spent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreInfoAboutSpentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first absent id ends the block, so when several
      // views are missing only the earliest one here is reported.
      id = R.id.btn_setting_main_go_all_list_fragment;
      // findChildViewById is generic, so this assignment casts the result; a view with this id but
      // of another class throws ClassCastException instead of taking the missing-view path.
      ImageView btnSettingMainGoAllListFragment = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingMainGoAllListFragment == null) {
        break missingId;
      }

      id = R.id.cd_more_detail_spent;
      CardView cdMoreDetailSpent = ViewBindings.findChildViewById(rootView, id);
      if (cdMoreDetailSpent == null) {
        break missingId;
      }

      id = R.id.last_mont_spent_amount;
      TextView lastMontSpentAmount = ViewBindings.findChildViewById(rootView, id);
      if (lastMontSpentAmount == null) {
        break missingId;
      }

      id = R.id.last_month_spent_date;
      TextView lastMonthSpentDate = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthSpentDate == null) {
        break missingId;
      }

      id = R.id.last_mounth_stable;
      TextView lastMounthStable = ViewBindings.findChildViewById(rootView, id);
      if (lastMounthStable == null) {
        break missingId;
      }

      id = R.id.last_week_spent_amount;
      TextView lastWeekSpentAmount = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekSpentAmount == null) {
        break missingId;
      }

      id = R.id.last_week_spent_date;
      TextView lastWeekSpentDate = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekSpentDate == null) {
        break missingId;
      }

      id = R.id.last_week_stable;
      TextView lastWeekStable = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekStable == null) {
        break missingId;
      }

      id = R.id.today_spent_amount;
      TextView todaySpentAmount = ViewBindings.findChildViewById(rootView, id);
      if (todaySpentAmount == null) {
        break missingId;
      }

      id = R.id.today_spent_date;
      TextView todaySpentDate = ViewBindings.findChildViewById(rootView, id);
      if (todaySpentDate == null) {
        break missingId;
      }

      id = R.id.today_stable;
      TextView todayStable = ViewBindings.findChildViewById(rootView, id);
      if (todayStable == null) {
        break missingId;
      }

      id = R.id.tv_total_spent;
      TextView tvTotalSpent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpent == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups pass, so a layout whose root is not a
      // ScrollView fails here with ClassCastException.
      return new MoreInfoAboutSpentBinding((ScrollView) rootView, btnSettingMainGoAllListFragment,
          cdMoreDetailSpent, lastMontSpentAmount, lastMonthSpentDate, lastMounthStable,
          lastWeekSpentAmount, lastWeekSpentDate, lastWeekStable, todaySpentAmount, todaySpentDate,
          todayStable, tvTotalSpent);
    }
    // For example, if today_stable is absent, the message ends with a name of the form
    // package:id/today_stable, built from the id that the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
