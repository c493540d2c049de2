/*
 * Gives typed access to the views of the activity_about layout, so callers do not repeat view
 * lookups. Both inflate methods build the view tree from that layout and pass its root to bind.
 * bind resolves nine required child ids in a fixed order, then either builds an instance holding
 * all of them or throws. The constructor is private, so every field of a built object refers to a
 * view found under the same root.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the passed view to
   * LinearLayout, so a layout whose top element is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is never null on a built instance, because bind throws
   * before the constructor runs when any lookup fails.
   */
  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final LinearLayout llItem5;

  @NonNull
  public final LinearLayout llUpdataApp;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionStr;

  /**
   * Only bind calls this, after all nine lookups have succeeded.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadIcon,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llItem2,
      @NonNull LinearLayout llItem3, @NonNull LinearLayout llItem4, @NonNull LinearLayout llItem5,
      @NonNull LinearLayout llUpdataApp, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionStr) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.llCancel = llCancel;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.llItem5 = llItem5;
    this.llUpdataApp = llUpdataApp;
    this.tvVersion = tvVersion;
    this.tvVersionStr = tvVersionStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_item2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item3;
      LinearLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.ll_item4;
      LinearLayout llItem4 = ViewBindings.findChildViewById(rootView, id);
      if (llItem4 == null) {
        break missingId;
      }

      id = R.id.ll_item5;
      LinearLayout llItem5 = ViewBindings.findChildViewById(rootView, id);
      if (llItem5 == null) {
        break missingId;
      }

      id = R.id.ll_updata_app;
      LinearLayout llUpdataApp = ViewBindings.findChildViewById(rootView, id);
      if (llUpdataApp == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_str;
      TextView tvVersionStr = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionStr == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, ivHeadIcon, llCancel, llItem2,
          llItem3, llItem4, llItem5, llUpdataApp, tvVersion, tvVersionStr);
    }
    // This line is reached only through a break, so id holds the first child that was not found;
    // if ll_cancel is absent, the message names ll_cancel even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
