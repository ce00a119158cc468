/*
 * Robolectric tests for AppWallListActivity. The first test starts it with the hint and badge
 * preferences set true. It checks that six apps are listed in a fixed order, that a tap opens the
 * market page, and that both preferences end up false. The second test turns on two AppWallFlags
 * hide flags first and checks that those entries are gone. The tests only ever set hideHoneyVideo
 * and hideVoiceChanger, and tearDown puts those two back to false.
 */
package com.hm.commonlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.hm.commonlib.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppWallListActivityTest {

    /**
     * The flags are static, so resetting them keeps hideFlagsDropTheirEntries from emptying
     * entries in tests that run after it.
     */
    @After
    public void tearDown() {
        AppWallFlags.hideHoneyVideo = false;
        AppWallFlags.hideVoiceChanger = false;
    }

    /**
     * Reads each row's name from the adapter items, not from views, so no row has to be inflated.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((AppWallItem) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void startedActivityListsSixAppsOpensMarketAndClearsHintAndBadge() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit writes at once, so the true values are stored before the activity starts and any
        // false read later came from the activity.
        prefs.edit().putBoolean("app_wall_hint", true).putBoolean("app_wall_badge", true).commit();
        Intent start = new Intent(app, AppWallListActivity.class);
        // Fails early if the activity is not declared in the merged manifest.
        assertNotNull(app.getPackageManager().resolveActivity(start, 0));

        AppWallListActivity activity = Robolectric.buildActivity(AppWallListActivity.class, start).setup().get();
        ListView list = activity.findViewById(R.id.list_apps);
        assertEquals(List.of(activity.getString(R.string.common_appwall_honey_video),
            activity.getString(R.string.common_appwall_voice_recorder),
            activity.getString(R.string.common_appwall_eye_protection),
            activity.getString(R.string.common_appwall_voice_changer),
            activity.getString(R.string.common_appwall_call_recorder),
            activity.getString(R.string.common_appwall_ringtone_maker)), names(list));
        // Inflating row 2 checks that the description is bound to the view, not only kept on the
        // item.
        TextView description = list.getAdapter().getView(2, null, list).findViewById(R.id.app_description);
        assertEquals(activity.getString(R.string.common_appwall_eye_protection_description), description.getText().toString());

        // Position 2 in the six-item list is eye protection, so its package appears in the market
        // link.
        list.performItemClick(null, 2, 2);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.hm.eyeprotection", market.getDataString());
        shadowOf(activity.getApplication()).checkActivities(true);
        // This second tap runs with checkActivities on, so it exercises the path where no app
        // resolves the link.
        list.performItemClick(null, 2, 2); // no app store to handle the link: nothing opens, no crash
        assertFalse(activity.isFinishing());

        // The default passed is true, so these pass only if false was actually written by the
        // activity.
        assertFalse(prefs.getBoolean("app_wall_hint", true));
        assertFalse(prefs.getBoolean("app_wall_badge", true));
    }

    @Test
    public void hideFlagsDropTheirEntries() {
        // With two of six hidden, four rows remain and the rest keep their relative order.
        AppWallFlags.hideHoneyVideo = true;
        AppWallFlags.hideVoiceChanger = true;
        AppWallListActivity activity = Robolectric.buildActivity(AppWallListActivity.class).setup().get();
        assertEquals(List.of(activity.getString(R.string.common_appwall_voice_recorder),
            activity.getString(R.string.common_appwall_eye_protection),
            activity.getString(R.string.common_appwall_call_recorder),
            activity.getString(R.string.common_appwall_ringtone_maker)),
            names(activity.findViewById(R.id.list_apps)));
    }
}
