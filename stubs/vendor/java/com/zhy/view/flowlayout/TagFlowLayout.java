/*
 * Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout, not served by Maven Central): a
 * small working replacement written from the app's callers. TagFlowLayout is a FlowLayout whose
 * children come from a TagAdapter and report clicks to an OnTagClickListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout filled from a TagAdapter; the views of items the adapter selects are set selected.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        rebuildTags();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    void rebuildTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.createView(this, i);
            if (adapter.startsSelected(i)) {
                tag.setSelected(true);
            }
            int position = i;
            // A click only reaches the listener, with the adapter's own view, and never changes
            // the tag's selected state, unlike the library, which wraps each tag and toggles its
            // selection within the max_select limit before telling the listener.
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }

    /**
     * Told when a tag is clicked; returns whether the click was handled.
     */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
