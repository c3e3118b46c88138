package com.valvatec.lib.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A window of its own over other apps that holds the views added to it: full screen (-1 width and
 * height) or sized. Type 1 is shown over the lock screen and takes the whole screen; other types
 * are a floating panel.
 */
public class WidgetContainer extends FrameLayout {

    /** Closes the container; the widget panel calls it from its own views. */
    public interface Callback {
        void close();
    }

    /**
     * By default this closes this container; the field may be replaced.
     */
    public Callback callback = new Callback() {
        @Override
        public void close() {
            dismiss();
        }
    };

    /** Where set, gets the window's keys first (the lock screen hands back on to its news page). */
    public OnKeyListener keyListener;

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private boolean showing;

    WidgetContainer(Context context, int width, int height, int type) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // From API 26 on, app windows over other apps must be TYPE_APPLICATION_OVERLAY, so type no
        // longer picks the window type. Before that, type 1 uses TYPE_SYSTEM_ERROR.
        int windowType = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : type == 1 ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR : WindowManager.LayoutParams.TYPE_PHONE;
        // Type 1 shows over the keyguard and lays out over the whole screen. Other types are
        // NOT_TOUCH_MODAL, so touches outside reach the windows below. Neither sets
        // FLAG_NOT_FOCUSABLE, so the window gets key events.
        int flags = type == 1 ? WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN : WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params = new WindowManager.LayoutParams(width, height, windowType, flags, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
    }

    public void show() {
        // showing keeps addView from running twice, which would throw for a view already added.
        // Likewise, removeView runs only while the view is shown.
        if (!showing) {
            windowManager.addView(this, params);
            showing = true;
        }
    }

    public void dismiss() {
        if (showing) {
            windowManager.removeView(this);
            showing = false;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A listener that returns true consumes the key; otherwise the normal dispatch runs.
        return keyListener != null && keyListener.onKey(this, event.getKeyCode(), event) || super.dispatchKeyEvent(event);
    }

    public FrameLayout.LayoutParams createLayoutParams(int width, int height, int gravity) {
        return new FrameLayout.LayoutParams(width, height, gravity);
    }

    public static class Builder {
        /**
         * -1 is MATCH_PARENT, so an unset size fills the screen. type defaults to 0, a floating
         * panel.
         */
        private int width = -1;
        private int height = -1;
        private int type;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public WidgetContainer build(Context context) {
            // Each build makes a new container that is not shown yet.
            return new WidgetContainer(context, width, height, type);
        }
    }
}
