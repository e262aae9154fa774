/*
 * Redeems an access code that the user types in. The send button checks the length of the input,
 * then searches the codes collection in Firestore for an exact match. An unused match is marked as
 * used, and the signed-in user's document in users is rewritten with the code and a use limit.
 * Once that write completes, the logged-in and premium flags go into the injected SessionManager
 * and into Hawk storage, and the screen hands over to VideoListActivity. The rejection paths hide
 * the progress layout and show a toast.
 */
package com.ralrelix.kabegozluk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelix.kabegozluk.R;
import com.ralrelix.kabegozluk.util.MethodsMisc;
import com.ralrelix.kabegozluk.util.SessionManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.orhanobut.hawk.Hawk;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EntercodeActivity extends DaggerAppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before that call and after
     * the binding is undone.
     */
    @BindView(R.id.code_input) EditText codeInput;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.the_progress_layout) LinearLayout progressLayout;

    /**
     * Set in onCreate, so both Firestore lookups below depend on onCreate having run.
     */
    private FirebaseFirestore firebaseDB;
    /**
     * Written into the user document as the string "1". LoginActivity parses that string and
     * writes it back one lower, so a redeemed code permits one later sign-in through that screen.
     */
    private final int USE_LIMIT = 1;
    @Inject SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_entercode);

        // Binding has to come before setSupportActionBar, which reads the bound toolbar field.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Shows the up arrow, whose click arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        firebaseDB = FirebaseFirestore.getInstance();
    }

    @OnClick(R.id.send_btn)
    public void sendClicked() {
        // Clears any earlier error so that a stale message does not stay after the entry is
        // corrected.
        codeInput.setError(null);
        // Codes of four characters or fewer are refused locally without a query: "1234" gets the
        // error, while "12345" goes on to Firestore.
        if(TextUtils.isEmpty(codeInput.getText()) || codeInput.getText().length() <= 4) {
            codeInput.requestFocus();
            codeInput.setError(getString(R.string.invalid_code_text));
        } else {
            // Check code valid
            checkCodeValid();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Checking the ID of the menu item
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Check code valid and if not used, give authorization
     * @return always false, the result is handled asynchronously
     */
    private boolean checkCodeValid() {
        // The match is exact against the text as typed, with no trimming, so surrounding spaces
        // make the lookup miss.
        CollectionReference cRef = firebaseDB.collection("codes");
        cRef
                .whereEqualTo("code", codeInput.getText().toString())
                .get()
                .addOnCompleteListener(task -> {
                    if(task.isSuccessful()) {
                        if(task.getResult() != null) {
                            // An empty result means no document holds this code.
                            if(task.getResult().size() != 0) {
                                // Code valid
                                DocumentSnapshot document = task.getResult().getDocuments().get(0);
                                // When several documents share a code, only the first one returned
                                // is used. The comparison unboxes the field, so a matching
                                // document is expected to carry an isUsed boolean.
                                if(document.getBoolean("isUsed") == false) {
                                    // Code not used, authorize
                                    // Mark code as used and update user
                                    setCodeToUsed(cRef, document);
                                    // The code write and the user update both start here; neither
                                    // one waits for the other to finish.
                                    updateUserWithCode();
                                } else {
                                    // Code already used give warning
                                    MethodsMisc.showProgress(progressLayout, false);
                                    Toast.makeText(this, "Girdiğiniz kod daha önceden kullanılmış!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Code not found
                                MethodsMisc.showProgress(progressLayout, false);
                                Toast.makeText(this, "Kod bulunamadı!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        MethodsMisc.showProgress(progressLayout, false);
                    }
                });
        return false;
    }

    /***
     * Set used code
     */
    private void setCodeToUsed(CollectionReference cRef, DocumentSnapshot document) {
        // set() writes the document whole, so afterwards it holds only code and isUsed.
        Map<String, Object> usedCode = new HashMap<>();
        usedCode.put("code", document.getString("code"));
        usedCode.put("isUsed", true);
        cRef.document(document.getId()).set(usedCode);
    }

    /**
     * Update user with code
     */
    private void updateUserWithCode() {
        CollectionReference cRef = firebaseDB.collection("users");
        // The user document is found by the userId that SessionManager returns at this moment.
        cRef.whereEqualTo("userId", sessionManager.getUserId())
                .get()
                .addOnCompleteListener(task -> {
                    if(task.isSuccessful()) {
                        if(task.getResult() != null) {
                            if(task.getResult().size() != 0) {
                                final DocumentSnapshot document = task.getResult().getDocuments().get(0);
                                // set() replaces the document whole, so the record is rebuilt from
                                // these fields only; any other stored field is not carried over by
                                // this write.
                                Map<String, Object> user = new HashMap<>();
                                user.put("name", document.getString("name"));
                                user.put("mail", document.getString("mail"));
                                user.put("userId", document.getString("userId"));
                                user.put("phone", document.getString("phone"));
                                user.put("code", codeInput.getText().toString());
                                // Stored as a string because LoginActivity reads it with
                                // Integer.valueOf.
                                user.put("limit", String.valueOf(USE_LIMIT));
                                cRef.document(document.getId()).set(user)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                // Set session manager
                                                sessionManager.setLoggedIn(true);
                                                // The callback does not inspect the task's result,
                                                // so these session steps run once the write
                                                // completes.
                                                sessionManager.setPremium(true);
                                                Hawk.put("IsAuthorized", true);
                                                Hawk.put("IsPremium", true);
                                                // The id comes from the fetched user document rather
                                                // than from SessionManager.
                                                Hawk.put("UserId", document.getString("userId"));
                                                // Dismiss progress
                                                MethodsMisc.showProgress(progressLayout, false);
                                                // Redirect to Video List
                                                startActivity(new Intent(EntercodeActivity.this, VideoListActivity.class));
                                                finish();
                                            }
                                        });

                            }
                        }
                    }
                    // Runs as soon as the user query returns, whatever the outcome, so the
                    // progress layout is hidden before the write above completes.
                    MethodsMisc.showProgress(progressLayout, false);
                });
    }
}
