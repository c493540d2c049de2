/*
 * Holds the three required children of the activity_video_share layout, an ImageView, a
 * MagicIndicator and a ViewPager, under a LinearLayout root. inflate builds the tree and calls
 * bind, and bind looks the children up in the order ivFinish, magicIndicator, viewPager, stopping
 * at the first one absent. A returned binding therefore always has all three fields set.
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
import androidx.viewpager.widget.ViewPager;

import com.cylerex.device.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityVideoShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityVideoShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFinish,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_share, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked to attach, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoShareBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the error path below can report which one was
    // absent.
    int id;
    missingId: {
      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityVideoShareBinding((LinearLayout) rootView, ivFinish, magicIndicator,
          viewPager);
    }
    // Example: a layout that has iv_finish but lacks magic_indicator breaks out with id equal to
    // R.id.magic_indicator, so the message names it and view_pager goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
