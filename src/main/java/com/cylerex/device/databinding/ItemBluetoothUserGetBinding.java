/*
 * Binds the item_bluetooth_user_get layout. bind fetches five ImageViews and two TextViews by id,
 * and it reuses the root LinearLayout as llItem1 instead of looking it up. Lookups run in a fixed
 * order: the five images, then the root cast, then the two texts. The first lookup that returns
 * null stops the sequence and leads to a NullPointerException naming that id.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;

public final class ItemBluetoothUserGetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconLevel;

  @NonNull
  public final ImageView ivIconStore;

  @NonNull
  public final ImageView ivIconV;

  @NonNull
  public final ImageView ivIconVip;

  @NonNull
  public final ImageView ivUserHeadImg;

  /**
   * Not a separate child. bind assigns the root LinearLayout here, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored views is null.
   */
  private ItemBluetoothUserGetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconLevel, @NonNull ImageView ivIconStore, @NonNull ImageView ivIconV,
      @NonNull ImageView ivIconVip, @NonNull ImageView ivUserHeadImg,
      @NonNull LinearLayout llItem1, @NonNull TextView tvTotal, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivIconLevel = ivIconLevel;
    this.ivIconStore = ivIconStore;
    this.ivIconV = ivIconV;
    this.ivIconVip = ivIconVip;
    this.ivUserHeadImg = ivUserHeadImg;
    this.llItem1 = llItem1;
    this.tvTotal = tvTotal;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothUserGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothUserGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent still lets the inflater apply the root's layout_ attributes from
    // that parent. The addView below then attaches the view, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bluetooth_user_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothUserGetBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id set to the lookup that just failed. For example, if iv_icon_vip and
    // tv_total are both missing, the break at iv_icon_vip happens first, so the message names
    // iv_icon_vip.
    missingId: {
      id = R.id.iv_icon_level;
      ImageView ivIconLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLevel == null) {
        break missingId;
      }

      id = R.id.iv_icon_store;
      ImageView ivIconStore = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStore == null) {
        break missingId;
      }

      id = R.id.iv_icon_v;
      ImageView ivIconV = ViewBindings.findChildViewById(rootView, id);
      if (ivIconV == null) {
        break missingId;
      }

      id = R.id.iv_icon_vip;
      ImageView ivIconVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVip == null) {
        break missingId;
      }

      id = R.id.iv_user_head_img;
      ImageView ivUserHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadImg == null) {
        break missingId;
      }

      // The cast comes before the text lookups, so a root that is not a LinearLayout throws
      // ClassCastException before tv_total or tv_user_name is checked.
      LinearLayout llItem1 = (LinearLayout) rootView;

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemBluetoothUserGetBinding((LinearLayout) rootView, ivIconLevel, ivIconStore,
          ivIconV, ivIconVip, ivUserHeadImg, llItem1, tvTotal, tvUserName);
    }
    // Turns the failed integer id into its resource name, so the exception text names the layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
