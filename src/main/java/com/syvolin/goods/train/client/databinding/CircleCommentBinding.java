/*
 * Turns a RelativeLayout-rooted comment layout into an object with direct references to its submit
 * Button, input EditText, close ImageView and count TextView. inflate builds the tree, optionally
 * adds it to a parent, then calls bind. bind resolves the four children in a fixed order and
 * throws on the first one that is absent, so a returned instance has all four fields non-null.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class CircleCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommentSubmit;

  @NonNull
  public final EditText etPublishComment;

  @NonNull
  public final ImageView ivCommentClose;

  @NonNull
  public final TextView tvCommentNum;

  private CircleCommentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommentSubmit,
      @NonNull EditText etPublishComment, @NonNull ImageView ivCommentClose,
      @NonNull TextView tvCommentNum) {
    this.rootView = rootView;
    this.btnCommentSubmit = btnCommentSubmit;
    this.etPublishComment = etPublishComment;
    this.ivCommentClose = ivCommentClose;
    this.tvCommentNum = tvCommentNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, because attaching is done by the explicit
    // addView below. Passing the parent still lets the inflater give the root LayoutParams
    // matching that parent's type.
    View root = inflater.inflate(R.layout.circle_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_comment_submit;
      // The widget type comes from the variable being assigned. A layout that declares an
      // unrelated widget class under this id would therefore fail with ClassCastException here,
      // not with the missing-view error.
      Button btnCommentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentSubmit == null) {
        break missingId;
      }

      id = R.id.et_publish_comment;
      EditText etPublishComment = ViewBindings.findChildViewById(rootView, id);
      if (etPublishComment == null) {
        break missingId;
      }

      id = R.id.iv_comment_close;
      ImageView ivCommentClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentClose == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      return new CircleCommentBinding((RelativeLayout) rootView, btnCommentSubmit, etPublishComment,
          ivCommentClose, tvCommentNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
