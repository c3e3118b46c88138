/*
 * Handles messages for HandleFileService on the given looper and writes straight into the
 * service's fields. A register message stores the sender's reply Messenger, and a cancel message
 * sets the cancelled flag.
 */
package com.valvatec.lock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The service's Messenger side: a client registers (replyTo) for progress and result, or cancels. */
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
        // Any other message code is ignored.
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
