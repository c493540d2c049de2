/*
 * Binds the item_commonly_temp layout. bind fetches one ImageView and four TextViews from under
 * the root LinearLayout, in the order iv_num, tv_name, tv_num, tv_num_2, tv_num_3. If every lookup
 * succeeds, bind returns a holder with final references to those views. Otherwise it throws a
 * NullPointerException naming the first id that returned null. Both inflate overloads route
 * through bind, so the same checks apply to freshly inflated trees and to trees built elsewhere.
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

public final class ItemCommonlyTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  /**
   * Private, so callers get instances only through inflate or bind, which guarantee that every
   * argument is non-null.
   */
  private ItemCommonlyTempBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNum,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvNum2,
      @NonNull TextView tvNum3) {
    this.rootView = rootView;
    this.ivNum = ivNum;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonlyTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonlyTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the view to parent. The addView below handles that, and
    // it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_commonly_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonlyTempBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw, with id still set to that lookup. If
    // tv_num_2 and tv_num_3 are both missing, the message names tv_num_2 because it is checked
    // first.
    missingId: {
      id = R.id.iv_num;
      ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num_3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      // Unlike the child lookups, the root is cast without any check, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemCommonlyTempBinding((LinearLayout) rootView, ivNum, tvName, tvNum, tvNum2,
          tvNum3);
    }
    // Resolves the failed id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
