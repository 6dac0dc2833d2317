/*
 * Binds the publish_circle layout: bind resolves six child views by id under the LinearLayout
 * root. The first of them, base_title, is wrapped in its own nested BaseTitleBinding before the
 * rest are looked up. Any missing id ends the labeled block early and becomes a
 * NullPointerException naming that id. Otherwise the private constructor receives every reference,
 * and the fields stay fixed for the binding's life.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class PublishCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the title view rather than a raw View, so that view's own children are
   * reached through it.
   */
  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPublishSource;

  @NonNull
  public final EditText etPublishText;

  @NonNull
  public final LinearLayout llPublishSource;

  @NonNull
  public final RecyclerView rvPublishPic;

  @NonNull
  public final TextView tvPublishCircleNum;

  private PublishCircleBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBinding baseTitle,
      @NonNull Button btnSubmit, @NonNull EditText etPublishSource, @NonNull EditText etPublishText,
      @NonNull LinearLayout llPublishSource, @NonNull RecyclerView rvPublishPic,
      @NonNull TextView tvPublishCircleNum) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.btnSubmit = btnSubmit;
    this.etPublishSource = etPublishSource;
    this.etPublishText = etPublishText;
    this.llPublishSource = llPublishSource;
    this.rvPublishPic = rvPublishPic;
    this.tvPublishCircleNum = tvPublishCircleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params to the inflater; attaching is done by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.publish_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_title;
      // Found as a plain View because only its id is checked here; its children are resolved by
      // the nested bind on the next step.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything BaseTitleBinding.bind
      // throws surfaces before any of the later ids here are checked.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_publish_source;
      EditText etPublishSource = ViewBindings.findChildViewById(rootView, id);
      if (etPublishSource == null) {
        break missingId;
      }

      id = R.id.et_publish_text;
      EditText etPublishText = ViewBindings.findChildViewById(rootView, id);
      if (etPublishText == null) {
        break missingId;
      }

      id = R.id.ll_publish_source;
      LinearLayout llPublishSource = ViewBindings.findChildViewById(rootView, id);
      if (llPublishSource == null) {
        break missingId;
      }

      id = R.id.rv_publish_pic;
      RecyclerView rvPublishPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPublishPic == null) {
        break missingId;
      }

      id = R.id.tv_publish_circle_num;
      TextView tvPublishCircleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishCircleNum == null) {
        break missingId;
      }

      // Reached only after all six lookups found their views; the root must be a LinearLayout for
      // the cast.
      return new PublishCircleBinding((LinearLayout) rootView, binding_baseTitle, btnSubmit,
          etPublishSource, etPublishText, llPublishSource, rvPublishPic, tvPublishCircleNum);
    }
    // id still holds the lookup that failed; for example, it names tv_publish_circle_num when
    // every other view was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
