/*
 * Binds the dialog_three_style_a layout to typed fields: a LinearLayout root, a LinearLayout, four
 * RecyclerViews, five TextViews and four plain Views. Either inflate overload hands the root to
 * bind. bind looks up the fourteen children one by one, in the order the fields are declared, and
 * passes them to the private constructor only once all are found. The first absent id stops the
 * search and becomes the resource name in a NullPointerException, so a caller never holds a
 * binding with a missing view.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;

public final class DialogThreeStyleABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recyclerHot;

  @NonNull
  public final RecyclerView recyclerviewA;

  @NonNull
  public final RecyclerView recyclerviewB;

  @NonNull
  public final RecyclerView recyclerviewC;

  @NonNull
  public final TextView tvCityAgain;

  @NonNull
  public final TextView tvCurrentCity;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final View vDismiss;

  @NonNull
  public final View vItem1;

  @NonNull
  public final View vItem2;

  @NonNull
  public final View vItem3;

  /**
   * Takes the root plus fourteen children in declaration order. It is private so that only bind
   * can call it, after every lookup has succeeded.
   */
  private DialogThreeStyleABinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTab,
      @NonNull RecyclerView recyclerHot, @NonNull RecyclerView recyclerviewA,
      @NonNull RecyclerView recyclerviewB, @NonNull RecyclerView recyclerviewC,
      @NonNull TextView tvCityAgain, @NonNull TextView tvCurrentCity, @NonNull TextView tvItem1,
      @NonNull TextView tvItem2, @NonNull TextView tvItem3, @NonNull View vDismiss,
      @NonNull View vItem1, @NonNull View vItem2, @NonNull View vItem3) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.recyclerHot = recyclerHot;
    this.recyclerviewA = recyclerviewA;
    this.recyclerviewB = recyclerviewB;
    this.recyclerviewC = recyclerviewC;
    this.tvCityAgain = tvCityAgain;
    this.tvCurrentCity = tvCurrentCity;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.vDismiss = vDismiss;
    this.vItem1 = vItem1;
    this.vItem2 = vItem2;
    this.vItem3 = vItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeStyleABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreeStyleABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Parent, if any, only supplies
    // LayoutParams, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.dialog_three_style_a, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeStyleABinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_tab;
      // Each found view is cast to the local's type, so a view with this id that is not a
      // LinearLayout throws ClassCastException rather than reaching the binding.
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.recycler_hot;
      RecyclerView recyclerHot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHot == null) {
        break missingId;
      }

      id = R.id.recyclerview_a;
      RecyclerView recyclerviewA = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewA == null) {
        break missingId;
      }

      id = R.id.recyclerview_b;
      RecyclerView recyclerviewB = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewB == null) {
        break missingId;
      }

      id = R.id.recyclerview_c;
      RecyclerView recyclerviewC = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewC == null) {
        break missingId;
      }

      id = R.id.tv_city_again;
      TextView tvCityAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvCityAgain == null) {
        break missingId;
      }

      id = R.id.tv_current_city;
      TextView tvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCity == null) {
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

      id = R.id.v_dismiss;
      // Typed as plain View, so v_dismiss and the v_item views match whatever class the layout
      // uses for them.
      View vDismiss = ViewBindings.findChildViewById(rootView, id);
      if (vDismiss == null) {
        break missingId;
      }

      // With vDismiss found but v_item1 and v_item3 absent, id is R.id.v_item1 at the break, and
      // v_item3 goes unreported until v_item1 exists.
      id = R.id.v_item1;
      View vItem1 = ViewBindings.findChildViewById(rootView, id);
      if (vItem1 == null) {
        break missingId;
      }

      id = R.id.v_item2;
      View vItem2 = ViewBindings.findChildViewById(rootView, id);
      if (vItem2 == null) {
        break missingId;
      }

      id = R.id.v_item3;
      View vItem3 = ViewBindings.findChildViewById(rootView, id);
      if (vItem3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every child was found.
      return new DialogThreeStyleABinding((LinearLayout) rootView, llTab, recyclerHot,
          recyclerviewA, recyclerviewB, recyclerviewC, tvCityAgain, tvCurrentCity, tvItem1, tvItem2,
          tvItem3, vDismiss, vItem1, vItem2, vItem3);
    }
    // id here is the last id assigned before the break, which is the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
