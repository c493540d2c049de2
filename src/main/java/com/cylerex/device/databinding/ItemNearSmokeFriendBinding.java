/*
 * Binds the item_near_smoke_friend layout to typed references to its six ImageViews, four
 * TextViews and root LinearLayout. The inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and then call bind. bind resolves each child in declaration
 * order. It either returns a fully populated binding or throws a NullPointerException naming the
 * first id that was absent. Because all fields are final and non-null once constructed, callers
 * can use any of them without checks.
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

public final class ItemNearSmokeFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivIconLevel;

  @NonNull
  public final ImageView ivIconStore;

  @NonNull
  public final ImageView ivIconV;

  @NonNull
  public final ImageView ivIconVip;

  @NonNull
  public final ImageView ivUserHeadImgRecommend;

  /**
   * Refers to the same object as rootView. bind assigns the root directly because the root carries
   * this id.
   */
  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvChecking;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, and only called from bind after every argument has passed its null check.
   */
  private ItemNearSmokeFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivIconLevel, @NonNull ImageView ivIconStore, @NonNull ImageView ivIconV,
      @NonNull ImageView ivIconVip, @NonNull ImageView ivUserHeadImgRecommend,
      @NonNull LinearLayout llItem1, @NonNull TextView tvButton, @NonNull TextView tvChecking,
      @NonNull TextView tvM, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivIconLevel = ivIconLevel;
    this.ivIconStore = ivIconStore;
    this.ivIconV = ivIconV;
    this.ivIconVip = ivIconVip;
    this.ivUserHeadImgRecommend = ivUserHeadImgRecommend;
    this.llItem1 = llItem1;
    this.tvButton = tvButton;
    this.tvChecking = tvChecking;
    this.tvM = tvM;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearSmokeFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearSmokeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_near_smoke_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearSmokeFriendBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // The labelled block lets every failed lookup share one error path. Each check stores the
    // missing id and breaks out, skipping the return. For example, with iv_del, iv_icon_level and
    // iv_icon_store present but iv_icon_v missing, id is R.id.iv_icon_v and the remaining six
    // lookups never run.
    missingId: {
      ImageView ivDel = ViewBindings.findChildViewById(rootView, R.id.iv_del);
      if (ivDel == null) {
        id = R.id.iv_del;
        break missingId;
      }

      ImageView ivIconLevel = ViewBindings.findChildViewById(rootView, R.id.iv_icon_level);
      if (ivIconLevel == null) {
        id = R.id.iv_icon_level;
        break missingId;
      }

      ImageView ivIconStore = ViewBindings.findChildViewById(rootView, R.id.iv_icon_store);
      if (ivIconStore == null) {
        id = R.id.iv_icon_store;
        break missingId;
      }

      ImageView ivIconV = ViewBindings.findChildViewById(rootView, R.id.iv_icon_v);
      if (ivIconV == null) {
        id = R.id.iv_icon_v;
        break missingId;
      }

      ImageView ivIconVip = ViewBindings.findChildViewById(rootView, R.id.iv_icon_vip);
      if (ivIconVip == null) {
        id = R.id.iv_icon_vip;
        break missingId;
      }

      // Each findChildViewById searches the subtree below rootView. Every lookup in this method is
      // therefore a separate traversal.
      ImageView ivUserHeadImgRecommend = ViewBindings.findChildViewById(rootView, R.id.iv_user_head_img_recommend);
      if (ivUserHeadImgRecommend == null) {
        id = R.id.iv_user_head_img_recommend;
        break missingId;
      }

      // Taken from the root itself, so it cannot be missing and has no null check. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llItem1 = (LinearLayout) rootView;

      TextView tvButton = ViewBindings.findChildViewById(rootView, R.id.tv_button);
      if (tvButton == null) {
        id = R.id.tv_button;
        break missingId;
      }

      TextView tvChecking = ViewBindings.findChildViewById(rootView, R.id.tv_checking);
      if (tvChecking == null) {
        id = R.id.tv_checking;
        break missingId;
      }

      TextView tvM = ViewBindings.findChildViewById(rootView, R.id.tv_m);
      if (tvM == null) {
        id = R.id.tv_m;
        break missingId;
      }

      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        id = R.id.tv_user_name;
        break missingId;
      }

      return new ItemNearSmokeFriendBinding((LinearLayout) rootView, ivDel, ivIconLevel,
          ivIconStore, ivIconV, ivIconVip, ivUserHeadImgRecommend, llItem1, tvButton, tvChecking,
          tvM, tvUserName);
    }
    // Only reachable through a break, so id is definitely assigned. The resource name makes the
    // message name the view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
