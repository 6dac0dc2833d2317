/*
 * Wraps the account_book_detail_pic_item layout, a RelativeLayout root holding one ImageView, in a
 * typed binding that either inflates the layout or binds an existing root.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

/**
 * 详情图片item
 */
public final class AccountBookDetailPicItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDetailPicItem;

    /**
     * Private; only bind creates instances, after confirming that the image view exists.
     */
    private AccountBookDetailPicItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivDetailPicItem) {
        this.rootView = rootView;
        this.ivDetailPicItem = ivDetailPicItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountBookDetailPicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountBookDetailPicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the layout root comes back. The optional attach follows and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.account_book_detail_pic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountBookDetailPicItemBinding bind(@NonNull View rootView) {
        // With only one view to find, a plain if replaces the labeled block used by the larger
        // bindings. A null result throws at once, with the id's resource name in the message.
        int id = R.id.iv_detail_pic_item;
        ImageView ivDetailPicItem = ViewBindings.findChildViewById(rootView, id);
        if (ivDetailPicItem == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new AccountBookDetailPicItemBinding((RelativeLayout) rootView, ivDetailPicItem);
    }
}
