/*
 * Binds the aty_violation_cover_letter layout to typed fields: a nested BaseTitleBinding for the
 * title bar and a WebView. Both inflate overloads build the view tree and then call bind, and bind
 * can also be called on a tree that already exists. bind looks up every required child before it
 * calls the private constructor, so an instance only exists when all its fields are non-null.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyViolationCoverLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final WebView coverLetterWv;

  private AtyViolationCoverLetterBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull WebView coverLetterWv) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.coverLetterWv = coverLetterWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyViolationCoverLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyViolationCoverLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.aty_violation_cover_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyViolationCoverLetterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title bar is bound by BaseTitleBinding.bind, which checks that view's own children. A
      // child missing there fails with that class's exception, not with the message below.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.cover_letter_wv;
      WebView coverLetterWv = ViewBindings.findChildViewById(rootView, id);
      if (coverLetterWv == null) {
        break missingId;
      }

      return new AtyViolationCoverLetterBinding((LinearLayout) rootView, binding_baseTitle,
          coverLetterWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
