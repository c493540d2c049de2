/*
 * View binding for the dialog_brand_temperature layout: it inflates or wraps a LinearLayout root
 * and holds its one required child, a TagFlowLayout with id id_flowlayout. The inflate overloads
 * build the hierarchy and hand it to bind, which resolves the child and fails fast if it is
 * missing.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogBrandTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout idFlowlayout;

  private DialogBrandTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout idFlowlayout) {
    this.rootView = rootView;
    this.idFlowlayout = idFlowlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrandTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrandTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is done by hand below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_brand_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrandTemperatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_flowlayout;
      TagFlowLayout idFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout == null) {
        break missingId;
      }

      return new DialogBrandTemperatureBinding((LinearLayout) rootView, idFlowlayout);
    }
    // Reached only via the break, when id_flowlayout is not found; the exception gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
