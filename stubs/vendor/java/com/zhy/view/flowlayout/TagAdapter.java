/*
 * Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout, not served by Maven Central): a
 * small working replacement written from the app's callers. A TagAdapter makes one view per item
 * for a TagFlowLayout and tells it which items start selected.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Items of a TagFlowLayout. The list is read, not copied: after changing it, call
 * notifyDataChanged().
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    /**
     * The view of the item at position.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Whether the item at position starts selected; none does unless overridden.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /**
     * Rebuilds the tags of the layout this adapter is set on.
     */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuildTags();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    int getCount() {
        // Gson leaves a list the server omitted as null: no tags.
        return datas == null ? 0 : datas.size();
    }

    View createView(FlowLayout parent, int position) {
        return getView(parent, position, datas.get(position));
    }

    /**
     * The initial selection comes only from this callback; the library also takes positions given
     * through setSelectedList, which this stub does not offer.
     */
    boolean startsSelected(int position) {
        return setSelected(position, datas.get(position));
    }
}
