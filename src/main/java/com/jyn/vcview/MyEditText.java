/*
 * An EditText that reports two events to one optional listener: a paste chosen from the text
 * context menu, and text that the input method commits more than one character at a time. Input
 * method text reaches the listener by wrapping the framework connection in MyInputConnection. With
 * no listener set, both events are dropped and the view behaves like its parent.
 */
package com.jyn.vcview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    private onPastListener listener;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Only the context-menu paste item is caught, and super still performs the paste
        // afterwards, so onPaste runs before the pasted text is inserted.
        if (id == android.R.id.paste) {
            if (listener != null) {
                listener.onPaste();
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public void setOnPasteListener(onPastListener listener) {
        this.listener = listener;
    }

    interface onPastListener {
        void onPaste();

        void onInputTextMax(String text);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection != null) {
            // The lambda reads the field on every commit, so a listener set after the connection
            // is created is still reached.
            return new MyInputConnection(connection, true, text -> {
                if (listener != null) {
                    listener.onInputTextMax(text);
                }
            });
        } else {
            // When the parent returns no connection there is nothing to wrap, so onInputTextMax
            // can never fire.
            return connection;
        }
    }
}
