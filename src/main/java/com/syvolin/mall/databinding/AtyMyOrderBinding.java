/*
 * Holds the views of the aty_my_order layout: a LinearLayout root with a nested title bar, a
 * ViewPager2 and a TabLayout, all reachable through public final fields. Both inflate overloads
 * end in bind, which throws a NullPointerException naming the first id it cannot find.
 */
package com.syvolin.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvolin.mall.R;

public final class AtyMyOrderBinding implements ViewBinding {
    public final BaseTitleMallBinding baseTitle;
    /**
     * Same object as rootView. bind passes the root LinearLayout for both, so main is a public
     * handle on the root.
     */
    public final LinearLayout main;
    public final ViewPager2 orderPager;
    public final TabLayout orderTab;
    private final LinearLayout rootView;

    private AtyMyOrderBinding(LinearLayout linearLayout, BaseTitleMallBinding baseTitleMallBinding, LinearLayout linearLayout2, ViewPager2 viewPager2, TabLayout tabLayout) {
        this.rootView = linearLayout;
        this.baseTitle = baseTitleMallBinding;
        this.main = linearLayout2;
        this.orderPager = viewPager2;
        this.orderTab = tabLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AtyMyOrderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching to viewGroup happens before bind, and a true z with a null viewGroup fails at
     * addView.
     */
    public static AtyMyOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.aty_my_order, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AtyMyOrderBinding bind(View view) {
        int i = R.id.base_title;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.base_title);
        if (findChildViewById != null) {
            // The base_title view is wrapped in its own binding object before the pager and tab
            // lookups run, so a failure inside that nested bind surfaces first.
            BaseTitleMallBinding bind = BaseTitleMallBinding.bind(findChildViewById);
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.order_pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.order_pager);
            if (viewPager2 != null) {
                i = R.id.order_tab;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.order_tab);
                if (tabLayout != null) {
                    // linearLayout is passed twice: once as the private root and once as main.
                    return new AtyMyOrderBinding(linearLayout, bind, linearLayout, viewPager2, tabLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
