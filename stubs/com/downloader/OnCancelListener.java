/*
 * Stand-in for PRDownloader's listener told when a download is cancelled (see PRDownloader in this folder).
 */
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
