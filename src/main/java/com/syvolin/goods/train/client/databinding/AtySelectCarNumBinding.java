/*
 * Binds the views of the aty_select_car_num layout into one object, giving callers typed fields
 * for a button, a RecyclerView, a TextView and a nested title binding. Both inflate overloads
 * inflate the layout and hand its root to bind, which can also be called on a root inflated
 * elsewhere. bind looks up each required child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtySelectCarNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button selectCarNumBtn;

  @NonNull
  public final RecyclerView selectCarNumRv;

  @NonNull
  public final TextView text;

  @NonNull
  public final BaseTitleBinding title;

  private AtySelectCarNumBinding(@NonNull RelativeLayout rootView,
      @NonNull Button selectCarNumBtn, @NonNull RecyclerView selectCarNumRv,
      @NonNull TextView text, @NonNull BaseTitleBinding title) {
    this.rootView = rootView;
    this.selectCarNumBtn = selectCarNumBtn;
    this.selectCarNumRv = selectCarNumRv;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtySelectCarNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtySelectCarNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, not the parent, which is
    // what bind needs; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.aty_select_car_num, parent, false);
    // A true flag with a null parent throws at addView, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtySelectCarNumBinding bind(@NonNull View rootView) {
    // Holds the ID most recently tried, so after a break the error below names exactly the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.select_car_num_btn;
      Button selectCarNumBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectCarNumBtn == null) {
        break missingId;
      }

      id = R.id.select_car_num_rv;
      RecyclerView selectCarNumRv = ViewBindings.findChildViewById(rootView, id);
      if (selectCarNumRv == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view's own children are bound by BaseTitleBinding.bind instead of being stored
      // as a plain View.
      BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

      return new AtySelectCarNumBinding((RelativeLayout) rootView, selectCarNumBtn, selectCarNumRv,
          text, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
