/*
 * Stand-in for PRDownloader's download error (see PRDownloader in this folder).
 */
package com.downloader;

public class Error {
}
