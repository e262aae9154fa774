/*
 * Stand-in for the PRDownloader library, which is not served by any registry here: a small working
 * replacement with only what the app calls. It downloads over HTTP with java.net on a background
 * thread into dirPath/fileName (through fileName.temp until the download completes), can pause and
 * resume the same file with a Range request, and calls every listener on the main thread.
 */
package com.downloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PRDownloader {
    /** Downloads that are running or paused, by id; a finished one is removed. */
    static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    static int register(DownloadRequest request) {
        int id = NEXT_ID.incrementAndGet();
        REQUESTS.put(id, request);
        return id;
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }

    public static void pause(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null) {
            request.pause();
        }
    }

    public static void resume(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null) {
            request.resume();
        }
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null) {
            request.cancel();
        }
    }
}
