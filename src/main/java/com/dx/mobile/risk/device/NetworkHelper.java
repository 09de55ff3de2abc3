package com.dx.mobile.risk.device;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

final class NetworkHelper {
    // A DhcpInfo address (first octet in the low byte) as a.b.c.d
    static String formatIp(int ip) {
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
    }

    // The Wi-Fi MAC: wlan0's hardware address where readable, else what WifiInfo reports
    static String formatWifiAddress(WifiInfo info) {
        try {
            String mac = formatMac(NetworkInterface.getByName("wlan0").getHardwareAddress());
            if (mac != null) {
                return mac;
            }
        } catch (Throwable t) {
        }
        return info.getMacAddress();
    }

    // Channel of the connected network, -1 where unknown
    static int getWifiChannel() {
        int f = frequency();
        if (f == 2484) {
            return 14;
        } else if (f >= 2412 && f < 2484) {
            return (f - 2407) / 5;
        } else if (f > 5000 && f < 5925) {
            return (f - 5000) / 5;
        } else if (f == 5935) {
            return 2;
        } else if (f > 5950 && f <= 7125) {
            return (f - 5950) / 5;
        }
        return -1;
    }

    static String getWifiBand() {
        int f = frequency();
        if (f >= 2400 && f < 2500) {
            return "2.4GHz";
        } else if (f > 5000 && f < 5925) {
            return "5GHz";
        } else if (f >= 5925 && f <= 7125) {
            return "6GHz";
        }
        return "";
    }

    // ScanResult.WIFI_STANDARD_* of the connected network
    static int getWifiStandard() {
        return VERSION.SDK_INT >= VERSION_CODES.R ? DeviceInfoCollector.wifiManager.getConnectionInfo().getWifiStandard()
            : ScanResult.WIFI_STANDARD_UNKNOWN;
    }

    static boolean isValidMac(String mac) {
        return mac != null && mac.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}")
            && !"02:00:00:00:00:00".equals(mac) && !"00:00:00:00:00:00".equals(mac);
    }

    // Interface name -> hardware address, for the interfaces that have one
    static Map<String, String> getCustomMap() throws SocketException {
        Map<String, String> map = new TreeMap<String, String>();
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            String mac = formatMac(nif.getHardwareAddress());
            if (mac != null) {
                map.put(nif.getName(), mac);
            }
        }
        return map;
    }

    private static int frequency() {
        return DeviceInfoCollector.wifiManager.getConnectionInfo().getFrequency();
    }

    private static String formatMac(byte[] address) {
        if (address == null || address.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : address) {
            sb.append(String.format("%02x:", b));
        }
        return sb.substring(0, sb.length() - 1);
    }
}
