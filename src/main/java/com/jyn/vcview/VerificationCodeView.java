/*
 * Builds CODE_LENGTH MyEditText boxes side by side with equal widths. createBox wires each box
 * with a text watcher, a key listener and a paste listener, which all capture its index and share
 * the boxes array. Focus moves forward in the watcher and back in the key listener, and fill
 * spreads pasted text over the boxes. Every text change ends in codeChanged, which joins all boxes
 * and notifies the listener.
 */
package com.jyn.vcview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for an SMS code. Typing moves to the next box, delete on an empty box
 * goes back one, and a pasted or multi-character input fills the boxes from the first. The
 * listener hears every change and, once every box holds a digit, the whole code.
 */
public class VerificationCodeView extends LinearLayout {
    /**
     * Sets both the number of boxes and the length at which onComplete fires.
     */
    private static final int CODE_LENGTH = 6;

    private final MyEditText[] boxes = new MyEditText[CODE_LENGTH];
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i] = createBox(context, i);
            // A width of 0 with weight 1 splits the row evenly among the boxes.
            addView(boxes[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }

    private MyEditText createBox(Context context, int index) {
        MyEditText box = new MyEditText(context);
        box.setGravity(Gravity.CENTER);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last box keeps focus once it is filled. Deletions also reach codeChanged, so
                // the listener sees every removal.
                if (s.length() == 1 && index < CODE_LENGTH - 1) {
                    boxes[index + 1].requestFocus();
                }
                codeChanged();
            }
        });
        box.setOnKeyListener((v, keyCode, event) -> {
            // Delete on an empty box clears the one before it and moves there.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && boxes[index].length() == 0 && index > 0) {
                // Clearing the previous box runs its watcher, so codeChanged reports the shortened
                // code; returning true consumes the delete.
                boxes[index - 1].setText("");
                boxes[index - 1].requestFocus();
                return true;
            }
            return false;
        });
        box.setOnPasteListener(new MyEditText.onPastListener() {
            @Override
            public void onPaste() {
                ClipboardManager clipboard =
                        (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    // Only the first clip item is used, and coerceToText yields text even for a
                    // non-text clip.
                    fill(clip.getItemAt(0).coerceToText(getContext()).toString());
                }
            }

            @Override
            public void onInputTextMax(String text) {
                fill(text);
            }
        });
        return box;
    }

    /**
     * Puts the digits of text into the boxes from the first one, emptying the rest.
     */
    private void fill(String text) {
        // Non-digits are dropped, so "Code: 12-34 56" gives "123456"; digits beyond the sixth are
        // ignored.
        String digits = text.replaceAll("[^0-9]", "");
        for (MyEditText box : boxes) {
            // Every setText here runs that box's watcher. The listener therefore hears each
            // intermediate state, and onComplete fires only when the sixth digit is set.
            box.setText("");
        }
        int n = Math.min(digits.length(), CODE_LENGTH);
        for (int i = 0; i < n; i++) {
            boxes[i].setText(digits.substring(i, i + 1));
        }
        // Focus goes to the box after the last digit, capped at the last box. Four digits focus
        // boxes[4], none focus boxes[0], and six or more focus boxes[5].
        boxes[Math.min(n, CODE_LENGTH - 1)].requestFocus();
    }

    private void codeChanged() {
        if (onCodeFinishListener == null) {
            return;
        }
        StringBuilder code = new StringBuilder();
        for (MyEditText box : boxes) {
            if (box.getText() != null) {
                code.append(box.getText());
            }
        }
        String content = code.toString();
        onCodeFinishListener.onTextChange(this, content);
        // Fires every time all boxes are full, so changing a digit of a full code reports
        // completion again.
        if (content.length() == CODE_LENGTH) {
            onCodeFinishListener.onComplete(this, content);
        }
    }

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }
}
