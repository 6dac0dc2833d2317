/*
 * Stand-in for azhon's appupdate (com.azhon.appupdate, not served by Maven Central): a plain
 * stand-in. download() shows the update dialog (version name, description, buttons) and reports
 * the clicked button to the listener; nothing is downloaded or installed, so the settings for
 * the download, the notification and the toasts are taken and have no effect.
 */
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.azhon.appupdate.listener.OnButtonClickListener;

/**
 * Offers the update described by its Builder.
 */
public class DownloadManager {
    private final Builder builder;

    private DownloadManager(Builder builder) {
        this.builder = builder;
    }

    /**
     * Shows the update dialog; a forced upgrade has no cancel button and cannot be cancelled.
     */
    public void download() {
        // The dialog is shown whatever apkVersionCode was given, and upgrading only calls the
        // listener; the appupdate library offers an update only when that code is above the
        // installed one, and it then downloads and installs the APK.
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.activity)
                .setTitle(builder.apkVersionName)
                .setMessage(builder.apkDescription)
                .setCancelable(!builder.forcedUpgrade)
                .setPositiveButton("升级", (d, which) -> click(OnButtonClickListener.UPGRADE));
        if (builder.dialogImage != 0) {
            dialog.setIcon(builder.dialogImage);
        }
        if (!builder.forcedUpgrade) {
            dialog.setNegativeButton("取消", (d, which) -> click(OnButtonClickListener.CANCEL));
        }
        AlertDialog shown = dialog.show();
        Button upgrade = shown.getButton(DialogInterface.BUTTON_POSITIVE);
        if (builder.dialogButtonColor != 0) {
            upgrade.setBackgroundColor(builder.dialogButtonColor);
        }
        if (builder.dialogButtonTextColor != 0) {
            upgrade.setTextColor(builder.dialogButtonTextColor);
        }
    }

    private void click(int id) {
        if (builder.onButtonClickListener != null) {
            builder.onButtonClickListener.onButtonClick(id);
        }
    }

    /**
     * The update to offer and the look of its dialog.
     */
    public static class Builder {
        private final Activity activity;
        private String apkVersionName;
        private String apkDescription;
        private int dialogImage;
        private int dialogButtonColor;
        private int dialogButtonTextColor;
        private boolean forcedUpgrade;
        private OnButtonClickListener onButtonClickListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * This setter and the others here that only return this (the APK name, small icon, version
         * code, toasts, log, install page, progress bar colour and notification) keep nothing,
         * though the library uses them for the download, its notification and the install.
         */
        public Builder apkUrl(String apkUrl) {
            return this;
        }

        public Builder apkName(String apkName) {
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            return this;
        }

        public Builder showNewerToast(boolean showNewerToast) {
            return this;
        }

        public Builder apkVersionCode(int apkVersionCode) {
            return this;
        }

        public Builder apkVersionName(String apkVersionName) {
            this.apkVersionName = apkVersionName;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            this.apkDescription = apkDescription;
            return this;
        }

        public Builder enableLog(boolean enableLog) {
            return this;
        }

        public Builder jumpInstallPage(boolean jumpInstallPage) {
            return this;
        }

        public Builder dialogImage(int dialogImage) {
            this.dialogImage = dialogImage;
            return this;
        }

        public Builder dialogButtonColor(int dialogButtonColor) {
            this.dialogButtonColor = dialogButtonColor;
            return this;
        }

        public Builder dialogProgressBarColor(int dialogProgressBarColor) {
            return this;
        }

        public Builder dialogButtonTextColor(int dialogButtonTextColor) {
            this.dialogButtonTextColor = dialogButtonTextColor;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            return this;
        }

        public Builder showBgdToast(boolean showBgdToast) {
            return this;
        }

        public Builder forcedUpgrade(boolean forcedUpgrade) {
            this.forcedUpgrade = forcedUpgrade;
            return this;
        }

        public Builder onButtonClickListener(OnButtonClickListener onButtonClickListener) {
            this.onButtonClickListener = onButtonClickListener;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
