/*
 * Moves media between the phone's gallery and the safe on one worker thread: it hides selected
 * gallery files, restores safe files, or hides plain files from a folder. It reports progress
 * through ongoing notification 1 and, while a client is bound, through Messenger messages (what 5
 * for progress, 3 or 4 for the result). The static start methods pack extras, onStartCommand adds
 * the start id, and onHandleIntent picks one path from the extras. The paths share the mutable
 * fields selects, total, progress, entryIndex, failures and cancelled. Hide paths finish with
 * sendResult then stopAfterWait, and restore paths finish with scannerCallback.done then
 * waitForBusy.
 */
package com.valvatec.lock;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.applock.security.password.master.R;
import com.valvatec.api.History;
import com.valvatec.api.MediaCore;
import com.valvatec.api.NormalApi;
import com.valvatec.api.SafeApi;
import com.valvatec.api.lib.Utils;
import com.valvatec.api.lib.io.ImageMaster;
import com.valvatec.lock.meta.FileData;
import com.valvatec.lock.meta.MCommonFile;
import com.valvatec.model.FolderEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HandleFileService extends IntentService {
    /**
     * Built in onCreate around handler, and its binder is what onBind returns to clients.
     */
    Messenger serviceMessenger;
    /**
     * Stays null until set outside this class, and is nulled again in onUnbind. Every send checks
     * it first, so with no client only the notification shows progress.
     */
    Messenger clientMessenger;
    /**
     * A new instance is made for each restore request. It is told how many paths each scanFile
     * call submits.
     */
    ScannerCallback scannerCallback;
    HandleHandler handler;

    /**
     * With normal true the request hides gallery folders; with it false it restores safe folders.
     * With folder true every id in entryIds is processed with all its files; with it false only
     * the first id is used, with the caller's selects.
     */
    public static void startFolderTask(int fileType, int total, boolean[] selects, boolean normal, boolean folder
            , ArrayList entryIds) {
        App.getContext().startService(new Intent(App.getContext(), HandleFileService.class)
                .putExtra("fileType", fileType)
                .putExtra("total", total)
                .putExtra("selects", selects)
                .putExtra("normal", normal)
                .putExtra("folder", folder)
                .putExtra("entries", entryIds));
    }

    /**
     * The "file" extra makes onHandleIntent take the plain-file path before it reads normal or
     * folder. Those files are always hidden as type 2, whatever fileType reads.
     */
    public static void startFileTask(int total, boolean[] selects, File folder) {
        App.getContext().startService(new Intent(App.getContext(), HandleFileService.class)
                .putExtra("total", total)
                .putExtra("selects", selects)
                .putExtra("file", folder)
        );
    }

    int fileType;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    public HandleFileService() {
        // "worker" names the thread on which IntentService runs queued intents one at a time.
        super("worker");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler runs on the main looper while the work runs on the worker thread. This is
        // why the flags below are volatile.
        handler = new HandleHandler(getMainLooper(), this);
        serviceMessenger = new Messenger(handler);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return serviceMessenger.getBinder();
    }

    /**
     * Volatile so a write from another thread is seen by the worker loops that poll these flags.
     */
    volatile boolean cancelled = false;
    volatile boolean finished = false;
    volatile boolean busy = false;
    boolean[] selects;
    public int total;
    public int progress;
    /**
     * Counts from 1 and is packed into the top byte of arg2 in updateProgress.
     */
    int entryIndex = 0;// for folder's progress
    /**
     * sendResult replaces this with a new list instead of clearing the one it just attached to the
     * message.
     */
    ArrayList<String> failures = new ArrayList<>();
    /** The start id of the request being handled: stopping with it leaves later requests queued. */
    int startId;

    /**
     * Waits at most about one second (10 sleeps of 100 ms) for finished. It then removes
     * notification 1 and stops, whether or not finished was set, unless a later request waits.
     */
    public void stopAfterWait() {
        // i reaches 11 on the eleventh sleep, so the wait ends after about 1.1 s at most.
        int i = 0;
        while (!finished) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (++i > 10) break;
        }
        // Id 1 is the id that updateProgress posts under.
        notificationManager.cancel(1);
        stopSelf(startId);
    }

    /**
     * Blocks the worker with no time limit until busy is false, so onHandleIntent does not return
     * while a restore is still marked busy.
     */
    public void waitForBusy() {
        while (busy) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    boolean encrypting;

    @Override
    protected void onHandleIntent(Intent intent) {
        // Set by onStartCommand. It is used later so that stopSelf only stops if no newer request
        // has arrived.
        startId = intent.getIntExtra("startId", 0);
        selects = intent.getBooleanArrayExtra("selects");
        total = intent.getIntExtra("total", 0);
        ArrayList<Integer> entries = intent.getIntegerArrayListExtra("entries");
        File folder = (File) intent.getSerializableExtra("file");

        fileType = intent.getIntExtra("fileType", 0);

        // A plain-file request is recognised by its "file" extra alone and is checked before the
        // other flags.
        if (folder != null) {
            encrypting = true;
            processFiles(folder, selects);
            return;
        }

        if (intent.getBooleanExtra("normal", false)) {
            encrypting = true;
            if (intent.getBooleanExtra("folder", false))
                hideFolders(entries);
            else {
                // A single folder is reported as folder 1 in the progress messages.
                entryIndex = 1;
                hideEntry(NormalApi.getInstance(this).getFolder(entries.get(0)), true);
            }
        } else {
            encrypting = false;
            // Set before any restore work; waitForBusy at the end spins until it is cleared.
            busy = true;
            scannerCallback = new ScannerCallback(new FileListener(this));
            if (intent.getBooleanExtra("folder", false))
                restoreFolders(entries);
            else {
                entryIndex = 1;
                restoreEntry(SafeApi.getInstance(this).getFolderById(fileType, entries.get(0)), true);
            }
        }
    }

    /**
     * Loads every folder first, then hides each one with all files selected. The result is sent
     * once, after the last folder or after a cancel. For example, with ids {7, 8, 9} and a cancel
     * during 8, folder 9 is never touched and what 3 is sent.
     */
    private void hideFolders(ArrayList<Integer> entries) {
        ArrayList<FolderEntry> entryAlbums = new ArrayList<>();
        for (int entryId : entries) {
            entryAlbums.add(NormalApi.getInstance(this).getFolder(entryId));
        }

        for (FolderEntry entryAlbum : entryAlbums) {
            entryIndex++;
            int size = entryAlbum.getFiles().size();
            // selects and total are rebuilt per folder, so progress reads x/size of the current
            // folder.
            selects = new boolean[size];
            Arrays.fill(selects, true);
            total = size;
            hideEntry(entryAlbum, false);
            if (cancelled) break;
        }

        sendResult();
        stopAfterWait();
    }

    /**
     * Sends what 3 if cancelled and 4 otherwise. The "fails" list is attached only when it is not
     * empty. Nothing is sent once the client has unbound. The next request starts afresh.
     */
    final void sendResult() {
        try {
            if (clientMessenger != null) {
                Message message = Message.obtain();
                if (cancelled)
                    message.what = 3;
                else
                    message.what = 4;
                if (failures.size() > 0) {
                    Bundle b = new Bundle();
                    b.putStringArrayList("fails", failures);
                    message.setData(b);
                }
                clientMessenger.send(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resetting the per-request state here lets the next queued intent start from zero.
        cancelled = false;
        failures = new ArrayList<>();
        entryIndex = 0;
    }

    /**
     * Same loop as hideFolders, but it sends no result and does not stop here. It ends by telling
     * the scanner callback that no more batches follow.
     */
    private void restoreFolders(ArrayList<Integer> entries) {
        ArrayList<FolderEntry> entryAlbums = new ArrayList<>();
        for (int entryId : entries) {
            entryAlbums.add(SafeApi.getInstance(this).getFolderById(fileType, entryId));
        }

        for (FolderEntry entryAlbum : entryAlbums) {
            entryIndex++;
            int size = entryAlbum.getFiles().size();
            selects = new boolean[size];
            total = size;
            Arrays.fill(selects, true);

            restoreEntry(entryAlbum, false);
            if (cancelled) break;
        }

        scannerCallback.done();
        waitForBusy();
    }

    /**
     * Restores selected safe files into entry.path. Each restored path is removed from the
     * folder's list, its thumbnail is deleted, and the path is queued for the media scanner.
     */
    private void restoreEntry(FolderEntry entry, boolean stop) {
        try {
            progress = 0;
            initNotification();

            ContentResolver cr = getContentResolver();
            ArrayList<String> paths = new ArrayList<>();
            ArrayList<String> entryItems = entry.getFiles();
            // Creates entry.path and any missing parents before the first file is restored.
            new File(entry.path).mkdirs();
            History.begin();

            // process reversed
            for (int i = selects.length - 1; i >= 0; i--) {
                if (selects[i]) {
                    String path = entryItems.get(i);
                    if (MediaCore.restore(path)) {
                        entryItems.remove(i);
                        // Only the thumbnail file is deleted; cr and id are not used.
                        deleteFile(cr, path, 0);
                        paths.add(path);
                        // Paths are scanned in batches of 4, and addPending is called before each
                        // scanFile. For 10 restored files, two batches of 4 go out inside the loop
                        // and the last 2 go out after it.
                        if (paths.size() == 4) {
                            scannerCallback.addPending(4);
                            MediaScannerConnection.scanFile(App.getContext(), paths.toArray(new String[paths.size()]), null, scannerCallback);
                            paths.clear();
                        }
                    } else {
                        Utils.logError(path + " error: " + MediaCore.getLastError());
                        failures.add(path);
                    }
                    progress++;
                    updateProgress();
                }
                // Checked on every index, selected or not, so a cancel leaves lower indices
                // unprocessed.
                if (cancelled) {
                    break;
                }
            }

            History.end();
            // Persists the shortened safe list and reloads the gallery view so restored files
            // appear.
            SafeApi.getInstance(this).save();
            NormalApi.getInstance(this).refresh();
            if (paths.size() > 0) {
                scannerCallback.addPending(paths.size());
                MediaScannerConnection.scanFile(App.getContext(), paths.toArray(new String[paths.size()]), null, scannerCallback);
                paths.clear();
            }

            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the single-folder call finishes the request here; restoreFolders does it after
            // its last folder.
            if (stop) {
                scannerCallback.done();
                waitForBusy();
            }
        }
    }

    private void deleteFile(ContentResolver cr, String path, long id) {
        File file = new File(MediaCore.getThumbnailPath(path, true));
        file.delete();
    }

    /**
     * Builds a new builder per entry, and its title depends on encrypting, which must be set
     * first. This is also where notificationManager is obtained, which stopAfterWait later uses.
     */
    void initNotification() {
        Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon)).getBitmap();
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_action_secure)
                .setLargeIcon(icon)
                .setOngoing(true)
                .setContentTitle(getString(getTitleRes()))
                .setTicker(getString(getTitleRes()));
        notificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
    }

    private int getTitleRes() {
        return encrypting ? R.string.encrypt_title : R.string.decrypt_title;
    }

    /**
     * Shows text such as "3/10" and a bar on notification 1, then mirrors the count to the client.
     */
    void updateProgress() {
        notificationBuilder.setContentText(progress + "/" + total).setProgress(total, progress, false);
        notificationManager.notify(1, notificationBuilder.build());
        try {
            if (clientMessenger != null) {
                Message message = Message.obtain();
                message.what = 5;
                message.arg1 = progress;
                // folder index in the top byte, total in the rest
                message.arg2 = (entryIndex << 24) | total;
                clientMessenger.send(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Clearing it stops all further progress and result sends.
        clientMessenger = null;
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null, so the start id is stored only when one exists. This is how
        // onHandleIntent learns its own start id.
        if (intent != null)
            intent.putExtra("startId", startId);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Hides selected gallery files of entry into the safe folder with the same path, walking in
     * reverse like restoreEntry. It then deletes the matching media-store rows.
     */
    void hideEntry(FolderEntry entry, boolean stop) {
        try {
            progress = 0;
            initNotification();
            ContentResolver cr = getContentResolver();
            ArrayList<Long> medias = new ArrayList<>();
            ArrayList<String> entryItems = entry.getFiles();
            // Hidden paths are appended to this safe folder, which has the same path and fileType
            // as the gallery folder.
            FolderEntry safeEntry = SafeApi.getInstance(this).getFolderByPath(fileType, entry.path);
            History.begin();

            // process reversed
            for (int i = selects.length - 1; i >= 0; i--) {
                if (selects[i]) {
                    String targetPath = entryItems.get(i);
                    // Read before any removal at i, while ids still line up with entryItems.
                    long rowId = entry.getId(i);
                    // The thumbnail is saved before the hide attempt, while the file is still at
                    // targetPath.
                    saveThumbnail(cr, entry.fileType, targetPath, rowId);
                    if (MediaCore.hide(targetPath, entry.fileType)) {
                        medias.add(rowId);
                        safeEntry.add(targetPath);
                        entryItems.remove(i);
                        // The id list is trimmed in step with the file list so indices keep
                        // matching.
                        entry.getIds().remove(i);
                    } else {
                        int result = MediaCore.getLastError();
                        // Error 1 drops the file from the gallery folder and deletes its row, but
                        // does not add it to the safe. Error 2 is recorded as a failure and the
                        // file stays. Any other code does neither.
                        if (result == 1) {
                            medias.add(rowId);
                            entryItems.remove(i);
                            entry.getIds().remove(i);
                        } else if (result == 2) {
                            failures.add(targetPath);
                        }
                    }
                    progress++;
                    updateProgress();
                }
                if (cancelled) {
                    break;
                }
            }

            History.end();
            SafeApi.getInstance(this).save();

            // if no items left, remove entry
            if (entry.count() == 0) {
                NormalApi.getInstance(this).getFolders().remove(entry);
            }
            // delete the media store rows in batches
            int total = medias.size();
            int pageSize = 20;
            // For 45 ids this gives 3 pages covering [0,20), [20,40) and [40,45). The last page's
            // builder lists ids 40 to 43 with commas and then appends id 44 and the closing
            // bracket.
            int pages = (int) Math.ceil(medias.size() / (double) pageSize);
            Uri uri = FileData.getContentUri(entry.fileType);
            // For a file type with no content URI, no rows are deleted.
            if (uri != null)
                for (int i = 0; i < pages; i++) {
                    int endIndex = (i + 1) * pageSize;
                    if (endIndex > total) endIndex = total;
                    int endCount = endIndex - 1;
                    StringBuilder builder = new StringBuilder(" ( ");
                    for (int a = i * pageSize; a < endCount; a++)
                        builder.append(medias.get(a)).append(", ");
                    builder.append(medias.get(endCount)).append(" ) ");
                    cr.delete(uri, "_id in " + builder.toString(), null);
                }

            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the single-folder call reports and stops here. hideFolders does this itself
            // after its last folder.
            if (stop) {
                sendResult();
                stopAfterWait();
            }
        }
    }

    /**
     * Writes bm as PNG, which ignores the quality argument, overwriting any file at path. Errors
     * are only printed.
     */
    public static void saveBitmap(String path, Bitmap bm) {
        try {
            File file = new File(path);
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 50, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers the bitmap from ImageMaster. If that is null or recycled, it falls back to the
     * media-store mini thumbnail for type 0 (image) or 1 (video), keyed by rowId. Other types get
     * no thumbnail and are only logged.
     */
    public static void saveThumbnail(ContentResolver cr, int fileType, String targetPath, long rowId) {
        Bitmap bm = ImageMaster.getBitmap(targetPath);
        if (bm == null || bm.isRecycled()) {
            switch (fileType) {
                case 0:
                    bm = getImageThumbnail(cr, rowId);
                    break;
                case 1:
                    bm = getVideoThumbnail(cr, rowId);
                    break;
            }
            if (bm != null) {
                saveBitmap(MediaCore.getThumbnailPath(targetPath, true), bm);
                // Only the fallback bitmap is recycled, since it was created here.
                bm.recycle();
            } else {
                Utils.log("fails save thumbnail " + targetPath);
            }
        } else {
            saveBitmap(MediaCore.getThumbnailPath(targetPath, true), bm);
        }
    }

    /**
     * Hides a single file outside the queued work. It records History itself, deletes only its own
     * row, and shows a toast on failure.
     */
    static boolean hideFile(FolderEntry entry, String targetPath, long rowId) {
        boolean ok = true;

        ContentResolver cr = App.getContext().getContentResolver();
        saveThumbnail(cr, entry.fileType, targetPath, rowId);

        if (MediaCore.hide(targetPath, entry.fileType)) {
            SafeApi.getInstance(App.getContext()).getFolderByPath(entry.fileType, entry.path).add(targetPath);
            History.begin();
            History.add(entry.fileType, targetPath);
            History.end();

            entry.remove(targetPath);
            if (entry.count() == 0) {
                NormalApi.getInstance(App.getContext()).getFolders().remove(entry);
            }
            Uri uri = FileData.getContentUri(entry.fileType);
            cr.delete(uri, "_id = " + rowId, null);
        } else {
            ok = false;
            Toast.makeText(App.getContext(), R.string.hide_fail, Toast.LENGTH_SHORT).show();
        }
        return ok;
    }

    /**
     * Restores one file; on success its thumbnail is deleted and the path is scanned with no
     * callback. No History record is made.
     */
    static boolean restoreFile(FolderEntry entry, String targetPath, long rowId) {
        boolean ok = true;
        if (MediaCore.restore(targetPath)) {
            File file = new File(MediaCore.getThumbnailPath(targetPath, true));
            file.delete();
            MediaScannerConnection.scanFile(App.getContext(), new String[]{targetPath}, null, null);
            NormalApi.getInstance(App.getContext()).refresh();
            entry.remove(targetPath);
            SafeApi.getInstance(App.getContext()).save();
        } else
            ok = false;
        return ok;
    }

    /**
     * The finally block always reports and stops, even when listing or hiding throws.
     */
    void processFiles(File folder, boolean[] selects) {
        try {
            progress = 0;
            initNotification();
            collectFiles(folder, selects);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sendResult();
            stopAfterWait();
        }
    }

    /**
     * selects indexes the list returned by MCommonFile.listFiles(folder). A selected directory
     * counts as a new folder and is hidden through collectFolder. A selected file is hidden as
     * type 2 and is filed under folder.
     */
    private void collectFiles(File folder, boolean[] selects) {
        List<File> selectedPaths = MCommonFile.listFiles(folder);
        List<String> workingFiles = new ArrayList<>();
        for (int i = 0; i < selects.length; i++) {
            if (selects[i]) {
                File target = selectedPaths.get(i);
                if (target.isDirectory()) {
                    entryIndex++;
                    try {
                        collectFolder(target);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String path = target.getAbsolutePath();
                    if (MediaCore.hide(path, 2))
                        workingFiles.add(path);
                    progress++;
                    updateProgress();
                }
            }
        }
        try {
            addToSafe(folder, workingFiles);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void collectFolder(File sourceFolder) {
        List<File> selectedPaths = MCommonFile.listFiles(sourceFolder);
        List<String> workingFiles = new ArrayList<>();
        // Walks from the end of the listing and stops at the first directory met. Only entries
        // after the last directory in that list are hidden, and nothing is descended.
        for (int a = selectedPaths.size() - 1; a >= 0; a--) {
            File target = selectedPaths.get(a);
            if (target.isDirectory())
                break;
            String path = target.getAbsolutePath();
            if (MediaCore.hide(path, 2))
                workingFiles.add(path);
            progress++;
            updateProgress();
        }
        addToSafe(sourceFolder, workingFiles);
    }

    private void addToSafe(File sourceFolder, List<String> workingFiles) {
        // An empty list leaves the safe untouched and skips the save.
        if (workingFiles.size() > 0) {
            SafeApi.getInstance(this).getFolderByPath(2, sourceFolder.getAbsolutePath()).getFiles().addAll(workingFiles);
            SafeApi.getInstance(this).save();
        }
    }

    /**
     * Returns the video's MINI_KIND thumbnail by media-store id, or null if none can be produced.
     */
    public static Bitmap getVideoThumbnail(ContentResolver cr, long id) {
        return MediaStore.Video.Thumbnails.getThumbnail(cr, id, MediaStore.Video.Thumbnails.MINI_KIND, null);
    }

    public static Bitmap getImageThumbnail(ContentResolver cr, long id) {
        return MediaStore.Images.Thumbnails.getThumbnail(cr, id, MediaStore.Images.Thumbnails.MINI_KIND, null);
    }

}
