/*
 * Keeps a selection over the list as one boolean per adapter position, null outside selection
 * mode, and shows the lock container only while a selection exists. The encrypt button moves the
 * selection into chosen and total, ends selection mode, opens a progress dialog and binds
 * HandleFileService. The task starts only once the binding connects, right after the client
 * messenger is registered. Messages coming back update the dialog, and a finish or cancel message
 * dismisses it and unbinds.
 */
package com.valvatec.lock.view;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.applock.security.password.master.R;
import com.valvatec.lock.HandleFileService;
import com.valvatec.lock.HandleHandler;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs a screen's list for its target: a tap opens an entry, a long press starts a selection, and
 * the lock container's encrypt button hands it to HandleFileService, followed in a progress dialog.
 */
public class VFileEditor implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        View.OnClickListener, ServiceConnection, Handler.Callback {
    protected final LockContainer container;
    protected final VFileEditor$IFileEditorTarget target;
    private final Context context;
    private AbsListView list;
    /**
     * Null means no selection mode; otherwise it is sized to the adapter's count when the
     * selection began.
     */
    private boolean[] selects;
    /**
     * These hold the selection from the button tap until onServiceConnected, because the task
     * cannot start before the binding exists.
     */
    private boolean[] chosen;
    private int total;
    private Messenger service;
    private boolean bound;
    /**
     * The service's replies name this messenger as replyTo, so they arrive in handleMessage on the
     * looper the Handler took at construction.
     */
    private final Messenger client = new Messenger(new Handler(this));
    private ProgressDialog dialog;

    public VFileEditor(LockContainer container, VFileEditor$IFileEditorTarget target) {
        this.container = container;
        this.target = target;
        context = container.getContext();
        list = (AbsListView) container.getRootView().findViewById(R.id.abs_list);
        list.setOnItemClickListener(this);
        list.setOnItemLongClickListener(this);
        container.findViewById(R.id.encrypt).setOnClickListener(this);
        ((TextView) container.findViewById(R.id.encrypt_label))
                .setText(container.isLock() ? R.string.file_lock : R.string.file_unlock);
        container.setVisibility(View.GONE);
    }

    public boolean isChecked(int position) {
        // Positions past the array read as unchecked: with 10 flags, position 12 gives false
        // instead of an index error.
        return selects != null && position < selects.length && selects[position];
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (selects == null) {
            target.onEntryClick(position);
            return;
        }
        // In single-select mode the array is cleared before the tapped flag is set, so tapping b
        // after a leaves only b. Tapping the one checked entry again unchecks it, the count falls
        // to 0 and selection mode ends.
        boolean checked = !selects[position];
        if (!target.isMultiSelect()) {
            selects = new boolean[selects.length];
        }
        selects[position] = checked;
        if (countSelected() == 0) {
            endSelection();
        } else {
            target.onSelectionChanged();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Inside selection mode a long press toggles the entry just as a tap does.
        if (selects != null) {
            onItemClick(parent, view, position, id);
            return true;
        }
        selects = new boolean[list.getAdapter().getCount()];
        selects[position] = true;
        container.setVisibility(View.VISIBLE);
        target.onSelectionStart();
        target.onSelectionChanged();
        return true;
    }

    /** Selects every entry of the list, as a long press on each would. */
    public void selectAll() {
        selects = new boolean[list.getAdapter().getCount()];
        Arrays.fill(selects, true);
        container.setVisibility(View.VISIBLE);
        target.onSelectionStart();
        target.onSelectionChanged();
    }

    public boolean handleBack() {
        if (selects == null) {
            return false;
        }
        endSelection();
        return true;
    }

    private void endSelection() {
        selects = null;
        container.setVisibility(View.GONE);
        target.onSelectionEnd();
    }

    private int countSelected() {
        int count = 0;
        for (boolean s : selects) {
            if (s) count++;
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        if (selects == null) {
            return;
        }
        // chosen keeps the same array that endSelection is about to drop from selects, so the
        // flags outlive selection mode.
        chosen = selects;
        total = countSelected();
        endSelection();
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(container.isLock() ? R.string.encrypt_title : R.string.decrypt_title);
        // Back cannot dismiss the dialog; only its Cancel button sends MSG_CANCEL, and send does
        // nothing before the service connects.
        dialog.setCancelable(false);
        dialog.setMax(total);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        send(HandleHandler.MSG_CANCEL);
                    }
                });
        dialog.show();
        // bound records whether the bind succeeded, so disconnect unbinds only a real binding.
        bound = context.bindService(new Intent(context, HandleFileService.class), this, Context.BIND_AUTO_CREATE);
    }

    /** Each chosen entry is a whole folder. */
    protected void startTask(int total, boolean[] chosen) {
        ArrayList<Integer> ids = new ArrayList<>();
        // Collects the checked positions; for example, flags false, true, true give ids 1 and 2.
        for (int i = 0; i < chosen.length; i++) {
            if (chosen[i]) ids.add(i);
        }
        HandleFileService.startFolderTask(target.getEditMode(), total, chosen, container.isLock(), true, ids);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = new Messenger(binder);
        // Registers first so that progress messages of the task started next already have a reply
        // address.
        send(HandleHandler.MSG_REGISTER);
        startTask(total, chosen);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    private void send(int what) {
        if (service == null) {
            return;
        }
        Message message = Message.obtain(null, what);
        message.replyTo = client;
        try {
            service.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /** From the service: 5 progress (total in arg2's low bytes), 3 cancelled, 4 done. */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 5) {
            if (dialog != null) {
                // Only the low 24 bits of arg2 become the maximum; arg1 is the count done so far.
                dialog.setMax(msg.arg2 & 0xffffff);
                dialog.setProgress(msg.arg1);
            }
            return true;
        }
        if (msg.what == 3 || msg.what == 4) {
            // A missing list shows no toast; otherwise the failed names appear one per line.
            ArrayList<String> fails = msg.getData().getStringArrayList("fails");
            if (fails != null) {
                Toast.makeText(context, context.getString(R.string.file_fails, TextUtils.join("\n", fails)),
                        Toast.LENGTH_LONG).show();
            }
            disconnect();
            // Lets the target refresh its entries once the task has finished or been cancelled.
            target.onSelectionChanged();
            return true;
        }
        return false;
    }

    private void disconnect() {
        // Each part is cleared as it is undone, so a second call, as from a finish message
        // followed by release, does nothing more.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
        service = null;
    }

    /**
     * Call when the screen goes away: it closes any dialog and binding and stops the list calling
     * back into this object.
     */
    public void release() {
        disconnect();
        list.setOnItemClickListener(null);
        list.setOnItemLongClickListener(null);
    }
}
