package com.dx.mobile.risk.device;

import java.nio.charset.StandardCharsets;

// Sends one request; the server's answer becomes DeviceInfoCollector's state
class StrictRequestTask implements Runnable {
    private final int mode;
    private final String url;
    private final byte[] data;
    private final boolean strict;
    private final String contentType;

    StrictRequestTask(int mode, String url, byte[] data, boolean strict, String contentType) {
        this.mode = mode;
        this.url = url;
        this.data = data;
        this.strict = strict;
        this.contentType = contentType;
    }

    @Override
    public void run() {
        byte[] body = DeviceInfoCollector.request(mode, url, data, strict, contentType);
        if (body != null) {
            synchronized (DeviceInfoCollector.SYNC_LOCK) {
                DeviceInfoCollector.state = new String(body, StandardCharsets.UTF_8);
            }
        }
    }
}
