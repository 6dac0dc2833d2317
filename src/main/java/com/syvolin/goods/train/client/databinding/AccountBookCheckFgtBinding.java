/*
 * Binds the views of the account_book_check_fgt layout to typed fields, so callers reach them
 * without repeated findViewById calls. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or they call bind directly on a root they
 * already hold. bind looks up nine child views by id in a fixed order and throws on the first one
 * absent, so every field of a returned instance is non-null. The layout root must be a
 * LinearLayout, because bind casts it to that type.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.goods.train.client.R;
import com.syvolin.goods.train.client.ui.home.accountBook.MaxHeightRecyclerView;

/**
 * 审核列表
 */
public final class AccountBookCheckFgtBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
     * than as a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAccountArrow;

    @NonNull
    public final ImageView ivAccountDelete;

    @NonNull
    public final LinearLayout llAccountDate;

    @NonNull
    public final MaxHeightRecyclerView rvAccountLocate;

    @NonNull
    public final RecyclerView rvCheckPerson;

    @NonNull
    public final RecyclerView rvExpense;

    @NonNull
    public final SmartRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvAccountDate;

    @NonNull
    public final TextView tvAccountRange;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null. Several arguments share a type (two ImageViews, two RecyclerViews, two TextViews), so
     * swapping two of them would still compile but point the fields at the wrong views; keep this
     * order matched to bind's call.
     */
    private AccountBookCheckFgtBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAccountArrow, @NonNull ImageView ivAccountDelete,
            @NonNull LinearLayout llAccountDate, @NonNull MaxHeightRecyclerView rvAccountLocate,
            @NonNull RecyclerView rvCheckPerson, @NonNull RecyclerView rvExpense,
            @NonNull SmartRefreshLayout swipeRefresh, @NonNull TextView tvAccountDate,
            @NonNull TextView tvAccountRange) {
        this.rootView = rootView;
        this.ivAccountArrow = ivAccountArrow;
        this.ivAccountDelete = ivAccountDelete;
        this.llAccountDate = llAccountDate;
        this.rvAccountLocate = rvAccountLocate;
        this.rvCheckPerson = rvCheckPerson;
        this.rvExpense = rvExpense;
        this.swipeRefresh = swipeRefresh;
        this.tvAccountDate = tvAccountDate;
        this.tvAccountRange = tvAccountRange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountBookCheckFgtBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the layout is inflated detached, with no layout
        // params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountBookCheckFgtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so inflate returns the layout root itself rather
        // than the parent, which is the view bind needs; any attaching is done in the next step.
        View root = inflater.inflate(R.layout.account_book_check_fgt, parent, false);
        // A caller passing true must also pass a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountBookCheckFgtBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the id before its look-up, so a break leaves id naming the first view
        // not found. Because the checks run in field order, if both tv_account_date and
        // tv_account_range are absent, only tv_account_date is reported.
        missingId: {
            id = R.id.iv_account_arrow;
            ImageView ivAccountArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivAccountArrow == null) {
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

            id = R.id.rv_check_person;
            RecyclerView rvCheckPerson = ViewBindings.findChildViewById(rootView, id);
            if (rvCheckPerson == null) {
                break missingId;
            }

            id = R.id.rv_expense;
            RecyclerView rvExpense = ViewBindings.findChildViewById(rootView, id);
            if (rvExpense == null) {
                break missingId;
            }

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

            // Reached only after all nine look-ups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new AccountBookCheckFgtBinding((LinearLayout) rootView, ivAccountArrow,
                    ivAccountDelete, llAccountDate, rvAccountLocate, rvCheckPerson, rvExpense,
                    swipeRefresh, tvAccountDate, tvAccountRange);
        }
        // Turns the numeric id left by the failed step into a resource name, such as
        // package:id/rv_expense, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
