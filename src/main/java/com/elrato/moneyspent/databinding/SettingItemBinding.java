/*
 * Gives typed access to the views of the setting_item layout, whose root is a CardView wrapping a
 * ConstraintLayout, an image and two text views. The inflate overloads create the tree and call
 * bind, which requires all four children and builds the holder only when each one is found. The
 * root itself is not looked up by id but simply cast, so the layout's top element must remain a
 * CardView.
 */
package com.elrato.moneyspent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.moneyspent.R;

public final class SettingItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as CardView, so callers can use card methods on the returned
   * root without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clOneSetting;

  @NonNull
  public final ImageView ivOneSetting;

  @NonNull
  public final TextView tvSubTitOneSetting;

  @NonNull
  public final TextView tvTitleOneSetting;

  private SettingItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clOneSetting,
      @NonNull ImageView ivOneSetting, @NonNull TextView tvSubTitOneSetting,
      @NonNull TextView tvTitleOneSetting) {
    this.rootView = rootView;
    this.clOneSetting = clOneSetting;
    this.ivOneSetting = ivOneSetting;
    this.tvSubTitOneSetting = tvSubTitOneSetting;
    this.tvTitleOneSetting = tvTitleOneSetting;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as this layout's root even when a
    // parent is given; the parent receives it through addView only on request.
    View root = inflater.inflate(R.layout.setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // If both this id and a later one are missing, this one is named, since the checks stop at
      // the first failure.
      id = R.id.cl_one_setting;
      ConstraintLayout clOneSetting = ViewBindings.findChildViewById(rootView, id);
      if (clOneSetting == null) {
        break missingId;
      }

      id = R.id.iv_one_setting;
      ImageView ivOneSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivOneSetting == null) {
        break missingId;
      }

      id = R.id.tv_sub_tit_one_setting;
      TextView tvSubTitOneSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitOneSetting == null) {
        break missingId;
      }

      id = R.id.tv_title_one_setting;
      TextView tvTitleOneSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOneSetting == null) {
        break missingId;
      }

      return new SettingItemBinding((CardView) rootView, clOneSetting, ivOneSetting,
          tvSubTitOneSetting, tvTitleOneSetting);
    }
    // The id always comes from R.id here, so getResourceName yields a readable name, such as
    // package:id/iv_one_setting, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
