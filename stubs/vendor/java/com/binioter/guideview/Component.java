/*
 * Stand-in for guideview (com.binioter.guideview, not served by Maven Central): a small working
 * replacement written from the app's callers. A Component is one view that a Guide shows next to
 * its highlighted target.
 */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view placed by a Guide relative to the highlighted target: on the side getAnchor() names,
 * aligned along that side as getFitPosition() says, then moved by the offsets (in dp).
 */
public interface Component {
    /** Left of the target, its right edge on the target's left edge. */
    int ANCHOR_LEFT = 1;
    /** Above the target. */
    int ANCHOR_TOP = 2;
    /** Right of the target. */
    int ANCHOR_RIGHT = 3;
    /** Below the target. */
    int ANCHOR_BOTTOM = 4;
    /** Centred over the target. */
    int ANCHOR_OVER = 5;

    /** Aligned with the target's left (or top) edge. */
    int FIT_START = 16;
    /** Aligned with the target's right (or bottom) edge. */
    int FIT_END = 32;
    /** Centred on the target's side. */
    int FIT_CENTER = 48;

    /** Highlight shape of GuideBuilder.setHighTargetGraphStyle: a rectangle with round corners. */
    int ROUNDRECT = 0;
    /** Highlight shape of GuideBuilder.setHighTargetGraphStyle: a circle around the target. */
    int CIRCLE = 1;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
