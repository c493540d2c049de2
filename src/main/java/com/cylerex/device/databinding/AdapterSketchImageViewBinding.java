/*
 * Binds the adapter_sketch_image_view layout, a LinearLayout root wrapping one SketchImageView
 * from the imported image library. inflate builds the layout and passes the root to bind, which
 * finds the SketchImageView or throws naming its ID.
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

import me.panpf.sketch.SketchImageView;

public final class AdapterSketchImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SketchImageView sketchImageView;

  private AdapterSketchImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull SketchImageView sketchImageView) {
    this.rootView = rootView;
    this.sketchImageView = sketchImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSketchImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and it is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSketchImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_sketch_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSketchImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sketch_image_view;
      SketchImageView sketchImageView = ViewBindings.findChildViewById(rootView, id);
      if (sketchImageView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other type throws ClassCastException here.
      return new AdapterSketchImageViewBinding((LinearLayout) rootView, sketchImageView);
    }
    // Only sketch_image_view can be missing, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
