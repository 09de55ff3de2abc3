package com.dx.mobile.risk.device;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

// Fills the array with the installed apps, all at the end under its lock, so a caller that stops waiting sees none or all
final class AppListTask implements Callable<String> {
    private final JSONArray apps;

    AppListTask(JSONArray apps) {
        this.apps = apps;
    }

    @Override
    public String call() throws Exception {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (PackageInfo info : AppContext.get().getPackageManager().getInstalledPackages(0)) {
            JSONObject app = new JSONObject();
            app.put("packageName", info.packageName);
            app.put("versionName", info.versionName);
            app.put("firstInstallTime", info.firstInstallTime);
            app.put("system", (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
            found.add(app);
        }
        synchronized (apps) {
            for (JSONObject app : found) {
                apps.put(app);
            }
            return apps.toString();
        }
    }
}
