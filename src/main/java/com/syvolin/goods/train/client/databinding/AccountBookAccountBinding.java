/*
 * Gives typed access to the views of the account_book_account layout, whose root is a
 * RelativeLayout holding an add button, three icons, a date row, three lists, a refresh container
 * and two labels. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up all eleven children by ID and only then calls the private constructor, so a returned object
 * has every field set. If any child is missing, bind throws instead of returning a partly filled
 * binding.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.goods.train.client.R;
import com.syvolin.goods.train.client.tools.DraggableButton;
import com.syvolin.goods.train.client.ui.home.accountBook.MaxHeightRecyclerView;

public final class AccountBookAccountBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which is the view to hand to setContentView or to
   * add to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DraggableButton btnAccountBookAdd;

  @NonNull
  public final ImageView ivAccountArrow;

  @NonNull
  public final ImageView ivAccountBookEditCarnum;

  @NonNull
  public final ImageView ivAccountDelete;

  @NonNull
  public final LinearLayout llAccountDate;

  @NonNull
  public final MaxHeightRecyclerView rvAccountLocate;

  @NonNull
  public final RecyclerView rvExpense;

  @NonNull
  public final RecyclerView rvHorCarnumList;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAccountDate;

  @NonNull
  public final TextView tvAccountRange;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private AccountBookAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull DraggableButton btnAccountBookAdd, @NonNull ImageView ivAccountArrow,
      @NonNull ImageView ivAccountBookEditCarnum, @NonNull ImageView ivAccountDelete,
      @NonNull LinearLayout llAccountDate, @NonNull MaxHeightRecyclerView rvAccountLocate,
      @NonNull RecyclerView rvExpense, @NonNull RecyclerView rvHorCarnumList,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull TextView tvAccountDate,
      @NonNull TextView tvAccountRange) {
    this.rootView = rootView;
    this.btnAccountBookAdd = btnAccountBookAdd;
    this.ivAccountArrow = ivAccountArrow;
    this.ivAccountBookEditCarnum = ivAccountBookEditCarnum;
    this.ivAccountDelete = ivAccountDelete;
    this.llAccountDate = llAccountDate;
    this.rvAccountLocate = rvAccountLocate;
    this.rvExpense = rvExpense;
    this.rvHorCarnumList = rvHorCarnumList;
    this.swipeRefresh = swipeRefresh;
    this.tvAccountDate = tvAccountDate;
    this.tvAccountRange = tvAccountRange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams,
    // and the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view below, because inflating with
    // attachToRoot true would return the parent instead of this layout's root; the parent is still
    // used for LayoutParams.
    View root = inflater.inflate(R.layout.account_book_account, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the first missing view in this order. For example, if ll_account_date is absent,
    // the four lookups before it succeed and the error names ll_account_date.
    missingId: {
      id = R.id.btn_account_book_add;
      // findChildViewById searches the root's descendants and returns the view cast to the
      // variable's type, so a view of another class under this ID throws ClassCastException.
      DraggableButton btnAccountBookAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountBookAdd == null) {
        break missingId;
      }

      id = R.id.iv_account_arrow;
      ImageView ivAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountArrow == null) {
        break missingId;
      }

      id = R.id.iv_account_book_edit_carnum;
      ImageView ivAccountBookEditCarnum = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountBookEditCarnum == null) {
        break missingId;
      }

      id = R.id.iv_account_delete;
      ImageView ivAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountDelete == null) {
        break missingId;
      }

      id = R.id.ll_account_date;
      LinearLayout llAccountDate = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDate == null) {
        break missingId;
      }

      id = R.id.rv_account_locate;
      MaxHeightRecyclerView rvAccountLocate = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountLocate == null) {
        break missingId;
      }

      id = R.id.rv_expense;
      RecyclerView rvExpense = ViewBindings.findChildViewById(rootView, id);
      if (rvExpense == null) {
        break missingId;
      }

      id = R.id.rv_hor_carnum_list;
      RecyclerView rvHorCarnumList = ViewBindings.findChildViewById(rootView, id);
      if (rvHorCarnumList == null) {
        break missingId;
      }

      // Unlike the other IDs here, this one is camel case; renaming it in the layout means
      // changing this reference too.
      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_account_date;
      TextView tvAccountDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDate == null) {
        break missingId;
      }

      id = R.id.tv_account_range;
      TextView tvAccountRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountRange == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new AccountBookAccountBinding((RelativeLayout) rootView, btnAccountBookAdd,
          ivAccountArrow, ivAccountBookEditCarnum, ivAccountDelete, llAccountDate, rvAccountLocate,
          rvExpense, rvHorCarnumList, swipeRefresh, tvAccountDate, tvAccountRange);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name, and itself throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout that lacks a required view is reported here instead of
    // through a null field at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
