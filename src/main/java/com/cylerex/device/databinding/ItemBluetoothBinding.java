/*
 * Binds the item_bluetooth layout. An inflate overload builds the view tree, and bind then looks
 * up the image and name views and wraps them with the root in one holder. The root LinearLayout is
 * stored twice, as rootView and as llItem, so both fields point at the same view.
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

public final class ItemBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIss;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  private ItemBluetoothBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIss,
      @NonNull LinearLayout llItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIss = ivIss;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root produce no layout params until
    // the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params. The add happens on
    // the next lines, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id it was
    // looking for, so the exception below names the first missing view.
    missingId: {
      id = R.id.iv_iss;
      ImageView ivIss = ViewBindings.findChildViewById(rootView, id);
      if (ivIss == null) {
        break missingId;
      }

      // No lookup is done here. The root itself must be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBluetoothBinding((LinearLayout) rootView, ivIss, llItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
