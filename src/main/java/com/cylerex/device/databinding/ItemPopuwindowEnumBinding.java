/*
 * Binds the item_popuwindow_enum layout to typed references to its root LinearLayout, exposed as
 * llItem, and to its tv_item1 TextView. The inflate overloads inflate the layout, optionally add
 * it to the parent, and call bind. bind resolves the single child, throws a NullPointerException
 * naming the resource when it is absent, and otherwise builds the binding.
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

public final class ItemPopuwindowEnumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root itself.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvItem1;

  private ItemPopuwindowEnumBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvItem1) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvItem1 = tvItem1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopuwindowEnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopuwindowEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popuwindow_enum, parent, false);
    // The parent must be non-null whenever attachToParent is true, because it is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopuwindowEnumBinding bind(@NonNull View rootView) {
    // The root doubles as ll_item, so it needs no lookup. A root that is not a LinearLayout throws
    // ClassCastException before the child is searched.
    LinearLayout llItem = (LinearLayout) rootView;

    // With only one required child, bind checks it directly instead of using a labelled block.
    TextView tvItem1 = ViewBindings.findChildViewById(rootView, R.id.tv_item1);
    if (tvItem1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.tv_item1)));
    }

    return new ItemPopuwindowEnumBinding((LinearLayout) rootView, llItem, tvItem1);
  }
}
