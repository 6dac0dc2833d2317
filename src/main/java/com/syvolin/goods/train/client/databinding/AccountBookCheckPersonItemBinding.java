/*
 * Maps the account_book_check_person_item layout to three typed fields: an inner LinearLayout and
 * two text views, all under a LinearLayout root. Instances come from inflate, which inflates the
 * layout detached and optionally adds it to a parent, or from bind on an existing root. bind fails
 * at once with a NullPointerException naming the first view it cannot find.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

/**
 * 审核人员列表item
 */
public final class AccountBookCheckPersonItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by its own id, separately from the root, even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout llPersonItem;

    @NonNull
    public final TextView tvPersonItemFullname;

    @NonNull
    public final TextView tvPersonItemShortname;

    /**
     * Argument order matters here, because the two TextViews could be swapped without a compile
     * error.
     */
    private AccountBookCheckPersonItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPersonItem, @NonNull TextView tvPersonItemFullname,
            @NonNull TextView tvPersonItemShortname) {
        this.rootView = rootView;
        this.llPersonItem = llPersonItem;
        this.tvPersonItemFullname = tvPersonItemFullname;
        this.tvPersonItemShortname = tvPersonItemShortname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountBookCheckPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountBookCheckPersonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root. The attach step below gives
        // the same attached result when one is requested, but it needs a non-null parent.
        View root = inflater.inflate(R.layout.account_book_check_person_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountBookCheckPersonItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The checks run in field order; the first null breaks out of the block with id still set
        // to that view's id.
        missingId: {
            id = R.id.ll_person_item;
            LinearLayout llPersonItem = ViewBindings.findChildViewById(rootView, id);
            if (llPersonItem == null) {
                break missingId;
            }

            id = R.id.tv_person_item_fullname;
            TextView tvPersonItemFullname = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonItemFullname == null) {
                break missingId;
            }

            id = R.id.tv_person_item_shortname;
            TextView tvPersonItemShortname = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonItemShortname == null) {
                break missingId;
            }

            // All three views were found; the root must be a LinearLayout for this cast to
            // succeed.
            return new AccountBookCheckPersonItemBinding((LinearLayout) rootView, llPersonItem,
                    tvPersonItemFullname, tvPersonItemShortname);
        }
        // Reports the resource name of the failed id in the message instead of its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
