/*
 * Binds the views of the fragment_main_bluetooth_a layout to typed, final fields, so callers reach
 * each widget without their own findViewById calls. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or pass an already inflated root straight
 * to bind. bind looks up each required ID in a fixed order and builds the object only when every
 * one is found. The first missing ID aborts with a NullPointerException that names it. Once built,
 * the object only holds references: getRoot returns the LinearLayout root, and the public fields
 * expose its descendants.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;
import com.cylerex.device.view.ArcSeekBar;
import com.cylerex.device.view.MyLoader;
import com.cylerex.device.view.VerticalScrollLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Immutable holder: every field is final and set once in the constructor, so a binding stays tied
 * to the one view tree it was built from, and inflating again yields a new instance.
 */
public final class FragmentMainBluetoothABinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same view passed to bind and cast
   * there to LinearLayout, so a root of another type fails with ClassCastException before this
   * field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First view bind looks up, by R.id.appbar. If it is absent, the exception names this ID and no
   * later view is checked.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Found under R.id.arcSeekBar1 as the app's own ArcSeekBar type. findChildViewById is generic,
   * so a view with this ID of another class would fail with ClassCastException at the assignment
   * in bind rather than returning null and taking the break.
   */
  @NonNull
  public final ArcSeekBar arcSeekBar1;

  /**
   * Banner widget from the com.youth.banner library, bound by R.id.banner.
   */
  @NonNull
  public final Banner banner;

  /**
   * Material CollapsingToolbarLayout under R.id.collapsingToolbarLayout. It and appbar are
   * separate lookups, and nothing here checks how they are nested.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * The ImageView fields from here to ivUserImg4 each match an ID with the underscores removed and
   * the next letter capitalized; for example, this one comes from iv_blue_cd_ing.
   */
  @NonNull
  public final ImageView ivBlueCdIng;

  @NonNull
  public final ImageView ivBlueIc1;

  @NonNull
  public final ImageView ivBlueIc2;

  /**
   * Bound to R.id.iv_blue_ic_2_1, so the 21 in the name is the two segments 2 and 1. ivBlueIc2 is
   * a separate view under iv_blue_ic_2.
   */
  @NonNull
  public final ImageView ivBlueIc21;

  @NonNull
  public final ImageView ivBlueIc3;

  @NonNull
  public final ImageView ivBlueIc4;

  @NonNull
  public final ImageView ivBlueIc5;

  @NonNull
  public final ImageView ivBlueIc6;

  @NonNull
  public final ImageView ivBlueIng;

  @NonNull
  public final ImageView ivBlueIng1;

  @NonNull
  public final ImageView ivBlueNo;

  @NonNull
  public final ImageView ivBlueToothMore;

  @NonNull
  public final ImageView ivBlueToothMore1;

  @NonNull
  public final ImageView ivCharing;

  @NonNull
  public final ImageView ivSeekbar;

  /**
   * ivUserHeadImg and ivUserImg through ivUserImg4 are six separate ImageViews. ivUserImg has no
   * number and uses a different ID from ivUserImg1.
   */
  @NonNull
  public final ImageView ivUserHeadImg;

  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final ImageView ivUserImg1;

  @NonNull
  public final ImageView ivUserImg2;

  @NonNull
  public final ImageView ivUserImg3;

  @NonNull
  public final ImageView ivUserImg4;

  /**
   * Declared as FrameLayout, although llBlue2 beside it is a LinearLayout. bind assigns the view
   * under R.id.ll_blue_1 to this type, so changing that element's class in the layout requires
   * changing the type here as well.
   */
  @NonNull
  public final FrameLayout llBlue1;

  @NonNull
  public final LinearLayout llBlue2;

  @NonNull
  public final LinearLayout llBlueIc21;

  @NonNull
  public final LinearLayout llBlueToothMore;

  @NonNull
  public final LinearLayout llBlueToothMore1;

  @NonNull
  public final LinearLayout llColk;

  /**
   * The three CardView fields, llCommit1 to llCommit3, map to R.id.ll_commit_1 to ll_commit_3 and
   * are looked up in that order.
   */
  @NonNull
  public final CardView llCommit1;

  @NonNull
  public final CardView llCommit2;

  @NonNull
  public final CardView llCommit3;

  /**
   * The app's own MyLoader view, bound by R.id.myloader.
   */
  @NonNull
  public final MyLoader myloader;

  /**
   * SmartRefreshLayout from the com.scwang.smart.refresh library, bound by R.id.refreshLayout, an
   * ID written in camel case unlike most IDs here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rlBlueToothClose and rlBlueToothOpen are both RelativeLayout and both required. bind fails if
   * either ID is absent from the layout, while a hidden view still counts as present, because the
   * lookup does not depend on visibility.
   */
  @NonNull
  public final RelativeLayout rlBlueToothClose;

  @NonNull
  public final RelativeLayout rlBlueToothOpen;

  /**
   * Two instances of the app's VerticalScrollLayout, under R.id.scroll_layout and
   * R.id.scroll_layout_2.
   */
  @NonNull
  public final VerticalScrollLayout scrollLayout;

  @NonNull
  public final VerticalScrollLayout scrollLayout2;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.status_bar_view; only its
   * absence triggers the exception.
   */
  @NonNull
  public final View statusBarView;

  /**
   * The TextView fields from here to tvUseData follow the same rule: one required ID apiece,
   * checked in bind in the order they are declared.
   */
  @NonNull
  public final TextView tvBlueBuff;

  @NonNull
  public final TextView tvBlueIng;

  /**
   * Bound to R.id.tv_blue_no_againConnect, an ID that mixes underscores and camel case. The field
   * name joins both parts.
   */
  @NonNull
  public final TextView tvBlueNoAgainConnect;

  @NonNull
  public final TextView tvBlueToothName;

  @NonNull
  public final TextView tvBlueToothName1;

  @NonNull
  public final TextView tvExcRemind;

  /**
   * Bound to R.id.tv_frequentlyUse.
   */
  @NonNull
  public final TextView tvFrequentlyUse;

  @NonNull
  public final TextView tvGetClouds;

  @NonNull
  public final TextView tvHelpText1;

  @NonNull
  public final TextView tvHelpText2;

  @NonNull
  public final TextView tvHelpText3;

  @NonNull
  public final TextView tvHelpText4;

  @NonNull
  public final TextView tvSmokingBrief;

  @NonNull
  public final TextView tvSmokingBrief1;

  @NonNull
  public final TextView tvSmokingNick;

  @NonNull
  public final TextView tvSmokingNick1;

  @NonNull
  public final TextView tvSmokingTime;

  /**
   * tvTemp1 to tvTemp7 map to R.id.tv_temp_1 to tv_temp_7 and are checked in ascending order. If
   * several are missing, for example tv_temp_3 and tv_temp_6, the exception names tv_temp_3.
   */
  @NonNull
  public final TextView tvTemp1;

  @NonNull
  public final TextView tvTemp2;

  @NonNull
  public final TextView tvTemp3;

  @NonNull
  public final TextView tvTemp4;

  @NonNull
  public final TextView tvTemp5;

  @NonNull
  public final TextView tvTemp6;

  @NonNull
  public final TextView tvTemp7;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvUpTooth;

  @NonNull
  public final TextView tvUseData;

  /**
   * vBlueIc21 and vBlueIc22 are plain Views under R.id.v_blue_ic_2_1 and v_blue_ic_2_2. They are
   * the last two lookups in bind, so reaching them means every earlier view was found.
   */
  @NonNull
  public final View vBlueIc21;

  @NonNull
  public final View vBlueIc22;

  private FragmentMainBluetoothABinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ArcSeekBar arcSeekBar1, @NonNull Banner banner,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivBlueCdIng,
      @NonNull ImageView ivBlueIc1, @NonNull ImageView ivBlueIc2, @NonNull ImageView ivBlueIc21,
      @NonNull ImageView ivBlueIc3, @NonNull ImageView ivBlueIc4, @NonNull ImageView ivBlueIc5,
      @NonNull ImageView ivBlueIc6, @NonNull ImageView ivBlueIng, @NonNull ImageView ivBlueIng1,
      @NonNull ImageView ivBlueNo, @NonNull ImageView ivBlueToothMore,
      @NonNull ImageView ivBlueToothMore1, @NonNull ImageView ivCharing,
      @NonNull ImageView ivSeekbar, @NonNull ImageView ivUserHeadImg,
      @NonNull ImageView ivUserImg, @NonNull ImageView ivUserImg1, @NonNull ImageView ivUserImg2,
      @NonNull ImageView ivUserImg3, @NonNull ImageView ivUserImg4, @NonNull FrameLayout llBlue1,
      @NonNull LinearLayout llBlue2, @NonNull LinearLayout llBlueIc21,
      @NonNull LinearLayout llBlueToothMore, @NonNull LinearLayout llBlueToothMore1,
      @NonNull LinearLayout llColk, @NonNull CardView llCommit1, @NonNull CardView llCommit2,
      @NonNull CardView llCommit3, @NonNull MyLoader myloader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlBlueToothClose,
      @NonNull RelativeLayout rlBlueToothOpen, @NonNull VerticalScrollLayout scrollLayout,
      @NonNull VerticalScrollLayout scrollLayout2, @NonNull View statusBarView,
      @NonNull TextView tvBlueBuff, @NonNull TextView tvBlueIng,
      @NonNull TextView tvBlueNoAgainConnect, @NonNull TextView tvBlueToothName,
      @NonNull TextView tvBlueToothName1, @NonNull TextView tvExcRemind,
      @NonNull TextView tvFrequentlyUse, @NonNull TextView tvGetClouds,
      @NonNull TextView tvHelpText1, @NonNull TextView tvHelpText2, @NonNull TextView tvHelpText3,
      @NonNull TextView tvHelpText4, @NonNull TextView tvSmokingBrief,
      @NonNull TextView tvSmokingBrief1, @NonNull TextView tvSmokingNick,
      @NonNull TextView tvSmokingNick1, @NonNull TextView tvSmokingTime, @NonNull TextView tvTemp1,
      @NonNull TextView tvTemp2, @NonNull TextView tvTemp3, @NonNull TextView tvTemp4,
      @NonNull TextView tvTemp5, @NonNull TextView tvTemp6, @NonNull TextView tvTemp7,
      @NonNull TextView tvTemperature, @NonNull TextView tvUpTooth, @NonNull TextView tvUseData,
      @NonNull View vBlueIc21, @NonNull View vBlueIc22) {
    // Each field takes the argument of the same name. The order of assignment has no effect, since
    // nothing here reads the views.
    this.rootView = rootView;
    this.appbar = appbar;
    this.arcSeekBar1 = arcSeekBar1;
    this.banner = banner;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBlueCdIng = ivBlueCdIng;
    this.ivBlueIc1 = ivBlueIc1;
    this.ivBlueIc2 = ivBlueIc2;
    this.ivBlueIc21 = ivBlueIc21;
    this.ivBlueIc3 = ivBlueIc3;
    this.ivBlueIc4 = ivBlueIc4;
    this.ivBlueIc5 = ivBlueIc5;
    this.ivBlueIc6 = ivBlueIc6;
    this.ivBlueIng = ivBlueIng;
    this.ivBlueIng1 = ivBlueIng1;
    this.ivBlueNo = ivBlueNo;
    this.ivBlueToothMore = ivBlueToothMore;
    this.ivBlueToothMore1 = ivBlueToothMore1;
    this.ivCharing = ivCharing;
    this.ivSeekbar = ivSeekbar;
    this.ivUserHeadImg = ivUserHeadImg;
    this.ivUserImg = ivUserImg;
    this.ivUserImg1 = ivUserImg1;
    this.ivUserImg2 = ivUserImg2;
    this.ivUserImg3 = ivUserImg3;
    this.ivUserImg4 = ivUserImg4;
    this.llBlue1 = llBlue1;
    this.llBlue2 = llBlue2;
    this.llBlueIc21 = llBlueIc21;
    this.llBlueToothMore = llBlueToothMore;
    this.llBlueToothMore1 = llBlueToothMore1;
    this.llColk = llColk;
    this.llCommit1 = llCommit1;
    this.llCommit2 = llCommit2;
    this.llCommit3 = llCommit3;
    this.myloader = myloader;
    this.refreshLayout = refreshLayout;
    this.rlBlueToothClose = rlBlueToothClose;
    this.rlBlueToothOpen = rlBlueToothOpen;
    this.scrollLayout = scrollLayout;
    this.scrollLayout2 = scrollLayout2;
    this.statusBarView = statusBarView;
    this.tvBlueBuff = tvBlueBuff;
    this.tvBlueIng = tvBlueIng;
    this.tvBlueNoAgainConnect = tvBlueNoAgainConnect;
    this.tvBlueToothName = tvBlueToothName;
    this.tvBlueToothName1 = tvBlueToothName1;
    this.tvExcRemind = tvExcRemind;
    this.tvFrequentlyUse = tvFrequentlyUse;
    this.tvGetClouds = tvGetClouds;
    this.tvHelpText1 = tvHelpText1;
    this.tvHelpText2 = tvHelpText2;
    this.tvHelpText3 = tvHelpText3;
    this.tvHelpText4 = tvHelpText4;
    this.tvSmokingBrief = tvSmokingBrief;
    this.tvSmokingBrief1 = tvSmokingBrief1;
    this.tvSmokingNick = tvSmokingNick;
    this.tvSmokingNick1 = tvSmokingNick1;
    this.tvSmokingTime = tvSmokingTime;
    this.tvTemp1 = tvTemp1;
    this.tvTemp2 = tvTemp2;
    this.tvTemp3 = tvTemp3;
    this.tvTemp4 = tvTemp4;
    this.tvTemp5 = tvTemp5;
    this.tvTemp6 = tvTemp6;
    this.tvTemp7 = tvTemp7;
    this.tvTemperature = tvTemperature;
    this.tvUpTooth = tvUpTooth;
    this.tvUseData = tvUseData;
    this.vBlueIc21 = vBlueIc21;
    this.vBlueIc22 = vBlueIc22;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentMainBluetoothABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. With false, parent may be null and only affects layout params.
   */
  @NonNull
  public static FragmentMainBluetoothABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, LayoutInflater.inflate
    // would return the parent rather than the layout's root, and bind needs the root. Passing
    // parent still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_main_bluetooth_a, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a view is missing, the exception is thrown after the
      // root has already been added to parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so the same ID checks apply to inflated roots and to roots
    // supplied from outside.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that contains every ID below. The lookups use
   * ViewBindings.findChildViewById, which searches rootView's children and their subtrees.
   */
  @NonNull
  public static FragmentMainBluetoothABinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the ID of the first missing view.
    int id;
    // Labeled block used as a forward jump. A break skips the constructor call and lands after the
    // block, while success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // id is reassigned before each lookup, so on a break it holds the ID being searched. For
      // example, if appbar is found but arcSeekBar1 is not, id equals R.id.arcSeekBar1 when the
      // block is left.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arcSeekBar1;
      ArcSeekBar arcSeekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar1 == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_blue_cd_ing;
      ImageView ivBlueCdIng = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueCdIng == null) {
        break missingId;
      }

      id = R.id.iv_blue_ic_1;
      ImageView ivBlueIc1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueIc1 == null) {
        break missingId;
      }

      id = R.id.iv_blue_ic_2;
      ImageView ivBlueIc2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueIc2 == null) {
        break missingId;
      }

      id = R.id.iv_blue_ic_2_1;
      ImageView ivBlueIc21 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueIc21 == null) {
        break missingId;
      }

      id = R.id.iv_blue_ic_3;
      ImageView ivBlueIc3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueIc3 == null) {
        break missingId;
      }

      id = R.id.iv_blue_ic_4;
      ImageView ivBlueIc4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueIc4 == null) {
        break missingId;
      }

      id = R.id.iv_blue_ic_5;
      ImageView ivBlueIc5 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueIc5 == null) {
        break missingId;
      }

      id = R.id.iv_blue_ic_6;
      ImageView ivBlueIc6 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueIc6 == null) {
        break missingId;
      }

      id = R.id.iv_blue_ing;
      ImageView ivBlueIng = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueIng == null) {
        break missingId;
      }

      id = R.id.iv_blue_ing_1;
      ImageView ivBlueIng1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueIng1 == null) {
        break missingId;
      }

      id = R.id.iv_blue_no;
      ImageView ivBlueNo = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueNo == null) {
        break missingId;
      }

      id = R.id.iv_blue_tooth_more;
      ImageView ivBlueToothMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueToothMore == null) {
        break missingId;
      }

      id = R.id.iv_blue_tooth_more_1;
      ImageView ivBlueToothMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueToothMore1 == null) {
        break missingId;
      }

      id = R.id.iv_charing;
      ImageView ivCharing = ViewBindings.findChildViewById(rootView, id);
      if (ivCharing == null) {
        break missingId;
      }

      id = R.id.iv_seekbar;
      ImageView ivSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_user_head_img;
      ImageView ivUserHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.iv_user_img_1;
      ImageView ivUserImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg1 == null) {
        break missingId;
      }

      id = R.id.iv_user_img_2;
      ImageView ivUserImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg2 == null) {
        break missingId;
      }

      id = R.id.iv_user_img_3;
      ImageView ivUserImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg3 == null) {
        break missingId;
      }

      id = R.id.iv_user_img_4;
      ImageView ivUserImg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg4 == null) {
        break missingId;
      }

      id = R.id.ll_blue_1;
      FrameLayout llBlue1 = ViewBindings.findChildViewById(rootView, id);
      if (llBlue1 == null) {
        break missingId;
      }

      id = R.id.ll_blue_2;
      LinearLayout llBlue2 = ViewBindings.findChildViewById(rootView, id);
      if (llBlue2 == null) {
        break missingId;
      }

      id = R.id.ll_blue_ic_2_1;
      LinearLayout llBlueIc21 = ViewBindings.findChildViewById(rootView, id);
      if (llBlueIc21 == null) {
        break missingId;
      }

      id = R.id.ll_blue_tooth_more;
      LinearLayout llBlueToothMore = ViewBindings.findChildViewById(rootView, id);
      if (llBlueToothMore == null) {
        break missingId;
      }

      id = R.id.ll_blue_tooth_more_1;
      LinearLayout llBlueToothMore1 = ViewBindings.findChildViewById(rootView, id);
      if (llBlueToothMore1 == null) {
        break missingId;
      }

      id = R.id.ll_colk;
      LinearLayout llColk = ViewBindings.findChildViewById(rootView, id);
      if (llColk == null) {
        break missingId;
      }

      id = R.id.ll_commit_1;
      CardView llCommit1 = ViewBindings.findChildViewById(rootView, id);
      if (llCommit1 == null) {
        break missingId;
      }

      id = R.id.ll_commit_2;
      CardView llCommit2 = ViewBindings.findChildViewById(rootView, id);
      if (llCommit2 == null) {
        break missingId;
      }

      id = R.id.ll_commit_3;
      CardView llCommit3 = ViewBindings.findChildViewById(rootView, id);
      if (llCommit3 == null) {
        break missingId;
      }

      id = R.id.myloader;
      MyLoader myloader = ViewBindings.findChildViewById(rootView, id);
      if (myloader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_blue_tooth_close;
      RelativeLayout rlBlueToothClose = ViewBindings.findChildViewById(rootView, id);
      if (rlBlueToothClose == null) {
        break missingId;
      }

      id = R.id.rl_blue_tooth_open;
      RelativeLayout rlBlueToothOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlBlueToothOpen == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      VerticalScrollLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout_2;
      VerticalScrollLayout scrollLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout2 == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_blue_buff;
      TextView tvBlueBuff = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueBuff == null) {
        break missingId;
      }

      id = R.id.tv_blue_ing;
      TextView tvBlueIng = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueIng == null) {
        break missingId;
      }

      id = R.id.tv_blue_no_againConnect;
      TextView tvBlueNoAgainConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueNoAgainConnect == null) {
        break missingId;
      }

      id = R.id.tv_blue_tooth_name;
      TextView tvBlueToothName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueToothName == null) {
        break missingId;
      }

      id = R.id.tv_blue_tooth_name_1;
      TextView tvBlueToothName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueToothName1 == null) {
        break missingId;
      }

      id = R.id.tv_exc_remind;
      TextView tvExcRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvExcRemind == null) {
        break missingId;
      }

      id = R.id.tv_frequentlyUse;
      TextView tvFrequentlyUse = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequentlyUse == null) {
        break missingId;
      }

      id = R.id.tv_get_clouds;
      TextView tvGetClouds = ViewBindings.findChildViewById(rootView, id);
      if (tvGetClouds == null) {
        break missingId;
      }

      id = R.id.tv_help_text_1;
      TextView tvHelpText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpText1 == null) {
        break missingId;
      }

      id = R.id.tv_help_text_2;
      TextView tvHelpText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpText2 == null) {
        break missingId;
      }

      id = R.id.tv_help_text_3;
      TextView tvHelpText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpText3 == null) {
        break missingId;
      }

      id = R.id.tv_help_text_4;
      TextView tvHelpText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpText4 == null) {
        break missingId;
      }

      id = R.id.tv_smoking_brief;
      TextView tvSmokingBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvSmokingBrief == null) {
        break missingId;
      }

      id = R.id.tv_smoking_brief_1;
      TextView tvSmokingBrief1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSmokingBrief1 == null) {
        break missingId;
      }

      id = R.id.tv_smoking_nick;
      TextView tvSmokingNick = ViewBindings.findChildViewById(rootView, id);
      if (tvSmokingNick == null) {
        break missingId;
      }

      id = R.id.tv_smoking_nick_1;
      TextView tvSmokingNick1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSmokingNick1 == null) {
        break missingId;
      }

      id = R.id.tv_smoking_time;
      TextView tvSmokingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSmokingTime == null) {
        break missingId;
      }

      id = R.id.tv_temp_1;
      TextView tvTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_temp_2;
      TextView tvTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp2 == null) {
        break missingId;
      }

      id = R.id.tv_temp_3;
      TextView tvTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp3 == null) {
        break missingId;
      }

      id = R.id.tv_temp_4;
      TextView tvTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp4 == null) {
        break missingId;
      }

      id = R.id.tv_temp_5;
      TextView tvTemp5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp5 == null) {
        break missingId;
      }

      id = R.id.tv_temp_6;
      TextView tvTemp6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp6 == null) {
        break missingId;
      }

      id = R.id.tv_temp_7;
      TextView tvTemp7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp7 == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_up_tooth;
      TextView tvUpTooth = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTooth == null) {
        break missingId;
      }

      id = R.id.tv_use_data;
      TextView tvUseData = ViewBindings.findChildViewById(rootView, id);
      if (tvUseData == null) {
        break missingId;
      }

      id = R.id.v_blue_ic_2_1;
      View vBlueIc21 = ViewBindings.findChildViewById(rootView, id);
      if (vBlueIc21 == null) {
        break missingId;
      }

      id = R.id.v_blue_ic_2_2;
      View vBlueIc22 = ViewBindings.findChildViewById(rootView, id);
      if (vBlueIc22 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to LinearLayout happens
      // here, after the lookups, so a root of the wrong type that also lacks a child reports the
      // missing ID rather than a ClassCastException.
      return new FragmentMainBluetoothABinding((LinearLayout) rootView, appbar, arcSeekBar1, banner,
          collapsingToolbarLayout, ivBlueCdIng, ivBlueIc1, ivBlueIc2, ivBlueIc21, ivBlueIc3,
          ivBlueIc4, ivBlueIc5, ivBlueIc6, ivBlueIng, ivBlueIng1, ivBlueNo, ivBlueToothMore,
          ivBlueToothMore1, ivCharing, ivSeekbar, ivUserHeadImg, ivUserImg, ivUserImg1, ivUserImg2,
          ivUserImg3, ivUserImg4, llBlue1, llBlue2, llBlueIc21, llBlueToothMore, llBlueToothMore1,
          llColk, llCommit1, llCommit2, llCommit3, myloader, refreshLayout, rlBlueToothClose,
          rlBlueToothOpen, scrollLayout, scrollLayout2, statusBarView, tvBlueBuff, tvBlueIng,
          tvBlueNoAgainConnect, tvBlueToothName, tvBlueToothName1, tvExcRemind, tvFrequentlyUse,
          tvGetClouds, tvHelpText1, tvHelpText2, tvHelpText3, tvHelpText4, tvSmokingBrief,
          tvSmokingBrief1, tvSmokingNick, tvSmokingNick1, tvSmokingTime, tvTemp1, tvTemp2, tvTemp3,
          tvTemp4, tvTemp5, tvTemp6, tvTemp7, tvTemperature, tvUpTooth, tvUseData, vBlueIc21,
          vBlueIc22);
    }
    // getResourceName turns the numeric ID back into its full name, in the form package:id/entry,
    // so the message names an entry such as id/arcSeekBar1 rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a view declared non-null could not be found. Binding is
    // all-or-nothing, so no partly filled object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
