/*
 * Stand-in for Firebase Authentication, a sign-in service that is not served by any registry here
 * and cannot be reached: accounts live in memory for the life of the process and no mail is sent.
 * Results come through the real play-services-tasks Task API, so listeners run on the main thread.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Creates the account and signs it in; fails when the email is already registered. */
    public synchronized Task<Void> createUserWithEmailAndPassword(String email, String password) {
        if (users.containsKey(email)) {
            return Tasks.forException(new Exception("This email address is already registered."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), email);
        users.put(email, user);
        passwords.put(email, password);
        currentUser = user;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> signInWithEmailAndPassword(String email, String password) {
        if (!users.containsKey(email) || !passwords.get(email).equals(password)) {
            return Tasks.forException(new Exception("The email address or the password is wrong."));
        }
        currentUser = users.get(email);
        return Tasks.forResult(null);
    }

    /** Succeeds for a registered email, fails for an unknown one; nothing is sent. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!users.containsKey(email)) {
            return Tasks.forException(new Exception("There is no account with this email address."));
        }
        return Tasks.forResult(null);
    }
}
