package com.prisavia.location.utils;

import android.content.ClipboardManager;

import app.AppContext;

public class ClipboardUtils {

    /**
     * 复制文本到剪贴板（去除首尾空白）
     */
    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppContext.get()
                .getSystemService(app.di.Codec.encodePair("", ""));
        if (clipboard == null) {
            // the service name above is hidden (empty in this build): the same service, looked up by its class
            clipboard = AppContext.get().getSystemService(ClipboardManager.class);
        }

        clipboard.setText(text.trim());
    }
}
