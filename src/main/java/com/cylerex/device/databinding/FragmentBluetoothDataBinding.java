/*
 * View binding for the fragment_bluetooth_data layout: it exposes the LinearLayout root and 37
 * required child views. These are a BarChartView, two ImageViews, four LinearLayout containers, a
 * SmartRefreshLayout, a ScrollView and 28 TextViews. inflate builds the tree and hands the root to
 * bind, which resolves every child by id in a fixed sequence and throws on the first absent one. A
 * binding object therefore exists only when all 37 views were found.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;
import com.cylerex.device.view.BarChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBluetoothDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view under bar_chart_view is some class other than BarChartView, the assignment in bind
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final BarChartView barChartView;

  @NonNull
  public final ImageView ivUp1;

  @NonNull
  public final ImageView ivUp2;

  /**
   * The four containers ll_data, ll_more_than_remind, ll_my_data and ll_nothing are all required
   * by bind whatever their visibility, since lookup by id ignores visibility.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llMoreThanRemind;

  @NonNull
  public final LinearLayout llMyData;

  @NonNull
  public final LinearLayout llNothing;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library. Its id, refreshLayout, is camel
   * case unlike the other ids, so the lookup uses R.id.refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from scroll_view. It and refreshLayout are separate lookups under the same root, so how
   * they are nested in the layout does not matter to bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  /**
   * First of seven numbered text views, tvItem0 to tvItem6, each bound from its own id tv_item0 to
   * tv_item6.
   */
  @NonNull
  public final TextView tvItem0;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvItem6;

  @NonNull
  public final TextView tvMiniDesc;

  @NonNull
  public final TextView tvMiniTime;

  @NonNull
  public final TextView tvMiniTitle;

  @NonNull
  public final TextView tvMoreDesc;

  /**
   * Bound from tv_more_than_remind; it is separate from the container llMoreThanRemind, which
   * comes from ll_more_than_remind.
   */
  @NonNull
  public final TextView tvMoreThanRemind;

  @NonNull
  public final TextView tvMoreTime;

  @NonNull
  public final TextView tvMoreTitle;

  @NonNull
  public final TextView tvSmokingUseNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToTime;

  @NonNull
  public final TextView tvToTitle;

  @NonNull
  public final TextView tvTotalLetOutCo;

  @NonNull
  public final TextView tvTotalLetOutNum;

  @NonNull
  public final TextView tvTotalNicotine;

  @NonNull
  public final TextView tvTotalTarNum;

  @NonNull
  public final TextView tvUpNum;

  @NonNull
  public final TextView tvUpTime;

  /**
   * Distinct from tvUpTime: it maps to tv_up_time1, so both ids must exist in the layout.
   */
  @NonNull
  public final TextView tvUpTime1;

  @NonNull
  public final TextView tvUpTitle;

  @NonNull
  public final TextView tvUse;

  private FragmentBluetoothDataBinding(@NonNull LinearLayout rootView,
      @NonNull BarChartView barChartView, @NonNull ImageView ivUp1, @NonNull ImageView ivUp2,
      @NonNull LinearLayout llData, @NonNull LinearLayout llMoreThanRemind,
      @NonNull LinearLayout llMyData, @NonNull LinearLayout llNothing,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollView scrollView,
      @NonNull TextView tvContent, @NonNull TextView tvItem0, @NonNull TextView tvItem1,
      @NonNull TextView tvItem2, @NonNull TextView tvItem3, @NonNull TextView tvItem4,
      @NonNull TextView tvItem5, @NonNull TextView tvItem6, @NonNull TextView tvMiniDesc,
      @NonNull TextView tvMiniTime, @NonNull TextView tvMiniTitle, @NonNull TextView tvMoreDesc,
      @NonNull TextView tvMoreThanRemind, @NonNull TextView tvMoreTime,
      @NonNull TextView tvMoreTitle, @NonNull TextView tvSmokingUseNum, @NonNull TextView tvTime,
      @NonNull TextView tvToTime, @NonNull TextView tvToTitle, @NonNull TextView tvTotalLetOutCo,
      @NonNull TextView tvTotalLetOutNum, @NonNull TextView tvTotalNicotine,
      @NonNull TextView tvTotalTarNum, @NonNull TextView tvUpNum, @NonNull TextView tvUpTime,
      @NonNull TextView tvUpTime1, @NonNull TextView tvUpTitle, @NonNull TextView tvUse) {
    // Plain reference assignments: each field points into the inflated hierarchy, so calls made
    // through a field act on the views of that hierarchy.
    this.rootView = rootView;
    this.barChartView = barChartView;
    this.ivUp1 = ivUp1;
    this.ivUp2 = ivUp2;
    this.llData = llData;
    this.llMoreThanRemind = llMoreThanRemind;
    this.llMyData = llMyData;
    this.llNothing = llNothing;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvItem0 = tvItem0;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.tvMiniDesc = tvMiniDesc;
    this.tvMiniTime = tvMiniTime;
    this.tvMiniTitle = tvMiniTitle;
    this.tvMoreDesc = tvMoreDesc;
    this.tvMoreThanRemind = tvMoreThanRemind;
    this.tvMoreTime = tvMoreTime;
    this.tvMoreTitle = tvMoreTitle;
    this.tvSmokingUseNum = tvSmokingUseNum;
    this.tvTime = tvTime;
    this.tvToTime = tvToTime;
    this.tvToTitle = tvToTitle;
    this.tvTotalLetOutCo = tvTotalLetOutCo;
    this.tvTotalLetOutNum = tvTotalLetOutNum;
    this.tvTotalNicotine = tvTotalNicotine;
    this.tvTotalTarNum = tvTotalTarNum;
    this.tvUpNum = tvUpNum;
    this.tvUpTime = tvUpTime;
    this.tvUpTime1 = tvUpTime1;
    this.tvUpTitle = tvUpTitle;
    this.tvUse = tvUse;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluetoothDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluetoothDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout root, which bind
    // needs; attaching to a real parent would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_bluetooth_data, parent, false);
    // Manual attachment; a null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBluetoothDataBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so a break leaves id naming the view that failed.
    missingId: {
      // Lookups search the root's descendants in this fixed order. The first null ends the search,
      // so one missing view hides any later missing ones.
      id = R.id.bar_chart_view;
      BarChartView barChartView = ViewBindings.findChildViewById(rootView, id);
      if (barChartView == null) {
        break missingId;
      }

      id = R.id.iv_up1;
      ImageView ivUp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUp1 == null) {
        break missingId;
      }

      id = R.id.iv_up2;
      ImageView ivUp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUp2 == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_more_than_remind;
      LinearLayout llMoreThanRemind = ViewBindings.findChildViewById(rootView, id);
      if (llMoreThanRemind == null) {
        break missingId;
      }

      id = R.id.ll_my_data;
      LinearLayout llMyData = ViewBindings.findChildViewById(rootView, id);
      if (llMyData == null) {
        break missingId;
      }

      id = R.id.ll_nothing;
      LinearLayout llNothing = ViewBindings.findChildViewById(rootView, id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // tv_content is also used by the dialog bindings, but ids are looked up only under this
      // root, so those layouts do not interfere.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Worked case: if tv_item3 were absent, tv_item0 to tv_item2 succeed, id becomes
      // R.id.tv_item3, the null check breaks out and the exception names tv_item3. tv_item4 onward
      // are never checked.
      id = R.id.tv_item0;
      TextView tvItem0 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem0 == null) {
        break missingId;
      }

      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_item4;
      TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tv_item5;
      TextView tvItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem5 == null) {
        break missingId;
      }

      id = R.id.tv_item6;
      TextView tvItem6 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem6 == null) {
        break missingId;
      }

      id = R.id.tv_mini_desc;
      TextView tvMiniDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniDesc == null) {
        break missingId;
      }

      id = R.id.tv_mini_time;
      TextView tvMiniTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniTime == null) {
        break missingId;
      }

      id = R.id.tv_mini_title;
      TextView tvMiniTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_desc;
      TextView tvMoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_more_than_remind;
      TextView tvMoreThanRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreThanRemind == null) {
        break missingId;
      }

      id = R.id.tv_more_time;
      TextView tvMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTime == null) {
        break missingId;
      }

      id = R.id.tv_more_title;
      TextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      // tv_smoking_use_num and the four tv_total_ ids below follow the same check. Names in the
      // error come from the resource table, not from these field names.
      id = R.id.tv_smoking_use_num;
      TextView tvSmokingUseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSmokingUseNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_time;
      TextView tvToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToTime == null) {
        break missingId;
      }

      id = R.id.tv_to_title;
      TextView tvToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_let_out_co;
      TextView tvTotalLetOutCo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLetOutCo == null) {
        break missingId;
      }

      id = R.id.tv_total_let_out_num;
      TextView tvTotalLetOutNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLetOutNum == null) {
        break missingId;
      }

      id = R.id.tv_total_nicotine;
      TextView tvTotalNicotine = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNicotine == null) {
        break missingId;
      }

      id = R.id.tv_total_tar_num;
      TextView tvTotalTarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTarNum == null) {
        break missingId;
      }

      id = R.id.tv_up_num;
      TextView tvUpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUpNum == null) {
        break missingId;
      }

      // tv_up_time and tv_up_time1 are separate ids checked one after the other; dropping either
      // from the layout makes bind throw.
      id = R.id.tv_up_time;
      TextView tvUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTime == null) {
        break missingId;
      }

      id = R.id.tv_up_time1;
      TextView tvUpTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTime1 == null) {
        break missingId;
      }

      id = R.id.tv_up_title;
      TextView tvUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTitle == null) {
        break missingId;
      }

      // tv_use is the last lookup; passing it means every required view was found.
      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null. The cast requires the root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new FragmentBluetoothDataBinding((LinearLayout) rootView, barChartView, ivUp1, ivUp2,
          llData, llMoreThanRemind, llMyData, llNothing, refreshLayout, scrollView, tvContent,
          tvItem0, tvItem1, tvItem2, tvItem3, tvItem4, tvItem5, tvItem6, tvMiniDesc, tvMiniTime,
          tvMiniTitle, tvMoreDesc, tvMoreThanRemind, tvMoreTime, tvMoreTitle, tvSmokingUseNum,
          tvTime, tvToTime, tvToTitle, tvTotalLetOutCo, tvTotalLetOutNum, tvTotalNicotine,
          tvTotalTarNum, tvUpNum, tvUpTime, tvUpTime1, tvUpTitle, tvUse);
    }
    // getResourceName turns the numeric id into the full package:type/entry string used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so callers catching a different
    // exception type will not intercept this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
