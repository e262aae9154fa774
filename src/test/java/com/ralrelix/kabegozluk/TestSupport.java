package com.ralrelix.kabegozluk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

/** Helpers shared by the tests and the start runner. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the supplier gives a non-null, non-false value, for 10 s at most. */
    public static <T> T waitFor(Supplier<T> condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
        return null;
    }

    private static final AtomicInteger UNIQUE = new AtomicInteger();

    /** A value no other test uses, for the stand-ins' process-wide data. */
    public static String unique(String prefix) {
        return prefix + UNIQUE.incrementAndGet();
    }

    /** Writes a document through the Firestore stand-in's own API. */
    public static void putDocument(String collection, String id, Object... keysAndValues) {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            fields.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        FirebaseFirestore.getInstance().collection(collection).document(id).set(fields);
    }

    public static DocumentSnapshot document(String collection, String field, Object value) {
        return FirebaseFirestore.getInstance().collection(collection).whereEqualTo(field, value).get()
                .getResult().getDocuments().get(0);
    }

    /** The message of the dialog shown last. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /** Creates, starts and resumes an activity, with the Picasso provider ready, and gives its controller. */
    public static <T extends Activity> ActivityController<T> setup(Class<T> type, Intent intent) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Opens the activity that an intent names, as the platform would, and returns it. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return setup(type, intent).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the launcher activity, waits for the screen it starts and opens that one. */
    public static Activity startFromLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        return open(waitFor(() -> shadowOf(splash).getNextStartedActivity()));
    }

    public static <T extends Activity> T start(Class<T> type) {
        return setup(type, null).get();
    }

    /** The activity that the given one started last, opened. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity was started from " + from.getClass().getSimpleName());
        }
        return open(intent);
    }
}
