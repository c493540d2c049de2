/*
 * Binds the activity_bluetooth_data layout to typed fields: a LinearLayout root holding an
 * ImageView, a RelativeLayout, four TextViews and a ViewPager. The inflate methods create the tree
 * from the layout and pass its root to bind. bind looks up the seven ids one by one and either
 * constructs the binding or throws, naming the first absent id. All fields are final and set once
 * in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cylerex.device.R;

public final class ActivityBluetoothDataBinding implements ViewBinding {
  /**
   * Holds the view given to bind after a cast to LinearLayout; a root of any other type makes bind
   * fail with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final RelativeLayout rlTitile;

  @NonNull
  public final TextView tvItemDay1;

  @NonNull
  public final TextView tvItemDay2;

  @NonNull
  public final TextView tvItemDay3;

  @NonNull
  public final TextView tvTitleText;

  /**
   * Looked up last, so a missing ViewPager is reported only when all six earlier ids were found.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached solely from bind, which guarantees each argument is non-null.
   */
  private ActivityBluetoothDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFinish,
      @NonNull RelativeLayout rlTitile, @NonNull TextView tvItemDay1, @NonNull TextView tvItemDay2,
      @NonNull TextView tvItemDay3, @NonNull TextView tvTitleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.rlTitile = rlTitile;
    this.tvItemDay1 = tvItemDay1;
    this.tvItemDay2 = tvItemDay2;
    this.tvItemDay3 = tvItemDay3;
    this.tvTitleText = tvTitleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, comes back here because attachToRoot is false; the parent,
    // when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_bluetooth_data, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.rl_titile;
      RelativeLayout rlTitile = ViewBindings.findChildViewById(rootView, id);
      if (rlTitile == null) {
        break missingId;
      }

      id = R.id.tv_item_day_1;
      TextView tvItemDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDay1 == null) {
        break missingId;
      }

      id = R.id.tv_item_day_2;
      TextView tvItemDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDay2 == null) {
        break missingId;
      }

      id = R.id.tv_item_day_3;
      TextView tvItemDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDay3 == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast trusts the layout's top element to be a LinearLayout; this is the only place the
      // root's type is checked.
      return new ActivityBluetoothDataBinding((LinearLayout) rootView, ivFinish, rlTitile,
          tvItemDay1, tvItemDay2, tvItemDay3, tvTitleText, viewPager);
    }
    // Falling out of the labelled block only happens by break, so id names the failed lookup; if
    // tv_item_day_2 is absent, the message names tv_item_day_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
