/*
 * Collects the eight required children of the activity_webview layout under a LinearLayout root:
 * an X5WebView, a ProgressBar, two TextViews and four LinearLayouts. inflate creates the layout
 * and hands its root to bind, which finds each child in declaration order and builds the binding
 * only once every one is present. A single missing child stops the search and raises a
 * NullPointerException carrying that child's resource name, so a partly bound instance never
 * exists.
 */
package com.cylerex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylerex.device.R;
import com.cylerex.device.view.X5WebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final LinearLayout llTab0;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvInvitation2;

  @NonNull
  public final X5WebView webview;

  /**
   * Private: bind is its only caller and passes views already checked for null.
   */
  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInvitation, @NonNull LinearLayout llTab0,
      @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2,
      @NonNull ProgressBar progressBar1, @NonNull TextView tvInvitation,
      @NonNull TextView tvInvitation2, @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.llInvitation = llInvitation;
    this.llTab0 = llTab0;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.progressBar1 = progressBar1;
    this.tvInvitation = tvInvitation;
    this.tvInvitation2 = tvInvitation2;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root's layout_ attributes are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under the control of attachToParent below. The parent, if any,
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, on a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ll_invitation;
      LinearLayout llInvitation = ViewBindings.findChildViewById(rootView, id);
      if (llInvitation == null) {
        break missingId;
      }

      id = R.id.ll_tab_0;
      LinearLayout llTab0 = ViewBindings.findChildViewById(rootView, id);
      if (llTab0 == null) {
        break missingId;
      }

      id = R.id.ll_tab_1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab_2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R.id.tv_invitation2;
      TextView tvInvitation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation2 == null) {
        break missingId;
      }

      id = R.id.webview;
      X5WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, and the cast requires a LinearLayout root.
      return new ActivityWebviewBinding((LinearLayout) rootView, llInvitation, llTab0, llTab1,
          llTab2, progressBar1, tvInvitation, tvInvitation2, webview);
    }
    // Example: if ll_invitation, ll_tab_0 and ll_tab_1 are found but ll_tab_2 is not, id is
    // R.id.ll_tab_2 and its name goes into the message, while the four views after it are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
