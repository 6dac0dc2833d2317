/*
 * Holds typed references to the back button, the right-hand header text and the list of the media
 * selection layout, so callers avoid repeated id lookups. Either inflate overload builds the
 * layout and hands its root to bind, and bind can also be called directly on an existing view;
 * bind is the only place where the required children are checked.
 */
package com.example.picselectlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.picselectlib.R;

public final class ActivityMediaSelectBinding implements ViewBinding {
    public final ImageView ivBack;
    public final TextView mediaBaseRight;
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private ActivityMediaSelectBinding(LinearLayout rootView, ImageView ivBack, TextView mediaBaseRight, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.mediaBaseRight = mediaBaseRight;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMediaSelectBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed only so it can supply layout parameters, with attach forced to false,
     * and the view is added by hand when attachToParent is true; in that case viewGroup must not
     * be null or addView throws.
     */
    public static ActivityMediaSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_media_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityMediaSelectBinding bind(View view) {
        // id is reassigned before each lookup so that, when one fails, the exception names the
        // first missing child; for example a layout with iv_back but no media_base_right reports
        // media_base_right.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.media_base_right;
            TextView mediaBaseRight = (TextView) ViewBindings.findChildViewById(view, id);
            if (mediaBaseRight != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    return new ActivityMediaSelectBinding((LinearLayout) view, ivBack, mediaBaseRight, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
