package com.dx.mobile.risk.device;

import android.content.Context;

final class AppContext {
    // The running application, as the framework's ActivityThread holds it
    static Context get() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
