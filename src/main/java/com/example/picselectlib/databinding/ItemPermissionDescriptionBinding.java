/*
 * Binds one permission row, a title text and a description text under a LinearLayout root. inflate
 * creates the row from its layout and passes it to bind; bind looks up the description first, then
 * the title, and fails with the name of the first one not found.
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

public final class ItemPermissionDescriptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvPermissionDesc;
    public final TextView tvPermissionTitle;

    private ItemPermissionDescriptionBinding(LinearLayout rootView, TextView tvPermissionDesc, TextView tvPermissionTitle) {
        this.rootView = rootView;
        this.tvPermissionDesc = tvPermissionDesc;
        this.tvPermissionTitle = tvPermissionTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemPermissionDescriptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attachment is done with addView after inflation rather than by the inflater, so a null
     * viewGroup is allowed only when attachToParent is false.
     */
    public static ItemPermissionDescriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_permission_description, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemPermissionDescriptionBinding bind(View view) {
        int id = R.id.tv_permission_desc;
        TextView tvPermissionDesc = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvPermissionDesc != null) {
            id = R.id.tv_permission_title;
            TextView tvPermissionTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvPermissionTitle != null) {
                // Both text views must be present to reach this point, and a row whose root is not
                // a LinearLayout breaks at this cast.
                return new ItemPermissionDescriptionBinding((LinearLayout) view, tvPermissionDesc, tvPermissionTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
