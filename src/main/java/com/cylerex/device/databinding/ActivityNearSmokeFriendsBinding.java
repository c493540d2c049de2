/*
 * Binds the activity_near_smoke_friends layout. inflate builds the tree, and bind collects ten
 * children before the private constructor stores them. The children include a RecyclerView, a
 * SmartRefreshLayout and two references typed only as View. Construction happens only after all
 * ten lookups succeed, so no field of a returned binding is null. At the first missing id, bind
 * throws with that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNearSmokeFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitile;

  /**
   * Typed as View, so bind accepts any widget class under status_bar_view and checks only that it
   * is present.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitleText;

  /**
   * Also a plain View, found by id like the others; bind checks nothing about its size or kind.
   */
  @NonNull
  public final View vLine;

  private ActivityNearSmokeFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFinish, @NonNull ImageView ivOther, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitile,
      @NonNull View statusBarView, @NonNull TextView tvContent, @NonNull TextView tvOther,
      @NonNull TextView tvTitleText, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.ivOther = ivOther;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlTitile = rlTitile;
    this.statusBarView = statusBarView;
    this.tvContent = tvContent;
    this.tvOther = tvOther;
    this.tvTitleText = tvTitleText;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearSmokeFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearSmokeFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_near_smoke_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearSmokeFriendsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The refresh layout is looked up as an independent child; this code does not check whether
      // recyclerview sits inside it.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_titile;
      RelativeLayout rlTitile = ViewBindings.findChildViewById(rootView, id);
      if (rlTitile == null) {
        break missingId;
      }

      // Assigning to View needs no narrowing cast, so unlike the typed lookups this one can fail
      // only by the view being absent.
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All ten references are non-null here. The root is cast to LinearLayout, so a layout with a
      // different root type throws at this line.
      return new ActivityNearSmokeFriendsBinding((LinearLayout) rootView, ivFinish, ivOther,
          recyclerview, refreshLayout, rlTitile, statusBarView, tvContent, tvOther, tvTitleText,
          vLine);
    }
    // id names the first lookup that returned null. For example, with rl_titile and v_line both
    // absent, the message names rl_titile, because lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
