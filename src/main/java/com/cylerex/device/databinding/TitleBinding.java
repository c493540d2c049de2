/*
 * Wraps the title layout: a LinearLayout root with two ImageViews, three TextViews, a
 * RelativeLayout and a plain View, all required. inflate creates the tree from R.layout.title and
 * hands it to bind. bind resolves each id in field order and either constructs the binding with
 * all seven children or throws a NullPointerException naming the first one missing. getRoot
 * returns the LinearLayout for callers to place on screen.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;

public final class TitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivOther;

  /**
   * Found by id among the root's descendants; unlike ivFinish and the others, it is a container
   * rather than a leaf view.
   */
  @NonNull
  public final RelativeLayout rlTitile;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOther2;

  @NonNull
  public final TextView tvTitleText;

  /**
   * Typed as plain View, so a view of any class carrying id v_line satisfies the lookup and no
   * cast can fail.
   */
  @NonNull
  public final View vLine;

  private TitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFinish,
      @NonNull ImageView ivOther, @NonNull RelativeLayout rlTitile, @NonNull TextView tvOther,
      @NonNull TextView tvOther2, @NonNull TextView tvTitleText, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.ivOther = ivOther;
    this.rlTitile = rlTitile;
    this.tvOther = tvOther;
    this.tvOther2 = tvOther2;
    this.tvTitleText = tvTitleText;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes give no layout params until the caller adds
   * getRoot() to a container.
   */
  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; addView attaches afterwards, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.rl_titile;
      RelativeLayout rlTitile = ViewBindings.findChildViewById(rootView, id);
      if (rlTitile == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // Checked after tv_other. If the layout lacks it, the exception text is Missing required
      // view with ID: followed by a name ending in id/tv_other_2.
      id = R.id.tv_other_2;
      TextView tvOther2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOther2 == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast is the last check: a root that is not a LinearLayout passes all seven lookups and
      // then fails here with ClassCastException.
      return new TitleBinding((LinearLayout) rootView, ivFinish, ivOther, rlTitile, tvOther,
          tvOther2, tvTitleText, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
