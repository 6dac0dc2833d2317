/*
 * Wraps an input method connection and passes every commit through unchanged. When a listener is
 * present, it is also told about any single commit longer than one character before that text is
 * committed.
 */
package com.jyn.vcview;

import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class MyInputConnection extends InputConnectionWrapper {
    private inputTextListener listener;

    public MyInputConnection(InputConnection target, boolean mutable, inputTextListener listener) {
        super(target, mutable);
        this.listener = listener;
    }

    /**
     * Without a listener, commitText only logs and forwards.
     */
    public MyInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        Log.d("SoftKeyboard", "用户输入了: " + text);
        if (listener != null) {
            // A one-character commit such as "a" is not reported. A four-character commit such as
            // "1234" reaches getInput first and is then committed like any other text.
            if (text.length() > 1) {
                listener.getInput(text.toString());
                return super.commitText(text, newCursorPosition);
            }
        }
        return super.commitText(text, newCursorPosition);
    }

    interface inputTextListener {
        void getInput(String text);
    }
}
