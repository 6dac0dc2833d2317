/*
 * Stand-in for LoadSir (com.kingja.loadsir, not served by Maven Central): a small working
 * replacement written from the app's callers. A Callback is one state page of a registered view;
 * its layout is inflated by the LoadService that shows it.
 */
package com.kingja.loadsir.callback;

import android.view.View;

/**
 * One state (error, empty...) that a LoadService can show in place of its target view.
 */
public abstract class Callback {

    /**
     * The layout id of this state's page.
     */
    public abstract int onCreateView();

    /**
     * Told when the user clicks a state page, to load the target's data again.
     */
    public interface OnReloadListener {
        void onReload(View v);
    }
}
