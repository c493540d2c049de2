/*
 * Binds the activity_level_detail layout, a LinearLayout root with nine required children: five
 * ImageViews and four TextViews. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up each id in declaration order, then either constructs the binding with every
 * view or throws, naming the first id it could not find. The constructor is private, so no
 * instance exists with a missing view.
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

public final class ActivityLevelDetailBinding implements ViewBinding {
  /**
   * The root view given to bind after a cast; getRoot returns it, and a root of another type makes
   * bind throw a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a built instance, and likewise for the eight fields that follow, since bind
   * stops before construction on the first failed lookup.
   */
  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivIconStore;

  @NonNull
  public final ImageView ivIconV;

  @NonNull
  public final ImageView ivIconVip;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPowerDetail;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only caller, and it passes nine found views.
   */
  private ActivityLevelDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadIcon, @NonNull ImageView ivIconStore, @NonNull ImageView ivIconV,
      @NonNull ImageView ivIconVip, @NonNull ImageView ivLevel, @NonNull TextView tvCommit,
      @NonNull TextView tvPower, @NonNull TextView tvPowerDetail, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.ivIconStore = ivIconStore;
    this.ivIconV = ivIconV;
    this.ivIconVip = ivIconVip;
    this.ivLevel = ivLevel;
    this.tvCommit = tvCommit;
    this.tvPower = tvPower;
    this.tvPowerDetail = tvPowerDetail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view returned is the layout root; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_level_detail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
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

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_power_detail;
      TextView tvPowerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerDetail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast relies on the layout's top element
      // being a LinearLayout.
      return new ActivityLevelDetailBinding((LinearLayout) rootView, ivHeadIcon, ivIconStore,
          ivIconV, ivIconVip, ivLevel, tvCommit, tvPower, tvPowerDetail, tvUserName);
    }
    // Only a break reaches this point, so id names the first absent child in lookup order; if
    // iv_icon_v and tv_power are both missing, the message names iv_icon_v.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
