/*
 * Stand-in for loper7's DateTimePicker (com.loper7.date_time_picker, not served by Maven
 * Central): a small working replacement written from the app's callers. A row of NumberPickers,
 * one per displayed field, edits one moment that never passes the maximum; each change the user
 * makes is reported in milliseconds.
 */
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Picks a date and time; it starts at the current time. Display types: 1 year, 2 month, 3 day,
 * 4 hour (the order given is the order of the columns); fields not displayed keep their value.
 */
public class DateTimePicker extends LinearLayout {
    private static final int YEAR = 1;
    private static final int MONTH = 2;
    private static final int DAY = 3;
    private static final int HOUR = 4;

    private final Calendar value = Calendar.getInstance();
    /**
     * Fixed at 0 in this stub, while loper7's picker has setMinMillisecond to raise the lower
     * limit.
     */
    private final long minMillisecond = 0L;
    private long maxMillisecond;
    private int[] displayType = {YEAR, MONTH, DAY, HOUR};
    private OnDateTimeChangedListener onDateTimeChangedListener;

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, 100);
        maxMillisecond = max.getTimeInMillis();
        buildColumns();
    }

    public void setDisplayType(int[] types) {
        displayType = types;
        buildColumns();
    }

    public void setMaxMillisecond(long millisecond) {
        maxMillisecond = millisecond;
        clamp();
        refreshColumns();
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        onDateTimeChangedListener = listener;
    }

    private void buildColumns() {
        removeAllViews();
        for (int type : displayType) {
            // Only the year, month, day and hour columns exist in this stub, while loper7's picker
            // also shows minute and second columns.
            if (type < YEAR || type > HOUR) {
                continue;
            }
            NumberPicker column = new NumberPicker(getContext());
            column.setTag(type);
            column.setOnValueChangedListener((picker, oldVal, newVal) -> onPicked(type, newVal));
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refreshColumns();
    }

    private void onPicked(int type, int picked) {
        int day = value.get(Calendar.DAY_OF_MONTH);
        switch (type) {
            case YEAR:
            case MONTH:
                // Day 1 exists in every month; the day is put back, cut to the new month's length.
                value.set(Calendar.DAY_OF_MONTH, 1);
                value.set(type == YEAR ? Calendar.YEAR : Calendar.MONTH,
                        type == YEAR ? picked : picked - 1);
                value.set(Calendar.DAY_OF_MONTH,
                        Math.min(day, value.getActualMaximum(Calendar.DAY_OF_MONTH)));
                break;
            case DAY:
                value.set(Calendar.DAY_OF_MONTH, picked);
                break;
            default:
                value.set(Calendar.HOUR_OF_DAY, picked);
                break;
        }
        clamp();
        refreshColumns();
        if (onDateTimeChangedListener != null) {
            onDateTimeChangedListener.onDateTimeChanged(value.getTimeInMillis());
        }
    }

    private void clamp() {
        long millis = value.getTimeInMillis();
        value.setTimeInMillis(Math.max(minMillisecond, Math.min(maxMillisecond, millis)));
    }

    private void refreshColumns() {
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minMillisecond);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(maxMillisecond);
        for (int i = 0; i < getChildCount(); i++) {
            NumberPicker column = (NumberPicker) getChildAt(i);
            int type = (Integer) column.getTag();
            int field = calendarField(type);
            int offset = type == MONTH ? 1 : 0;
            // A column is bounded by the limit only while every larger field equals the limit's.
            int low = sameAbove(value, min, type) ? min.get(field) : value.getActualMinimum(field);
            int high = sameAbove(value, max, type) ? max.get(field) : value.getActualMaximum(field);
            if (type == YEAR) {
                low = min.get(Calendar.YEAR);
                high = max.get(Calendar.YEAR);
            }
            column.setMinValue(0);
            column.setMaxValue(high + offset);
            column.setMinValue(low + offset);
            // Setting the range turns wrapping back on for long ranges; the wheel stops at its ends.
            column.setWrapSelectorWheel(false);
            column.setValue(value.get(field) + offset);
        }
    }

    private static int calendarField(int type) {
        switch (type) {
            case YEAR:
                return Calendar.YEAR;
            case MONTH:
                return Calendar.MONTH;
            case DAY:
                return Calendar.DAY_OF_MONTH;
            default:
                return Calendar.HOUR_OF_DAY;
        }
    }

    private static boolean sameAbove(Calendar a, Calendar b, int type) {
        for (int larger = YEAR; larger < type; larger++) {
            int field = calendarField(larger);
            if (a.get(field) != b.get(field)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Told the picked moment, in milliseconds, after each change the user makes.
     */
    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(long millisecond);
    }
}
