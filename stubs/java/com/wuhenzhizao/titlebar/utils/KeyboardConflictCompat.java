// Stand-in for com.wuhenzhizao:titlebar KeyboardConflictCompat: shrinks the content to the visible frame while the soft keyboard is up.
package com.wuhenzhizao.titlebar.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class KeyboardConflictCompat {
    private final View child;
    private int usableHeightPrevious;

    private KeyboardConflictCompat(View child) {
        this.child = child;
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    public static void assistWindow(Window window) {
        View child = ((ViewGroup) window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        if (child != null) new KeyboardConflictCompat(child);
    }

    private void resize() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom;
        if (usableHeight == usableHeightPrevious) return;
        int total = child.getRootView().getHeight();
        int keyboard = total - usableHeight;
        int[] loc = new int[2];
        child.getLocationInWindow(loc);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        lp.height = keyboard > total / 4 ? usableHeight - loc[1] : ViewGroup.LayoutParams.MATCH_PARENT;
        child.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
