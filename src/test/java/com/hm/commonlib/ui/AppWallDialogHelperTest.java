/*
 * Robolectric tests for AppWallDialogHelper.createDialog, which takes three package names and the
 * button text. It builds a dialog listing only the names that are known and not installed. The
 * setup marks one package as installed and counts each call of the dismiss callback. The tests
 * click list entries to check the market Intent, and click the invitation button to check the
 * dialog closes and the callback fires once.
 */
package com.hm.commonlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hm.commonlib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppWallDialogHelperTest {
    private Activity activity;
    private int dismissals;
    private AppWallDialogHelper helper;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registering com.hm.audiorecorder with the shadow PackageManager makes it count as
        // installed, so the dialog must leave it out.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.hm.audiorecorder";
        shadowOf(activity.getPackageManager()).installPackage(installed);
        // The callback only counts calls, so tests can assert how often the helper reports a
        // dismissal.
        helper = new AppWallDialogHelper(activity, () -> dismissals++);
    }

    @Test
    public void dialogListsUninstalledAppsOpensMarketAndInvitationDismisses() {
        // Of the three names, the installed recorder is dropped, leaving two rows: honey video at
        // 0 and photo collage at 1.
        Dialog dialog = helper.createDialog("com.hm.effectsvideo", "com.hm.audiorecorder", "com.hm.picscollage", "Close");
        dialog.show();

        ListView list = dialog.findViewById(R.id.app_wall_dialog_list_apps);
        assertEquals(2, list.getAdapter().getCount());
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.app_name_text);
        assertEquals(activity.getString(R.string.common_appwall_honey_video), name.getText().toString());
        assertEquals(activity.getString(R.string.common_appwall_photo_collage),
            ((AppWallItem) list.getAdapter().getItem(1)).getName());

        list.performItemClick(null, 1, 1);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.hm.picscollage", market.getDataString());
        // From here on, starting an activity that no installed app resolves throws inside
        // Robolectric, so the next click tests that failure path.
        shadowOf(activity.getApplication()).checkActivities(true);
        list.performItemClick(null, 1, 1); // no app store to handle the link: nothing opens, no crash
        assertTrue(dialog.isShowing());

        Button invitation = dialog.findViewById(R.id.app_wall_dialog_button);
        assertEquals("Close", invitation.getText().toString());
        // Pressing the invitation button closes the dialog and calls the dismiss callback exactly
        // once.
        invitation.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, dismissals);
        // This click after dismissal must leave no started activity on record.
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void namesAreMatchedIgnoringCaseAndNamesWithoutEntryDismissAndGiveNoDialog() {
        // An upper-case name, a null and a mixed-case name still give two rows, so case is ignored
        // and the null is skipped.
        Dialog dialog = helper.createDialog("COM.HM.CALLRECORDER", null, "com.hm.QrBarcodeScanner", "Close");
        dialog.show();
        ListView list = dialog.findViewById(R.id.app_wall_dialog_list_apps);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("market://details?id=com.hm.callrecorder", ((AppWallItem) list.getAdapter().getItem(0)).getMarketUrl());
        assertEquals("market://details?id=com.hm.qrbarcodescanner", ((AppWallItem) list.getAdapter().getItem(1)).getMarketUrl());

        // No name here yields an entry (empty, unknown, installed), so null comes back, and the
        // dialog shown earlier is found closed afterwards.
        assertNull(helper.createDialog("", "com.example.unknown", "com.hm.audiorecorder", "Close"));
        assertFalse(dialog.isShowing());
    }
}
