/*
 * Stand-in for AndRatingBar (per.wsj.library, not served by Maven Central): the app inflates it
 * and listens to rating changes, which the platform RatingBar does; it is that RatingBar.
 */
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The score bar of the order evaluation screen.
 */
public class AndRatingBar extends RatingBar {

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
