/*
 * Stand-in for LoadSir (com.kingja.loadsir, not served by Maven Central): a small working
 * replacement written from the app's callers. The committed builder sets the process-wide
 * default: its state pages and the state a newly registered view starts in.
 */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state pages added with beginBuilder() and registers views with them.
 */
public class LoadSir {
    private static LoadSir defaultLoadSir;

    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        this.callbacks = new ArrayList<>(builder.callbacks);
        this.defaultCallback = builder.defaultCallback;
    }

    /**
     * The configuration last committed; one with no state pages until a builder commits.
     */
    public static LoadSir getDefault() {
        if (defaultLoadSir == null) {
            defaultLoadSir = new LoadSir(new Builder());
        }
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps the target (a View, or an Activity's content view) in a frame that shows either the
     * target or one state page, and shows the default state.
     */
    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener,
                                       Convertor<T> convertor) {
        View view;
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            view = content.getChildAt(0);
        } else {
            view = (View) target;
        }
        return new LoadService<>(view, onReloadListener, convertor, callbacks, defaultCallback);
    }

    /**
     * Collects the state pages and the default state; commit() makes them the default LoadSir.
     */
    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public void commit() {
            defaultLoadSir = new LoadSir(this);
        }
    }
}
