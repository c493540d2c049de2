/*
 * Binds the item_use_of_subsidiary_a layout to typed references to its tv_num and tv_time
 * TextViews inside a root LinearLayout. The inflate overloads inflate the layout, attach it to the
 * parent only when asked, and delegate to bind. bind resolves both children in order and either
 * returns the binding or throws a NullPointerException naming the first missing id.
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

public final class ItemUseOfSubsidiaryABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ItemUseOfSubsidiaryABinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseOfSubsidiaryABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseOfSubsidiaryABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_use_of_subsidiary_a, parent, false);
    // A true attachToParent requires a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseOfSubsidiaryABinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // The first failed lookup stores its id and breaks past the return. If tv_num is missing,
    // tv_time is never searched and the message names tv_num.
    missingId: {
      TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        id = R.id.tv_num;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other type throws ClassCastException.
      return new ItemUseOfSubsidiaryABinding((LinearLayout) rootView, tvNum, tvTime);
    }
    // Reached only through a break, so id is assigned. The resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
