/*
 * Holds typed references to the views of the account_book_fragment layout, whose root is a
 * LinearLayout: two text inputs, an image, a nested LinearLayout, a radio group with two buttons,
 * three RecyclerViews and three text views. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up every child by ID and calls the private constructor only once all of them
 * are found. A caller therefore gets either a complete binding or an exception, never an object
 * with gaps.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class AccountBookFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives it from bind's cast of the passed root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this was checked non-null in bind before construction, so
   * callers can use it without a null test.
   */
  @NonNull
  public final EditText etAccountBookMoney;

  @NonNull
  public final EditText etAccountBookRemark;

  @NonNull
  public final ImageView ivAccountBookEditCarnum;

  @NonNull
  public final LinearLayout llCarList;

  @NonNull
  public final RadioGroup locationData;

  @NonNull
  public final RadioButton rbIs;

  @NonNull
  public final RadioButton rbNot;

  @NonNull
  public final RecyclerView rvAccountBookExpenseType;

  @NonNull
  public final RecyclerView rvAccountBookReceipt;

  @NonNull
  public final RecyclerView rvHorCarnumList;

  @NonNull
  public final TextView tvAccountBookAdd;

  @NonNull
  public final TextView tvAccountBookSaveAdd;

  @NonNull
  public final TextView tvExpenseDate;

  private AccountBookFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAccountBookMoney, @NonNull EditText etAccountBookRemark,
      @NonNull ImageView ivAccountBookEditCarnum, @NonNull LinearLayout llCarList,
      @NonNull RadioGroup locationData, @NonNull RadioButton rbIs, @NonNull RadioButton rbNot,
      @NonNull RecyclerView rvAccountBookExpenseType,
      @NonNull RecyclerView rvAccountBookReceipt, @NonNull RecyclerView rvHorCarnumList,
      @NonNull TextView tvAccountBookAdd, @NonNull TextView tvAccountBookSaveAdd,
      @NonNull TextView tvExpenseDate) {
    this.rootView = rootView;
    this.etAccountBookMoney = etAccountBookMoney;
    this.etAccountBookRemark = etAccountBookRemark;
    this.ivAccountBookEditCarnum = ivAccountBookEditCarnum;
    this.llCarList = llCarList;
    this.locationData = locationData;
    this.rbIs = rbIs;
    this.rbNot = rbNot;
    this.rvAccountBookExpenseType = rvAccountBookExpenseType;
    this.rvAccountBookReceipt = rvAccountBookReceipt;
    this.rvHorCarnumList = rvHorCarnumList;
    this.tvAccountBookAdd = tvAccountBookAdd;
    this.tvAccountBookSaveAdd = tvAccountBookSaveAdd;
    this.tvExpenseDate = tvExpenseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new root unattached and without layout params from any
    // container, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.account_book_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookFragmentBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    // The labeled block gives every failed lookup one shared exit: a null result breaks to the
    // throw below and skips the return.
    missingId: {
      id = R.id.et_account_book_money;
      // Lookups run in a fixed order and stop at the first miss, so if both et_account_book_money
      // and tv_expense_date are absent, only et_account_book_money is reported.
      EditText etAccountBookMoney = ViewBindings.findChildViewById(rootView, id);
      if (etAccountBookMoney == null) {
        break missingId;
      }

      id = R.id.et_account_book_remark;
      EditText etAccountBookRemark = ViewBindings.findChildViewById(rootView, id);
      if (etAccountBookRemark == null) {
        break missingId;
      }

      id = R.id.iv_account_book_edit_carnum;
      ImageView ivAccountBookEditCarnum = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountBookEditCarnum == null) {
        break missingId;
      }

      id = R.id.ll_car_list;
      LinearLayout llCarList = ViewBindings.findChildViewById(rootView, id);
      if (llCarList == null) {
        break missingId;
      }

      id = R.id.location_data;
      RadioGroup locationData = ViewBindings.findChildViewById(rootView, id);
      if (locationData == null) {
        break missingId;
      }

      id = R.id.rb_is;
      RadioButton rbIs = ViewBindings.findChildViewById(rootView, id);
      if (rbIs == null) {
        break missingId;
      }

      id = R.id.rb_not;
      RadioButton rbNot = ViewBindings.findChildViewById(rootView, id);
      if (rbNot == null) {
        break missingId;
      }

      id = R.id.rv_account_book_expense_type;
      RecyclerView rvAccountBookExpenseType = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountBookExpenseType == null) {
        break missingId;
      }

      id = R.id.rv_account_book_receipt;
      RecyclerView rvAccountBookReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountBookReceipt == null) {
        break missingId;
      }

      id = R.id.rv_hor_carnum_list;
      RecyclerView rvHorCarnumList = ViewBindings.findChildViewById(rootView, id);
      if (rvHorCarnumList == null) {
        break missingId;
      }

      id = R.id.tv_account_book_add;
      TextView tvAccountBookAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBookAdd == null) {
        break missingId;
      }

      id = R.id.tv_account_book_save_add;
      TextView tvAccountBookSaveAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBookSaveAdd == null) {
        break missingId;
      }

      id = R.id.tv_expense_date;
      TextView tvExpenseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseDate == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded.
      return new AccountBookFragmentBinding((LinearLayout) rootView, etAccountBookMoney,
          etAccountBookRemark, ivAccountBookEditCarnum, llCarList, locationData, rbIs, rbNot,
          rvAccountBookExpenseType, rvAccountBookReceipt, rvHorCarnumList, tvAccountBookAdd,
          tvAccountBookSaveAdd, tvExpenseDate);
    }
    // getResourceName turns the numeric ID into its package:type/name string, so the message names
    // the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
