/*
 * Binds the item_nothing layout to typed references to its iv_commit ImageView, tv_text TextView
 * and root LinearLayout. The inflate overloads inflate the layout, attach it to the parent only
 * when asked, and delegate to bind. bind verifies both children in order and throws a
 * NullPointerException naming the first missing id. The root is exposed both through getRoot and
 * as llItem1.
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

public final class ItemNothingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommit;

  /**
   * The same object as rootView, because the root LinearLayout carries the ll_item1 id.
   */
  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final TextView tvText;

  private ItemNothingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommit,
      @NonNull LinearLayout llItem1, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivCommit = ivCommit;
    this.llItem1 = llItem1;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nothing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNothingBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // The first failed lookup records its id and breaks out, so the return is skipped. If
    // iv_commit is missing, tv_text is never searched.
    missingId: {
      ImageView ivCommit = ViewBindings.findChildViewById(rootView, R.id.iv_commit);
      if (ivCommit == null) {
        id = R.id.iv_commit;
        break missingId;
      }

      // Comes from the root, so it needs no lookup. A root of another type fails here with
      // ClassCastException.
      LinearLayout llItem1 = (LinearLayout) rootView;

      TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
      if (tvText == null) {
        id = R.id.tv_text;
        break missingId;
      }

      return new ItemNothingBinding((LinearLayout) rootView, ivCommit, llItem1, tvText);
    }
    // Reached only through a break, so id is set. getResourceName turns the id into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
