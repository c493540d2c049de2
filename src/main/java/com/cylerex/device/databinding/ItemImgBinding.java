/*
 * Binds the item_img layout. bind finds a YLCircleImageView and an ImageView by id, then stores
 * the root LinearLayout both as rootView and as llItem1. The first failed lookup ends bind with a
 * NullPointerException naming that id. Both inflate overloads pass their freshly built root
 * through the same bind checks.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.library.YLCircleImageView;
import com.cylerex.device.R;

public final class ItemImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  /**
   * The root itself, not a child found by id, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llItem1;

  private ItemImgBinding(@NonNull LinearLayout rootView, @NonNull YLCircleImageView ivImg,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llItem1) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.llItem1 = llItem1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred to the addView below, which requires a non-null parent when
    // attachToParent is true. The parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup being tried when a break happens. If only iv_play is missing, iv_img
    // passes and the error names iv_play.
    missingId: {
      id = R.id.iv_img;
      YLCircleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a LinearLayout surfaces as
      // ClassCastException only once both children have been found.
      LinearLayout llItem1 = (LinearLayout) rootView;

      return new ItemImgBinding((LinearLayout) rootView, ivImg, ivPlay, llItem1);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
