package com.hm.commonlib.ui;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The host app sets the hide flags to drop entries from AppWallListActivity. The hint and badge
 * flags are kept in the app's default SharedPreferences.
 */
public class AppWallFlags {
    public static boolean hideHoneyVideo = false;
    public static boolean hideVoiceRecorder = false;
    public static boolean hideEyeProtection = false;
    public static boolean hideVoiceChanger = false;
    public static boolean hideCallRecorder = false;
    public static boolean hideRingtoneMaker = false;

    private static final String KEY_APP_WALL_HINT = "app_wall_hint";
    private static final String KEY_APP_WALL_BADGE = "app_wall_badge";

    public static void setAppWallHint(Context context, boolean show) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_APP_WALL_HINT, show).apply();
    }

    public static void setAppWallBadge(Context context, boolean show) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_APP_WALL_BADGE, show).apply();
    }
}
