/*
 * Binds the thirty-one required views of R.layout.activity_more_remind, together with its
 * LinearLayout root, to public final fields. Most of them come in numbered groups of three (item
 * rows, set rows, icons, numbers, titles, title units, lines), plus a RecyclerView, a
 * SmartRefreshLayout from a library, and a few single text views. Both inflate overloads build the
 * tree and pass it to bind, which is also usable on an existing tree. bind searches each id in
 * turn and throws on the first one absent, so a returned binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMoreRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSet1;

  @NonNull
  public final ImageView ivSet2;

  @NonNull
  public final ImageView ivSet3;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llSet1;

  @NonNull
  public final LinearLayout llSet2;

  @NonNull
  public final LinearLayout llSet3;

  /**
   * RecyclerView and SmartRefreshLayout are bound by exact type, so a view of another class under
   * these ids fails in bind with ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvSet1;

  @NonNull
  public final TextView tvSet2;

  @NonNull
  public final TextView tvSet3;

  @NonNull
  public final TextView tvSkyHelp;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitleUnit1;

  @NonNull
  public final TextView tvTitleUnit2;

  @NonNull
  public final TextView tvTitleUnit3;

  /**
   * Unlike the groups of three, only tv_unit_1 and tv_unit_2 are bound, so a third unit view in
   * the layout would get no field here.
   */
  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  /**
   * The line views are typed as plain View, so any view class with these ids is accepted; for them
   * bind can only fail on absence, never on type.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * The private constructor takes thirty-two positional arguments, twenty of them TextView, so the
   * order in bind's call must match this list exactly. A swapped pair such as tvTitle1 and
   * tvTitleUnit1 would compile without error and silently point each field at the other's view.
   */
  private ActivityMoreRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSet1,
      @NonNull ImageView ivSet2, @NonNull ImageView ivSet3, @NonNull LinearLayout llItem1,
      @NonNull LinearLayout llItem2, @NonNull LinearLayout llItem3, @NonNull LinearLayout llSet1,
      @NonNull LinearLayout llSet2, @NonNull LinearLayout llSet3,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvContent, @NonNull TextView tvListTitle, @NonNull TextView tvNum1,
      @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvSet1,
      @NonNull TextView tvSet2, @NonNull TextView tvSet3, @NonNull TextView tvSkyHelp,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitleUnit1, @NonNull TextView tvTitleUnit2,
      @NonNull TextView tvTitleUnit3, @NonNull TextView tvUnit1, @NonNull TextView tvUnit2,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.ivSet1 = ivSet1;
    this.ivSet2 = ivSet2;
    this.ivSet3 = ivSet3;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llSet1 = llSet1;
    this.llSet2 = llSet2;
    this.llSet3 = llSet3;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tvContent = tvContent;
    this.tvListTitle = tvListTitle;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvSet1 = tvSet1;
    this.tvSet2 = tvSet2;
    this.tvSet3 = tvSet3;
    this.tvSkyHelp = tvSkyHelp;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitleUnit1 = tvTitleUnit1;
    this.tvTitleUnit2 = tvTitleUnit2;
    this.tvTitleUnit3 = tvTitleUnit3;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters come from the layout file alone and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout parameters because attachToRoot is false; addView below
    // attaches the view when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere in this labelled block skips the return and falls through to the throw
    // below, with id still set to the lookup that failed.
    missingId: {
      // Ids are searched in name order and the first null stops the search, so with several views
      // absent only the earliest is reported; if tv_num_2 and v_line_1 are both missing, the
      // message names tv_num_2 and no later id is searched.
      id = R.id.iv_set_1;
      ImageView ivSet1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSet1 == null) {
        break missingId;
      }

      id = R.id.iv_set_2;
      ImageView ivSet2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSet2 == null) {
        break missingId;
      }

      id = R.id.iv_set_3;
      ImageView ivSet3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSet3 == null) {
        break missingId;
      }

      id = R.id.ll_item_1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item_2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item_3;
      LinearLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.ll_set_1;
      LinearLayout llSet1 = ViewBindings.findChildViewById(rootView, id);
      if (llSet1 == null) {
        break missingId;
      }

      id = R.id.ll_set_2;
      LinearLayout llSet2 = ViewBindings.findChildViewById(rootView, id);
      if (llSet2 == null) {
        break missingId;
      }

      id = R.id.ll_set_3;
      LinearLayout llSet3 = ViewBindings.findChildViewById(rootView, id);
      if (llSet3 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The generic lookup casts to the assigned type, so a view with this id that is not a
      // RecyclerView throws ClassCastException here instead of reaching the null check.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_num_1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num_2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num_3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_set_1;
      TextView tvSet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet1 == null) {
        break missingId;
      }

      id = R.id.tv_set_2;
      TextView tvSet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet2 == null) {
        break missingId;
      }

      id = R.id.tv_set_3;
      TextView tvSet3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet3 == null) {
        break missingId;
      }

      id = R.id.tv_sky_help;
      TextView tvSkyHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvSkyHelp == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title_unit_1;
      TextView tvTitleUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_title_unit_2;
      TextView tvTitleUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_title_unit_3;
      TextView tvTitleUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_unit_1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit_2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      // Assigning to View needs no subclass cast, so only a missing id can break out here.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // The root is cast only after all thirty-one children are found, and it must be a
      // LinearLayout or this throws ClassCastException.
      return new ActivityMoreRemindBinding((LinearLayout) rootView, ivSet1, ivSet2, ivSet3, llItem1,
          llItem2, llItem3, llSet1, llSet2, llSet3, recyclerview, refreshLayout, tvContent,
          tvListTitle, tvNum1, tvNum2, tvNum3, tvSet1, tvSet2, tvSet3, tvSkyHelp, tvTitle1, tvTitle2,
          tvTitle3, tvTitleUnit1, tvTitleUnit2, tvTitleUnit3, tvUnit1, tvUnit2, vLine1, vLine2,
          vLine3);
    }
    // getResourceName turns the failing id into its full resource name, which makes the message
    // point at the absent entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
