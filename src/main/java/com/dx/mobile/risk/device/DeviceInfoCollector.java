package com.dx.mobile.risk.device;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Proxy;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfoCollector {
    public static final String TAG = "DXRisk";
    public static final int MODE_POST = 0;
    public static final int MODE_GET = 1;
    public static final String SYNC_LOCK = "lock";
    public static TelephonyManager telephonyManager;
    public static WifiManager wifiManager;
    public static AudioManager audioManager;
    public static PowerManager powerManager;
    public static X509TrustManager trustAllManager;
    public static X509TrustManager defaultTrustManager;
    public static String state = "1";
    public static boolean initialized;

    static {
        initManagers();
    }

    public static String getScreenInfo() {
        JSONObject json = new JSONObject();
        try {
            Context context = AppContext.get();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            Display display = wm.getDefaultDisplay();
            DisplayHelper displayHelper = new DisplayHelper(display);
            DisplayMetrics metrics = new DisplayMetrics();
            displayHelper.getMetrics(metrics);

            int brightnessInt = 0;
            try {
                brightnessInt = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            } catch (Throwable t) {
            }

            putValue(json, "K111", String.format(Locale.US, "%dx%d", metrics.widthPixels, metrics.heightPixels));
            putValue(json, "K114", brightnessInt);

            if (VERSION.SDK_INT >= VERSION_CODES.ECLAIR_MR1) {
                try {
                    if (powerManager == null) {
                        powerManager = (PowerManager) AppContext.get().getSystemService(Context.POWER_SERVICE);
                    }
                    putValue(json, "K115", powerManager.isScreenOn());
                } catch (SecurityException se) {
                }
            }

            return json.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getStoragePath() {
        String path = "";
        if (StorageHelper.isExternalMounted()) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        // Drop a trailing godinsec directory from the storage path
        if (path.endsWith("/godinsec")) {
            path = path.replace("/godinsec", "");
        } else if (path.endsWith("/godinsec_xphone")) {
            path = path.replace("/godinsec_xphone", "");
        }

        return StringHelper.isEmpty(path) ? "/sdcard" : path;
    }

    public static int getStorageState() {
        return StorageHelper.getStorageType();
    }

    public static String getSensorNames() {
        String str = "";
        try {
            JSONArray names = new JSONArray();
            SensorManager sensorManager = (SensorManager) AppContext.get().getSystemService(Context.SENSOR_SERVICE);
            if (Build.VERSION.SDK_INT > VERSION_CODES.CUPCAKE) {
                List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
                for (Sensor sensor : sensors) {
                    names.put(sensor.getName());
                }
            }
            if (names.length() > 0) {
                str = names.toString();
            }
        } catch (Throwable t) {
        }
        return str;
    }

    public static String getSettingsInfo() {
        ContentResolver cr = AppContext.get().getContentResolver();
        JSONObject json = new JSONObject();
        try {
            putValue(json, "K1500", Settings.System.getString(cr, "bd_setting_i"));
            putValue(json, "K1501", Settings.System.getString(cr, "mqBRboGZkQPcAkyk"));
            putValue(json, "K1502", Settings.System.getString(cr, "dxCRMxhQkdGePGnp"));
            putValue(json, "K1503", Settings.System.getString(cr, "dxCRMxhQDPkdGePG"));
            putValue(json, "K1504", Settings.System.getString(cr, "com.baidu.deviceid"));

            putValue(json, "K1510", Settings.System.getString(cr, Settings.System.USB_MASS_STORAGE_ENABLED));
            putValue(json, "K1511", Settings.System.getString(cr, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED));
            putValue(json, "K1512", Settings.System.getString(cr, Settings.System.ACCELEROMETER_ROTATION));


            putValue(json, "K1513", Settings.System.getString(cr, Settings.System.LOCK_PATTERN_ENABLED));
            putValue(json, "K1514", Settings.System.getString(cr, "lock_pattern_visible_pattern"));
            putValue(json, "K1515", Settings.System.getString(cr, "screen_brightness_mode"));
            putValue(json, "K1516", Settings.System.getString(cr, Settings.System.SOUND_EFFECTS_ENABLED));
            putValue(json, "K1517", Settings.System.getString(cr, Settings.System.SCREEN_OFF_TIMEOUT));

            return json.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getSignatureHash() {
        try {
            Context context = AppContext.get();

            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return StringHelper.encodeHash(packageInfo.signatures[0].toByteArray());
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getSimNetworkInfo() {
        JSONObject json = new JSONObject();

        if (telephonyManager != null) {
            try {
                putValue(json, "K251", String.valueOf(telephonyManager.getSimState()));

                putValue(json, "K500", telephonyManager.getNetworkCountryIso());
                putValue(json, "K501", telephonyManager.getNetworkOperator());
                putValue(json, "K502", telephonyManager.getNetworkOperatorName());
                putValue(json, "K503", telephonyManager.getSimCountryIso());
                putValue(json, "K504", telephonyManager.getSimOperator());
                putValue(json, "K505", telephonyManager.getSimOperatorName());

                int networkType = telephonyManager.getNetworkType();
                putValue(json, "K506", networkType);

                if (PermissionHelper.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
                    ConnectivityManager cm = (ConnectivityManager) AppContext.get().getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo info = cm.getActiveNetworkInfo();
                    int actType = info.getType();
                    int actSubType = info.getSubtype();

                    if (actType != ConnectivityManager.TYPE_MOBILE) {
                        actSubType = actType;
                    }
                    putValue(json, "K520", actSubType);
                    putValue(json, "K521", info.getTypeName());
                    putValue(json, "K522", info.getSubtypeName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return json.toString();
    }

    public static String getTimeInfo() {
        JSONObject json = new JSONObject();
        String bootTime = "-1";
        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1) {
            long bootTimestamp = System.currentTimeMillis() - SystemClock.elapsedRealtimeNanos() / 1000000;
            bootTime = String.valueOf(bootTimestamp);
        }
        String uptime = String.valueOf(SystemClock.elapsedRealtime());

        Date currentDate = new Date();
        TimeZone timeZone = TimeZone.getDefault();
        long offset = timeZone.getOffset(currentDate.getTime());
        String timeZoneOffset = String.valueOf((offset / 3600000));

        putValue(json, "K201", bootTime);
        putValue(json, "K203", uptime);
        putValue(json, "K204", timeZoneOffset);
        return json.toString();
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    public static String getWifiConfigList() {
        JSONArray array = new JSONArray();
        try {
            List<WifiConfiguration> configList = wifiManager.getConfiguredNetworks();
            Map<String, String> macs = new HashMap<String, String>();
            for (WifiConfiguration config : configList) {
                if (!macs.containsKey(config.SSID)) {
                    macs.put(config.SSID, config.BSSID);
                    JSONObject obj = new JSONObject();
                    obj.put("ssid", config.SSID);
                    obj.put("bssid", config.BSSID);
                    array.put(obj);
                }
            }
        } catch (Exception e) {
        }

        return array.length() > 0 ? array.toString() : "";
    }

    public static String getWifiInfo() {
        JSONObject json = new JSONObject();

        if (wifiManager != null) {
            try {
                WifiInfo currentWifi = wifiManager.getConnectionInfo();
                String address = getLocalIpAddress();

                String ssid = currentWifi.getSSID();
                if (!StringHelper.isEmpty(ssid) && ssid.startsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }

                putValue(json, "K74", currentWifi.getBSSID());
                putValue(json, "K75", NetworkHelper.formatWifiAddress(currentWifi));
                putValue(json, "K78", ssid);
                putValue(json, "K79", address);

                if (wifiManager.isWifiEnabled()) {
                    int ip = wifiManager.getDhcpInfo().gateway;
                    String strGateway = NetworkHelper.formatIp(ip);
                    putValue(json, "K255", strGateway);
                }

                putValue(json, "K600", currentWifi.getLinkSpeed());
                putValue(json, "K601", String.valueOf(currentWifi.getRssi()));
                putValue(json, "K602", String.valueOf(currentWifi.getNetworkId()));
                putValue(json, "K603", getWifiScanList());
                putValue(json, "K604", getWifiConfigList());

                putValue(json, "K1805", NetworkHelper.getWifiChannel());
                putValue(json, "K1806", NetworkHelper.getWifiBand());
                putValue(json, "K1807", NetworkHelper.getWifiStandard());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    public static String getWifiScanList() {
        JSONArray array = new JSONArray();
        try {
            List<ScanResult> results = wifiManager.getScanResults();
            Map<String, Integer> macs = new HashMap<String, Integer>();
            for (ScanResult result : results) {
                if (!macs.containsKey(result.SSID)) {
                    macs.put(result.SSID, result.level);
                    JSONObject obj = new JSONObject();
                    obj.put("ssid", result.SSID);
                    obj.put("bssid", result.BSSID);
                    obj.put("level", result.level);
                    obj.put("frequency", result.frequency);
                    array.put(obj);
                }
            }
        } catch (Exception e) {
        }
        return array.length() > 0 ? array.toString() : "";
    }

    public static String getSteeDirectory() {
        try {
            Context context = AppContext.get();
            File file = context.getFilesDir();
            File stee = new File(file, "stee");
            if (!stee.exists()) {
                stee.mkdirs();
            }
            return stee.getAbsolutePath();
        } catch (Throwable t) {
            return "";
        }
    }

    public static void initManagers() {
        if (telephonyManager == null) {
            try {
                telephonyManager = (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
                SimHelper.initTelephony(telephonyManager);
            } catch (SecurityException se) {
            }
        }

        if (wifiManager == null) {
            try {
                wifiManager = (WifiManager) AppContext.get().getSystemService(Context.WIFI_SERVICE);
            } catch (SecurityException se) {
            }
        }
    }

    public static boolean isVpnActive() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

            if (interfaces != null) {
                for (NetworkInterface intf : Collections.list(interfaces)) {
                    if (VERSION.SDK_INT >= VERSION_CODES.GINGERBREAD) {
                        if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                            continue;
                        }
                    }

                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
        }
        return false;
    }

    public static String getState() {
        return state;
    }

    public static String getSecondaryStorage() {
        return System.getenv("SECONDARY_STORAGE");
    }

    public static void requestAsync(final int mode, final String url, final byte[] data, final boolean strict,
                                    final String contentType) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(strict ?
            new StrictRequestTask(mode, url, data, strict, contentType) :
            new LenientRequestTask(mode, url, data, strict, contentType));
        executor.shutdown();
    }

    public static void putValue(JSONObject obj, String key, Object value) {
        try {
            if (value instanceof String[]) {
                String[] stringArray = (String[]) value;
                StringBuilder sb = new StringBuilder();
                for (String ret : stringArray) {
                    sb.append(ret + ",");
                }
                value = sb.toString();
            } else if (!(value instanceof String)) {
                value = value + "";
            }
            obj.put(key, value);
        } catch (Throwable t) {
        }
    }

    public static boolean isValidPort(int port) {
        if (port >= 0 && port <= 65535) {
            return true;
        }
        return false;
    }

    public static String getCellInfoJson() {
        JSONArray array = new JSONArray();
        if (!PermissionHelper.hasTelephony()) {
            return "";
        }
        if (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR1) {
            return "";
        }

        try {
            List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();
            if (cellInfoList == null) {
                return "";
            }

            if (cellInfoList.size() > 0) {
                for (CellInfo cellInfo : cellInfoList) {
                    if (cellInfo instanceof CellInfoGsm) {
                        JSONObject obj = new JSONObject();
                        JSONObject signal = new JSONObject();
                        JSONObject identity = new JSONObject();
                        CellSignalStrengthGsm gsmStrength = ((CellInfoGsm) cellInfo).getCellSignalStrength();

                        signal.put("AsuLevel", gsmStrength.getAsuLevel());
                        signal.put("Dbm", gsmStrength.getDbm());
                        signal.put("Level", gsmStrength.getLevel());

                        CellIdentityGsm gsmIdentity = ((CellInfoGsm) cellInfo).getCellIdentity();
                        identity.put("cid", gsmIdentity.getCid());
                        identity.put("lac", gsmIdentity.getLac());
                        if (VERSION.SDK_INT >= VERSION_CODES.P) {
                            identity.put("mcc", gsmIdentity.getMccString());
                            identity.put("mnc", gsmIdentity.getMncString());
                            identity.put("arfcn", gsmIdentity.getArfcn());
                            identity.put("bsic", gsmIdentity.getBsic());
                        } else {
                            identity.put("mcc", gsmIdentity.getMcc());
                            identity.put("mnc", gsmIdentity.getMnc());
                        }
                        obj.put("signal_strength", signal);
                        obj.put("cell_identity", identity);
                        obj.put("string", "");
                        obj.put("type", "gsm");
                        array.put(obj);
                    } else if (cellInfo instanceof CellInfoCdma) {
                        JSONObject obj = new JSONObject();
                        JSONObject signal = new JSONObject();
                        JSONObject identity = new JSONObject();
                        CellSignalStrengthCdma cdmaStrength = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                        signal.put("AsuLevel", cdmaStrength.getAsuLevel());
                        signal.put("CdmaDbm", cdmaStrength.getCdmaDbm());
                        signal.put("CdmaLevel", cdmaStrength.getCdmaLevel());
                        signal.put("CdmaEcio", cdmaStrength.getCdmaEcio());
                        signal.put("Dbm", cdmaStrength.getDbm());
                        signal.put("EvdoDbm", cdmaStrength.getEvdoDbm());
                        signal.put("EvdoEcio", cdmaStrength.getEvdoEcio());
                        signal.put("EvdoLevel", cdmaStrength.getEvdoLevel());
                        signal.put("EvdoSnr", cdmaStrength.getEvdoSnr());
                        signal.put("Level", cdmaStrength.getLevel());

                        CellIdentityCdma cdmaIdentity = ((CellInfoCdma) cellInfo).getCellIdentity();
                        identity.put("BasestationId", cdmaIdentity.getBasestationId());
                        if (cdmaIdentity.getLatitude() != Integer.MAX_VALUE) {
                            DecimalFormat df = new DecimalFormat("#.000000");
                            double longitude = cdmaIdentity.getLongitude() / 14400.0;
                            double latitude = cdmaIdentity.getLatitude() / 14400.0;

                            identity.put("Latitude", df.format(latitude));
                            identity.put("Longitude", df.format(longitude));
                        }
                        identity.put("NetworkId", cdmaIdentity.getNetworkId());
                        identity.put("SystemId", cdmaIdentity.getSystemId());
                        obj.put("signal_strength", signal);
                        obj.put("cell_identity", identity);
                        obj.put("string", "");
                        obj.put("type", "cdma");
                        array.put(obj);
                    } else if (cellInfo instanceof CellInfoWcdma) {
                        if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR2) {
                            JSONObject obj = new JSONObject();
                            JSONObject signal = new JSONObject();
                            JSONObject identity = new JSONObject();
                            CellSignalStrengthWcdma wcdmaStrength = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                            signal.put("AsuLevel", wcdmaStrength.getAsuLevel());
                            signal.put("Dbm", wcdmaStrength.getDbm());
                            signal.put("Level", wcdmaStrength.getLevel());

                            CellIdentityWcdma wcdmaIdentity = ((CellInfoWcdma) cellInfo).getCellIdentity();
                            if (VERSION.SDK_INT >= VERSION_CODES.N) {
                                identity.put("uarfcn", wcdmaIdentity.getUarfcn());
                            }
                            identity.put("cid", wcdmaIdentity.getCid());
                            identity.put("lac", wcdmaIdentity.getLac());
                            identity.put("psc", wcdmaIdentity.getPsc());
                            if (VERSION.SDK_INT >= VERSION_CODES.P) {
                                identity.put("mcc", wcdmaIdentity.getMccString());
                                identity.put("mnc", wcdmaIdentity.getMncString());
                                identity.put("mno", wcdmaIdentity.getMobileNetworkOperator());
                            } else {
                                identity.put("mcc", wcdmaIdentity.getMcc());
                                identity.put("mnc", wcdmaIdentity.getMnc());
                            }
                            obj.put("signal_strength", signal);
                            obj.put("cell_identity", identity);
                            obj.put("string", "");
                            obj.put("type", "wcdma");
                            array.put(obj);
                        }
                    } else if (cellInfo instanceof CellInfoLte) {
                        JSONObject obj = new JSONObject();
                        JSONObject signal = new JSONObject();
                        JSONObject string = new JSONObject();
                        JSONObject identity = new JSONObject();
                        CellSignalStrengthLte lteStrength = ((CellInfoLte) cellInfo).getCellSignalStrength();

                        signal.put("AsuLevel", lteStrength.getAsuLevel());
                        signal.put("Dbm", lteStrength.getDbm());
                        signal.put("Level", lteStrength.getLevel());
                        signal.put("TimingAdvance", lteStrength.getTimingAdvance());

                        String strengthText = lteStrength.toString();
                        if (!StringHelper.isEmpty(strengthText)) {
                            String pattern = "(-?\\d+)";
                            Pattern p = Pattern.compile(pattern);
                            Matcher matcher = p.matcher(strengthText);

                            String empty = "";
                            string.put("ss", matcher.find() ? strengthText.substring(matcher.start(), matcher.end()) : empty);
                            string.put("rsrp", matcher.find() ? strengthText.substring(matcher.start(), matcher.end()) : empty);
                            string.put("rsrq", matcher.find() ? strengthText.substring(matcher.start(), matcher.end()) : empty);
                            string.put("rssnr", matcher.find() ? strengthText.substring(matcher.start(), matcher.end()) : empty);
                            string.put("cqi", matcher.find() ? strengthText.substring(matcher.start(), matcher.end()) : empty);
                            string.put("ta", matcher.find() ? strengthText.substring(matcher.start(), matcher.end()) : empty);
                        }

                        CellIdentityLte lteIdentity = ((CellInfoLte) cellInfo).getCellIdentity();
                        identity.put("Ci", lteIdentity.getCi());
                        identity.put("Earfcn", lteIdentity.getEarfcn());
                        identity.put("Pci", lteIdentity.getPci());
                        identity.put("Tac", lteIdentity.getTac());
                        if (VERSION.SDK_INT >= VERSION_CODES.P) {
                            identity.put("mcc", lteIdentity.getMccString());
                            identity.put("mnc", lteIdentity.getMncString());
                            identity.put("mno", lteIdentity.getMobileNetworkOperator());
                            identity.put("Bwth", lteIdentity.getBandwidth());
                        } else {
                            identity.put("mcc", lteIdentity.getMcc());
                            identity.put("mnc", lteIdentity.getMnc());
                        }
                        obj.put("signal_strength", signal);
                        obj.put("cell_identity", identity);
                        obj.put("string", string);
                        obj.put("type", "lte");
                        array.put(obj);
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return array.length() > 0 ? array.toString() : "";
    }

    public static byte[] requestHttp(int mode, String address, byte[] content, boolean strict, String contentType) {
        if (!PermissionHelper.hasPermission(Manifest.permission.INTERNET)) {
            return null;
        }

        byte[] body = null;
        HttpURLConnection urlConnection = null;
        DataOutputStream dos = null;
        BufferedInputStream bis = null;
        try {
            URL url = new URL(address);
            urlConnection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setReadTimeout(15000);
            urlConnection.setRequestProperty("accept", "*/*");
            urlConnection.setRequestProperty("connection", "keep-Alive");
            urlConnection.setRequestProperty("User-Agent", "STEE-SDK");

            if ("json".equals(contentType)) {
                urlConnection.setRequestProperty("Content-type", "application/json");
            } else {
                urlConnection.setRequestProperty("Content-type", "application/octet-stream");
            }

            if (mode == MODE_GET) {
                urlConnection.setUseCaches(false);
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
            } else {
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                urlConnection.setUseCaches(false);

                dos = new DataOutputStream(urlConnection.getOutputStream());
                dos.write(content);
                dos.flush();
            }

            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                bis = new BufferedInputStream(urlConnection.getInputStream());

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] b = new byte[256];
                int tempLen = 0;
                while ((tempLen = bis.read(b)) > 0) {
                    bos.write(b, 0, tempLen);
                }
                body = bos.toByteArray();
            }
        } catch (Exception e) {
            Log.e(TAG, "fail on fetching " + address, e);
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (dos != null) {
                    dos.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (Exception e2) {
            }
        }
        return body;
    }

    public static String getAppInfo() {
        Context context = AppContext.get();
        JSONObject json = new JSONObject();
        synchronized (SYNC_LOCK) {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            putValue(json, "K2", packageName);
            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                putValue(json, "K3", appInfo.loadLabel(pm).toString());
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                putValue(json, "K4", packageInfo.versionName);

                if (VERSION.SDK_INT >= VERSION_CODES.GINGERBREAD) {
                    putValue(json, "K850", packageInfo.versionCode);
                    putValue(json, "K851", packageInfo.firstInstallTime);
                    putValue(json, "K852", packageInfo.lastUpdateTime);
                }

                putValue(json, "K853", appInfo.flags);

                if (VERSION.SDK_INT >= VERSION_CODES.FROYO) {
                    String isMonkeyRunning = ActivityManager.isUserAMonkey() ? "1" : "0";
                    putValue(json, "K854", isMonkeyRunning);
                }

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);

                ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
                putValue(json, "K855", resolveInfo.activityInfo.packageName);
            } catch (Throwable t) {
            }
        }
        return json.toString();
    }

    public static byte[] requestHttps(int mode, String address, byte[] content, boolean strict, String contentType) {
        if (!PermissionHelper.hasPermission(Manifest.permission.INTERNET)) {
            return null;
        }

        byte[] body = null;
        HttpsURLConnection urlConnection = null;
        DataOutputStream dos = null;
        BufferedInputStream bis = null;
        try {
            URL url = new URL(address);
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            if (strict) {
                sslcontext.init(null, new X509TrustManager[]{new PinnedSubjectTrustManager()}, new SecureRandom());
            } else {
                sslcontext.init(null, new X509TrustManager[]{new SystemTrustManager()}, new SecureRandom());
            }
            urlConnection = (HttpsURLConnection) url.openConnection(Proxy.NO_PROXY);

            urlConnection.setSSLSocketFactory(new TlsSocketFactory(sslcontext.getSocketFactory()));
            urlConnection.setConnectTimeout(15000);
            urlConnection.setReadTimeout(15000);
            urlConnection.setRequestProperty("accept", "*/*");
            urlConnection.setRequestProperty("connection", "keep-Alive");
            urlConnection.setRequestProperty("User-Agent", "STEE-SDK");

            if ("json".equals(contentType)) {
                urlConnection.setRequestProperty("Content-type", "application/json");
            } else {
                urlConnection.setRequestProperty("Content-type", "application/octet-stream");
            }

            if (mode == MODE_GET) {
                urlConnection.setUseCaches(false);
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
            } else {
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                urlConnection.setUseCaches(false);

                dos = new DataOutputStream(urlConnection.getOutputStream());
                dos.write(content);
                dos.flush();
            }

            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                bis = new BufferedInputStream(urlConnection.getInputStream());

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] b = new byte[256];
                int tempLen = 0;
                while ((tempLen = bis.read(b)) > 0) {
                    bos.write(b, 0, tempLen);
                }
                body = bos.toByteArray();
            }
        } catch (Exception e) {
            Log.e(TAG, "fail on fetching " + address, e);
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (dos != null) {
                    dos.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (Exception e2) {
            }
        }
        return body;
    }

    public synchronized static String getAppList() {
        JSONArray array = new JSONArray();
        ExecutorService exec = Executors.newFixedThreadPool(1);
        AppListTask callable = new AppListTask(array);
        Future<String> f = exec.submit(callable);
        try {
            f.get(2, TimeUnit.SECONDS);
        } catch (Exception e) {
        }
        exec.shutdown();
        synchronized (array) {
            return (array.length() > 0 && VERSION.SDK_INT > VERSION_CODES.FROYO) ?
                Base64.encodeToString(StringHelper.compress(array.toString()), Base64.NO_WRAP | Base64.URL_SAFE) : "";
        }
    }

    public static byte[] request(int mode, String address, byte[] content, boolean strict, String contentType) {
        if (address.startsWith("https://")) {
            return requestHttps(mode, address, content, strict, contentType);
        } else {
            return requestHttp(mode, address, content, strict, contentType);
        }
    }

    public static String getVersionName() {
        try {
            Context ctx = AppContext.get();
            PackageInfo info = null;

            synchronized (SYNC_LOCK) {
                PackageManager manager = ctx.getPackageManager();
                info = manager.getPackageInfo(ctx.getPackageName(), 0);
            }

            return info != null ? info.versionName : null;
        } catch (Throwable t) {
            return "";
        }
    }

    public static int getVersionCode() {
        Context ctx = AppContext.get();
        PackageInfo info = null;
        try {
            synchronized (SYNC_LOCK) {
                PackageManager manager = ctx.getPackageManager();
                info = manager.getPackageInfo(ctx.getPackageName(), 0);
            }
        } catch (Throwable t) {
        }
        return info != null ? info.versionCode : -1;
    }

    public static String getVersion() {
        return "5.7.7";
    }

    public static String getAudioInfo() {
        JSONObject json = new JSONObject();
        try {
            if (audioManager == null) {
                audioManager = (AudioManager) AppContext.get().getSystemService(Context.AUDIO_SERVICE);
            }
            putValue(json, "K800", audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
            putValue(json, "K801", audioManager.getRingerMode());
        } catch (Exception e) {
        }
        return json.toString();
    }

    public static String getBluetoothInfo() {
        JSONObject json = new JSONObject();
        Context context = AppContext.get();
        String bluetoothAddress = null;
        String bluetoothName = null;
        try {
            if (VERSION.SDK_INT >= VERSION_CODES.CUPCAKE) {
                bluetoothAddress = Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");

                bluetoothName = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");

                if (bluetoothAddress != null) {
                    putValue(json, "K80", bluetoothAddress);
                    putValue(json, "K81", bluetoothName);
                }
            }
        } catch (Exception e) {
            bluetoothAddress = null;
        }

        if (PermissionHelper.hasPermission(Manifest.permission.BLUETOOTH)) {
            if (VERSION.SDK_INT >= VERSION_CODES.ECLAIR) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                try {
                    if (VERSION.SDK_INT < VERSION_CODES.M) {
                        if (adapter != null && PermissionHelper.hasPermission(Manifest.permission.BLUETOOTH_ADMIN)) {
                            bluetoothAddress = adapter.getAddress();
                            bluetoothName = adapter.getName();
                        }
                    } else {
                        // Read the address through the adapter's hidden service objects
                        String[] fields = {"mService", "mManagerService"};
                        for (String field : fields) {
                            Field f = BluetoothAdapter.class.getDeclaredField(field);
                            f.setAccessible(true);
                            Object bluetoothService = null;
                            if (adapter != null) {
                                bluetoothService = f.get(adapter);
                            }
                            if (bluetoothService != null) {
                                Class clazz = bluetoothService.getClass();
                                Method getAddress = clazz.getDeclaredMethod("getAddress");
                                Method getName = clazz.getDeclaredMethod("getName");

                                if (getAddress != null) {
                                    getAddress.setAccessible(true);
                                    bluetoothAddress = (String) getAddress.invoke(bluetoothService);
                                }

                                if (getName != null) {
                                    getName.setAccessible(true);
                                    bluetoothName = (String) getName.invoke(bluetoothService);
                                }
                            }
                            if (NetworkHelper.isValidMac(bluetoothAddress)) {
                                break;
                            }
                            bluetoothAddress = null;
                        }
                    }
                } catch (Throwable t) {
                    bluetoothAddress = null;
                }

                if (bluetoothAddress != null) {
                    putValue(json, "K82", bluetoothAddress);
                    putValue(json, "K83", bluetoothName);
                }
            }
        }

        return json.length() > 0 ? json.toString() : null;
    }

    public static String getCellLocationInfo() {
        JSONObject json = new JSONObject();
        if (!PermissionHelper.hasTelephony()) {
            return "";
        }
        if (VERSION.SDK_INT < VERSION_CODES.JELLY_BEAN_MR1) {
            return "";
        }
        try {
            int phoneType = telephonyManager.getPhoneType();
            switch (phoneType) {
                case TelephonyManager.PHONE_TYPE_GSM:
                    GsmCellLocation cellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                    if (cellLocation != null) {
                        putValue(json, "K701", String.valueOf(cellLocation.getCid()));
                        putValue(json, "K700", String.valueOf(cellLocation.getLac()));
                        putValue(json, "K707", String.valueOf(cellLocation.getPsc()));
                        putValue(json, "K702", "gsm");
                    }
                    break;
                case TelephonyManager.PHONE_TYPE_CDMA:
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
                    if (cdmaCellLocation != null) {
                        putValue(json, "K701", String.valueOf(cdmaCellLocation.getBaseStationId()));
                        putValue(json, "K700", String.valueOf(cdmaCellLocation.getNetworkId()));
                        putValue(json, "K703", String.valueOf(cdmaCellLocation.getSystemId()));
                        putValue(json, "K702", "cdma");

                        if (cdmaCellLocation.getBaseStationLatitude() != Integer.MAX_VALUE) {
                            DecimalFormat df = new DecimalFormat("#.000000");
                            double longitude = cdmaCellLocation.getBaseStationLongitude() / 14400.0;
                            double latitude = cdmaCellLocation.getBaseStationLatitude() / 14400.0;

                            putValue(json, "K709", df.format(longitude));
                            putValue(json, "K710", df.format(latitude));
                        }
                    }
                    break;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        putValue(json, "K720", getCellInfoJson());
        putValue(json, "K721", getNeighborCellInfo());

        return json.toString();
    }

    public static String getBatteryInfo() {
        try {
            JSONObject json = new JSONObject();
            Context context = AppContext.get().getApplicationContext();
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus = context.registerReceiver(null, filter);

            if (batteryStatus != null) {
                if (VERSION.SDK_INT >= VERSION_CODES.ECLAIR) {
                    putValue(json, "K90", batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN));
                    putValue(json, "K91", batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN));
                    putValue(json, "K92", batteryStatus.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false));
                    putValue(json, "K93", batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
                    putValue(json, "K94", batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 0));
                    putValue(json, "K95", batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
                    putValue(json, "K96", batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0));
                    putValue(json, "K97", batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0));
                    putValue(json, "K98", batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
                }
            }
            return json.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getBuildInfo() {
        JSONObject json = new JSONObject();
        putValue(json, "K11", Build.VERSION.RELEASE);

        if (Build.VERSION.SDK_INT >= VERSION_CODES.M) {
            putValue(json, "K12", Build.VERSION.SECURITY_PATCH);
        }

        putValue(json, "K13", Build.FINGERPRINT);
        putValue(json, "K14", Build.HARDWARE);
        putValue(json, "K15", Build.HOST);
        putValue(json, "K16", Build.TIME);
        putValue(json, "K17", Build.DEVICE);
        putValue(json, "K18", Build.MODEL);
        putValue(json, "K19", Build.BRAND);
        putValue(json, "K20", Build.PRODUCT);

        if (VERSION.SDK_INT < VERSION_CODES.LOLLIPOP) {
            putValue(json, "K21", Build.CPU_ABI + "," + Build.CPU_ABI2);
            putValue(json, "K900", Build.CPU_ABI);
            putValue(json, "K901", Build.CPU_ABI2);
        } else {
            StringBuilder sb = new StringBuilder();
            for (String abi : Build.SUPPORTED_ABIS) {
                sb.append(abi);
                sb.append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            putValue(json, "K21", sb.toString());
            putValue(json, "K902", sb.toString());
        }

        putValue(json, "K22", Build.DISPLAY);
        putValue(json, "K23", Build.ID);
        putValue(json, "K24", Build.MANUFACTURER);
        putValue(json, "K25", Build.BOARD);
        putValue(json, "K26", Build.BOOTLOADER);
        putValue(json, "K27", Build.RADIO);
        putValue(json, "K28", Build.TAGS);
        putValue(json, "K29", Build.USER);
        putValue(json, "K903", Build.TYPE);
        putValue(json, "K904", Build.getRadioVersion());

        if (Build.VERSION.SDK_INT >= VERSION_CODES.M) {
            putValue(json, "K905", Build.VERSION.BASE_OS);
        }

        putValue(json, "K906", Build.VERSION.SDK_INT);
        putValue(json, "K907", Build.VERSION.CODENAME);
        putValue(json, "K908", Build.VERSION.INCREMENTAL);

        return json.toString();
    }

    public static String getTelephonyInfo() {
        Context context = AppContext.get();
        JSONObject json = new JSONObject();
        try {
            putValue(json, "K46", SimHelper.getIccId(0));
            putValue(json, "K48", SimHelper.getImsi(0));
            putValue(json, "K50", SimHelper.getOperator(0));
            putValue(json, "K51", SimHelper.getCarrierName(0));
            putValue(json, "K52", SimHelper.getSubscriberId(0));

            if (SimHelper.getSimCount() >= 2) {
                putValue(json, "K47", SimHelper.getIccId(1));
                putValue(json, "K49", SimHelper.getImsi(1));
                putValue(json, "K53", SimHelper.getOperator(1));
                putValue(json, "K54", SimHelper.getCarrierName(1));
                putValue(json, "K55", SimHelper.getSubscriberId(1));
            }

            String androidId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
            putValue(json, "K56", androidId);

            putValue(json, "K57", Build.SERIAL);
            return json.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getSimSlotInfo() {
        JSONObject json = new JSONObject();
        try {
            putValue(json, "K1710", SimHelper.getSimSlotStatus());

            putValue(json, "K1711", SimHelper.getPhoneNumber(0));
            putValue(json, "K1712", SimHelper.getPhoneNumber(1));
            putValue(json, "K1713", SimHelper.getNetworkCode(0));
            putValue(json, "K1714", SimHelper.getNetworkCode(1));
            putValue(json, "K1715", SimHelper.getSimState(0));
            putValue(json, "K1716", SimHelper.getSimState(1));

            putValue(json, "K1720", SimHelper.getDefaultSimSlot());
            putValue(json, "K1721", SimHelper.getSimCardType(0));
            putValue(json, "K1722", SimHelper.getSimCardType(1));
            putValue(json, "K1723", SimHelper.getSimMode(0));
            putValue(json, "K1724", SimHelper.getSimMode(1));
            return json.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getLocationInfo() {
        JSONObject json = new JSONObject();
        if (!PermissionHelper.hasTelephony()) {
            return "";
        }

        try {
            LocationManager locationManager = (LocationManager) AppContext.get().getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = locationManager.getProviders(true);
            String provider = "";

            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else {
                return "";
            }

            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                putValue(json, "K125", new StringBuilder().append(location.getLatitude()).append(",").append(location.getLongitude()).toString());
                putValue(json, "K126", location.getTime());
                putValue(json, "K127", location.getAltitude());
                putValue(json, "K128", location.getAccuracy());
                putValue(json, "K129", location.getBearing());
            }
        } catch (Throwable t) {
            return "";
        }
        return json.length() > 0 ? json.toString() : "";
    }

    public static String getGpuInfo() {
        try {
            JSONObject json = new JSONObject();
            Context context = AppContext.get();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            if (VERSION.SDK_INT > VERSION_CODES.CUPCAKE) {
                ConfigurationInfo configurationInfo = am.getDeviceConfigurationInfo();
                putValue(json, "K61", configurationInfo.getGlEsVersion());
            }
            return json.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getLocalIpAddress() {
        String address = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Throwable t) {
        }
        return address;
    }

    public static String getIpAddresses() {
        JSONObject json = new JSONObject();
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            if (en != null) {
                boolean ipv4Found = false;
                boolean ipv6Found = false;
                done:
                while (en.hasMoreElements()) {
                    NetworkInterface nif = en.nextElement();
                    if (nif != null) {
                        Enumeration<InetAddress> inetAddresses = nif.getInetAddresses();
                        if (inetAddresses != null) {
                            while (inetAddresses.hasMoreElements()) {
                                InetAddress inet = inetAddresses.nextElement();
                                if (inet != null) {
                                    if (!inet.isLoopbackAddress()) {
                                        if (!ipv4Found && inet instanceof Inet4Address) {
                                            String ipAddress = inet.getHostAddress();
                                            putValue(json, "K400", ipAddress);
                                            ipv4Found = true;
                                        } else if (!ipv6Found && inet instanceof Inet6Address) {
                                            String ipAddress = inet.getHostAddress();
                                            putValue(json, "K401", ipAddress);
                                            // keep looking until a non-link-local IPv6 address is found
                                            if (!inet.isLinkLocalAddress()) {
                                                ipv6Found = true;
                                            }
                                        }
                                        if (ipv4Found && ipv6Found) {
                                            break done;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
        }
        return json.toString();
    }

    public static String getCustomEntries() {
        String str = "";
        try {
            JSONArray array = new JSONArray();
            Set<Entry<String, String>> entries = NetworkHelper.getCustomMap().entrySet();
            for (Entry<String, String> entry : entries) {
                array.put(new StringBuilder(entry.getKey()).append("-").append(entry.getValue()).toString());
            }
            if (array.length() > 0) {
                str = array.toString();
            }
        } catch (Throwable t) {
        }
        return str;
    }

    public static String getMemoryInfo() {
        try {
            JSONObject json = new JSONObject();
            StringBuilder sb = new StringBuilder();

            byte[] meminfoBytes = StorageHelper.readFileBytes("/proc/meminfo");

            if (meminfoBytes != null) {
                String meminfoContent = new String(meminfoBytes);
                String[] meminfo = meminfoContent.split("\n");
                int linesRead = 0;
                long memTotal = 0;
                long memFree = 0;

                for (String line : meminfo) {
                    if (line.contains("MemTotal")) {
                        String[] values = line.split("\\s+");
                        if (values != null && values.length >= 3) {
                            try {
                                memTotal = Long.parseLong(values[1]) * 1024;
                            } catch (Exception e) {
                            }
                        }
                    } else if (line.contains("MemFree")) {
                        String[] values = line.split("\\s+");
                        if (values != null && values.length >= 3) {
                            try {
                                memFree = Long.parseLong(values[1]) * 1024;
                            } catch (Exception e) {
                            }
                        }
                    }
                    if (++linesRead >= 4) {
                        break;
                    }
                }

                sb.append("-");
                sb.append(memTotal);
                putValue(json, "K66", memTotal + "," + memFree);
            }

            File systemDirectory = Environment.getDataDirectory();
            String systemPath = systemDirectory.getPath();
            StatFs systemFileStats = new StatFs(systemPath);
            long systemBlockCount = systemFileStats.getAvailableBlocks();
            long systemBlockSize = systemFileStats.getBlockSize();
            long systemBlockSpace = systemFileStats.getBlockCount();
            long systemTotalSpace = systemBlockSpace * systemBlockSize;

            putValue(json, "K67", systemBlockCount * systemBlockSize + "," + systemTotalSpace);
            sb.append("-");
            sb.append(systemTotalSpace);

            if (StorageHelper.isExternalMounted() && PermissionHelper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                File extStorageDirectory = StorageHelper.getExternalDir();
                String extPath = extStorageDirectory.getPath();
                StatFs extFileStats = new StatFs(extPath);
                long extBlockCount = extFileStats.getAvailableBlocks();
                long extBlockSize = extFileStats.getBlockSize();
                long extBlockSpace = extFileStats.getBlockCount();
                long extTotalSpace = extBlockSpace * extBlockSize;

                putValue(json, "K68", extBlockCount * extBlockSize + "," + extTotalSpace);
                sb.append("-");
                sb.append(extTotalSpace);
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(0);
            }
            putValue(json, "K65", sb.toString());
            return json.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getNeighborCellInfo() {
        JSONArray array = new JSONArray();
        boolean hasTelephony = PermissionHelper.hasTelephony();
        if (!hasTelephony) {
            return "";
        }
        try {
            if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1) {
                List<NeighboringCellInfo> cellInfoList = telephonyManager.getNeighboringCellInfo();
                for (NeighboringCellInfo cellInfo : cellInfoList) {
                    if (isValidPort(cellInfo.getLac())) {
                        JSONObject obj = new JSONObject();
                        putValue(obj, "cid", cellInfo.getCid());
                        putValue(obj, "lac", cellInfo.getLac());
                        putValue(obj, "psc", cellInfo.getPsc());
                        putValue(obj, "rssi", cellInfo.getRssi());
                        putValue(obj, "type", cellInfo.getNetworkType());
                        array.put(obj);
                        // only the first neighbour with a valid LAC is recorded
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return array.length() > 0 ? array.toString() : "";

    }

    public static String getSdkVersion() {
        return VERSION.SDK;
    }

    public static String getApkPath() {
        return VERSION.SDK_INT > VERSION_CODES.FROYO ? AppContext.get().getPackageResourcePath() : "";
    }

    public static String getCurrentPackageName() {
        try {
            return AppContext.get().getPackageName();
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getProcessCmdline() {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new InputStreamReader(
                new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));

            int c = -1;
            StringBuilder processName = new StringBuilder();
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Throwable t) {
            return "";
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Throwable t) {
                }
            }
        }
    }

    public static String getProxyInfo() {
        String str = "";
        try {
            String host;
            int port;

            if (VERSION.SDK_INT >= VERSION_CODES.ICE_CREAM_SANDWICH) {
                host = System.getProperty("http.proxyHost");
                String ps = System.getProperty("http.proxyPort");
                ps = ps == null ? "-1" : ps;
                port = Integer.parseInt(ps);
            } else {
                Context ctx = AppContext.get();
                host = android.net.Proxy.getHost(ctx);
                port = android.net.Proxy.getPort(ctx);
            }

            JSONObject json = new JSONObject();
            if (!StringHelper.isEmpty(host)) {
                putValue(json, "K70", host);
                putValue(json, "K71", port);
            }

            if (isVpnActive()) {
                putValue(json, "K72", true);
            }

            if (json.length() > 0) {
                str = json.toString();
            }
        } catch (Throwable t) {
        }
        return str;
    }

    // Looks up the platform's default X.509 trust manager for certificate chain validation
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    public static class SystemTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] cert, String authType) {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] cert, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(cert, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static class PinnedSubjectTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] cert, String authType) {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] cert, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(cert, authType);

            boolean trusted = false;

            // Accept only chains where some certificate's subject names the expected wildcard host
            for (X509Certificate x509Certificate : cert) {
                String name = x509Certificate.getSubjectX500Principal().getName();
                if (!StringHelper.isEmpty(name) && name.contains("*.riskserver.example")) {
                    trusted = true;
                    break;
                }
            }

            if (!trusted) {
                throw new CertificateException();
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
