/*
 * Binds the activity_commonly_temp layout to typed fields: a LinearLayout root with eight required
 * children, including a RecyclerView inside a SmartRefreshLayout's id space, a RelativeLayout and
 * three TextViews. The inflate methods turn the layout into a view tree and pass its root to bind.
 * bind resolves each id in order, then builds the binding or throws naming the first missing one.
 * Fields are final and set once, so a binding always reflects the tree it was built from.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCommonlyTempBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a different root type fails with a
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below, this one included, is non-null on a built instance, since bind
   * throws before construction if any child is absent.
   */
  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitile;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitleText;

  /**
   * Private, so bind is the single entry point and the non-null promise on the fields holds.
   */
  private ActivityCommonlyTempBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFinish, @NonNull LinearLayout llSelect,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTitile, @NonNull TextView tvNum3, @NonNull TextView tvSelect,
      @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.llSelect = llSelect;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlTitile = rlTitile;
    this.tvNum3 = tvNum3;
    this.tvSelect = tvSelect;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonlyTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; adding getRoot to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonlyTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the layout root rather than the parent, and a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_commonly_temp, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonlyTempBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_titile;
      RelativeLayout rlTitile = ViewBindings.findChildViewById(rootView, id);
      if (rlTitile == null) {
        break missingId;
      }

      id = R.id.tv_num_3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; the cast assumes the layout's top element is
      // a LinearLayout.
      return new ActivityCommonlyTempBinding((LinearLayout) rootView, ivFinish, llSelect,
          recyclerview, refreshLayout, rlTitile, tvNum3, tvSelect, tvTitleText);
    }
    // Reached only by break, so id is the first missing child in lookup order; with both ll_select
    // and tv_select missing, the message names ll_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
