/*
 * Signs a user in with email and password and decides whether the session may start. FirebaseAuth
 * checks the credentials. On success, the users document whose userId equals the Firebase uid is
 * read; its stored limit must be above zero, and the document is rewritten with the limit one
 * lower. After that write, the premium flag is chosen from the stored code, and the login state
 * and user id go to SessionManager and Hawk before VideoListActivity opens. A dialog also lets the
 * user ask for a password reset email.
 */
package com.ralrelix.kabegozluk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralrelix.kabegozluk.R;
import com.ralrelix.kabegozluk.util.ConstantsHelper;
import com.ralrelix.kabegozluk.util.MethodsMisc;
import com.ralrelix.kabegozluk.util.SessionManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.orhanobut.hawk.Hawk;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LoginActivity extends DaggerAppCompatActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before any listener is attached, so every click path finds them set.
     */
    private EditText emailInput, passwordInput;
    private FirebaseAuth firebaseAuth;
    private FirebaseFirestore firebaseDB;
    private LinearLayout progressLayout;
    /**
     * Injected through the Dagger base class; it receives the login state, the premium state and
     * the user id.
     */
    @Inject SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        progressLayout = findViewById(R.id.the_progress_layout);
        // Find views
        Button navigateToRegisterButton = findViewById(R.id.navigate_to_register);
        // All three buttons share this activity's onClick, which tells them apart by view id.
        Button loginButton = findViewById(R.id.login_button);
        Button forgotPassButton = findViewById(R.id.forgot_password);

        emailInput = findViewById(R.id.email_input_login);
        passwordInput = findViewById(R.id.password_input_login);
        // Setup Firebase
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseDB = FirebaseFirestore.getInstance();
        // Set listeners
        navigateToRegisterButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgotPassButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.navigate_to_register:
                // Navigate to register
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            // Validation runs before progress is shown, so an empty field only sets an error and
            // leaves the layout unchanged.
            case R.id.login_button:
                // Check for empty fields
                if(hasEmptyFields())
                    break;
                // Show progress layout
                MethodsMisc.showProgress(progressLayout, true);
                // Hide keyboard
                MethodsMisc.hideKeyboard(this);
                // Proceed with login
                loginUserWithFireBase(emailInput.getText().toString(),passwordInput.getText().toString());
                break;
            case R.id.forgot_password:
                // Show forgot password email prompt
                showForgotPassEmailPrompt();
                break;
        }
    }

    /**
     * Check email valid
     */
    private boolean isEmailValid(String email) {
        // Only an @ sign and a length above three are checked: "a@b" fails, while "a@bc" passes.
        return email.contains("@") && email.length() > 3;
    }

    /**
     * Check empty inputs
     * Also set error & request focus.
     * @return has empty fields
     */
    private boolean hasEmptyFields() {
        // Input made only of whitespace counts as empty. Email is tested first, so when both
        // fields are blank only the email field shows an error.
        if(emailInput.getText().toString().trim().length() == 0) {
            emailInput.requestFocus();
            emailInput.setError(getString(R.string.invalid_email_text));
            return true;
        }
        if(passwordInput.getText().toString().trim().length() == 0) {
            passwordInput.requestFocus();
            passwordInput.setError(getString(R.string.invalid_password_text));
            return true;
        }

        return false;
    }

    /**
     * Login user with FireBase Auth method
     */
    private void loginUserWithFireBase(String email, String password) {
        // The caller has already shown progress, and each failure branch below hides it again.
        firebaseAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(LoginActivity.this, task -> {
                    // On success, the uid of the account that just signed in becomes the key for
                    // the users lookup.
                    if (task.isSuccessful()) {
                        // Sign in success, check user can login or not
                        checkUseLimit(firebaseAuth.getCurrentUser().getUid());
                    } else {
                        // If sign in fails, display a message to the user.
                        MethodsMisc.showProgress(progressLayout, false);
                        Toast.makeText(this, "Eposta adresiniz veya şifreniz hatalı!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Check use limit, if limit then give permission, otherwise give warning.
     */
    private void checkUseLimit(String userId) {
        CollectionReference cRef = firebaseDB.collection("users");
        cRef.whereEqualTo("userId", userId)
                .get()
                .addOnCompleteListener(task -> {
                    if(task.isSuccessful()) {
                        if(task.getResult() != null) {
                            // No matching document means the auth account has no user record, and
                            // the user gets a generic retry toast.
                            if(task.getResult().size() != 0) {
                                // User found
                                DocumentSnapshot document = task.getResult().getDocuments().get(0);
                                // limit is held as a decimal string, as EntercodeActivity writes
                                // it; a value that is not numeric makes Integer.valueOf throw.
                                int limit = Integer.valueOf(document.getString("limit"));
                                // Example: a stored "1" passes and is written back as "0", so the
                                // next attempt lands in the warning branch below.
                                if(limit > 0) {
                                    // Decrease limit count and authorize
                                    Map<String, Object> user = new HashMap<>();
                                    user.put("name", document.getString("name"));
                                    user.put("mail", document.getString("mail"));
                                    user.put("userId", document.getString("userId"));
                                    user.put("phone", document.getString("phone"));
                                    user.put("code", document.getString("code"));
                                    // A missing permissionSms field is written as false, so after
                                    // this write the field exists.
                                    if(document.getBoolean("permissionSms") == null) {
                                        user.put("permissionSms", false);
                                    } else {
                                        user.put("permissionSms", document.getBoolean("permissionSms"));
                                    }
                                    // set() replaces the document whole, so every field worth
                                    // keeping is copied into this map along with the lowered
                                    // limit.
                                    user.put("limit", String.valueOf(limit - 1));

                                    // The callback does not check task1, so the session steps run
                                    // once the write completes.
                                    cRef.document(document.getId()).set(user).addOnCompleteListener(task1 -> {
                                        // Only a stored code equal to ConstantsHelper.INVALID_CODE
                                        // leaves the session non-premium; any other code marks it
                                        // premium.
                                        if(ConstantsHelper.INVALID_CODE.equals(document.getString("code"))) {
                                            sessionManager.setPremium(false);
                                            Hawk.put("IsPremium", false);
                                        } else {
                                            sessionManager.setPremium(true);
                                            Hawk.put("IsPremium", true);
                                        }
                                        // Login in manager
                                        sessionManager.setLoggedIn(true);
                                        // Set user id on login manager
                                        sessionManager.setUserId(document.getString("userId"));
                                        Hawk.put("IsAuthorized", true);
                                        // The same user id goes to both SessionManager and Hawk,
                                        // so the two stores hold matching values.
                                        Hawk.put("UserId", document.getString("userId"));
                                        // Dismiss progress
                                        MethodsMisc.showProgress(progressLayout, false);
                                        // Redirect to Video List
                                        startActivity(new Intent(this, VideoListActivity.class));
                                        // finish keeps back navigation from returning to the login
                                        // form.
                                        finish();
                                    });
                                } else {
                                    // Use limit reached, give warning
                                    MethodsMisc.showProgress(progressLayout, false);
                                    Toast.makeText(this, "Kullanım limitiniz dolmuştur!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // User not found
                                MethodsMisc.showProgress(progressLayout, false);
                                Toast.makeText(this, "Bir sorun oluştu tekrar deneyiniz!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A failed query only hides progress; no message is shown.
                        MethodsMisc.showProgress(progressLayout, false);
                    }
                });
    }

    private void showForgotPassEmailPrompt() {
        // The input sits inside a RelativeLayout so that the margins set on it take effect within
        // the dialog.
        final RelativeLayout relativeLayout = new RelativeLayout(LoginActivity.this);
        final AutoCompleteTextView input = new AutoCompleteTextView(this);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        input.setHint(getString(R.string.forgot_pass_hint));
        // Set input type
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Set lines
        input.setSingleLine();
        // Set layout params
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 16dp is converted to pixels for the current screen; at a density of 2.0 that gives 32
        // pixels on each side.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        params.setMargins(margin, margin, margin, margin);
        input.setLayoutParams(params);
        // Add input to relative layout
        relativeLayout.addView(input);
        // Show dialog
        AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this)
                .setTitle(getString(R.string.forgot_password))
                .setView(relativeLayout)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.text_send), (dialog, which) -> {
                })
                .setNegativeButton(getString(R.string.text_cancel), (dialog, which) -> {
                })
                .show();

        // The builder's empty handlers create both buttons, and the negative one closes the dialog
        // by default. With setCancelable(false), only these buttons can close it. getButton
        // returns the positive button only after show has run. Replacing its listener here means a
        // click no longer dismisses the dialog by itself, so an invalid address can be rejected
        // while the dialog stays open, and the dialog is closed explicitly only for valid input.
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(v -> {
            // Reset error
            input.setError(null);
            // Check if inputs valid, if not display a sign to the screen
            if (input.getText() == null || !isEmailValid(input.getText().toString())) {
                MethodsMisc.showProgress(progressLayout, false);
                // The dialog stays open with this error, so the user can correct the address and
                // press send again.
                input.setError("Lütfen geçerli bir eposta adresi giriniz!");
            } else {
                // Show progress layout
                MethodsMisc.showProgress(progressLayout, true);
                // Dismiss dialog
                alertDialog.dismiss();
                // Send password reset email to the given email address
                firebaseAuth.sendPasswordResetEmail(input.getText().toString())
                        .addOnCompleteListener(task -> {
                            // Dismiss progress
                            MethodsMisc.showProgress(progressLayout, false);
                            // Only success gives feedback; a failed reset request hides progress
                            // with no message.
                            if (task.isSuccessful()) {
                                // Tell password successfully send
                                Toast.makeText(this, "Şifre yenileme mailiniz gönderilmiştir", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }
}
