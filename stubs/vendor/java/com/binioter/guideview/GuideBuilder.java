/*
 * Stand-in for guideview (com.binioter.guideview, not served by Maven Central): a small working
 * replacement written from the app's callers. GuideBuilder collects the target, the look of the
 * mask and the components, and creates the Guide that shows them.
 */
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of one Guide. Sizes (corner, padding) are in pixels; alpha is the mask's 0-255 opacity.
 */
public class GuideBuilder {
    View targetView;
    int alpha = 150;
    int highTargetCorner;
    int highTargetPadding;
    int highTargetGraphStyle = Component.ROUNDRECT;
    boolean outsideTouchable;
    boolean autoDismiss = true;
    OnVisibilityChangedListener onVisibilityChangedListener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder() {
    }

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        // Any int is stored here, while guideview's builder throws BuildException for an alpha
        // outside 0-255.
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.highTargetCorner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        this.highTargetPadding = padding;
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int style) {
        this.highTargetGraphStyle = style;
        return this;
    }

    /**
     * True lets touches on the mask go through to the screen below; false keeps them.
     */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
        return this;
    }

    /**
     * True dismisses the guide when the mask is clicked.
     */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.onVisibilityChangedListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        // This builder can still be changed after createGuide, while guideview's builder throws
        // BuildException if a setter is called once the guide is created.
        return new Guide(this);
    }

    /**
     * Told when the guide is added to the screen and when it is taken off.
     */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
