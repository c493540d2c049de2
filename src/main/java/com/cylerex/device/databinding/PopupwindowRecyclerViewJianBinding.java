/*
 * Wraps the popupwindow_recycler_view_jian layout, whose RelativeLayout root holds an ImageView
 * and a RecyclerView. Callers get an instance from inflate or bind. bind looks up ivJian and then
 * recycler and throws, naming the first one absent, so both public fields are set once
 * construction succeeds.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;

public final class PopupwindowRecyclerViewJianBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.iv_jian. The layout must declare it as an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ivJian;

  @NonNull
  public final RecyclerView recycler;

  private PopupwindowRecyclerViewJianBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivJian, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.ivJian = ivJian;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowRecyclerViewJianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowRecyclerViewJianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is the view bind expects. addView attaches it afterwards when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.popupwindow_recycler_view_jian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowRecyclerViewJianBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_jian;
      ImageView ivJian = ViewBindings.findChildViewById(rootView, id);
      if (ivJian == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a RelativeLayout or this cast
      // throws.
      return new PopupwindowRecyclerViewJianBinding((RelativeLayout) rootView, ivJian, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
