/*
 * Binds the account_book_detail layout, exposing twenty-one child views, the nested title
 * included, as typed fields under a LinearLayout root. The inflate overloads inflate that layout
 * and delegate to bind. bind looks up each view by id in field order and stops at the first one
 * absent with a NullPointerException naming it. The base_title child is not stored as a raw view;
 * it is passed to BaseTitleBinding.bind, so the title's own views are reached through a nested
 * binding. Every field of a returned instance is therefore non-null.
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

import com.google.android.flexbox.FlexboxLayout;
import com.syvolin.goods.train.client.R;

/**
 * Fifteen of the fields are TextViews, so the fields, the constructor parameters and the argument
 * list in bind must line up one for one by position; the compiler cannot catch a swap between
 * them.
 */
public final class AccountBookDetailBinding implements ViewBinding {
    /**
     * Handed back by getRoot. Because bind casts the layout root to LinearLayout, the layout must
     * keep a LinearLayout at its top.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the nested binding built from the view found under base_title, not that view itself.
     */
    @NonNull
    public final BaseTitleBinding baseTitle;

    @NonNull
    public final FlexboxLayout fblCheck;

    @NonNull
    public final FlexboxLayout fblCheckAgree;

    @NonNull
    public final ImageView ivDetailRefuse;

    @NonNull
    public final LinearLayout llRefuse;

    @NonNull
    public final RecyclerView rvPic;

    @NonNull
    public final TextView tvCarnum;

    @NonNull
    public final TextView tvCheckItemShort;

    @NonNull
    public final TextView tvDetailAgree;

    @NonNull
    public final TextView tvDetailDelete;

    @NonNull
    public final TextView tvDetailEdit;

    @NonNull
    public final TextView tvDetailMoney;

    @NonNull
    public final TextView tvDetailName;

    @NonNull
    public final TextView tvDetailPersonname;

    @NonNull
    public final TextView tvDetailRefuse;

    @NonNull
    public final TextView tvDetailRemark;

    @NonNull
    public final TextView tvDetailResuse;

    @NonNull
    public final TextView tvDetailRewrite;

    @NonNull
    public final TextView tvDetailTang;

    @NonNull
    public final TextView tvDetailTime;

    @NonNull
    public final TextView tvPingjuTitle;

