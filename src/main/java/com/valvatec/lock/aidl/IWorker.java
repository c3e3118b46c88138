package com.valvatec.lock.aidl;

import android.os.RemoteException;

/** The protection worker: the widget panel starts protection and shows its notification through it. */
public interface IWorker {
    /**
     * Both calls may cross processes, hence RemoteException.
     */
    void startProtect() throws RemoteException;

    void showNotification(boolean show) throws RemoteException;
}
