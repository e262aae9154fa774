/*
 * Holds shared constants and two mutable global flags. Integer video type codes 1 to 4 each pair
 * with a display label, alongside a demo video URL.
 */
package com.ralrelix.kabegozluk.util;

public abstract class ConstantsHelper {
    public static final String INVALID_CODE = "";
    /**
     * Each TYPE_ code has a matching _STR label, so a code and its text are kept side by side.
     */
    public static final int TYPE_1080p = 1;
    public static final String TYPE_1080p_STR = "1080p";
    public static final int TYPE_4K = 2;
    public static final String TYPE_4K_STR = "4K";
    public static final int TYPE_ACCESSIBILITY = 3;
    public static final String TYPE_ACCESSIBILITY_STR = "Görme Engeli";
    public static final int TYPE_ACCESSIBILITY_DEAF = 4;
    public static final String TYPE_ACCESSIBILITY_DEAF_STR = "İşitme Engeli";

    public static final String DEMO_URL = "http://203.0.113.10/wp-content/uploads/2019/02/KabeGozluk.mp4";

    /**
     * Not final, so any code can flip these at runtime; they are per-process state and return to
     * false when the process restarts.
     */
    public static boolean is4KOn = false;
    public static boolean isErisilebilirOn = false;
}
