/*
 * Robolectric tests for two helpers. PackageUtils.isInstalled is checked against the shadow
 * PackageManager. StoragePaths.getStoragePath is checked under two external storage states; each
 * returned path ends with a slash.
 */
package com.hm.commonlib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void isInstalledOnlyForAPackageThePackageManagerKnows() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // Only this name is registered, so any other name must report as not installed.
        shadowOf(context.getPackageManager()).installPackage(installed);

        assertTrue(PackageUtils.isInstalled(context, "com.example.installed"));
        assertFalse(PackageUtils.isInstalled(context, "com.example.missing"));
    }

    @Test
    public void storagePathIsExternalRootWhenMountedElseFilesDir() {
        // While mounted, the path is the external storage root plus a trailing slash; once
        // unmounted, it falls back to the app's files directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/", StoragePaths.getStoragePath(context));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals(context.getFilesDir().getAbsolutePath() + "/", StoragePaths.getStoragePath(context));
    }
}
