/*
 * Stateless static helpers for download screens and common UI chores: toggling a progress view,
 * hiding the soft keyboard, detecting a cellular connection, deleting a file tree, creating a file
 * with its parent folders, and formatting download ETA, speed, size and percentage values. The
 * methods share no state. The formatters that take a Context use it only to read string resources.
 */
package com.ralrelix.kabegozluk.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralrelix.kabegozluk.R;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Locale;

public class MethodsMisc {
    public static void showProgress(View root, boolean shouldShow) {
        // false uses GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        if (shouldShow) {
            root.setVisibility(View.VISIBLE);
        } else {
            root.setVisibility(View.GONE);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //check if no view has focus:
        View v = activity.getCurrentFocus();
        // When no view has focus, a new View stands in so that getWindowToken is not called on
        // null.
        if (v == null)
            v = new View(activity);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnectedMobile(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Returns true only when an active network exists, is connected and is cellular; a Wi-Fi
        // connection or no network gives false.
        return networkInfo != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Walks depth-first so that children are deleted before their directory, because File.delete
     * fails on a non-empty directory. A missing path does nothing, and failed deletions go
     * unreported.
     */
    public static void deleteFileAndContents(@NonNull File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // listFiles returns null on an I/O error, and the directory delete is still
                // attempted then.
                if (files != null)
                    for (File child : files)
                        deleteFileAndContents(child);
            }
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    @NonNull
    public static String getETAString(@NonNull Context context, long millis) {
        // A negative time means the ETA is unknown and yields an empty string.
        if (millis < 0) {
            return "";
        }

        String etaString;
        // Fractional seconds are truncated. For example, 3725000 ms gives 3725 s, then 1 hour, a
        // remainder of 125, 2 minutes and 5 seconds.
        final int seconds = (int) (millis / 1000);

        long hours = seconds / 3600;
        int remainder = (int) (seconds - hours * 3600);
        long mins = remainder / 60;
        remainder = remainder - (int) mins * 60;
        int secs = remainder;

        // The largest nonzero unit picks the format: 0 h and 0 min falls through to the
        // seconds-only string, even when secs is 0.
        if (hours > 0) {
            etaString = context.getString(R.string.download_eta_hrs, hours, mins, secs);
        } else if (mins > 0) {
            etaString = context.getString(R.string.download_eta_min, mins, secs);
        } else {
            etaString = context.getString(R.string.download_eta_sec, secs);
        }
        return etaString;
    }

    @NonNull
    public static String getDownloadSpeedString(@NonNull Context context, long downloadSpeed) {
        if (downloadSpeed < 0) {
            return "";
        }

        // Uses decimal units (1000), unlike the 1024-based getBytesToMBString. For example,
        // 2500000 B/s gives 2.5, shown as "2.5" in MB, and 1500 gives 1.5 in KB.
        double kbSpeed = downloadSpeed / 1000.0;
        double mbSpeed = kbSpeed / 1000.0;
        // The pattern keeps at most two decimals and drops trailing zeros, so 3.0 prints as "3".
        DecimalFormat decimalFormat = new DecimalFormat(".##");

        String speedString;

        if (mbSpeed >= 1.0) {
            speedString = context.getString(R.string.download_speed_mb, decimalFormat.format(mbSpeed));
        } else if (kbSpeed >= 1.0) {
            speedString = context.getString(R.string.download_speed_kb, decimalFormat.format(kbSpeed));
        } else {
            // Below 1000 the raw byte count is shown without formatting.
            speedString = context.getString(R.string.download_speed_bytes, downloadSpeed);
        }
        return speedString;
    }

    @NonNull
    public static File createFile(String path) {
        // An existing file is returned untouched.
        File file = new File(path);
        if (!file.exists()) {
            File dir = file.getParentFile();
            // Parent folders are created first so that createNewFile has a directory to write
            // into.
            if (!dir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                dir.mkdirs();
            }
            try {
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            } catch (IOException e) {
                // The IOException is only printed, so the returned File may not exist on disk.
                e.printStackTrace();
            }
        }
        return file;
    }

    public static String getRootDirPath(Context context) {
        // Goes through the application context so the same app-private files folder comes back
        // whatever Context is passed.
        return context.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    private static String getBytesToMBString(long bytes) {
        // Divides by 1024*1024 and uses the English locale so the separator is always a dot;
        // 5242880 bytes gives "5.00Mb".
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }

    public static void showDialog(Context context, String text) {
        // Cancelable, so back or an outside tap closes it, and the positive button closes it
        // through the dialog's default dismissal, since its listener is empty.
        new AlertDialog.Builder(context)
                .setTitle("")
                .setMessage(text)
                .setCancelable(true)
                .setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    public static int getProgress(long loaded, long total) {
        // A total below 1 means the size is unknown and returns -1, which callers can tell apart
        // from 0%.
        if (total < 1) {
            return -1;
        } else if (loaded < 1) {
            return 0;
        } else if (loaded >= total) {
            return 100;
        } else {
            // Truncates toward zero, so 1 of 3 gives 33; values at or above total are clamped to
            // 100 by the earlier branch.
            return (int) ((((double) loaded) / ((double) total)) * 100.0);
        }
    }
}
