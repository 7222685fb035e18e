/*
 * Wraps the clear_all_data_pending layout so callers get its ConstraintLayout root and its one
 * Lottie animation view without searching by id. inflate creates the tree and passes it to bind,
 * which checks that the animation view exists before the constructor runs. getRoot then returns
 * the root for placing on screen.
 */
package com.elrato.moneyspent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrato.moneyspent.R;

public final class ClearAllDataPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewWaitingClearData;

  private ClearAllDataPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewWaitingClearData) {
    this.rootView = rootView;
    this.animationViewWaitingClearData = animationViewWaitingClearData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearAllDataPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearAllDataPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only shapes layout
    // parameters. addView below attaches the root when attachToParent is set.
    View root = inflater.inflate(R.layout.clear_all_data_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearAllDataPendingBinding bind(@NonNull View rootView) {
    // On a missing view, "id" holds its id and control breaks out to the error below.
    int id;
    missingId: {
      id = R.id.animation_view_waiting_clear_data;
      LottieAnimationView animationViewWaitingClearData = ViewBindings.findChildViewById(rootView, id);
      if (animationViewWaitingClearData == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of producing a binding.
      return new ClearAllDataPendingBinding((ConstraintLayout) rootView,
          animationViewWaitingClearData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
