/*
 * Gives typed access to the views of the update_item_spent layout: one image view and three edit
 * texts under a ConstraintLayout root. Callers either inflate the layout or bind an existing tree.
 * bind confirms each child in a fixed order, jumps to the error path on the first one absent, and
 * only then constructs the holder. Because the fields are final and set once, a binding stays tied
 * to the tree it was built from, and binding another tree yields a new object.
 */
package com.elrato.moneyspent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.moneyspent.R;

public final class UpdateItemSpentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnUpdateItemEnabledQuantity;

  @NonNull
  public final EditText edUpdateItemAmountSpent;

  @NonNull
  public final EditText edUpdateItemNameAmountSpent;

  @NonNull
  public final EditText edUpdateQuantityAmountSpent;

  private UpdateItemSpentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnUpdateItemEnabledQuantity, @NonNull EditText edUpdateItemAmountSpent,
      @NonNull EditText edUpdateItemNameAmountSpent, @NonNull EditText edUpdateQuantityAmountSpent) {
    this.rootView = rootView;
    this.btnUpdateItemEnabledQuantity = btnUpdateItemEnabledQuantity;
    this.edUpdateItemAmountSpent = edUpdateItemAmountSpent;
    this.edUpdateItemNameAmountSpent = edUpdateItemNameAmountSpent;
    this.edUpdateQuantityAmountSpent = edUpdateQuantityAmountSpent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateItemSpentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateItemSpentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_item_spent, parent, false);
    // Attaching here rather than in the inflater keeps the value passed to bind as the layout
    // root; a null parent at this point throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateItemSpentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_update_item_enabled_quantity;
      ImageView btnUpdateItemEnabledQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateItemEnabledQuantity == null) {
        break missingId;
      }

      id = R.id.ed_update_item_amount_spent;
      // Assigning to EditText casts the found view, so an id that exists on a different widget
      // class throws ClassCastException rather than the missing-view error.
      EditText edUpdateItemAmountSpent = ViewBindings.findChildViewById(rootView, id);
      if (edUpdateItemAmountSpent == null) {
        break missingId;
      }

      id = R.id.ed_update_item_name_amount_spent;
      EditText edUpdateItemNameAmountSpent = ViewBindings.findChildViewById(rootView, id);
      if (edUpdateItemNameAmountSpent == null) {
        break missingId;
      }

      id = R.id.ed_update_quantity_amount_spent;
      EditText edUpdateQuantityAmountSpent = ViewBindings.findChildViewById(rootView, id);
      if (edUpdateQuantityAmountSpent == null) {
        break missingId;
      }

      return new UpdateItemSpentBinding((ConstraintLayout) rootView, btnUpdateItemEnabledQuantity,
          edUpdateItemAmountSpent, edUpdateItemNameAmountSpent, edUpdateQuantityAmountSpent);
    }
    // For example, if ed_update_quantity_amount_spent is missing, the message ends with a name of
    // the form package:id/ed_update_quantity_amount_spent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
