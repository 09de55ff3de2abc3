// Stand-in for commonutil's AppApplicationMgr: the app's label and package name.
package com.jingewenku.abrahamcaijin.commonutil;

import android.content.Context;

public class AppApplicationMgr {
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
