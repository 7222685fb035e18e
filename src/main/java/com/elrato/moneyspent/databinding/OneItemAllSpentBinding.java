/*
 * Gives typed access to the views of the one_item_all_spent layout: a ConstraintLayout root
 * holding a card, a linear layout and four text views. bind is the only way an instance is made.
 * It finds each child by id, leaves the block for the exception path on the first one missing, and
 * otherwise passes all of them to the private constructor. The inflate overloads only build the
 * tree and then rely on bind.
 */
package com.elrato.moneyspent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.moneyspent.R;

public final class OneItemAllSpentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdOneItemAllSpent;

  @NonNull
  public final LinearLayout llOneItemAllSpent;

  @NonNull
  public final TextView tvMoneySpentOneItem;

  @NonNull
  public final TextView tvTimeSpent;

  @NonNull
  public final TextView tvTitMoneySpentOneItem;

  @NonNull
  public final TextView tvTitQuantitySpentOneItem;

  private OneItemAllSpentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdOneItemAllSpent, @NonNull LinearLayout llOneItemAllSpent,
      @NonNull TextView tvMoneySpentOneItem, @NonNull TextView tvTimeSpent,
      @NonNull TextView tvTitMoneySpentOneItem, @NonNull TextView tvTitQuantitySpentOneItem) {
    this.rootView = rootView;
    this.cdOneItemAllSpent = cdOneItemAllSpent;
    this.llOneItemAllSpent = llOneItemAllSpent;
    this.tvMoneySpentOneItem = tvMoneySpentOneItem;
    this.tvTimeSpent = tvTimeSpent;
    this.tvTitMoneySpentOneItem = tvTitMoneySpentOneItem;
    this.tvTitQuantitySpentOneItem = tvTitQuantitySpentOneItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneItemAllSpentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneItemAllSpentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; attaching depends
    // solely on attachToParent below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.one_item_all_spent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneItemAllSpentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.cd_one_item_all_spent;
      // The search covers descendants of rootView, so these ids may sit inside the card or the
      // linear layout rather than directly under the root.
      CardView cdOneItemAllSpent = ViewBindings.findChildViewById(rootView, id);
      if (cdOneItemAllSpent == null) {
        break missingId;
      }

      id = R.id.ll_one_item_all_spent;
      LinearLayout llOneItemAllSpent = ViewBindings.findChildViewById(rootView, id);
      if (llOneItemAllSpent == null) {
        break missingId;
      }

      id = R.id.tv_money_spent_one_item;
      TextView tvMoneySpentOneItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySpentOneItem == null) {
        break missingId;
      }

      id = R.id.tv_time_spent;
      TextView tvTimeSpent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSpent == null) {
        break missingId;
      }

      id = R.id.tv_tit_money_spent_one_item;
      TextView tvTitMoneySpentOneItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitMoneySpentOneItem == null) {
        break missingId;
      }

      id = R.id.tv_tit_quantity_spent_one_item;
      TextView tvTitQuantitySpentOneItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitQuantitySpentOneItem == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type fails only after all six
      // children were found.
      return new OneItemAllSpentBinding((ConstraintLayout) rootView, cdOneItemAllSpent,
          llOneItemAllSpent, tvMoneySpentOneItem, tvTimeSpent, tvTitMoneySpentOneItem,
          tvTitQuantitySpentOneItem);
    }
    // For example, a layout without tv_time_spent produces a message ending in a name of the form
    // package:id/tv_time_spent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
