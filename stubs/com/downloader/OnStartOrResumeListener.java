/*
 * Stand-in for PRDownloader's listener told when a download starts or resumes (see PRDownloader in this folder).
 */
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
