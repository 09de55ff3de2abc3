package com.dx.mobile.risk.device;

import android.content.pm.PackageManager;

final class PermissionHelper {
    static boolean hasPermission(String permission) {
        return AppContext.get().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean hasTelephony() {
        return AppContext.get().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
