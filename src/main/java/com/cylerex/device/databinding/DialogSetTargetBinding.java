/*
 * Binds the dialog_set_target layout, a LinearLayout root holding one EditText and three
 * TextViews, to typed final fields. Inflation always goes through bind, which resolves the four
 * children in order. It builds the binding only when all four are found; otherwise it throws a
 * NullPointerException that names the first missing one.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;

public final class DialogSetTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which guarantees that every field is non-null.
   */
  private DialogSetTargetBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserName,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the root gets them
    // only when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetTargetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_user_name;
      // The view is cast to the local's type. A view found with this id that is not an EditText
      // throws ClassCastException instead of being skipped.
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSetTargetBinding((LinearLayout) rootView, etUserName, tvCancel, tvCommit,
          tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows a readable
    // name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
