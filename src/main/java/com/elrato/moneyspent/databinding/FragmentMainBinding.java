/*
 * Binds the fragment_main screen. inflate builds the layout, and bind finds seventeen child views
 * by id: two Lottie animations, clickable image and LinearLayout controls, the budget rows and
 * text views, the today list and a clock. bind then passes them, with the root, to the private
 * constructor. Each lookup sets id before its null check, so the one error path after the labelled
 * block can name whichever view was missing first. The root ConstraintLayout appears twice, as
 * rootView and as main, because the root itself carries the main id and is cast rather than
 * searched for.
 */
package com.elrato.moneyspent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrato.moneyspent.R;

/**
 * ViewBinding metadata object for the fragment_main.xml layout file. This class
 * holds references to all views in the XML layout and a static inflate/bind methods that
 * allow you to create and bind a new instance of this layout.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the same object as the public main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewLoading;

  @NonNull
  public final LottieAnimationView animationViewWaitingFirstAddMoney;

  /**
   * Declared as a LinearLayout, not a Button, so the lookup below needs the view under
   * btn_add_money_spent to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout btnAddMoneySpent;

  @NonNull
  public final ImageView btnMoreAboutSpent;

  @NonNull
  public final ImageView btnSettingMain;

  @NonNull
  public final ImageView btnShowAllSpentList;

  @NonNull
  public final LinearLayout llBudgetMain;

  @NonNull
  public final LinearLayout llMoneySpent;

  @NonNull
  public final LinearLayout llYourBudget;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The binding only holds this RecyclerView; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvAllSpentToday;

  @NonNull
  public final TextView tvBudgetMain;

  @NonNull
  public final TextView tvBudgetMainLeftTime;

  @NonNull
  public final TextView tvBudgetNotice;

  @NonNull
  public final TextView tvBudgetRemaining;

  @NonNull
  public final TextView tvBudgetRemainingNum;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvTotalSpentToday;

  /**
   * Takes nineteen arguments in field order. Only bind calls it, after every looked-up view has
   * passed its null check.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewLoading,
      @NonNull LottieAnimationView animationViewWaitingFirstAddMoney,
      @NonNull LinearLayout btnAddMoneySpent, @NonNull ImageView btnMoreAboutSpent,
      @NonNull ImageView btnSettingMain, @NonNull ImageView btnShowAllSpentList,
      @NonNull LinearLayout llBudgetMain, @NonNull LinearLayout llMoneySpent,
      @NonNull LinearLayout llYourBudget, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvAllSpentToday, @NonNull TextView tvBudgetMain,
      @NonNull TextView tvBudgetMainLeftTime, @NonNull TextView tvBudgetNotice,
      @NonNull TextView tvBudgetRemaining, @NonNull TextView tvBudgetRemainingNum,
      @NonNull TextView tvClock, @NonNull TextView tvTotalSpentToday) {
    this.rootView = rootView;
    this.animationViewLoading = animationViewLoading;
    this.animationViewWaitingFirstAddMoney = animationViewWaitingFirstAddMoney;
    this.btnAddMoneySpent = btnAddMoneySpent;
    this.btnMoreAboutSpent = btnMoreAboutSpent;
    this.btnSettingMain = btnSettingMain;
    this.btnShowAllSpentList = btnShowAllSpentList;
    this.llBudgetMain = llBudgetMain;
    this.llMoneySpent = llMoneySpent;
    this.llYourBudget = llYourBudget;
    this.main = main;
    this.rvAllSpentToday = rvAllSpentToday;
    this.tvBudgetMain = tvBudgetMain;
    this.tvBudgetMainLeftTime = tvBudgetMainLeftTime;
    this.tvBudgetNotice = tvBudgetNotice;
    this.tvBudgetRemaining = tvBudgetRemaining;
    this.tvBudgetRemainingNum = tvBudgetRemainingNum;
    this.tvClock = tvClock;
    this.tvTotalSpentToday = tvTotalSpentToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachToParent alone decides. addView then attaches
    // the root once, before bind reads the tree.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // On a missing view, "id" holds its id and control breaks out to the error below.
    int id;
    missingId: {
      // Lookups run top to bottom in field order, so if both animation views were absent, the
      // error would name animation_view_loading, the first one tried.
      id = R.id.animation_view_loading;
      LottieAnimationView animationViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLoading == null) {
        break missingId;
      }

      id = R.id.animation_view_waiting_first_add_money;
      LottieAnimationView animationViewWaitingFirstAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (animationViewWaitingFirstAddMoney == null) {
        break missingId;
      }

      id = R.id.btn_add_money_spent;
      LinearLayout btnAddMoneySpent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoneySpent == null) {
        break missingId;
      }

      id = R.id.btn_more_about_spent;
      ImageView btnMoreAboutSpent = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreAboutSpent == null) {
        break missingId;
      }

      id = R.id.btn_setting_main;
      ImageView btnSettingMain = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingMain == null) {
        break missingId;
      }

      id = R.id.btn_show_all_spent_list;
      ImageView btnShowAllSpentList = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllSpentList == null) {
        break missingId;
      }

      id = R.id.ll_budget_main;
      LinearLayout llBudgetMain = ViewBindings.findChildViewById(rootView, id);
      if (llBudgetMain == null) {
        break missingId;
      }

      id = R.id.ll_money_spent;
      LinearLayout llMoneySpent = ViewBindings.findChildViewById(rootView, id);
      if (llMoneySpent == null) {
        break missingId;
      }

      id = R.id.ll_your_budget;
      LinearLayout llYourBudget = ViewBindings.findChildViewById(rootView, id);
      if (llYourBudget == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout, not a lookup, so it can never be reported
      // missing. A root of another type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_all_spent_today;
      RecyclerView rvAllSpentToday = ViewBindings.findChildViewById(rootView, id);
      if (rvAllSpentToday == null) {
        break missingId;
      }

      id = R.id.tv_budget_main;
      TextView tvBudgetMain = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetMain == null) {
        break missingId;
      }

      id = R.id.tv_budget_main_left_time;
      TextView tvBudgetMainLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetMainLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_budget_notice;
      TextView tvBudgetNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetNotice == null) {
        break missingId;
      }

      id = R.id.tv_budget_remaining;
      TextView tvBudgetRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetRemaining == null) {
        break missingId;
      }

      id = R.id.tv_budget_remaining_num;
      TextView tvBudgetRemainingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetRemainingNum == null) {
        break missingId;
      }

      // Each view found is typed by its assignment. A view of the wrong class under an id such as
      // tv_clock fails with ClassCastException instead of reaching the missing-id message.
      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_total_spent_today;
      TextView tvTotalSpentToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpentToday == null) {
        break missingId;
      }

      // Every local here is non-null, because each null check above breaks out before this return.
      // The root argument and main are the same object.
      return new FragmentMainBinding((ConstraintLayout) rootView, animationViewLoading,
          animationViewWaitingFirstAddMoney, btnAddMoneySpent, btnMoreAboutSpent,
          btnSettingMain, btnShowAllSpentList, llBudgetMain, llMoneySpent, llYourBudget,
          main, rvAllSpentToday, tvBudgetMain, tvBudgetMainLeftTime, tvBudgetNotice,
          tvBudgetRemaining, tvBudgetRemainingNum, tvClock, tvTotalSpentToday);
    }
    // Only a break reaches this line, so id is the last id tried. getResourceName gives it in
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
