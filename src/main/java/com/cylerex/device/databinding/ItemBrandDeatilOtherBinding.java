/*
 * Binds the item_brand_deatil_other layout. bind finds a YLCircleImageView, a nested LinearLayout
 * and two TextViews by id. The outer LinearLayout root serves as both rootView and llItem, while
 * llItem1 is a separate child found under ll_item_1. Lookups run in a fixed order, and the first
 * one that returns null ends bind with a NullPointerException naming that id.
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

public final class ItemBrandDeatilOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView ivImg1;

  /**
   * Same object as rootView. Unlike llItem1, this one is not found by id.
   */
  @NonNull
  public final LinearLayout llItem;

  /**
   * A child LinearLayout found under ll_item_1, distinct from the root.
   */
  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvTime1;

  private ItemBrandDeatilOtherBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView ivImg1, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llItem1, @NonNull TextView tvName1, @NonNull TextView tvTime1) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.llItem = llItem;
    this.llItem1 = llItem1;
    this.tvName1 = tvName1;
    this.tvTime1 = tvTime1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandDeatilOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandDeatilOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the parent only shapes layout params. The
    // optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_deatil_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandDeatilOtherBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup currently being tried, so when a break leaves the block it names
    // the view that was missing. For example, a layout lacking tv_name_1 reaches the throw with id
    // equal to tv_name_1.
    missingId: {
      id = R.id.iv_img_1;
      YLCircleImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      // The cast happens before ll_item_1 is searched, so a non-LinearLayout root throws
      // ClassCastException before any later child is checked.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_item_1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      return new ItemBrandDeatilOtherBinding((LinearLayout) rootView, ivImg1, llItem, llItem1,
          tvName1, tvTime1);
    }
    // Turns the failed numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
