/*
 * Wraps the view tree of the aty_mall layout, whose root is a LinearLayout, and exposes nineteen
 * of its descendant views as public final fields. Callers either inflate the layout through one of
 * the two inflate overloads or pass an already inflated view to bind. Both paths end in bind, the
 * only place an instance is built. bind looks each view up by id in a fixed order and stops at the
 * first one it cannot find, naming that id in a NullPointerException. Once an instance exists,
 * every field holds a non-null view of its declared type, and no field can be reassigned.
 */
package com.syvolin.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.mall.R;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance.
 * Implementing ViewBinding lets code that holds only the interface still reach the root through
 * getRoot.
 */
public final class AtyMallBinding implements ViewBinding {
    /**
     * Each public field is set once in the constructor from a lookup that bind has already
     * null-checked, so reading any of them never yields null.
     */
    public final AppBarLayout appbarlayout;
    public final ImageView clearSearchImg;
    public final CollapsingToolbarLayout collapsingToolBarTestCtl;
    public final RecyclerView infoRecy;
    public final ImageView ivBack;
    public final TextView mailOpenSearchTv;
    public final RelativeLayout mallRl;
    /**
     * SmartRefreshLayout comes from the third-party refresh library imported above, not the
     * platform. The cast in bind fails if the view under mall_srl has another class.
     */
    public final SmartRefreshLayout mallSrl;
    public final TabLayout mallTab;
    public final RecyclerView mallTopRv;
    public final TextView mallValueGz;
    public final TextView mallValueTitle;
    public final CoordinatorLayout scrollview;
    public final EditText searchEt;
    public final RelativeLayout searchRl;
    public final RelativeLayout tabsRl;
    public final TextView titleRightOrderTv;
    public final TextView titleTv;
    public final TextView valueTotalTv;
    /**
     * This is the view passed to bind itself, not one of its descendants. It is typed LinearLayout
     * so that getRoot can return the narrower type.
     */
    private final LinearLayout rootView;

    /**
     * Parameters come in the order of the field declarations, with rootView first. Several share a
     * type: two ImageViews, two RecyclerViews, three RelativeLayouts and six TextViews. Swapping
     * two of the same type would still compile but would put views in the wrong fields.
     */
    private AtyMallBinding(LinearLayout linearLayout, AppBarLayout appBarLayout, ImageView imageView, CollapsingToolbarLayout collapsingToolbarLayout, RecyclerView recyclerView, ImageView imageView2, TextView textView, RelativeLayout relativeLayout, SmartRefreshLayout smartRefreshLayout, TabLayout tabLayout, RecyclerView recyclerView2, TextView textView2, TextView textView3, CoordinatorLayout coordinatorLayout, EditText editText, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = linearLayout;
        this.appbarlayout = appBarLayout;
        this.clearSearchImg = imageView;
        this.collapsingToolBarTestCtl = collapsingToolbarLayout;
        this.infoRecy = recyclerView;
        this.ivBack = imageView2;
        this.mailOpenSearchTv = textView;
        this.mallRl = relativeLayout;
        this.mallSrl = smartRefreshLayout;
        this.mallTab = tabLayout;
        this.mallTopRv = recyclerView2;
        this.mallValueGz = textView2;
        this.mallValueTitle = textView3;
        this.scrollview = coordinatorLayout;
        this.searchEt = editText;
        this.searchRl = relativeLayout2;
        this.tabsRl = relativeLayout3;
        this.titleRightOrderTv = textView4;
        this.titleTv = textView5;
        this.valueTotalTv = textView6;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the
     * concrete root without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached. With no parent, the root gets no layout params from a container and is
     * attached to nothing.
     */
    public static AtyMallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null because addView is called on it directly. When z
     * is false, a null viewGroup is accepted.
     */
    public static AtyMallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, even when z is true. The parent is still passed so
        // the inflater can build layout params for the root. Attaching is done separately below,
        // because an attached inflate would return the parent, and bind must receive the layout
        // root itself.
        View inflate = layoutInflater.inflate(R.layout.aty_mall, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding happens after attaching. If a child view is missing, the exception is thrown
        // only after the layout has already been added to viewGroup.
        return bind(inflate);
    }

    /**
     * view must be the root of an aty_mall tree. It is cast to LinearLayout only at the end, so a
     * different root class raises ClassCastException, and only after all child lookups succeed.
     */
    public static AtyMallBinding bind(View view) {
        // i holds the id being looked up and is updated just before each lookup, so the exception
        // at the bottom names the first missing view. For example, if mall_tab is absent, i is
        // R.id.mall_tab when the nested ifs fall through.
        int i = R.id.appbarlayout;
        // findChildViewById searches the descendants of view, not view itself, and returns null
        // when nothing matches. The cast fails only if a view with that id exists but has an
        // unexpected class.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbarlayout);
        if (appBarLayout != null) {
            i = R.id.clear_search_img;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.clear_search_img);
            if (imageView != null) {
                i = R.id.collapsing_tool_bar_test_ctl;
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapsing_tool_bar_test_ctl);
                if (collapsingToolbarLayout != null) {
                    i = R.id.info_recy;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.info_recy);
                    if (recyclerView != null) {
                        i = R.id.iv_back;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                        if (imageView2 != null) {
                            i = R.id.mail_open_search_tv;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.mail_open_search_tv);
                            if (textView != null) {
                                i = R.id.mall_rl;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mall_rl);
                                if (relativeLayout != null) {
                                    i = R.id.mall_srl;
                                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.mall_srl);
                                    if (smartRefreshLayout != null) {
                                        i = R.id.mall_tab;
                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.mall_tab);
                                        if (tabLayout != null) {
                                            i = R.id.mall_top_rv;
                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.mall_top_rv);
                                            if (recyclerView2 != null) {
                                                i = R.id.mall_value_gz;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.mall_value_gz);
                                                if (textView2 != null) {
                                                    i = R.id.mall_value_title;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.mall_value_title);
                                                    if (textView3 != null) {
                                                        i = R.id.scrollview;
                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.scrollview);
                                                        if (coordinatorLayout != null) {
                                                            i = R.id.search_et;
                                                            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.search_et);
                                                            if (editText != null) {
                                                                i = R.id.search_rl;
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.search_rl);
                                                                if (relativeLayout2 != null) {
                                                                    i = R.id.tabs_rl;
                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.tabs_rl);
                                                                    if (relativeLayout3 != null) {
                                                                        i = R.id.title_right_order_tv;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.title_right_order_tv);
                                                                        if (textView4 != null) {
                                                                            i = R.id.title_tv;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.title_tv);
                                                                            if (textView5 != null) {
                                                                                i = R.id.value_total_tv;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.value_total_tv);
                                                                                if (textView6 != null) {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null. The arguments follow the constructor's
                                                                                    // parameter order exactly.
                                                                                    return new AtyMallBinding((LinearLayout) view, appBarLayout, imageView, collapsingToolbarLayout, recyclerView, imageView2, textView, relativeLayout, smartRefreshLayout, tabLayout, recyclerView2, textView2, textView3, coordinatorLayout, editText, relativeLayout2, relativeLayout3, textView4, textView5, textView6);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id back into its full resource name, so the message
        // ends in something like id/mall_tab. A missing view surfaces as this
        // NullPointerException, while a view of the wrong class fails earlier with
        // ClassCastException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
