/*
 * Stand-in for guideview (com.binioter.guideview, not served by Maven Central): a small working
 * replacement written from the app's callers. A Guide is a mask laid over the whole activity
 * window: dimmed, with the target cut out, and its components placed around the target.
 */
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shown over an activity until dismiss().
 */
public class Guide {
    private final GuideBuilder config;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /**
     * Adds the mask over the activity's window; does nothing while it is already shown.
     */
    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        mask = new MaskView(activity);
        for (Component component : config.components) {
            mask.addView(component.getView(activity.getLayoutInflater()));
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(mask, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onShown();
        }
    }

    /**
     * Takes the mask off the screen; does nothing when it is not shown.
     */
    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onDismiss();
        }
    }

    private class MaskView extends ViewGroup {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF target = new RectF();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childWidth, childHeight);
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            locateTarget();
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = config.components.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int anchor = component.getAnchor();
                int fit = component.getFitPosition();
                float x;
                float y;
                if (anchor == Component.ANCHOR_LEFT || anchor == Component.ANCHOR_RIGHT) {
                    x = anchor == Component.ANCHOR_LEFT ? target.left - w : target.right;
                    y = fit == Component.FIT_START ? target.top
                            : fit == Component.FIT_END ? target.bottom - h : target.centerY() - h / 2f;
                } else {
                    x = fit == Component.FIT_START ? target.left
                            : fit == Component.FIT_END ? target.right - w : target.centerX() - w / 2f;
                    y = anchor == Component.ANCHOR_TOP ? target.top - h
                            : anchor == Component.ANCHOR_BOTTOM ? target.bottom : target.centerY() - h / 2f;
                }
                int left = Math.round(x + component.getXOffset() * density);
                int top = Math.round(y + component.getYOffset() * density);
                child.layout(left, top, left + w, top + h);
            }
        }

        private void locateTarget() {
            View view = config.targetView;
            if (view == null) {
                target.setEmpty();
                return;
            }
            int[] own = new int[2];
            int[] at = new int[2];
            getLocationInWindow(own);
            view.getLocationInWindow(at);
            Rect rect = new Rect(at[0] - own[0], at[1] - own[1],
                    at[0] - own[0] + view.getWidth(), at[1] - own[1] + view.getHeight());
            rect.inset(-config.highTargetPadding, -config.highTargetPadding);
            target.set(rect);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(Color.argb(config.alpha, 0, 0, 0));
            if (!target.isEmpty()) {
                if (config.highTargetGraphStyle == Component.CIRCLE) {
                    float radius = Math.max(target.width(), target.height()) / 2f;
                    canvas.drawCircle(target.centerX(), target.centerY(), radius, clearPaint);
                } else {
                    canvas.drawRoundRect(target, config.highTargetCorner, config.highTargetCorner,
                            clearPaint);
                }
            }
            canvas.restoreToCount(layer);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getAction();
            if (config.outsideTouchable) {
                // The touch goes on to the screen below, so the mask sees only its start.
                if (config.autoDismiss && action == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                return false;
            }
            if (config.autoDismiss && action == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
