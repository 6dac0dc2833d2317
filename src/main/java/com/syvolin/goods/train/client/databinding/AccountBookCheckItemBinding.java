/*
 * Holds typed references to the five child views of the account_book_check_item layout: one image
 * view and four text views under a RelativeLayout root. The inflate overloads inflate that layout
 * and pass its root to bind, and bind can also be called on a root inflated elsewhere. bind either
 * returns an instance with every field set or throws an exception naming the first missing id.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

/**
 * 审核列表item
 */
public final class AccountBookCheckItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind requires the layout root to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCheckItemType;

    @NonNull
    public final TextView tvCheckItemMoney;

    @NonNull
    public final TextView tvCheckItemName;

    @NonNull
    public final TextView tvCheckItemShort;

    @NonNull
    public final TextView tvCheckItemState;

    /**
     * Only bind calls this, after every view has been found. Four arguments share the TextView
     * type, so their order must follow bind's call exactly, or the fields would point at the wrong
     * views.
     */
    private AccountBookCheckItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCheckItemType, @NonNull TextView tvCheckItemMoney,
            @NonNull TextView tvCheckItemName, @NonNull TextView tvCheckItemShort,
            @NonNull TextView tvCheckItemState) {
        this.rootView = rootView;
        this.ivCheckItemType = ivCheckItemType;
        this.tvCheckItemMoney = tvCheckItemMoney;
        this.tvCheckItemName = tvCheckItemName;
        this.tvCheckItemShort = tvCheckItemShort;
        this.tvCheckItemState = tvCheckItemState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountBookCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the row detached and without parent layout params, like inflate(inflater, null,
        // false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountBookCheckItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here. Attaching happens in the
        // next step, so that bind always receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.account_book_check_item, parent, false);
        // Callers passing true must also supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountBookCheckItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before every look-up, so after a break it still holds the id that failed.
        missingId: {
            id = R.id.iv_check_item_type;
            ImageView ivCheckItemType = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckItemType == null) {
                break missingId;
            }

            id = R.id.tv_check_item_money;
            TextView tvCheckItemMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckItemMoney == null) {
                break missingId;
            }

            id = R.id.tv_check_item_name;
            TextView tvCheckItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckItemName == null) {
                break missingId;
            }

            id = R.id.tv_check_item_short;
            TextView tvCheckItemShort = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckItemShort == null) {
                break missingId;
            }

            id = R.id.tv_check_item_state;
            TextView tvCheckItemState = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckItemState == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
            // otherwise.
            return new AccountBookCheckItemBinding((RelativeLayout) rootView, ivCheckItemType,
                    tvCheckItemMoney, tvCheckItemName, tvCheckItemShort, tvCheckItemState);
        }
        // Resolves the failed id to its resource name, for example package:id/tv_check_item_state,
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
