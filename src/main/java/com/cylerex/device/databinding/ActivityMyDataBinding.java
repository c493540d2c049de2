/*
 * Binds the activity_my_data layout to typed view references. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind finds eighteen required children by
 * id (two ImageViews, nine LinearLayouts and seven TextViews) and passes them, with the root, to
 * the private constructor. Because every path goes through bind, a binding object exists only
 * after all eighteen children have been found; otherwise bind throws. The fields are final and set
 * once, so callers read them directly instead of repeating id lookups.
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

/**
 * Instances come only from bind, which throws before construction if any child is absent, so no
 * field of a returned binding is ever null.
 */
public final class ActivityMyDataBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout before storing it
   * here, so it always has that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LinearLayout llAddV;

  @NonNull
  public final LinearLayout llHeadImg;

  @NonNull
  public final LinearLayout llItem5;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llModifyUserName;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llSelectAddress;

  @NonNull
  public final LinearLayout llWxLogin;

  @NonNull
  public final LinearLayout llZxingCard;

  @NonNull
  public final TextView tvAddV;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCylerexId;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWxName;

  /**
   * Private, so bind is the only way to create a binding. It stores references only and makes no
   * lookups or checks of its own.
   */
  private ActivityMyDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadImg,
      @NonNull ImageView ivLevel, @NonNull LinearLayout llAddV, @NonNull LinearLayout llHeadImg,
      @NonNull LinearLayout llItem5, @NonNull LinearLayout llLevel,
      @NonNull LinearLayout llModifyUserName, @NonNull LinearLayout llRealName,
      @NonNull LinearLayout llSelectAddress, @NonNull LinearLayout llWxLogin,
      @NonNull LinearLayout llZxingCard, @NonNull TextView tvAddV, @NonNull TextView tvAge,
      @NonNull TextView tvCylerexId, @NonNull TextView tvParentName, @NonNull TextView tvPhone,
      @NonNull TextView tvUserName, @NonNull TextView tvWxName) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.ivLevel = ivLevel;
    this.llAddV = llAddV;
    this.llHeadImg = llHeadImg;
    this.llItem5 = llItem5;
    this.llLevel = llLevel;
    this.llModifyUserName = llModifyUserName;
    this.llRealName = llRealName;
    this.llSelectAddress = llSelectAddress;
    this.llWxLogin = llWxLogin;
    this.llZxingCard = llZxingCard;
    this.tvAddV = tvAddV;
    this.tvAge = tvAge;
    this.tvCylerexId = tvCylerexId;
    this.tvParentName = tvParentName;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
    this.tvWxName = tvWxName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view yet. Attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_my_data, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single place that resolves children, so inflating and binding an existing view
    // fail the same way when a required id is absent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, for example one inflated elsewhere. The
   * root itself must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityMyDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_head_img;
      // findChildViewById is generic, so a view found under this id that is not an ImageView fails
      // with ClassCastException at this assignment, not with the missing-view error.
      ImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      // The order of lookups decides which id the error names. If both iv_level and tv_age are
      // absent, the search stops at iv_level and tv_age is never checked.
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ll_add_v;
      LinearLayout llAddV = ViewBindings.findChildViewById(rootView, id);
      if (llAddV == null) {
        break missingId;
      }

      id = R.id.ll_head_img;
      LinearLayout llHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (llHeadImg == null) {
        break missingId;
      }

      id = R.id.ll_item5;
      LinearLayout llItem5 = ViewBindings.findChildViewById(rootView, id);
      if (llItem5 == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_modify_user_name;
      LinearLayout llModifyUserName = ViewBindings.findChildViewById(rootView, id);
      if (llModifyUserName == null) {
        break missingId;
      }

      id = R.id.ll_real_name;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.ll_select_address;
      LinearLayout llSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAddress == null) {
        break missingId;
      }

      id = R.id.ll_wx_login;
      LinearLayout llWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWxLogin == null) {
        break missingId;
      }

      id = R.id.ll_zxing_card;
      LinearLayout llZxingCard = ViewBindings.findChildViewById(rootView, id);
      if (llZxingCard == null) {
        break missingId;
      }

      id = R.id.tv_add_v;
      TextView tvAddV = ViewBindings.findChildViewById(rootView, id);
      if (tvAddV == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_cylerex_id;
      TextView tvCylerexId = ViewBindings.findChildViewById(rootView, id);
      if (tvCylerexId == null) {
        break missingId;
      }

      id = R.id.tv_parent_name;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wx_name;
      TextView tvWxName = ViewBindings.findChildViewById(rootView, id);
      if (tvWxName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast of rootView here is where a
      // root that is not a LinearLayout fails.
      return new ActivityMyDataBinding((LinearLayout) rootView, ivHeadImg, ivLevel, llAddV,
          llHeadImg, llItem5, llLevel, llModifyUserName, llRealName, llSelectAddress, llWxLogin,
          llZxingCard, tvAddV, tvAge, tvCylerexId, tvParentName, tvPhone, tvUserName, tvWxName);
    }
    // id still holds the constant from the lookup that failed, and getResourceName turns it into a
    // readable resource name for the message. The block label and this local share a name, but
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with an absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
