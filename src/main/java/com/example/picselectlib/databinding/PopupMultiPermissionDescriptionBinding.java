/*
 * Binds a popup that shows a main title above a LinearLayout container intended for permission
 * rows. inflate creates the popup layout and passes it to bind, which requires both the container
 * and the title before returning the binding.
 */
package com.example.picselectlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.picselectlib.R;

public final class PopupMultiPermissionDescriptionBinding implements ViewBinding {
    public final LinearLayout llPermissionsContainer;
    private final LinearLayout rootView;
    public final TextView tvMainTitle;

    private PopupMultiPermissionDescriptionBinding(LinearLayout rootView, LinearLayout llPermissionsContainer, TextView tvMainTitle) {
        this.rootView = rootView;
        this.llPermissionsContainer = llPermissionsContainer;
        this.tvMainTitle = tvMainTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PopupMultiPermissionDescriptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attach set to false and adding afterwards means the binding always wraps the
     * popup root itself, not the parent, whatever attachToParent is.
     */
    public static PopupMultiPermissionDescriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.popup_multi_permission_description, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The container is checked before the title, so a layout missing both reports
     * ll_permissions_container.
     */
    public static PopupMultiPermissionDescriptionBinding bind(View view) {
        int id = R.id.ll_permissions_container;
        LinearLayout llPermissionsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llPermissionsContainer != null) {
            id = R.id.tv_main_title;
            TextView tvMainTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMainTitle != null) {
                return new PopupMultiPermissionDescriptionBinding((LinearLayout) view, llPermissionsContainer, tvMainTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
