/*
 * Binds the aty_rule layout, a LinearLayout root holding a nested title bar and one RecyclerView,
 * exposing both as public final fields. inflate hands the new tree to bind. bind checks base_title
 * and then rule_rv, and throws a NullPointerException naming whichever is missing first.
 */
package com.syvolin.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.mall.R;

public final class AtyRuleBinding implements ViewBinding {
    /**
     * Not a raw view but a nested binding, built from the view with id base_title.
     */
    public final BaseTitleMallBinding baseTitle;
    public final RecyclerView ruleRv;
    private final LinearLayout rootView;

    private AtyRuleBinding(LinearLayout linearLayout, BaseTitleMallBinding baseTitleMallBinding, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.baseTitle = baseTitleMallBinding;
        this.ruleRv = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AtyRuleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false so that bind always sees the aty_rule root. Attaching to viewGroup
     * is done by hand, and viewGroup must be non-null when z is true.
     */
    public static AtyRuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.aty_rule, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AtyRuleBinding bind(View view) {
        int i = R.id.base_title;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.base_title);
        if (findChildViewById != null) {
            BaseTitleMallBinding bind = BaseTitleMallBinding.bind(findChildViewById);
            i = R.id.rule_rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rule_rv);
            if (recyclerView != null) {
                // The root is cast to LinearLayout only here, after both lookups succeed.
                return new AtyRuleBinding((LinearLayout) view, bind, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
