/*
 * Returns a root path ending in "/": the external storage root when its state equals
 * MEDIA_MOUNTED, and otherwise the app's private files directory.
 */
package com.hm.commonlib.util;

import android.content.Context;
import android.os.Environment;

public class StoragePaths {

    public static String getStoragePath(Context context){
        boolean sdCardExist=Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        String rootPath = "";
        if(sdCardExist)
            rootPath =Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        else
            rootPath = context.getFilesDir().getAbsolutePath() + "/";

        return rootPath;
    }
}
