/*
 * Stand-in for LoadSir (com.kingja.loadsir, not served by Maven Central): a small working
 * replacement written from the app's callers. A LoadService owns the frame that replaced its
 * target in the target's parent and switches between the target and the state pages.
 */
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the target view for SuccessCallback and the inflated layout of any other state.
 */
public class LoadService<T> {
    private final View target;
    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener onReloadListener;
    private final Convertor<T> convertor;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();

    LoadService(View target, Callback.OnReloadListener onReloadListener, Convertor<T> convertor,
                List<Callback> callbacks, Class<? extends Callback> defaultCallback) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        this.convertor = convertor;
        for (Callback callback : callbacks) {
            this.callbacks.put(callback.getClass(), callback);
        }
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            // The frame takes the target's place and layout params, so the parent lays it out
            // where the target was.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        show(defaultCallback);
    }

    /**
     * Shows the state the convertor picks for the value.
     */
    public void showWithConvertor(T t) {
        // A LoadService registered without a convertor throws NullPointerException here, while
        // LoadSir throws IllegalArgumentException.
        show(convertor.map(t));
    }

    private void show(Class<? extends Callback> state) {
        View shown;
        if (state == null || state == SuccessCallback.class) {
            shown = target;
        } else {
            shown = stateViews.get(state);
            if (shown == null) {
                Callback callback = callbacks.get(state);
                if (callback == null) {
                    throw new IllegalArgumentException(
                            state.getName() + " was not added with LoadSir.Builder.addCallback");
                }
                shown = LayoutInflater.from(target.getContext())
                        .inflate(callback.onCreateView(), loadLayout, false);
                shown.setOnClickListener(v -> {
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                });
                loadLayout.addView(shown);
                stateViews.put(state, shown);
            }
        }
        target.setVisibility(shown == target ? View.VISIBLE : View.GONE);
        for (View stateView : stateViews.values()) {
            stateView.setVisibility(shown == stateView ? View.VISIBLE : View.GONE);
        }
    }
}
