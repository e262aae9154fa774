/*
 * Stand-in for PRDownloader's progress report (see PRDownloader in this folder); totalBytes is -1
 * when the server gives no length.
 */
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
