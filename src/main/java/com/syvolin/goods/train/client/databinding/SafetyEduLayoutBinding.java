/*
 * Binds the safety_edu_layout layout: bind looks up three children by id under a LinearLayout root
 * and also exposes the root itself as mainLayout. The lookups run in the order
 * fullscreenContainer, webView, webViewContainer. The first one missing stops the labeled block
 * and is reported by resource name in a NullPointerException.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class SafetyEduLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fullscreenContainer;

  /**
   * Same object as rootView; taken from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Found by id only; the binding stores the reference and does no WebView setup of its own.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout webViewContainer;

  private SafetyEduLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fullscreenContainer, @NonNull LinearLayout mainLayout,
      @NonNull WebView webView, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.fullscreenContainer = fullscreenContainer;
    this.mainLayout = mainLayout;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyEduLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetyEduLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.safety_edu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetyEduLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fullscreenContainer;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      // No lookup here, so id still holds fullscreenContainer's id, and this step fails only if
      // the root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new SafetyEduLayoutBinding((LinearLayout) rootView, fullscreenContainer, mainLayout,
          webView, webViewContainer);
    }
    // Reached only through a break, with id naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
