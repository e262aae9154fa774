/*
 * Drives the sign-up form against Firebase Auth and the "users" collection. A valid form with both
 * boxes ticked is expected to create the account, write a user document keyed by the new uid with
 * the phone reduced to digits, an empty code and a starting limit of "11", store the session in
 * Hawk and close toward the video list. The validation test fixes the order of the field checks
 * and the terms requirement; a taken email must surface the service's own message in a dialog.
 */
package com.ralrelix.kabegozluk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.ralrelix.kabegozluk.activities.LoginActivity;
import com.ralrelix.kabegozluk.activities.RegisterActivity;
import com.ralrelix.kabegozluk.activities.VideoListActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Overwrites all four fields, so each call fully replaces the previous attempt's input.
     */
    private static void fill(RegisterActivity register, String name, String phone, String email, String password) {
        ((EditText) register.findViewById(R.id.name_input)).setText(name);
        ((EditText) register.findViewById(R.id.phone_input)).setText(phone);
        ((EditText) register.findViewById(R.id.email_input)).setText(email);
        ((EditText) register.findViewById(R.id.password_input)).setText(password);
    }

    private static CharSequence error(RegisterActivity register, int id) {
        return ((EditText) register.findViewById(id)).getError();
    }

    @Test
    public void newUserIsSignedUpStoredAndSentToTheVideoList() {
        RegisterActivity register = TestSupport.start(RegisterActivity.class);
        String email = TestSupport.unique("ayse") + "@example.com";
        // The phone is typed with brackets, a space and a dash; the stored value must hold only
        // its ten digits.
        fill(register, "Ayşe Yılmaz", "(555) 123-4567", email, "secret1");
        ((CheckBox) register.findViewById(R.id.regiter_receivesms_check)).setChecked(true);
        ((CheckBox) register.findViewById(R.id.regiter_acceptterms_check)).setChecked(true);
        register.findViewById(R.id.register_button).performClick();

        assertEquals(VideoListActivity.class, TestSupport.open(TestSupport.waitFor(() -> shadowOf(register).getNextStartedActivity())).getClass());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DocumentSnapshot user = TestSupport.document("users", "userId", uid);
        assertEquals(uid, user.getId());
        assertEquals("Ayşe Yılmaz", user.getString("name"));
        assertEquals(email, user.getString("mail"));
        assertEquals("5551234567", user.getString("phone"));
        assertEquals("", user.getString("code"));
        // New accounts start with limit "11", kept as a string like the limits the login tests
        // seed.
        assertEquals("11", user.getString("limit"));
        assertEquals(true, user.getBoolean("permissionSms"));
        assertEquals(true, Hawk.get("IsAuthorized", false));
        assertEquals(uid, Hawk.get("UserId"));
        assertTrue(register.isFinishing());
    }

    @Test
    public void checksStopAtTheFirstFailingFieldInOrder() {
        RegisterActivity register = TestSupport.start(RegisterActivity.class);
        String email = TestSupport.unique("order") + "@example.com";
        int[] fields = {R.id.name_input, R.id.phone_input, R.id.email_input, R.id.password_input};
        // Row n makes field n the first failing one: fields before it are valid and fields after
        // it are still invalid, so an error on field n alone shows that checking stops at the
        // first failure; the rows also reject a blank name and a five-character password.
        String[][] inputs = {
                {"   ", "", "", ""},
                {"Ali", " ", "bad", ""},
                {"Ali", "5551234567", "not-an-email", "1"},
                {"Ali", "5551234567", email, "12345"},
        };
        for (int failing = 0; failing < fields.length; failing++) {
            fill(register, inputs[failing][0], inputs[failing][1], inputs[failing][2], inputs[failing][3]);
            register.findViewById(R.id.register_button).performClick();
            for (int field = 0; field < fields.length; field++) {
                // Fields that failed in an earlier round must now have no error, so each press
                // clears old errors before checking again.
                assertEquals("check " + failing + ", field " + field, field == failing, error(register, fields[field]) != null);
            }
        }
        // A six-character password passes every field check; with the terms box unticked, the
        // press must stop at the terms dialog, start nothing and leave the progress layout hidden.
        fill(register, "Ali", "5551234567", email, "123456");
        register.findViewById(R.id.register_button).performClick();
        assertEquals("Hizmet şartlarını onaylamalısınız!", TestSupport.dialogMessage());
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals(android.view.View.GONE, register.findViewById(R.id.the_progress_layout).getVisibility());
    }

    @Test
    public void takenEmailShowsTheServiceMessage() {
        String email = TestSupport.unique("taken") + "@example.com";
        // Creating this account first makes the later sign-up use an address that is already
        // registered.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        RegisterActivity register = TestSupport.start(RegisterActivity.class);
        // Terms are ticked and SMS is left unticked, so the form passes every local check and only
        // the server refuses it.
        fill(register, "Ali", "5551234567", email, "secret2");
        ((CheckBox) register.findViewById(R.id.regiter_acceptterms_check)).setChecked(true);
        register.findViewById(R.id.register_button).performClick();

        // The dialog shows the message text Firebase Auth reports for the taken address, in the
        // form the service gives it.
        assertEquals("This email address is already registered.", TestSupport.waitFor(TestSupport::dialogMessage));
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals(android.view.View.GONE, register.findViewById(R.id.the_progress_layout).getVisibility());
    }

    @Test
    public void loginLinkOpensLogin() {
        RegisterActivity register = TestSupport.start(RegisterActivity.class);
        register.findViewById(R.id.navigate_to_login).performClick();
        assertEquals(LoginActivity.class, TestSupport.next(register).getClass());
    }
}
