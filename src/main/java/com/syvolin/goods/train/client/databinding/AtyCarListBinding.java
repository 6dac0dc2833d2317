/*
 * Holds typed references to the views of the aty_car_list layout, so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree from that layout and pass its
 * root to bind. bind finds each required child by id and stops with a NullPointerException naming
 * the first id it cannot find. Otherwise it hands the found views to the private constructor. A
 * binding is created only through bind, so every public field is set once and is non-null
 * afterwards, and getRoot returns the same LinearLayout that bind received.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.goods.train.client.R;

public final class AtyCarListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText carListEdit;

  @NonNull
  public final RelativeLayout carListRl;

  @NonNull
  public final RecyclerView carListRv;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final LinearLayout gDLl;

  @NonNull
  public final LinearLayout mLLl;

  @NonNull
  public final LinearLayout pPLl;

  @NonNull
  public final LinearLayout qDLl;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout screenLl;

  @NonNull
  public final TextView selectCityTv;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor only stores references and checks nothing itself.
   */
  private AtyCarListBinding(@NonNull LinearLayout rootView, @NonNull EditText carListEdit,
      @NonNull RelativeLayout carListRl, @NonNull RecyclerView carListRv,
      @NonNull FlexboxLayout flexbox, @NonNull LinearLayout gDLl, @NonNull LinearLayout mLLl,
      @NonNull LinearLayout pPLl, @NonNull LinearLayout qDLl, @NonNull SmartRefreshLayout refresh,
      @NonNull LinearLayout screenLl, @NonNull TextView selectCityTv,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.carListEdit = carListEdit;
    this.carListRl = carListRl;
    this.carListRv = carListRv;
    this.flexbox = flexbox;
    this.gDLl = gDLl;
    this.mLLl = mLLl;
    this.pPLl = pPLl;
    this.qDLl = qDLl;
    this.refresh = refresh;
    this.screenLl = screenLl;
    this.selectCityTv = selectCityTv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // params are created for that parent type, and attaching is done separately below.
    View root = inflater.inflate(R.layout.aty_car_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException, so a
      // parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyCarListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding exactly the missing one.
    // For example, if car_list_edit is found but car_list_rl is not, id is R.id.car_list_rl and
    // every later lookup is skipped.
    missingId: {
      id = R.id.car_list_edit;
      // The result is cast to the declared type on assignment. A view that has this id but a
      // different class throws ClassCastException here instead of reaching the null check.
      EditText carListEdit = ViewBindings.findChildViewById(rootView, id);
      if (carListEdit == null) {
        break missingId;
      }

      id = R.id.car_list_rl;
      RelativeLayout carListRl = ViewBindings.findChildViewById(rootView, id);
      if (carListRl == null) {
        break missingId;
      }

      id = R.id.car_list_rv;
      RecyclerView carListRv = ViewBindings.findChildViewById(rootView, id);
      if (carListRv == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.g_d_ll;
      LinearLayout gDLl = ViewBindings.findChildViewById(rootView, id);
      if (gDLl == null) {
        break missingId;
      }

      id = R.id.m_l_ll;
      LinearLayout mLLl = ViewBindings.findChildViewById(rootView, id);
      if (mLLl == null) {
        break missingId;
      }

      id = R.id.p_p_ll;
      LinearLayout pPLl = ViewBindings.findChildViewById(rootView, id);
      if (pPLl == null) {
        break missingId;
      }

      id = R.id.q_d_ll;
      LinearLayout qDLl = ViewBindings.findChildViewById(rootView, id);
      if (qDLl == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.screen_ll;
      LinearLayout screenLl = ViewBindings.findChildViewById(rootView, id);
      if (screenLl == null) {
        break missingId;
      }

      id = R.id.select_city_tv;
      TextView selectCityTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCityTv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all children were already found.
      return new AtyCarListBinding((LinearLayout) rootView, carListEdit, carListRl, carListRv,
          flexbox, gDLl, mLLl, pPLl, qDLl, refresh, screenLl, selectCityTv, titleLl);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
