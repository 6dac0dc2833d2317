/*
 * Holds typed references to the views of the account_book_refuse layout: a RelativeLayout root, a
 * Button, an EditText, an ImageView and a TextView. Both inflate overloads end in bind, which can
 * also take a root inflated elsewhere. bind finds the four children by id and builds the object
 * only when all are present, so each public field is non-null afterwards.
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

public final class AccountBookRefuseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommentSubmit;

  @NonNull
  public final EditText etAccountBookComment;

  @NonNull
  public final ImageView ivCommentClose;

  @NonNull
  public final TextView tvCommentNum;

  private AccountBookRefuseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommentSubmit, @NonNull EditText etAccountBookComment,
      @NonNull ImageView ivCommentClose, @NonNull TextView tvCommentNum) {
    this.rootView = rootView;
    this.btnCommentSubmit = btnCommentSubmit;
    this.etAccountBookComment = etAccountBookComment;
    this.ivCommentClose = ivCommentClose;
    this.tvCommentNum = tvCommentNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and only on request,
    // and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.account_book_refuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookRefuseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view. For
    // example, with the Button found but no EditText, the message reports et_account_book_comment.
    missingId: {
      id = R.id.btn_comment_submit;
      Button btnCommentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentSubmit == null) {
        break missingId;
      }

      id = R.id.et_account_book_comment;
      EditText etAccountBookComment = ViewBindings.findChildViewById(rootView, id);
      if (etAccountBookComment == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after all
      // four lookups succeed.
      return new AccountBookRefuseBinding((RelativeLayout) rootView, btnCommentSubmit,
          etAccountBookComment, ivCommentClose, tvCommentNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
