/*
 * Wraps the aty_score layout in an object with one typed, non-null field per required child, so
 * callers reach the text box, rating bar, submit text and title section without their own id
 * lookups. Every instance comes from bind, either on an existing view or through inflate, which
 * builds the tree and then hands it to bind. bind checks each id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

import per.wsj.library.AndRatingBar;

public final class AtyScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText appraise;

  /**
   * Holds a binding for the included title layout rather than a View, so its own children are
   * reached through this object.
   */
  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final AndRatingBar describeScore;

  @NonNull
  public final TextView submit;

  private AtyScoreBinding(@NonNull RelativeLayout rootView, @NonNull EditText appraise,
      @NonNull BaseTitleBinding baseTitle, @NonNull AndRatingBar describeScore,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.appraise = appraise;
    this.baseTitle = baseTitle;
    this.describeScore = describeScore;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while leaving
    // attachment to the addView below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.aty_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first absent view; with appraise
    // and base_title found but describe_score missing, the message ends in id/describe_score.
    missingId: {
      id = R.id.appraise;
      EditText appraise = ViewBindings.findChildViewById(rootView, id);
      if (appraise == null) {
        break missingId;
      }

      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.describe_score;
      AndRatingBar describeScore = ViewBindings.findChildViewById(rootView, id);
      if (describeScore == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root passed to bind
      // fails here with a ClassCastException.
      return new AtyScoreBinding((RelativeLayout) rootView, appraise, binding_baseTitle,
          describeScore, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
