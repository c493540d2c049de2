/*
 * Binds the item_my_feed_back layout to typed references to its image, nested RecyclerView, three
 * TextViews and root LinearLayout. The inflate overloads inflate the layout and delegate to bind,
 * which resolves every child before constructing the object. If any child is missing, bind throws
 * a NullPointerException naming the first missing id. The root appears twice, as rootView and as
 * llItem1, because the root LinearLayout carries the ll_item1 id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;

public final class ItemMyFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself to this field.
   */
  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  private ItemMyFeedBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llItem1, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvContent, @NonNull TextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llItem1 = llItem1;
    this.recyclerview = recyclerview;
    this.tvContent = tvContent;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFeedBackBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Children are checked in declaration order. A break records the first missing id and skips
    // construction, so at most one id is reported even when several children are absent.
    missingId: {
      ImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
      if (ivImg == null) {
        id = R.id.iv_img;
        break missingId;
      }

      // The root itself is ll_item1, so it needs no lookup or null check. A root that is not a
      // LinearLayout fails right here with ClassCastException.
      LinearLayout llItem1 = (LinearLayout) rootView;

      // The generic lookup takes its type from the assignment. A view with this id but of another
      // class therefore throws ClassCastException instead of being reported as missing.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        id = R.id.recyclerview;
        break missingId;
      }

      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvReply = ViewBindings.findChildViewById(rootView, R.id.tv_reply);
      if (tvReply == null) {
        id = R.id.tv_reply;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      return new ItemMyFeedBackBinding((LinearLayout) rootView, ivImg, llItem1, recyclerview,
          tvContent, tvReply, tvTime);
    }
    // Only a break reaches this line, so id always holds the first missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
