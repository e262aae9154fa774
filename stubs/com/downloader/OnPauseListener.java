/*
 * Stand-in for PRDownloader's listener told when a download is paused (see PRDownloader in this folder).
 */
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
