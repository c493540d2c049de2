/*
 * Binds the item_power_detail layout to typed references to its root LinearLayout, exposed as
 * llItem1, and its tv_desc, tv_power and tv_time TextViews. The inflate overloads inflate the
 * layout without attaching it, add it to the parent if requested, and defer to bind. bind looks up
 * the three children in order. It returns a binding only when all three exist, and otherwise
 * reports the first missing id through a NullPointerException.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;

public final class ItemPowerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvTime;

  private ItemPowerDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem1,
      @NonNull TextView tvDesc, @NonNull TextView tvPower, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llItem1 = llItem1;
    this.tvDesc = tvDesc;
    this.tvPower = tvPower;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_power_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerDetailBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // A break stores the missing id and leaves the block before the return. For example, if
    // tv_desc and tv_power exist but tv_time does not, id ends up as R.id.tv_time.
    missingId: {
      // The root itself, cast before any lookup, so a non-LinearLayout root fails with
      // ClassCastException before any child is checked.
      LinearLayout llItem1 = (LinearLayout) rootView;

      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      TextView tvPower = ViewBindings.findChildViewById(rootView, R.id.tv_power);
      if (tvPower == null) {
        id = R.id.tv_power;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      return new ItemPowerDetailBinding((LinearLayout) rootView, llItem1, tvDesc, tvPower, tvTime);
    }
    // Only reachable through a break, so id is always assigned. The resource name gives a readable
    // id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
