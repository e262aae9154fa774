package com.ralrelix.kabegozluk;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as a launcher would and prints the screen it reaches. Not a
 * test (Surefire's patterns leave it out): mvn -B test -Dtest=StartApp [-Dstored=IsAuthorized]
 * where -Dstored lists Hawk keys to store as true before the start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        for (String key : System.getProperty("stored", "").split(",")) {
            if (!key.isEmpty()) {
                Hawk.put(key.trim(), true);
            }
        }
        System.out.println("Reached screen: " + TestSupport.startFromLauncher().getClass().getSimpleName());
    }
}
