/*
 * Wraps the lemoncha_layout layout, a LinearLayout root holding ten children of mixed types:
 * TextViews, a Button, a CheckBox, an EditText, ImageViews, a RelativeLayout and a nested
 * LinearLayout. Either inflate overload creates the tree and passes it to bind. Bind looks up the
 * ten IDs in alphabetical order of their resource names and builds the binding only when all are
 * found. The constructor takes them in that same order. Its fields are final and set once, so they
 * always refer to views of that one tree.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class LemonchaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseTitle;

  @NonNull
  public final Button btnLemonchaSearch;

  @NonNull
  public final CheckBox cbLemonchaPrivacy;

  @NonNull
  public final EditText etLemonchaVin;

  @NonNull
  public final ImageView ivLemonchaBack;

  @NonNull
  public final ImageView ivLemonchaPic;

  @NonNull
  public final RelativeLayout rlLemonchaTakepic;

  /**
   * Typed as LinearLayout; the title_rl lookup assigns into this type, so a view of another class
   * under that ID throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout titleRl;

  @NonNull
  public final TextView tvLemonchaPrivacy;

  @NonNull
  public final TextView tvLemonchaReport;

  private LemonchaLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView baseTitle,
      @NonNull Button btnLemonchaSearch, @NonNull CheckBox cbLemonchaPrivacy,
      @NonNull EditText etLemonchaVin, @NonNull ImageView ivLemonchaBack,
      @NonNull ImageView ivLemonchaPic, @NonNull RelativeLayout rlLemonchaTakepic,
      @NonNull LinearLayout titleRl, @NonNull TextView tvLemonchaPrivacy,
      @NonNull TextView tvLemonchaReport) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.btnLemonchaSearch = btnLemonchaSearch;
    this.cbLemonchaPrivacy = cbLemonchaPrivacy;
    this.etLemonchaVin = etLemonchaVin;
    this.ivLemonchaBack = ivLemonchaBack;
    this.ivLemonchaPic = ivLemonchaPic;
    this.rlLemonchaTakepic = rlLemonchaTakepic;
    this.titleRl = titleRl;
    this.tvLemonchaPrivacy = tvLemonchaPrivacy;
    this.tvLemonchaReport = tvLemonchaReport;
  }

  /**
   * the root
   */
  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LemonchaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LemonchaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attaching is left to the addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.lemoncha_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LemonchaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves it at the ID that failed. With ten lookups,
    // only the first missing one is ever reported: tv_lemoncha_privacy is named when the eight
    // before it exist, even if tv_lemoncha_report is also absent.
    missingId: {
      id = R.id.base_title;
      TextView baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.btn_lemoncha_search;
      Button btnLemonchaSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnLemonchaSearch == null) {
        break missingId;
      }

      id = R.id.cb_lemoncha_privacy;
      CheckBox cbLemonchaPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbLemonchaPrivacy == null) {
        break missingId;
      }

      id = R.id.et_lemoncha_vin;
      // As with every lookup here, the result is cast to the declared type on assignment, so a
      // view of another class under et_lemoncha_vin throws ClassCastException instead of the
      // missing-ID error.
      EditText etLemonchaVin = ViewBindings.findChildViewById(rootView, id);
      if (etLemonchaVin == null) {
        break missingId;
      }

      id = R.id.iv_lemoncha_back;
      ImageView ivLemonchaBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLemonchaBack == null) {
        break missingId;
      }

      id = R.id.iv_lemoncha_pic;
      ImageView ivLemonchaPic = ViewBindings.findChildViewById(rootView, id);
      if (ivLemonchaPic == null) {
        break missingId;
      }

      id = R.id.rl_lemoncha_takepic;
      RelativeLayout rlLemonchaTakepic = ViewBindings.findChildViewById(rootView, id);
      if (rlLemonchaTakepic == null) {
        break missingId;
      }

      // title_rl is searched below the root like the others, so it must be a descendant of the
      // root LinearLayout, not the root itself.
      id = R.id.title_rl;
      LinearLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.tv_lemoncha_privacy;
      TextView tvLemonchaPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLemonchaPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_lemoncha_report;
      TextView tvLemonchaReport = ViewBindings.findChildViewById(rootView, id);
      if (tvLemonchaReport == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's order; swapping two of the same
      // type, such as the two ImageViews, would compile but wire the wrong fields.
      return new LemonchaLayoutBinding((LinearLayout) rootView, baseTitle, btnLemonchaSearch,
          cbLemonchaPrivacy, etLemonchaVin, ivLemonchaBack, ivLemonchaPic, rlLemonchaTakepic,
          titleRl, tvLemonchaPrivacy, tvLemonchaReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
