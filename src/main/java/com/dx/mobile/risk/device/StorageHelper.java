package com.dx.mobile.risk.device;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

final class StorageHelper {
    static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    static File getExternalDir() {
        return Environment.getExternalStorageDirectory();
    }

    // 0 not mounted, 1 emulated, 2 removable, 3 other mounted storage
    static int getStorageType() {
        if (!isExternalMounted()) {
            return 0;
        }
        return Environment.isExternalStorageEmulated() ? 1 : Environment.isExternalStorageRemovable() ? 2 : 3;
    }

    // The whole file, or null where it cannot be read
    static byte[] readFileBytes(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
