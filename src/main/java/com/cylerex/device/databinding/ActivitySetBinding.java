/*
 * Holds the eleven child views of the activity_set layout in final fields, each found once so
 * callers need no repeated lookups. Callers either call inflate, which builds the layout and hands
 * its root to bind, or call bind on a root they already have. bind checks the views in a fixed
 * order and throws on the first one absent, and getRoot returns the top LinearLayout.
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

import com.cylerex.device.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llCleanCache;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llSwitchUser;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final SwitchButton sbIos;

  @NonNull
  public final TextView tvCleanCache;

  /**
   * Private, so every instance comes from bind, which passes in only views it has already found to
   * be non-null.
   */
  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llCleanCache,
      @NonNull LinearLayout llItem1, @NonNull LinearLayout llLogo, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llSwitchUser,
      @NonNull LinearLayout llVideo, @NonNull SwitchButton sbIos, @NonNull TextView tvCleanCache) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llCancel = llCancel;
    this.llCleanCache = llCleanCache;
    this.llItem1 = llItem1;
    this.llLogo = llLogo;
    this.llLogout = llLogout;
    this.llMoney = llMoney;
    this.llSwitchUser = llSwitchUser;
    this.llVideo = llVideo;
    this.sbIos = sbIos;
    this.tvCleanCache = tvCleanCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // own layout_ attributes in the XML are dropped and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so it can build
    // matching layout params for the root, and the caller's flag decides the add on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      // Precondition: asking to attach with a null parent throws a NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labeled block giving one exit for all missing views: any failed check breaks out past the
    // return to the error path.
    missingId: {
      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_clean_cache;
      LinearLayout llCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (llCleanCache == null) {
        break missingId;
      }

      id = R.id.ll_item1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_switch_user;
      LinearLayout llSwitchUser = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchUser == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.sb_ios;
      SwitchButton sbIos = ViewBindings.findChildViewById(rootView, id);
      if (sbIos == null) {
        break missingId;
      }

      id = R.id.tv_clean_cache;
      TextView tvCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanCache == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast assumes the given root is a
      // LinearLayout, and another root type throws ClassCastException.
      return new ActivitySetBinding((LinearLayout) rootView, llAbout, llCancel, llCleanCache,
          llItem1, llLogo, llLogout, llMoney, llSwitchUser, llVideo, sbIos, tvCleanCache);
    }
    // Example: if ll_about and ll_cancel are found but ll_clean_cache is not, id holds
    // R.id.ll_clean_cache and its resource name goes into the message, while the eight views after
    // it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
