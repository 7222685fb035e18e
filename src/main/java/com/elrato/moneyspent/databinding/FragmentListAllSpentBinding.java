/*
 * Binds the fragment_list_all_spent screen, whose root is a FrameLayout holding a loading
 * animation, a return image and the list RecyclerView. inflate builds the tree and passes it to
 * bind, which finds the three children in order and breaks to a single error path on the first one
 * absent. getRoot hands back the FrameLayout for the caller to display. Unlike the
 * ConstraintLayout bindings in this package, the root has no field of its own besides rootView.
 */
package com.elrato.moneyspent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrato.moneyspent.R;

/**
 * ViewBinding metadata object for the fragment_list_all_spent.xml layout file. This class
 * holds references to all views in the XML layout and a static inflate/bind methods that
 * allow you to create and bind a new instance of this layout.
 */
public final class FragmentListAllSpentBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type directly and callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewLoading;

  @NonNull
  public final ImageView btnReturnAllSpentToMain;

  @NonNull
  public final RecyclerView rvAllSpent;

  private FragmentListAllSpentBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationViewLoading,
      @NonNull ImageView btnReturnAllSpentToMain, @NonNull RecyclerView rvAllSpent) {
    this.rootView = rootView;
    this.animationViewLoading = animationViewLoading;
    this.btnReturnAllSpentToMain = btnReturnAllSpentToMain;
    this.rvAllSpent = rvAllSpent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListAllSpentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListAllSpentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_list_all_spent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListAllSpentBinding bind(@NonNull View rootView) {
    // On a missing view, "id" holds its id and control breaks out to the error below.
    int id;
    missingId: {
      id = R.id.animation_view_loading;
      LottieAnimationView animationViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationViewLoading == null) {
        break missingId;
      }

      id = R.id.btn_return_all_spent_to_main;
      ImageView btnReturnAllSpentToMain = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnAllSpentToMain == null) {
        break missingId;
      }

      id = R.id.rv_all_spent;
      // A RecyclerView is expected here. findChildViewById is generic, so a view of another class
      // under this id fails with ClassCastException on assignment rather than breaking to the
      // missing-id path.
      RecyclerView rvAllSpent = ViewBindings.findChildViewById(rootView, id);
      if (rvAllSpent == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point, so the cast of the root to FrameLayout is
      // the only remaining way to fail.
      return new FragmentListAllSpentBinding((FrameLayout) rootView, animationViewLoading,
          btnReturnAllSpentToMain, rvAllSpent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
