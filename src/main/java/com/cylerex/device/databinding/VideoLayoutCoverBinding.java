/*
 * Binds the video_layout_cover layout, whose RoundRelativeLayout root contains eighteen required
 * descendants: eight ImageViews, three TextViews, a SeekBar, a ProgressBar, a FrameLayout, two
 * LinearLayouts, a RelativeLayout and an ENDownloadView from the enviews library. inflate and bind
 * share one path. The tree is built first, then bind looks up each id in field order and stops at
 * the first one absent. A successful bind leaves all nineteen public fields non-null;
 * roundRealTiveLayout is the root itself, not a child.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;
import com.cylerex.device.view.RoundRelativeLayout;

import moe.codeest.enviews.ENDownloadView;

public final class VideoLayoutCoverBinding implements ViewBinding {
  /**
   * RoundRelativeLayout is a view class of this app; getRoot returns it with that type, so callers
   * need no cast.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Typed as ENDownloadView from the enviews library. The element with id loading must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  /**
   * A SeekBar, separate from bottomProgressbar, which is a plain ProgressBar. The layout must keep
   * both types as declared here or bind fails with ClassCastException.
   */
  @NonNull
  public final SeekBar progress;

  /**
   * Holds the same object as rootView, filled by a cast rather than a lookup, so it is public
   * access to the root under a field name.
   */
  @NonNull
  public final RoundRelativeLayout roundRealTiveLayout;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Private: instances come only from bind, which has already checked every argument, so the
   * constructor does no checks of its own.
   */
  private VideoLayoutCoverBinding(@NonNull RoundRelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull ImageView ivVideoBg,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ENDownloadView loading, @NonNull ImageView lockScreen, @NonNull SeekBar progress,
      @NonNull RoundRelativeLayout roundRealTiveLayout, @NonNull ImageView smallClose,
      @NonNull ImageView start, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull ImageView thumbImage, @NonNull TextView title,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivVideoBg = ivVideoBg;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.roundRealTiveLayout = roundRealTiveLayout;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's layout_ attributes produce no layout params
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches afterwards when attachToParent
    // is true, and then parent must be non-null or the call throws.
    View root = inflater.inflate(R.layout.video_layout_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutCoverBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageView ivVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Taken between the progress and small_close lookups, this cast is the first place a wrong
      // root type shows. If back through progress all resolve and the root is not a
      // RoundRelativeLayout, ClassCastException is thrown here before the remaining lookups run.
      RoundRelativeLayout roundRealTiveLayout = (RoundRelativeLayout) rootView;

      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root appears twice in the argument list, as rootView and as roundRealTiveLayout, so
      // both fields name one object.
      return new VideoLayoutCoverBinding((RoundRelativeLayout) rootView, back, backTiny,
          bottomProgressbar, current, fullscreen, ivVideoBg, layoutBottom, layoutTop, loading,
          lockScreen, progress, roundRealTiveLayout, smallClose, start, surfaceContainer, thumb,
          thumbImage, title, total);
    }
    // If the layout lacked both back and total, only back is named, since it is looked up first;
    // the id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
