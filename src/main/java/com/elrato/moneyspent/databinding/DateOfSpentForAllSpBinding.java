package com.elrato.moneyspent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.moneyspent.R;

/**
 * ViewBinding metadata object for the date_of_spent_for_all_sp.xml layout file. This class
 * holds references to all views in the XML layout and a static inflate/bind methods that
 * allow you to create and bind a new instance of this layout.
 */
public final class DateOfSpentForAllSpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDateAllSpent;

  private DateOfSpentForAllSpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDateAllSpent) {
    this.rootView = rootView;
    this.itemDateAllSpent = itemDateAllSpent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateOfSpentForAllSpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateOfSpentForAllSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by hand below, so a caller
    // passing true must also pass a parent.
    View root = inflater.inflate(R.layout.date_of_spent_for_all_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateOfSpentForAllSpBinding bind(@NonNull View rootView) {
    // On a missing view, "id" holds its id and control breaks out to the error below.
    int id;
    missingId: {
      id = R.id.item_date_all_spent;
      // A view with this id but not a TextView makes the assignment throw ClassCastException.
      TextView itemDateAllSpent = ViewBindings.findChildViewById(rootView, id);
      if (itemDateAllSpent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new DateOfSpentForAllSpBinding((ConstraintLayout) rootView, itemDateAllSpent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
