/*
 * Binds the activity_feedback layout, exposing an EditText, two ImageViews, a RecyclerView and two
 * TextViews under a LinearLayout root. inflate creates the tree from the layout and hands its root
 * to bind. bind looks up the six ids in declaration order, then returns a complete binding or
 * throws with the first missing id's resource name.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the argument to bind after a cast, so a non-LinearLayout root fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null, as are the other public fields, because the constructor runs only after every lookup
   * returns a view.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAgree1;

  @NonNull
  public final ImageView ivAgree2;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContentNum;

  /**
   * Callable only from bind, once all six children have been found.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivAgree1, @NonNull ImageView ivAgree2,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvCommit,
      @NonNull TextView tvContentNum) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAgree1 = ivAgree1;
    this.ivAgree2 = ivAgree2;
    this.recyclerview = recyclerview;
    this.tvCommit = tvCommit;
    this.tvContentNum = tvContentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; attaching happens in
    // the next step, if requested.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_agree1;
      ImageView ivAgree1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree1 == null) {
        break missingId;
      }

      id = R.id.iv_agree2;
      ImageView ivAgree2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree2 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, etContent, ivAgree1, ivAgree2,
          recyclerview, tvCommit, tvContentNum);
    }
    // id holds the value set just before the failed lookup, so a missing iv_agree2 is reported as
    // iv_agree2 even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
