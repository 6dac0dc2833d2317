/*
 * Gives typed access to the seven views of the dialog_bottom_login layout under a RelativeLayout
 * root: an ImageView, two EditTexts, three TextViews and a CheckBox. inflate turns the layout into
 * a view tree and hands its root to bind. bind resolves each child by ID in a fixed order and
 * builds the binding from all seven results, throwing instead when any is absent. The fields are
 * final and public, so callers read them directly after one bind call.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class DialogBottomLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText dialogLoginCodeEdit;

  @NonNull
  public final TextView dialogLoginGetCaptcha;

  @NonNull
  public final TextView dialogLoginInTv;

  @NonNull
  public final EditText dialogLoginPhone;

  @NonNull
  public final CheckBox dialogLoginPrivacyCb;

  @NonNull
  public final TextView dialogLoginPrivacyTv;

  private DialogBottomLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull EditText dialogLoginCodeEdit, @NonNull TextView dialogLoginGetCaptcha,
      @NonNull TextView dialogLoginInTv, @NonNull EditText dialogLoginPhone,
      @NonNull CheckBox dialogLoginPrivacyCb, @NonNull TextView dialogLoginPrivacyTv) {
    this.rootView = rootView;
    this.close = close;
    this.dialogLoginCodeEdit = dialogLoginCodeEdit;
    this.dialogLoginGetCaptcha = dialogLoginGetCaptcha;
    this.dialogLoginInTv = dialogLoginInTv;
    this.dialogLoginPhone = dialogLoginPhone;
    this.dialogLoginPrivacyCb = dialogLoginPrivacyCb;
    this.dialogLoginPrivacyTv = dialogLoginPrivacyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards means the root is attached only
    // after inflation. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // reassigned before every search, it always holds the ID that failed.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialogLoginCodeEdit;
      EditText dialogLoginCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginCodeEdit == null) {
        break missingId;
      }

      id = R.id.dialogLoginGetCaptcha;
      TextView dialogLoginGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginGetCaptcha == null) {
        break missingId;
      }

      id = R.id.dialogLoginInTv;
      TextView dialogLoginInTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginInTv == null) {
        break missingId;
      }

      id = R.id.dialogLoginPhone;
      EditText dialogLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginPhone == null) {
        break missingId;
      }

      id = R.id.dialogLoginPrivacyCb;
      CheckBox dialogLoginPrivacyCb = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginPrivacyCb == null) {
        break missingId;
      }

      id = R.id.dialogLoginPrivacyTv;
      TextView dialogLoginPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginPrivacyTv == null) {
        break missingId;
      }

      return new DialogBottomLoginBinding((RelativeLayout) rootView, close, dialogLoginCodeEdit,
          dialogLoginGetCaptcha, dialogLoginInTv, dialogLoginPhone, dialogLoginPrivacyCb,
          dialogLoginPrivacyTv);
    }
    // getResourceName maps the numeric ID back to its resource name so the NullPointerException
    // message names the missing view. For example, a layout lacking dialogLoginPrivacyCb reports
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
