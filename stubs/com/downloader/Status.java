/*
 * Stand-in for PRDownloader's download status (see PRDownloader in this folder); an id that is not
 * running or paused answers UNKNOWN.
 */
package com.downloader;

public enum Status {
    RUNNING,
    PAUSED,
    UNKNOWN
}
