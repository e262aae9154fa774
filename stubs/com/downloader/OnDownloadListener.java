/*
 * Stand-in for PRDownloader's listener told when the download completes or fails (see PRDownloader in this folder).
 */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
