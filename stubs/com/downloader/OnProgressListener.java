/*
 * Stand-in for PRDownloader's listener told of the bytes written so far (see PRDownloader in this folder).
 */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
