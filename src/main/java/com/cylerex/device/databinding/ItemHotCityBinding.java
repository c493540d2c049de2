/*
 * Binds the item_hot_city layout, whose root is a single TextView. bind performs no child lookups.
 * It rejects a null root and stores the same TextView as both rootView and llItem.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylerex.device.R;

public final class ItemHotCityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Despite the ll prefix, this is a TextView, and it is the root itself, the same object as
   * rootView.
   */
  @NonNull
  public final TextView llItem;

  private ItemHotCityBinding(@NonNull TextView rootView, @NonNull TextView llItem) {
    this.rootView = rootView;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The addView below does, and it requires a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCityBinding bind(@NonNull View rootView) {
    // With no ids to look up, a null root is the only missing-view case, and it is reported by the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView llItem = (TextView) rootView;

    return new ItemHotCityBinding((TextView) rootView, llItem);
  }
}
