/*
 * Stand-in for PRDownloader's download request (see PRDownloader in this folder). Each run of the
 * worker thread has a generation number; pause, resume and cancel start a new generation, so a
 * worker of an older one stops before it writes again.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private final File tempFile;
    private int id;
    private int generation;
    private Status status = Status.RUNNING;

    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
        this.tempFile = new File(dirPath, fileName + ".temp");
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        // Ids here come from a counter, so every start gets a new one, whereas PRDownloader itself
        // derives the id from the URL, directory and file name, so the same download keeps its id.
        id = PRDownloader.register(this);
        synchronized (this) {
            run();
        }
        return id;
    }

    synchronized Status getStatus() {
        return status;
    }

    synchronized void pause() {
        if (status == Status.RUNNING) {
            status = Status.PAUSED;
            generation++;
            mainHandler.post(onPauseListener::onPause);
        }
    }

    synchronized void resume() {
        if (status == Status.PAUSED) {
            run();
        }
    }

    synchronized void cancel() {
        generation++;
        finish();
        mainHandler.post(onCancelListener::onCancel);
    }

    /** Called holding the lock. */
    private void run() {
        status = Status.RUNNING;
        int runGeneration = ++generation;
        mainHandler.post(onStartOrResumeListener::onStartOrResume);
        new Thread(() -> download(runGeneration), "PRDownloader-" + id).start();
    }

    /** Called holding the lock: forgets the request and its partial file. */
    private void finish() {
        PRDownloader.REQUESTS.remove(id);
        //noinspection ResultOfMethodCallIgnored
        tempFile.delete();
    }

    /** Opens the partial file, or gives null when the run was paused or cancelled meanwhile. */
    private synchronized OutputStream openTempFile(int runGeneration, boolean append) throws IOException {
        return runGeneration == generation ? new FileOutputStream(tempFile, append) : null;
    }

    private void download(int runGeneration) {
        HttpURLConnection connection = null;
        try {
            long done;
            synchronized (this) {
                done = tempFile.length();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            //noinspection ResultOfMethodCallIgnored
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = openTempFile(runGeneration, done > 0)) {
                if (out == null) {
                    return;
                }
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    synchronized (this) {
                        if (runGeneration != generation) {
                            return;
                        }
                        out.write(buffer, 0, read);
                    }
                    done += read;
                    Progress progress = new Progress(done, total);
                    mainHandler.post(() -> onProgressListener.onProgress(progress));
                }
            }
            synchronized (this) {
                if (runGeneration != generation) {
                    return;
                }
                if (!tempFile.renameTo(file)) {
                    throw new IOException("Could not move the download to " + file);
                }
                finish();
            }
            mainHandler.post(onDownloadListener::onDownloadComplete);
        } catch (IOException e) {
            synchronized (this) {
                if (runGeneration != generation) {
                    return;
                }
                finish();
            }
            // The Error given here carries no detail, whereas PRDownloader's Error tells whether
            // the failure was a server error or a connection error.
            mainHandler.post(() -> onDownloadListener.onError(new Error()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
