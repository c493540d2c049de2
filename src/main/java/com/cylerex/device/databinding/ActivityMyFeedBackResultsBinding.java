/*
 * Binds the activity_my_feed_back_results layout. Either inflate overload inflates that layout and
 * passes its root to bind. bind resolves ten required children (one ImageView, two LinearLayouts,
 * one RecyclerView and six TextViews) and hands them to the private constructor. A binding is
 * built only when every lookup succeeds; the first missing one ends in an exception naming its id.
 * The public final fields then give callers direct access without further id lookups.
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

public final class ActivityMyFeedBackResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llReply;

  /**
   * Holds the view only. Nothing here sets an adapter or layout manager, so the caller must supply
   * them.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvBuff;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyBuff;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpTime;

  private ActivityMyFeedBackResultsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImg, @NonNull LinearLayout llItem1, @NonNull LinearLayout llReply,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvBuff, @NonNull TextView tvContent,
      @NonNull TextView tvReply, @NonNull TextView tvReplyBuff, @NonNull TextView tvTime,
      @NonNull TextView tvUpTime) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llItem1 = llItem1;
    this.llReply = llReply;
    this.recyclerview = recyclerview;
    this.tvBuff = tvBuff;
    this.tvContent = tvContent;
    this.tvReply = tvReply;
    this.tvReplyBuff = tvReplyBuff;
    this.tvTime = tvTime;
    this.tvUpTime = tvUpTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFeedBackResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFeedBackResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked for, is done next by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_feed_back_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFeedBackResultsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_item1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      // The RecyclerView is found like any other child. A null result means no view under rootView
      // has this id, and the search ends here.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_buff;
      TextView tvBuff = ViewBindings.findChildViewById(rootView, id);
      if (tvBuff == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_buff;
      TextView tvReplyBuff = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyBuff == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_up_time;
      TextView tvUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTime == null) {
        break missingId;
      }

      // Every local is non-null at this point, which matches the @NonNull fields. The root must be
      // a LinearLayout, or this cast throws.
      return new ActivityMyFeedBackResultsBinding((LinearLayout) rootView, ivImg, llItem1, llReply,
          recyclerview, tvBuff, tvContent, tvReply, tvReplyBuff, tvTime, tvUpTime);
    }
    // Example: if only tv_time is absent, the eight earlier lookups succeed, id holds the tv_time
    // constant, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
