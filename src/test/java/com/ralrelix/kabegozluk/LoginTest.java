/*
 * Exercises sign-in against Firebase Auth and the "users" collection. A successful login is
 * expected to spend one use from the string "limit" field, store the user id and the authorized
 * flag in Hawk, set premium only when the user has a code, and close the screen toward the video
 * list. A wrong password, a spent limit and a missing user document each must show their own
 * toast, hide the progress layout and start nothing. Empty-field checks, the forgot-password
 * dialog and the link to registration are covered as well.
 */
package com.ralrelix.kabegozluk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralrelix.kabegozluk.activities.LoginActivity;
import com.ralrelix.kabegozluk.activities.RegisterActivity;
import com.ralrelix.kabegozluk.activities.VideoListActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** An account and, unless limit is null, its "users" document; returns the email. */
    private static String account(String limit, String code) {
        String email = TestSupport.unique("user") + "@example.com";
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The current user is read right after the create call, so this relies on the account
        // being created and signed in synchronously in this test environment.
        auth.createUserWithEmailAndPassword(email, "secret1");
        String uid = auth.getCurrentUser().getUid();
        // A null limit leaves the account with no user document, which a login must treat as an
        // error.
        if (limit != null) {
            TestSupport.putDocument("users", uid, "name", "Ali", "mail", email, "userId", uid,
                    "phone", "5551234567", "code", code, "limit", limit, "permissionSms", true);
        }
        return email;
    }

    private static LoginActivity login(String email, String password) {
        LoginActivity login = TestSupport.start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.email_input_login)).setText(email);
        ((EditText) login.findViewById(R.id.password_input_login)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    @Test
    public void userWithUsesLeftSpendsOneAndReachesTheVideoList() {
        // Limit "3" with an empty code: a successful login should leave "2" and a non-premium
        // session.
        String email = account("3", "");
        LoginActivity login = login(email, "secret1");

        assertEquals(VideoListActivity.class, TestSupport.open(TestSupport.waitFor(() -> shadowOf(login).getNextStartedActivity())).getClass());
        assertEquals("2", TestSupport.document("users", "mail", email).getString("limit"));
        assertEquals(true, Hawk.get("IsAuthorized", false));
        // The default of true makes this fail unless IsPremium was actually stored as false.
        assertEquals(false, Hawk.get("IsPremium", true));
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), Hawk.get("UserId"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void userWithACodeIsPremium() {
        // A non-empty code with limit "1" still logs in, and here the code is what makes the
        // session premium.
        LoginActivity login = login(account("1", "KABE2019"), "secret1");
        TestSupport.waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(true, Hawk.get("IsPremium", false));
    }

    @Test
    public void refusalsAreToldAndNobodyIsLetIn() {
        // Each row holds the email, the password to try and the toast that must follow.
        String[][] cases = {
                {account("3", ""), "wrong-password", "Eposta adresiniz veya şifreniz hatalı!"},
                {account("0", ""), "secret1", "Kullanım limitiniz dolmuştur!"},
                {account(null, ""), "secret1", "Bir sorun oluştu tekrar deneyiniz!"},
        };
        for (String[] c : cases) {
            LoginActivity login = login(c[0], c[1]);
            assertEquals(c[2], TestSupport.waitFor(ShadowToast::getTextOfLatestToast));
            ShadowToast.reset();
            assertNull(shadowOf(login).getNextStartedActivity());
            assertEquals(View.GONE, login.findViewById(R.id.the_progress_layout).getVisibility());
        }
        // The spent account's limit stays "0", so a refused login writes nothing back.
        assertEquals("0", TestSupport.document("users", "mail", cases[1][0]).getString("limit"));
        assertEquals(false, Hawk.get("IsAuthorized", false));
    }

    @Test
    public void emptyFieldsAreMarkedBeforeAnySignIn() {
        // An empty email is flagged on its own field.
        LoginActivity login = login("", "secret1");
        assertNotNull(((EditText) login.findViewById(R.id.email_input_login)).getError());
        // A password of one space is flagged too, so blank input counts as empty; neither case may
        // show the progress layout.
        login = login("someone@example.com", " ");
        assertNotNull(((EditText) login.findViewById(R.id.password_input_login)).getError());
        assertEquals(View.GONE, login.findViewById(R.id.the_progress_layout).getVisibility());
    }

    @Test
    public void forgotPasswordChecksTheEmailThenSendsTheReset() {
        String email = account("3", "");
        LoginActivity login = TestSupport.start(LoginActivity.class);
        login.findViewById(R.id.forgot_password).performClick();
        // The dialog's input is found by searching its view tree for the first EditText.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());

        // A text without "@" must keep the dialog open and put an error on the input.
        input.setText("no-at-sign");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Lütfen geçerli bir eposta adresi giriniz!", input.getError().toString());

        // A valid address sends the reset, shows the confirmation toast and dismisses the dialog.
        input.setText(email);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Şifre yenileme mailiniz gönderilmiştir", TestSupport.waitFor(ShadowToast::getTextOfLatestToast));
        assertEquals(false, dialog.isShowing());
    }

    @Test
    public void registerButtonOpensRegister() {
        LoginActivity login = TestSupport.start(LoginActivity.class);
        login.findViewById(R.id.navigate_to_register).performClick();
        assertEquals(RegisterActivity.class, TestSupport.next(login).getClass());
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
