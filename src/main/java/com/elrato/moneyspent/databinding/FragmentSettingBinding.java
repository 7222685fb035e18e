/*
 * Gives typed access to the views of the fragment_setting layout, so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind checks each
 * required child, casts the root and hands everything to the private constructor, and it can also
 * be called on a tree inflated elsewhere. A missing child makes binding throw a
 * NullPointerException naming its id, so this class and the layout must change together.
 */
package com.elrato.moneyspent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.moneyspent.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnReturnSettingToMain;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvAllSetting;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnReturnSettingToMain, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvAllSetting) {
    this.rootView = rootView;
    this.btnReturnSettingToMain = btnReturnSettingToMain;
    this.main = main;
    this.rvAllSetting = rvAllSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for that parent, while
    // attaching is left to the next step; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_return_setting_to_main;
      ImageView btnReturnSettingToMain = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnSettingToMain == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a root that is not a ConstraintLayout passes
      // that check and then throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_all_setting;
      RecyclerView rvAllSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvAllSetting == null) {
        break missingId;
      }

      return new FragmentSettingBinding((ConstraintLayout) rootView, btnReturnSettingToMain, main,
          rvAllSetting);
    }
    // For example, if rv_all_setting is absent, the message ends with a name of the form
    // package:id/rv_all_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
