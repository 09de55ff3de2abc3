package com.dx.mobile.risk.device;

import android.util.DisplayMetrics;
import android.view.Display;

final class DisplayHelper {
    private final Display display;

    DisplayHelper(Display display) {
        this.display = display;
    }

    // The whole screen, system bars included
    void getMetrics(DisplayMetrics metrics) {
        display.getRealMetrics(metrics);
    }
}
