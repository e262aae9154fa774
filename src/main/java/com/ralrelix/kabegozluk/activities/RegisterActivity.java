/*
 * Drives account sign-up: it checks the name, phone, email, password and terms fields in a fixed
 * order, then creates a Firebase Auth account from the email and password. Only after that account
 * exists does it write a profile document to the Firestore "users" collection, keyed by the new
 * uid. Once that write succeeds, it records the login in both sessionManager and Hawk and opens
 * VideoListActivity. The progress overlay is shown when the register click passes validation, and
 * each completion path hides it again.
 */
package com.ralrelix.kabegozluk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelix.kabegozluk.R;
import com.ralrelix.kabegozluk.util.ConstantsHelper;
import com.ralrelix.kabegozluk.util.MethodsMisc;
import com.ralrelix.kabegozluk.util.SessionManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.orhanobut.hawk.Hawk;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RegisterActivity extends DaggerAppCompatActivity implements View.OnClickListener {

    //ui
    private EditText nameInput;
    private EditText phoneInput;
    private EditText emailInput;
    private EditText passwordInput;
    private TextInputLayout phoneInputLayout;
    private TextView navigateToLogin;
    private Button registerButton;
    private AppCompatCheckBox receiveSmsCheckBox;
    private AppCompatCheckBox acceptTermsCheckBox;
    private LinearLayout progressLayout;
    private TextView termsText;

    /**
     * Filled by Dagger when DaggerAppCompatActivity's onCreate runs, so it is ready before any
     * click handler uses it.
     */
    @Inject
    SessionManager sessionManager;

    private final int USE_LIMIT = 1;
    private FirebaseAuth firebaseAuth;
    private FirebaseFirestore firebaseDB;
    private static final String TAG = "RegisterActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        progressLayout = findViewById(R.id.the_progress_layout);
        navigateToLogin = findViewById(R.id.navigate_to_login);
        registerButton = findViewById(R.id.register_button);
        nameInput = findViewById(R.id.name_input);
        phoneInput = findViewById(R.id.phone_input);
        phoneInputLayout = findViewById(R.id.phoneInputLayout);
        emailInput = findViewById(R.id.email_input);
        passwordInput = findViewById(R.id.password_input);
        receiveSmsCheckBox = findViewById(R.id.regiter_receivesms_check);
        acceptTermsCheckBox = findViewById(R.id.regiter_acceptterms_check);
        termsText = findViewById(R.id.register_terms_txt);

        setUpTermsText();
        // Hawk must be built before the Hawk.put calls in writeUserToDb's success listener.
        Hawk.init(RegisterActivity.this).build();
        // The watcher inserts formatting characters as the user types, which is why writeUserToDb
        // strips non-digits before storing the phone.
        phoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseDB = FirebaseFirestore.getInstance();


        navigateToLogin.setOnClickListener(this);
        registerButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigate_to_login:
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                break;

            case R.id.register_button:
                // When validation fails, the error shown on a field or the terms dialog is the
                // only feedback, and no network call is made.
                if (!hasEmptyFields()) {
                    // Shown before the asynchronous sign-up starts; createUserWithFirebase and
                    // writeUserToDb are responsible for hiding it.
                    MethodsMisc.showProgress(progressLayout, true);
                    MethodsMisc.hideKeyboard(this);

                    createUserWithFirebase();
                }
                break;
        }

    }

    /**
     * Returns true when a problem was found. The checks run in order, so only the first failing
     * field gets focus and an error. For example, a name of three spaces trims to length 0 and
     * stops at the name check. Every old error is cleared first so a fixed field does not keep a
     * stale message.
     */
    private boolean hasEmptyFields() {
        nameInput.setError(null);
        phoneInput.setError(null);
        emailInput.setError(null);
        passwordInput.setError(null);
        if (nameInput.getText().toString().trim().length() == 0) {
            nameInput.requestFocus();
            nameInput.setError(getString(R.string.invalid_name_text));
        } else if (phoneInput.getText().toString().trim().length() == 0) {
            phoneInput.requestFocus();
            phoneInput.setError(getString(R.string.invalid_phone_text));
        } else if (TextUtils.isEmpty(emailInput.getText()) || !Patterns.EMAIL_ADDRESS.matcher(emailInput.getText()).matches()) {
            emailInput.requestFocus();
            emailInput.setError(getString(R.string.invalid_email_text));
        } else if (passwordInput.getText().toString().trim().length() == 0 || passwordInput.getText().length() < 6) {
            passwordInput.requestFocus();
            passwordInput.setError(getString(R.string.invalid_password_text));
        } else if (!acceptTermsCheckBox.isChecked()) {
            // The terms box is checked last and reports through a dialog rather than a field
            // error.
            showTermsWarning();
        } else {
            return false;
        }

        return true;
    }

    /**
     * Shows a fixed message in a dialog whose button does nothing beyond dismissing it; a tap
     * outside the dialog also cancels it.
     */
    private void showTermsWarning(){
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("Hizmet şartlarını onaylamalısınız!")
                .setCancelable(true)
                .setPositiveButton("Tamam", (dialog, id) -> {
                })
                .show();
    }

    private void showErrorDialog(String message) {
        //show error dialog
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton("Tamam", (dialog, id) -> {
                })
                .show();
    }


    /**
     * Passing the activity to addOnCompleteListener ties the listener to its lifecycle, so it is
     * removed when the activity stops. On failure the overlay is hidden and the exception's
     * localized message is shown; a null exception ends the call silently.
     */
    private void createUserWithFirebase() {
        firebaseAuth.createUserWithEmailAndPassword(
                emailInput.getText().toString(),
                passwordInput.getText().toString())
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        // After a successful creation, getCurrentUser returns the newly signed-in
                        // account, and writeUserToDb reads its email and uid.
                        writeUserToDb(firebaseAuth.getCurrentUser());
                    } else {
                        MethodsMisc.showProgress(progressLayout, false);

                        if (task.getException() == null) {
                            return;
                        }

                        showErrorDialog(task.getException().getLocalizedMessage());
                    }
                });
    }

    /**
     * Name and phone are read from the views at the moment the write starts, while mail and userId
     * come from the auth account.
     */
    private void writeUserToDb(FirebaseUser currentUser) {

        Map<String, Object> user = new HashMap<>();
        user.put("name", nameInput.getText().toString());
        user.put("mail", currentUser.getEmail());
        user.put("userId", currentUser.getUid());
        // Keeps digits only; for example "(555) 123-4567" becomes "5551234567".
        user.put("phone", phoneInput.getText().toString().replaceAll("[^\\d]", ""));
        user.put("code", ConstantsHelper.INVALID_CODE);
        // Stored as the string "11", not as a number.
        user.put("limit", String.valueOf(11));
        user.put("permissionSms", receiveSmsCheckBox.isChecked());

        // Using the uid as the document id gives one document per account, and set replaces any
        // existing contents.
        firebaseDB.collection("users")
                .document(currentUser.getUid())
                .set(user)
                .addOnSuccessListener(aVoid -> {
                    // Both stores are updated so that later screens reading either one see the
                    // user as logged in.
                    sessionManager.setLoggedIn(true);
                    sessionManager.setUserId((String) user.get("userId"));
                    Hawk.put("IsAuthorized", true);
                    Hawk.put("UserId", user.get("userId"));
                    MethodsMisc.showProgress(progressLayout, false);

                    startActivity(new Intent(RegisterActivity.this, VideoListActivity.class));
                    // Finishing removes the registration screen from the back stack, so Back from
                    // the video list does not return here.
                    finish();
                })
                .addOnFailureListener(e -> {
                    MethodsMisc.showProgress(progressLayout, false);
                    showErrorDialog(e.getLocalizedMessage());
                });

    }

    /**
     * Underlines, links and colours the first 17 characters (the first two words) of the sentence.
     * LinkMovementMethod makes the URLSpan respond to taps.
     */
    private void setUpTermsText() {
        SpannableString ss = new SpannableString("Hizmet Şartlarını okudum ve onaylıyorum.");
        ss.setSpan(new UnderlineSpan(), 0, 17, 0);
        ss.setSpan(new URLSpan("https://www.vr-set.example/privacy-policy-gizlilik-sozlesmesi/"), 0, 17, 0);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_textinput_color_rest)), 0, 17, 0);
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the spans applied when the text is set.
        termsText.setText(ss, TextView.BufferType.SPANNABLE);
    }
}
