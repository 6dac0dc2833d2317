/*
 * Stand-in for azhon's appupdate (com.azhon.appupdate, not served by Maven Central): a plain
 * stand-in; the update dialog reports which of its buttons was clicked.
 */
package com.azhon.appupdate.listener;

/**
 * Told which button of the update dialog the user clicked.
 */
public interface OnButtonClickListener {
    /** The id given for the upgrade button. */
    int UPGRADE = 0;
    /** The id given for the cancel button. */
    int CANCEL = 1;

    void onButtonClick(int id);
}
