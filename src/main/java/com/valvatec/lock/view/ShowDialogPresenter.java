package com.valvatec.lock.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.applock.security.password.master.R;

/**
 * The hidden files' notice: hidden files live in the safe until they are unlocked. Its check box
 * turns the notice off for good.
 */
public class ShowDialogPresenter {

    /** Shows the notice; onOk, when given, hears the OK button after the check box is stored. */
    public static void show(final Activity activity, final DialogInterface.OnClickListener onOk) {
        // The check box is the dialog's custom view and is read only in the OK handler.
        final CheckBox disable = new CheckBox(activity);
        disable.setText(R.string.file_dialog_disable);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.hide_file)
                .setMessage(R.string.file_dialog_msg)
                .setView(disable)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The notice is turned off only when OK is pressed with the box ticked.
                        // Closing the dialog any other way leaves the notice on.
                        if (disable.isChecked()) {
                            new sharedpreferences(activity).setDialogDisabled(true);
                        }
                        // onOk runs after the flag is written, so a read of isDialogDisabled in it
                        // already sees the new value.
                        if (onOk != null) {
                            onOk.onClick(dialog, which);
                        }
                    }
                })
                .show();
    }
}
