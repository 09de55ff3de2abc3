package com.dx.mobile.risk.device;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.concurrent.Callable;

// Per-slot SIM facts; a value that is absent or not readable (empty slot, no permission) is ""
final class SimHelper {
    private static TelephonyManager telephony;

    static void initTelephony(TelephonyManager manager) {
        telephony = manager;
    }

    static int getSimCount() {
        return telephony.getPhoneCount();
    }

    static String getIccId(int slot) {
        return read(() -> subscription(slot).getIccId());
    }

    static String getImsi(int slot) {
        return read(() -> forSlot(slot).getSubscriberId());
    }

    static String getOperator(int slot) {
        return read(() -> forSlot(slot).getSimOperator());
    }

    static String getCarrierName(int slot) {
        return read(() -> subscription(slot).getCarrierName());
    }

    // The subscription id the system gave the SIM in this slot
    static String getSubscriberId(int slot) {
        return read(() -> subscription(slot).getSubscriptionId());
    }

    // How many slots hold an active SIM
    static String getSimSlotStatus() {
        return read(() -> manager().getActiveSubscriptionInfoCount());
    }

    static String getPhoneNumber(int slot) {
        return read(() -> subscription(slot).getNumber());
    }

    // MCC+MNC of the network the slot is registered on
    static String getNetworkCode(int slot) {
        return read(() -> forSlot(slot).getNetworkOperator());
    }

    static String getSimState(int slot) {
        return read(() -> telephony.getSimState(slot));
    }

    static String getDefaultSimSlot() {
        return read(() -> manager().getActiveSubscriptionInfo(SubscriptionManager.getDefaultSubscriptionId()).getSimSlotIndex());
    }

    static String getSimCardType(int slot) {
        return read(() -> subscription(slot).isEmbedded() ? "esim" : "sim");
    }

    // TelephonyManager.PHONE_TYPE_* (GSM, CDMA…) of the slot
    static String getSimMode(int slot) {
        return read(() -> forSlot(slot).getPhoneType());
    }

    private static SubscriptionManager manager() {
        return (SubscriptionManager) AppContext.get().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    }

    private static SubscriptionInfo subscription(int slot) {
        return manager().getActiveSubscriptionInfoForSimSlotIndex(slot);
    }

    private static TelephonyManager forSlot(int slot) {
        return telephony.createForSubscriptionId(subscription(slot).getSubscriptionId());
    }

    private static String read(Callable<Object> value) {
        try {
            Object v = value.call();
            return v == null ? "" : String.valueOf(v);
        } catch (Throwable t) {
            return "";
        }
    }
}
