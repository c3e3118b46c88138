package com.valvatec.lock.view;

import android.app.Activity;
import android.app.AlertDialog;

/** A message with a title and an OK button. */
public class MessageBox {

    public static class Data {
        public int titleId;
        public int messageId;
    }

    /**
     * titleId and messageId are string resource ids. OK has no listener, so it only closes the
     * dialog.
     */
    public static void show(Activity activity, Data data) {
        new AlertDialog.Builder(activity).setTitle(data.titleId).setMessage(data.messageId)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
