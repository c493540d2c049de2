/*
 * Binds the item_bluetooth_manage layout. The root is a LinearLayout holding one ImageView and
 * nine TextViews, and bind fetches each child by id in a fixed order before building the holder.
 * If any child is missing, construction stops at the first gap and nothing is returned. Both
 * inflate overloads end in bind, so the same checks run whether the tree is new or already built.
 * The fields are final, so a holder keeps the views found at bind time for its whole life.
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

public final class ItemBluetoothManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIss;

  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvBuff;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUseNo;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvVName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes all ten child views plus the root. Only bind calls it, and only after every lookup has
   * succeeded.
   */
  private ItemBluetoothManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIss,
      @NonNull TextView tvBindTime, @NonNull TextView tvBuff, @NonNull TextView tvName,
      @NonNull TextView tvQuit, @NonNull TextView tvStatus, @NonNull TextView tvUseNo,
      @NonNull TextView tvUseTime, @NonNull TextView tvVName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivIss = ivIss;
    this.tvBindTime = tvBindTime;
    this.tvBuff = tvBuff;
    this.tvName = tvName;
    this.tvQuit = tvQuit;
    this.tvStatus = tvStatus;
    this.tvUseNo = tvUseNo;
    this.tvUseTime = tvUseTime;
    this.tvVName = tvVName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view itself. Attaching happens only
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bluetooth_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothManageBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup. When a break leaves the block, it therefore holds the
    // id that failed. For example, if both tv_buff and tv_status are absent, the tv_buff check
    // comes first, so the error names tv_buff.
    missingId: {
      id = R.id.iv_iss;
      ImageView ivIss = ViewBindings.findChildViewById(rootView, id);
      if (ivIss == null) {
        break missingId;
      }

      id = R.id.tv_bind_time;
      TextView tvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTime == null) {
        break missingId;
      }

      id = R.id.tv_buff;
      TextView tvBuff = ViewBindings.findChildViewById(rootView, id);
      if (tvBuff == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The id name has a capital Q (tv_Quit), unlike the other lowercase ids, while the field is
      // tvQuit.
      id = R.id.tv_Quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_use_no;
      TextView tvUseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseNo == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.tv_v_name;
      TextView tvVName = ViewBindings.findChildViewById(rootView, id);
      if (tvVName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when every child was found.
      return new ItemBluetoothManageBinding((LinearLayout) rootView, ivIss, tvBindTime, tvBuff,
          tvName, tvQuit, tvStatus, tvUseNo, tvUseTime, tvVName, tvVersion);
    }
    // Looks up the readable resource name for the failed id, so the message shows the id's name
    // rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
