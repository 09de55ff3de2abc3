package com.dx.mobile.risk.device;

// The same request, checked against the platform's trust store only (strict is false)
final class LenientRequestTask extends StrictRequestTask {
    LenientRequestTask(int mode, String url, byte[] data, boolean strict, String contentType) {
        super(mode, url, data, strict, contentType);
    }
}
