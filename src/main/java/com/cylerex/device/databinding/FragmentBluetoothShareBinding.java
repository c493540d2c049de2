/*
 * View binding for the fragment_bluetooth_share layout: a LinearLayout root with eight required
 * children. These are a RelativeLayout with id fragment, six ImageViews (iv_bg, iv_down, iv_reslf,
 * iv_share, iv_user_head_img, iv_zxing) and the text view tv_text. inflate builds the tree and
 * calls bind, which resolves each child and throws on the first one it cannot find.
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

import com.cylerex.device.R;

public final class FragmentBluetoothShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout bound from the id fragment; if the layout holds another class under that id,
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout fragment;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivReslf;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUserHeadImg;

  @NonNull
  public final ImageView ivZxing;

  @NonNull
  public final TextView tvText;

  /**
   * Private: instances come only from bind, after all eight children were found.
   */
  private FragmentBluetoothShareBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragment, @NonNull ImageView ivBg, @NonNull ImageView ivDown,
      @NonNull ImageView ivReslf, @NonNull ImageView ivShare, @NonNull ImageView ivUserHeadImg,
      @NonNull ImageView ivZxing, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.ivBg = ivBg;
    this.ivDown = ivDown;
    this.ivReslf = ivReslf;
    this.ivShare = ivShare;
    this.ivUserHeadImg = ivUserHeadImg;
    this.ivZxing = ivZxing;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluetoothShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluetoothShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the return value, which bind
    // expects; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_bluetooth_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBluetoothShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup. If iv_share is absent, the labeled break leaves
    // id = R.id.iv_share and the message names iv_share; iv_user_head_img, iv_zxing and tv_text
    // are then not checked.
    missingId: {
      id = R.id.fragment;
      RelativeLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_reslf;
      ImageView ivReslf = ViewBindings.findChildViewById(rootView, id);
      if (ivReslf == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_user_head_img;
      ImageView ivUserHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_zxing;
      ImageView ivZxing = ViewBindings.findChildViewById(rootView, id);
      if (ivZxing == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast throws otherwise.
      return new FragmentBluetoothShareBinding((LinearLayout) rootView, fragment, ivBg, ivDown,
          ivReslf, ivShare, ivUserHeadImg, ivZxing, tvText);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
