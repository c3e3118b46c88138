package com.valvatec.lock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The service's side of its Messenger. A client sends MSG_REGISTER with its own Messenger as
 * replyTo to get the progress (what 5) and the result (3 cancelled, 4 done), and MSG_CANCEL to stop
 * the work after the file being moved.
 */
public class HandleHandler extends Handler {
    public static final int MSG_REGISTER = 1;
    public static final int MSG_CANCEL = 2;

    private final HandleFileService service;

    HandleHandler(Looper looper, HandleFileService service) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_REGISTER:
                service.clientMessenger = msg.replyTo;
                break;
            case MSG_CANCEL:
                service.cancelled = true;
                break;
        }
    }
}
