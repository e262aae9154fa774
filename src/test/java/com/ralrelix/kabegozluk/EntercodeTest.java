/*
 * Drives the promo-code screen against the Firestore "users" and "codes" collections. The success
 * test seeds a signed-in user id in Hawk, a user document with limit "0" and an unused code, then
 * expects the code marked used, the code copied to the user with limit raised to "1", the premium
 * and authorized flags set, and the screen closed on its way to the video list. The refusal test
 * covers a code too short to send, a code with no document and a code already used, each leaving
 * the user non-premium.
 */
package com.ralrelix.kabegozluk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.ralrelix.kabegozluk.activities.EntercodeActivity;
import com.ralrelix.kabegozluk.activities.VideoListActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntercodeTest {

    /**
     * Starts a new screen on each call, types the code and presses send; callers then inspect that
     * same activity.
     */
    private static EntercodeActivity send(String code) {
        EntercodeActivity entercode = TestSupport.start(EntercodeActivity.class);
        ((EditText) entercode.findViewById(R.id.code_input)).setText(code);
        entercode.findViewById(R.id.send_btn).performClick();
        return entercode;
    }

    @Test
    public void unusedCodeMakesTheSignedInUserPremium() {
        String uid = TestSupport.unique("uid");
        String code = TestSupport.unique("KABE");
        Hawk.put("UserId", uid);
        TestSupport.putDocument("users", uid, "name", "Ali", "mail", "ali@example.com", "userId", uid,
                "phone", "5551234567", "code", "", "limit", "0", "permissionSms", true);
        TestSupport.putDocument("codes", code, "code", code, "isUsed", false);

        EntercodeActivity entercode = send(code);

        assertEquals(VideoListActivity.class, TestSupport.open(TestSupport.waitFor(() -> shadowOf(entercode).getNextStartedActivity())).getClass());
        assertEquals(true, TestSupport.document("codes", "code", code).getBoolean("isUsed"));
        DocumentSnapshot user = TestSupport.document("users", "userId", uid);
        assertEquals(code, user.getString("code"));
        assertEquals("1", user.getString("limit"));
        assertEquals(true, Hawk.get("IsPremium", false));
        assertEquals(true, Hawk.get("IsAuthorized", false));
        assertTrue(entercode.isFinishing());
    }

    @Test
    public void shortUnknownAndUsedCodesAreRefused() {
        // A four-character code is marked with a field error rather than answered with a message.
        EntercodeActivity entercode = send("1234");
        assertNotNull(((EditText) entercode.findViewById(R.id.code_input)).getError());

        String used = TestSupport.unique("USED");
        TestSupport.putDocument("codes", used, "code", used, "isUsed", true);
        // Each row pairs a code with the toast it must produce: first a code with no document,
        // then the one seeded as used.
        String[][] cases = {{TestSupport.unique("NONE"), "Kod bulunamadı!"}, {used, "Girdiğiniz kod daha önceden kullanılmış!"}};
        for (String[] c : cases) {
            entercode = send(c[0]);
            assertEquals(c[1], TestSupport.waitFor(ShadowToast::getTextOfLatestToast));
            // Toasts are reset between cases so the next case cannot read this case's text.
            ShadowToast.reset();
            assertNull(shadowOf(entercode).getNextStartedActivity());
        }
        // IsPremium must stay false after all three refusals.
        assertEquals(false, Hawk.get("IsPremium", false));
    }
}
