/*
 * Reports whether a package is installed by asking the package manager for its info with no flags.
 * A NameNotFoundException is caught, which leaves the info null and returns false.
 */
package com.hm.commonlib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static boolean isInstalled(Context context, String packageName) {
        PackageInfo pinfo = null;

        try {
            pinfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {}

        return pinfo != null;
    }
}
