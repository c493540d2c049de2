/*
 * Binds the activity_zxing_card layout to its eight required children, six ImageViews and two
 * TextViews, under a LinearLayout root. Instances come from bind, reached directly or through
 * inflate, and bind searches for the children in a fixed order, constructing the binding only when
 * every one is found. The fields are public and final, so each view is resolved once and then read
 * without further lookups.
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

public final class ActivityZxingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView ivZxing;

  @NonNull
  public final TextView tvCylerexId;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, with views it has already confirmed are non-null.
   */
  private ActivityZxingCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadIcon,
      @NonNull ImageView ivIconStore, @NonNull ImageView ivIconV, @NonNull ImageView ivIconVip,
      @NonNull ImageView ivLevel, @NonNull ImageView ivZxing, @NonNull TextView tvCylerexId,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.ivIconStore = ivIconStore;
    this.ivIconV = ivIconV;
    this.ivIconVip = ivIconVip;
    this.ivLevel = ivLevel;
    this.ivZxing = ivZxing;
    this.tvCylerexId = tvCylerexId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no layout params from one, and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached regardless of the flag. The optional addView below does the attaching,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zxing_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxingCardBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so it ends as the ID of the first absent view when the
    // block is left by a break.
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

      id = R.id.iv_zxing;
      ImageView ivZxing = ViewBindings.findChildViewById(rootView, id);
      if (ivZxing == null) {
        break missingId;
      }

      id = R.id.tv_cylerex_id;
      TextView tvCylerexId = ViewBindings.findChildViewById(rootView, id);
      if (tvCylerexId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityZxingCardBinding((LinearLayout) rootView, ivHeadIcon, ivIconStore, ivIconV,
          ivIconVip, ivLevel, ivZxing, tvCylerexId, tvName);
    }
    // Example: with iv_head_icon present and iv_icon_store absent, id is R.id.iv_icon_store, whose
    // resource name completes the message, and the six lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
