/*
 * Holds typed references to the views of the pop_info_screen layout. inflate builds the layout and
 * passes the new tree to bind. bind looks up each required child by id under the root and hands
 * them all to the private constructor. Callers then reach the views through the public final
 * fields or getRoot. The lookups run in a fixed order inside one labeled block, and the first
 * absent id leaves the block and becomes a NullPointerException naming that id, so a binding is
 * only built when every field can be set.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

/**
 * The private constructor means instances come only from inflate or bind; every field is final and
 * points into the one tree rooted at rootView.
 */
public final class PopInfoScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout brandLl;

  @NonNull
  public final LinearLayout carTagLl;

  @NonNull
  public final RecyclerView carTagRvMenu;

  @NonNull
  public final RadioGroup carTypeRg;

  @NonNull
  public final LinearLayout cdLl;

  @NonNull
  public final LinearLayout cxLl;

  @NonNull
  public final LinearLayout driveLl;

  @NonNull
  public final RadioButton gcRb;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LinearLayout pfLl;

  @NonNull
  public final LinearLayout popInfoScreenBottom;

  @NonNull
  public final TextView popInfoScreenChongzhiTv;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout popInfoScreenLay;

  @NonNull
  public final View popInfoScreenLines;

  @NonNull
  public final TextView popInfoScreenOkTv;

  @NonNull
  public final EditText priceEdit01;

  @NonNull
  public final EditText priceEdit02;

  @NonNull
  public final RadioButton qyRb;

  @NonNull
  public final TextView screenBrandTv;

  @NonNull
  public final RecyclerView screenCDRv;

  @NonNull
  public final RecyclerView screenCXRv;

  @NonNull
  public final RecyclerView screenPFRv;

  @NonNull
  public final RecyclerView screenXTRv;

  @NonNull
  public final RecyclerView screenYSRv;

  @NonNull
  public final RecyclerView screenZHQDRv;

  @NonNull
  public final LinearLayout xtLl;

  @NonNull
  public final EditText yearEdit01;

  @NonNull
  public final EditText yearEdit02;

  @NonNull
  public final LinearLayout ysLl;

  @NonNull
  public final RadioButton zhRb;

  /**
   * Only stores the references; bind has already null-checked each looked-up view, so the
   * constructor does no checks of its own.
   */
  private PopInfoScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout brandLl,
      @NonNull LinearLayout carTagLl, @NonNull RecyclerView carTagRvMenu,
      @NonNull RadioGroup carTypeRg, @NonNull LinearLayout cdLl, @NonNull LinearLayout cxLl,
      @NonNull LinearLayout driveLl, @NonNull RadioButton gcRb,
      @NonNull LinearLayout indicatorLayout, @NonNull LinearLayout pfLl,
      @NonNull LinearLayout popInfoScreenBottom, @NonNull TextView popInfoScreenChongzhiTv,
      @NonNull LinearLayout popInfoScreenLay, @NonNull View popInfoScreenLines,
      @NonNull TextView popInfoScreenOkTv, @NonNull EditText priceEdit01,
      @NonNull EditText priceEdit02, @NonNull RadioButton qyRb, @NonNull TextView screenBrandTv,
      @NonNull RecyclerView screenCDRv, @NonNull RecyclerView screenCXRv,
      @NonNull RecyclerView screenPFRv, @NonNull RecyclerView screenXTRv,
      @NonNull RecyclerView screenYSRv, @NonNull RecyclerView screenZHQDRv,
      @NonNull LinearLayout xtLl, @NonNull EditText yearEdit01, @NonNull EditText yearEdit02,
      @NonNull LinearLayout ysLl, @NonNull RadioButton zhRb) {
    this.rootView = rootView;
    this.brandLl = brandLl;
    this.carTagLl = carTagLl;
    this.carTagRvMenu = carTagRvMenu;
    this.carTypeRg = carTypeRg;
    this.cdLl = cdLl;
    this.cxLl = cxLl;
    this.driveLl = driveLl;
    this.gcRb = gcRb;
    this.indicatorLayout = indicatorLayout;
    this.pfLl = pfLl;
    this.popInfoScreenBottom = popInfoScreenBottom;
    this.popInfoScreenChongzhiTv = popInfoScreenChongzhiTv;
    this.popInfoScreenLay = popInfoScreenLay;
    this.popInfoScreenLines = popInfoScreenLines;
    this.popInfoScreenOkTv = popInfoScreenOkTv;
    this.priceEdit01 = priceEdit01;
    this.priceEdit02 = priceEdit02;
    this.qyRb = qyRb;
    this.screenBrandTv = screenBrandTv;
    this.screenCDRv = screenCDRv;
    this.screenCXRv = screenCXRv;
    this.screenPFRv = screenPFRv;
    this.screenXTRv = screenXTRv;
    this.screenYSRv = screenYSRv;
    this.screenZHQDRv = screenZHQDRv;
    this.xtLl = xtLl;
    this.yearEdit01 = yearEdit01;
    this.yearEdit02 = yearEdit02;
    this.ysLl = ysLl;
    this.zhRb = zhRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_info_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so if an id is missing the exception is thrown with the
    // view already added to parent.
    return bind(root);
  }

  @NonNull
  public static PopInfoScreenBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so that, after a break, the error message can name
    // exactly the view that was missing.
    int id;
    // Labeled block used as a single exit: each failed lookup breaks out to the throw below, and
    // only the full success path reaches the return inside it.
    missingId: {
      id = R.id.brand_ll;
      // ViewBindings.findChildViewById searches the views under rootView for the id and yields
      // null when none matches; the assignment to a typed local casts the result, so a view of
      // another class under this id throws ClassCastException instead.
      LinearLayout brandLl = ViewBindings.findChildViewById(rootView, id);
      if (brandLl == null) {
        break missingId;
      }

      id = R.id.car_tag_ll;
      LinearLayout carTagLl = ViewBindings.findChildViewById(rootView, id);
      if (carTagLl == null) {
        break missingId;
      }

      id = R.id.car_tag_rv_menu;
      RecyclerView carTagRvMenu = ViewBindings.findChildViewById(rootView, id);
      if (carTagRvMenu == null) {
        break missingId;
      }

      id = R.id.car_type_rg;
      RadioGroup carTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (carTypeRg == null) {
        break missingId;
      }

      id = R.id.cd_ll;
      LinearLayout cdLl = ViewBindings.findChildViewById(rootView, id);
      if (cdLl == null) {
        break missingId;
      }

      id = R.id.cx_ll;
      LinearLayout cxLl = ViewBindings.findChildViewById(rootView, id);
      if (cxLl == null) {
        break missingId;
      }

      id = R.id.drive_ll;
      LinearLayout driveLl = ViewBindings.findChildViewById(rootView, id);
      if (driveLl == null) {
        break missingId;
      }

      id = R.id.gc_rb;
      RadioButton gcRb = ViewBindings.findChildViewById(rootView, id);
      if (gcRb == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.pf_ll;
      LinearLayout pfLl = ViewBindings.findChildViewById(rootView, id);
      if (pfLl == null) {
        break missingId;
      }

      id = R.id.pop_info_screen_bottom;
      LinearLayout popInfoScreenBottom = ViewBindings.findChildViewById(rootView, id);
      if (popInfoScreenBottom == null) {
        break missingId;
      }

      id = R.id.pop_info_screen_chongzhi_tv;
      TextView popInfoScreenChongzhiTv = ViewBindings.findChildViewById(rootView, id);
      if (popInfoScreenChongzhiTv == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself fills this field, so this step cannot
      // fail apart from the cast, and id still holds the previous check's value.
      LinearLayout popInfoScreenLay = (LinearLayout) rootView;

      id = R.id.pop_info_screen_lines;
      // Typed as plain View, so any view class is accepted under this id.
      View popInfoScreenLines = ViewBindings.findChildViewById(rootView, id);
      if (popInfoScreenLines == null) {
        break missingId;
      }

      id = R.id.pop_info_screen_ok_tv;
      TextView popInfoScreenOkTv = ViewBindings.findChildViewById(rootView, id);
      if (popInfoScreenOkTv == null) {
        break missingId;
      }

      id = R.id.price_edit01;
      EditText priceEdit01 = ViewBindings.findChildViewById(rootView, id);
      if (priceEdit01 == null) {
        break missingId;
      }

      id = R.id.price_edit02;
      EditText priceEdit02 = ViewBindings.findChildViewById(rootView, id);
      if (priceEdit02 == null) {
        break missingId;
      }

      id = R.id.qy_rb;
      RadioButton qyRb = ViewBindings.findChildViewById(rootView, id);
      if (qyRb == null) {
        break missingId;
      }

      id = R.id.screen_brand_tv;
      TextView screenBrandTv = ViewBindings.findChildViewById(rootView, id);
      if (screenBrandTv == null) {
        break missingId;
      }

      id = R.id.screen_c_d_rv;
      RecyclerView screenCDRv = ViewBindings.findChildViewById(rootView, id);
      if (screenCDRv == null) {
        break missingId;
      }

      id = R.id.screen_c_x_rv;
      RecyclerView screenCXRv = ViewBindings.findChildViewById(rootView, id);
      if (screenCXRv == null) {
        break missingId;
      }

      id = R.id.screen_p_f_rv;
      RecyclerView screenPFRv = ViewBindings.findChildViewById(rootView, id);
      if (screenPFRv == null) {
        break missingId;
      }

      id = R.id.screen_x_t_rv;
      RecyclerView screenXTRv = ViewBindings.findChildViewById(rootView, id);
      if (screenXTRv == null) {
        break missingId;
      }

      id = R.id.screen_y_s_rv;
      RecyclerView screenYSRv = ViewBindings.findChildViewById(rootView, id);
      if (screenYSRv == null) {
        break missingId;
      }

      id = R.id.screen_z_h_q_d_rv;
      RecyclerView screenZHQDRv = ViewBindings.findChildViewById(rootView, id);
      if (screenZHQDRv == null) {
        break missingId;
      }

      id = R.id.xt_ll;
      LinearLayout xtLl = ViewBindings.findChildViewById(rootView, id);
      if (xtLl == null) {
        break missingId;
      }

      id = R.id.year_edit01;
      EditText yearEdit01 = ViewBindings.findChildViewById(rootView, id);
      if (yearEdit01 == null) {
        break missingId;
      }

      id = R.id.year_edit02;
      EditText yearEdit02 = ViewBindings.findChildViewById(rootView, id);
      if (yearEdit02 == null) {
        break missingId;
      }

      id = R.id.ys_ll;
      LinearLayout ysLl = ViewBindings.findChildViewById(rootView, id);
      if (ysLl == null) {
        break missingId;
      }

      id = R.id.zh_rb;
      RadioButton zhRb = ViewBindings.findChildViewById(rootView, id);
      if (zhRb == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeeded; the root is passed once as rootView and again
      // through popInfoScreenLay, giving 30 public view fields.
      return new PopInfoScreenBinding((LinearLayout) rootView, brandLl, carTagLl, carTagRvMenu,
          carTypeRg, cdLl, cxLl, driveLl, gcRb, indicatorLayout, pfLl, popInfoScreenBottom,
          popInfoScreenChongzhiTv, popInfoScreenLay, popInfoScreenLines, popInfoScreenOkTv,
          priceEdit01, priceEdit02, qyRb, screenBrandTv, screenCDRv, screenCXRv, screenPFRv,
          screenXTRv, screenYSRv, screenZHQDRv, xtLl, yearEdit01, yearEdit02, ysLl, zhRb);
    }
    // Turns the numeric id of the first missing view into its full resource name; for a missing
    // brand_ll, the message ends in a name of the form package:id/brand_ll.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout that lacks one of
    // these ids fails at bind time rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
