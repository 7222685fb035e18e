package com.elrato.moneyspent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.moneyspent.R;

/**
 * ViewBinding metadata object for the edt_set_budget.xml layout file. This class
 * holds references to all views in the XML layout and a static inflate/bind methods that
 * allow you to create and bind a new instance of this layout.
 */
public final class EdtSetBudgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSetBudget;

  private EdtSetBudgetBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edSetBudget) {
    this.rootView = rootView;
    this.edSetBudget = edSetBudget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdtSetBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdtSetBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's type decide the root's
    // layout params. The view is added only below, and only when asked.
    View root = inflater.inflate(R.layout.edt_set_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdtSetBudgetBinding bind(@NonNull View rootView) {
    // On a missing view, "id" holds its id and control breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ed_set_budget;
      EditText edSetBudget = ViewBindings.findChildViewById(rootView, id);
      if (edSetBudget == null) {
        break missingId;
      }

      return new EdtSetBudgetBinding((ConstraintLayout) rootView, edSetBudget);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
