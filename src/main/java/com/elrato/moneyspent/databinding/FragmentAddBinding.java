/*
 * Binds the fragment_add form layout. inflate builds it, and bind finds by id the loading
 * animation, the add, quantity-toggle and return controls, and the three text fields; the private
 * constructor stores them as public final fields. Lookups run in a fixed order and stop at the
 * first missing view, so a broken layout reports exactly one id. The root ConstraintLayout is both
 * rootView and ccAdd, because the root holds that id itself.
 */
package com.elrato.moneyspent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrato.moneyspent.R;

/**
 * ViewBinding metadata object for the fragment_add.xml layout file. This class
 * holds references to all views in the XML layout and a static inflate/bind methods that
 * allow you to create and bind a new instance of this layout.
 */
public final class FragmentAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewLoading;

  @NonNull
  public final AppCompatButton btnAddSpentMoneyToDb;

  @NonNull
  public final ImageView btnEnabledQuantity;

  @NonNull
  public final ImageView btnReturnAddToMain;

  @NonNull
  public final ConstraintLayout ccAdd;

  @NonNull
  public final EditText edAmountSpent;

  @NonNull
  public final EditText edNameAmountSpent;

  @NonNull
  public final EditText edQuantityAmountSpent;

  private FragmentAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewLoading,
      @NonNull AppCompatButton btnAddSpentMoneyToDb, @NonNull ImageView btnEnabledQuantity,
      @NonNull ImageView btnReturnAddToMain, @NonNull ConstraintLayout ccAdd,
      @NonNull EditText edAmountSpent, @NonNull EditText edNameAmountSpent,
      @NonNull EditText edQuantityAmountSpent) {
    this.rootView = rootView;
    this.animationViewLoading = animationViewLoading;
    this.btnAddSpentMoneyToDb = btnAddSpentMoneyToDb;
    this.btnEnabledQuantity = btnEnabledQuantity;
    this.btnReturnAddToMain = btnReturnAddToMain;
    this.ccAdd = ccAdd;
    this.edAmountSpent = edAmountSpent;
    this.edNameAmountSpent = edNameAmountSpent;
    this.edQuantityAmountSpent = edQuantityAmountSpent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. If attachment is requested, it
    // happens once through addView, before binding.
    View root = inflater.inflate(R.layout.fragment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBinding bind(@NonNull View rootView) {
    // On a missing view, "id" holds its id and control breaks out to the error below.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so when the null check breaks out, the message
      // below names this view. For example, if ed_name_amount_spent were absent, the first five
      // views would resolve and id would end as that id. The message would then read "Missing
      // required view with ID: " followed by its package:id/ed_name_amount_spent name.
      id = R.id.animation_view_loading;
      LottieAnimationView animationViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLoading == null) {
        break missingId;
      }

      id = R.id.btn_add_spent_money_to_db;
      AppCompatButton btnAddSpentMoneyToDb = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSpentMoneyToDb == null) {
        break missingId;
      }

      id = R.id.btn_enabled_quantity;
      ImageView btnEnabledQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btnEnabledQuantity == null) {
        break missingId;
      }

      id = R.id.btn_return_add_to_main;
      ImageView btnReturnAddToMain = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnAddToMain == null) {
        break missingId;
      }

      // ccAdd needs no lookup or null check because it is the root itself, cast to
      // ConstraintLayout, so it can never be the id reported missing.
      ConstraintLayout ccAdd = (ConstraintLayout) rootView;

      id = R.id.ed_amount_spent;
      EditText edAmountSpent = ViewBindings.findChildViewById(rootView, id);
      if (edAmountSpent == null) {
        break missingId;
      }

      id = R.id.ed_name_amount_spent;
      EditText edNameAmountSpent = ViewBindings.findChildViewById(rootView, id);
      if (edNameAmountSpent == null) {
        break missingId;
      }

      id = R.id.ed_quantity_amount_spent;
      EditText edQuantityAmountSpent = ViewBindings.findChildViewById(rootView, id);
      if (edQuantityAmountSpent == null) {
        break missingId;
      }

      return new FragmentAddBinding((ConstraintLayout) rootView, animationViewLoading,
          btnAddSpentMoneyToDb, btnEnabledQuantity, btnReturnAddToMain, ccAdd, edAmountSpent,
          edNameAmountSpent, edQuantityAmountSpent);
    }
    // Only a break reaches this line, so id holds the last id tried, which is the missing one.
    // getResourceName turns that int into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
