/*
 * Binds the item_bluetooth_video layout. bind finds a YLCircleImageView and two TextViews by id
 * and stores the root LinearLayout both as rootView and as llItem. Both inflate overloads build
 * the tree and pass its root to bind, so any missing child surfaces as a NullPointerException when
 * the layout is inflated.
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

import com.android.library.YLCircleImageView;
import com.cylerex.device.R;

public final class ItemBluetoothVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView ivVideoImg;

  /**
   * Holds the root itself, not a child, so it is the same view as getRoot() returns.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemBluetoothVideoBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView ivVideoImg, @NonNull LinearLayout llItem,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVideoImg = ivVideoImg;
    this.llItem = llItem;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching happens through parent.addView when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bluetooth_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothVideoBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here with id left at the failing id. With iv_video_img present
    // but tv_desc missing, id is tv_desc when the block exits.
    missingId: {
      id = R.id.iv_video_img;
      YLCircleImageView ivVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImg == null) {
        break missingId;
      }

      // Casting the root rather than searching for it means the layout's outer element must be a
      // LinearLayout, or ClassCastException is thrown.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBluetoothVideoBinding((LinearLayout) rootView, ivVideoImg, llItem, tvDesc,
          tvTitle);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
