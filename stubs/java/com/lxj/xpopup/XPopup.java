// Stand-in for the XPopup library entry point: builds and shows a custom popup over the current activity.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean touchOutside = true, backPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean b) {
            touchOutside = b;
            return this;
        }

        public Builder dismissOnBackPressed(boolean b) {
            backPressed = b;
            return this;
        }

        public BottomPopupView asCustom(BottomPopupView popup) {
            popup.dismissOnTouchOutside = touchOutside;
            popup.dismissOnBackPressed = backPressed;
            return popup;
        }
    }
}
