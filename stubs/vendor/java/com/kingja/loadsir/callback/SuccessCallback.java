/*
 * Stand-in for LoadSir (com.kingja.loadsir, not served by Maven Central): a small working
 * replacement written from the app's callers. SuccessCallback is the state that shows the
 * registered target itself.
 */
package com.kingja.loadsir.callback;

/**
 * The content state: the LoadService shows its target view and hides every state page.
 */
public class SuccessCallback extends Callback {

    @Override
    public int onCreateView() {
        // The target is the page of this state, so there is no layout to inflate.
        return 0;
    }
}
