/*
 * Binds the views of the dialog_select_bluetooth layout to typed final fields: a LinearLayout
 * root, three ImageViews, a CardView, a RecyclerView and two TextViews. Both inflate overloads end
 * in bind. bind looks up each required child by id in a fixed order, and only after all are found
 * does it call the private constructor, so every instance holds seven non-null children. If any
 * child is missing, bind throws a NullPointerException naming that view's resource and returns no
 * partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;

public final class DialogSelectBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivSelectIng;

  @NonNull
  public final ImageView ivSelectIng1;

  @NonNull
  public final CardView llCommit2;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTime;

  private DialogSelectBluetoothBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull ImageView ivSelectIng, @NonNull ImageView ivSelectIng1,
      @NonNull CardView llCommit2, @NonNull RecyclerView recycler, @NonNull TextView tvCommit,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivSelectIng = ivSelectIng;
    this.ivSelectIng1 = ivSelectIng1;
    this.llCommit2 = llCommit2;
    this.recycler = recycler;
    this.tvCommit = tvCommit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching. The parent then only supplies
    // LayoutParams for the root, and the inflater returns the root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_select_bluetooth, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBluetoothBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      // Lookup order decides the reported id. If iv_select_ing and tv_time are both absent, id
      // still holds R.id.iv_select_ing at the break, so only that view is named.
      id = R.id.iv_select_ing;
      ImageView ivSelectIng = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIng == null) {
        break missingId;
      }

      id = R.id.iv_select_ing_1;
      ImageView ivSelectIng1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIng1 == null) {
        break missingId;
      }

      id = R.id.ll_commit_2;
      CardView llCommit2 = ViewBindings.findChildViewById(rootView, id);
      if (llCommit2 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another class handed to bind throws
      // ClassCastException here.
      return new DialogSelectBluetoothBinding((LinearLayout) rootView, ivDismiss, ivSelectIng,
          ivSelectIng1, llCommit2, recycler, tvCommit, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
