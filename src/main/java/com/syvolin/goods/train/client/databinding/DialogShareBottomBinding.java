/*
 * Binds the dialog_share_bottom layout, whose LinearLayout root holds three text views: one named
 * for dismissing and two share entries. inflate creates the tree and passes it to bind; bind finds
 * each text view by id and throws naming the first that is absent, so a built binding has all
 * fields set.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

/**
 * ViewBinding for R.layout.dialog_share_bottom
 */
public final class DialogShareBottomBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the given view to LinearLayout, so a tree with another root
   * type fails there.
   */
  @NonNull

  private final LinearLayout rootView;

  @NonNull
  public final TextView shareDialogDismiss;

  @NonNull
  public final TextView shareDialogFriend;

  @NonNull
  public final TextView shareDialogWechat;

  private DialogShareBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareDialogDismiss, @NonNull TextView shareDialogFriend,
      @NonNull TextView shareDialogWechat) {
    this.rootView = rootView;
    this.shareDialogDismiss = shareDialogDismiss;
    this.shareDialogFriend = shareDialogFriend;
    this.shareDialogWechat = shareDialogWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBottomBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups go dismiss, friend, wechat; the first null stops the search with its id kept in id,
    // so a missing friend view is reported even if wechat is also absent.
    missingId: {
      id = R.id.share_dialog_dismiss;
      TextView shareDialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (shareDialogDismiss == null) {
        break missingId;
      }

      id = R.id.share_dialog_friend;
      TextView shareDialogFriend = ViewBindings.findChildViewById(rootView, id);
      if (shareDialogFriend == null) {
        break missingId;
      }

      id = R.id.share_dialog_wechat;
      TextView shareDialogWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareDialogWechat == null) {
        break missingId;
      }

      return new DialogShareBottomBinding((LinearLayout) rootView, shareDialogDismiss,
          shareDialogFriend, shareDialogWechat);
    }
    // The numeric id becomes a resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
