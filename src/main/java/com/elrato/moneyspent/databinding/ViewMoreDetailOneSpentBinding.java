/*
 * Gives typed access to the four text views of the view_more_detail_one_spent layout, whose root
 * is a LinearLayout. inflate builds the tree and calls bind. bind locates each text view by id and
 * constructs the holder only when all four are present; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.elrato.moneyspent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.moneyspent.R;

public final class ViewMoreDetailOneSpentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind sets it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmountMoreDetail;

  @NonNull
  public final TextView tvQtyMoreDetail;

  @NonNull
  public final TextView tvTimeMoreDetail;

  @NonNull
  public final TextView tvTitMoreDetail;

  private ViewMoreDetailOneSpentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmountMoreDetail, @NonNull TextView tvQtyMoreDetail,
      @NonNull TextView tvTimeMoreDetail, @NonNull TextView tvTitMoreDetail) {
    this.rootView = rootView;
    this.tvAmountMoreDetail = tvAmountMoreDetail;
    this.tvQtyMoreDetail = tvQtyMoreDetail;
    this.tvTimeMoreDetail = tvTimeMoreDetail;
    this.tvTitMoreDetail = tvTitMoreDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreDetailOneSpentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreDetailOneSpentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params at this point; when attachToParent is true
    // it must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_more_detail_one_spent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreDetailOneSpentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Only descendants of rootView are searched, and a rootView that is not a ViewGroup has
      // none, so in that case this lookup takes the missing-view path first.
      id = R.id.tv_amount_more_detail;
      TextView tvAmountMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountMoreDetail == null) {
        break missingId;
      }

      id = R.id.tv_qty_more_detail;
      TextView tvQtyMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyMoreDetail == null) {
        break missingId;
      }

      id = R.id.tv_time_more_detail;
      TextView tvTimeMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMoreDetail == null) {
        break missingId;
      }

      id = R.id.tv_tit_more_detail;
      TextView tvTitMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitMoreDetail == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a wrong root type shows up as ClassCastException
      // only when every child exists.
      return new ViewMoreDetailOneSpentBinding((LinearLayout) rootView, tvAmountMoreDetail,
          tvQtyMoreDetail, tvTimeMoreDetail, tvTitMoreDetail);
    }
    // For example, a layout lacking tv_qty_more_detail yields a message ending in a name of the
    // form package:id/tv_qty_more_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
