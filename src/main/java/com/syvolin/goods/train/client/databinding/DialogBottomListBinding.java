/*
 * Gives typed access to the views of the dialog_bottom_list layout: a RelativeLayout root holding
 * a RecyclerView, a TextView and a LinearLayout. Both inflate overloads build the tree from that
 * layout and pass its root to bind. bind finds every child by ID and returns a binding only when
 * all three exist.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class DialogBottomListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bottomListRv;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout quxiao;

  private DialogBottomListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bottomListRv, @NonNull TextView btnCancel,
      @NonNull LinearLayout quxiao) {
    this.rootView = rootView;
    this.bottomListRv = bottomListRv;
    this.btnCancel = btnCancel;
    this.quxiao = quxiao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation, and parent only supplies layout params. The
    // root is added by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the first view not found, checked
      // in the order bottom_list_rv, btn_cancel, quxiao.
      id = R.id.bottom_list_rv;
      RecyclerView bottomListRv = ViewBindings.findChildViewById(rootView, id);
      if (bottomListRv == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.quxiao;
      LinearLayout quxiao = ViewBindings.findChildViewById(rootView, id);
      if (quxiao == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type fails with
      // ClassCastException.
      return new DialogBottomListBinding((RelativeLayout) rootView, bottomListRv, btnCancel,
          quxiao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