    /**
     * Private; only bind calls it. Of the twenty-two arguments, fifteen are TextViews, so swapping
     * two of them would compile and quietly attach fields to the wrong views. Keep this order
     * aligned with the fields and with bind's call.
     */
    private AccountBookDetailBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTitleBinding baseTitle, @NonNull FlexboxLayout fblCheck,
            @NonNull FlexboxLayout fblCheckAgree, @NonNull ImageView ivDetailRefuse,
            @NonNull LinearLayout llRefuse, @NonNull RecyclerView rvPic,
            @NonNull TextView tvCarnum, @NonNull TextView tvCheckItemShort,
            @NonNull TextView tvDetailAgree, @NonNull TextView tvDetailDelete,
            @NonNull TextView tvDetailEdit, @NonNull TextView tvDetailMoney,
            @NonNull TextView tvDetailName, @NonNull TextView tvDetailPersonname,
            @NonNull TextView tvDetailRefuse, @NonNull TextView tvDetailRemark,
            @NonNull TextView tvDetailResuse, @NonNull TextView tvDetailRewrite,
            @NonNull TextView tvDetailTang, @NonNull TextView tvDetailTime,
            @NonNull TextView tvPingjuTitle) {
        this.rootView = rootView;
        this.baseTitle = baseTitle;
        this.fblCheck = fblCheck;
        this.fblCheckAgree = fblCheckAgree;
        this.ivDetailRefuse = ivDetailRefuse;
        this.llRefuse = llRefuse;
        this.rvPic = rvPic;
        this.tvCarnum = tvCarnum;
        this.tvCheckItemShort = tvCheckItemShort;
        this.tvDetailAgree = tvDetailAgree;
        this.tvDetailDelete = tvDetailDelete;
        this.tvDetailEdit = tvDetailEdit;
        this.tvDetailMoney = tvDetailMoney;
        this.tvDetailName = tvDetailName;
        this.tvDetailPersonname = tvDetailPersonname;
        this.tvDetailRefuse = tvDetailRefuse;
        this.tvDetailRemark = tvDetailRemark;
        this.tvDetailResuse = tvDetailResuse;
        this.tvDetailRewrite = tvDetailRewrite;
        this.tvDetailTang = tvDetailTang;
        this.tvDetailTime = tvDetailTime;
        this.tvPingjuTitle = tvPingjuTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root carries no layout params
        // from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountBookDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false so that inflate returns the layout root rather than
        // the parent, which is the view bind needs. Attaching, if requested, happens next.
        View root = inflater.inflate(R.layout.account_book_detail, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountBookDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every look-up first assigns id, so breaking out of this block leaves id pointing at the
        // missing view, and the ids after it are never checked.
        missingId: {
            id = R.id.base_title;
            // Kept as a plain View because it is only needed to build the nested binding on the
            // next line.
            View baseTitle = ViewBindings.findChildViewById(rootView, id);
            if (baseTitle == null) {
                break missingId;
            }
            // The nested bind runs before the remaining look-ups, so anything it throws propagates
            // before fbl_check and the later ids are checked.
            BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

            id = R.id.fbl_check;
            FlexboxLayout fblCheck = ViewBindings.findChildViewById(rootView, id);
            if (fblCheck == null) {
                break missingId;
            }

            id = R.id.fbl_check_agree;
            FlexboxLayout fblCheckAgree = ViewBindings.findChildViewById(rootView, id);
            if (fblCheckAgree == null) {
                break missingId;
            }

            id = R.id.iv_detail_refuse;
            ImageView ivDetailRefuse = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailRefuse == null) {
                break missingId;
            }

            id = R.id.ll_refuse;
            LinearLayout llRefuse = ViewBindings.findChildViewById(rootView, id);
            if (llRefuse == null) {
                break missingId;
            }

            id = R.id.rv_pic;
            RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
            if (rvPic == null) {
                break missingId;
            }

            id = R.id.tv_carnum;
            TextView tvCarnum = ViewBindings.findChildViewById(rootView, id);
            if (tvCarnum == null) {
                break missingId;
            }

            // tv_check_item_short is also an id in the check item layout. Each binding searches
            // only under its own root, so the shared name does not clash.
            id = R.id.tv_check_item_short;
            TextView tvCheckItemShort = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckItemShort == null) {
                break missingId;
            }

            id = R.id.tv_detail_agree;
            TextView tvDetailAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailAgree == null) {
                break missingId;
            }

            id = R.id.tv_detail_delete;
            TextView tvDetailDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailDelete == null) {
                break missingId;
            }

            id = R.id.tv_detail_edit;
            TextView tvDetailEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailEdit == null) {
                break missingId;
            }

            id = R.id.tv_detail_money;
            TextView tvDetailMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailMoney == null) {
                break missingId;
            }

            id = R.id.tv_detail_name;
            TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailName == null) {
                break missingId;
            }

            id = R.id.tv_detail_personname;
            TextView tvDetailPersonname = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailPersonname == null) {
                break missingId;
            }

            id = R.id.tv_detail_refuse;
            TextView tvDetailRefuse = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailRefuse == null) {
                break missingId;
            }

            id = R.id.tv_detail_remark;
            TextView tvDetailRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailRemark == null) {
                break missingId;
            }

            id = R.id.tv_detail_resuse;
            TextView tvDetailResuse = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailResuse == null) {
                break missingId;
            }

            id = R.id.tv_detail_rewrite;
            TextView tvDetailRewrite = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailRewrite == null) {
                break missingId;
            }

            id = R.id.tv_detail_tang;
            TextView tvDetailTang = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTang == null) {
                break missingId;
            }

            id = R.id.tv_detail_time;
            TextView tvDetailTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTime == null) {
                break missingId;
            }

            id = R.id.tv_pingju_title;
            TextView tvPingjuTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPingjuTitle == null) {
                break missingId;
            }

            // Reached only when every check has passed. binding_baseTitle, not the raw view, fills
            // the baseTitle field, and the cast needs a LinearLayout root.
            return new AccountBookDetailBinding((LinearLayout) rootView, binding_baseTitle, fblCheck,
                    fblCheckAgree, ivDetailRefuse, llRefuse, rvPic, tvCarnum, tvCheckItemShort,
                    tvDetailAgree, tvDetailDelete, tvDetailEdit, tvDetailMoney, tvDetailName,
                    tvDetailPersonname, tvDetailRefuse, tvDetailRemark, tvDetailResuse,
                    tvDetailRewrite, tvDetailTang, tvDetailTime, tvPingjuTitle);
        }
        // Resolves the id left by the failed step to a resource name such as package:id/rv_pic, so
        // the message names the view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
