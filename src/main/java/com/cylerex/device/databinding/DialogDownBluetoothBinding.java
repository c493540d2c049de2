/*
 * View binding for the dialog_down_bluetooth layout: a LinearLayout root plus eight required
 * children, namely the ll_cc and ll_full containers, a ProgressBar, the progesss_value1,
 * tv_cancel, tv_commit and tv_content text views, and the plain v_line view. inflate builds the
 * tree and delegates to bind, which checks the children in a fixed order and throws on the first
 * one missing.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;

public final class DialogDownBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCc;

  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final ProgressBar progesss1;

  @NonNull
  public final TextView progesssValue1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as a plain View, so any view class under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Only stores references: each field points at a view inside the inflated tree rather than a
   * copy.
   */
  private DialogDownBluetoothBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCc,
      @NonNull LinearLayout llFull, @NonNull ProgressBar progesss1,
      @NonNull TextView progesssValue1, @NonNull TextView tvCancel, @NonNull TextView tvCommit,
      @NonNull TextView tvContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.llCc = llCc;
    this.llFull = llFull;
    this.progesss1 = progesss1;
    this.progesssValue1 = progesssValue1;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout root itself. When
    // attachToParent is true the root is added to parent afterward, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_down_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownBluetoothBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from ll_cc through v_line. If progesss1 is absent, the block breaks with id =
    // R.id.progesss1 and the exception reports that name, leaving the later views unchecked.
    missingId: {
      id = R.id.ll_cc;
      LinearLayout llCc = ViewBindings.findChildViewById(rootView, id);
      if (llCc == null) {
        break missingId;
      }

      id = R.id.ll_full;
      LinearLayout llFull = ViewBindings.findChildViewById(rootView, id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.progesss1;
      ProgressBar progesss1 = ViewBindings.findChildViewById(rootView, id);
      if (progesss1 == null) {
        break missingId;
      }

      id = R.id.progesss_value1;
      TextView progesssValue1 = ViewBindings.findChildViewById(rootView, id);
      if (progesssValue1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new DialogDownBluetoothBinding((LinearLayout) rootView, llCc, llFull, progesss1,
          progesssValue1, tvCancel, tvCommit, tvContent, vLine);
    }
    // Only reached through a break; getResourceName turns the failing id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
