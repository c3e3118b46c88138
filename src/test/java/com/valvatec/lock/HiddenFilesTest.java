/*
 * Robolectric tests of hiding and restoring files through HandleFileService and the folder
 * screens. Setup makes bindService return the test's own service binder and points browsing at
 * external storage, where file() writes the samples. runTask plays the IntentService worker: it
 * finds the recorded start intent, runs onHandleIntent on a thread, and answers media scans while
 * the thread sleeps. The tests cover browsing and hiding then unhiding from the folder list, the
 * progress and result messages sent to a registered Messenger, single media files with their
 * MediaStore rows, and the once-a-day dialog.
 */
package com.valvatec.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import com.applock.security.password.master.R;
import com.valvatec.api.History;
import com.valvatec.api.MediaCore;
import com.valvatec.api.NormalApi;
import com.valvatec.api.SafeApi;
import com.valvatec.lock.meta.MCommonFile;
import com.valvatec.lock.view.sharedpreferences;
import com.valvatec.model.FolderEntry;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class HiddenFilesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File ext = Environment.getExternalStorageDirectory();
    /**
     * One service per test, created with the test object. Screens that bind and the test itself
     * all reach this same instance.
     */
    private final HandleFileService service = Robolectric.buildService(HandleFileService.class).create().get();

    @Before
    public void setUp() {
        // Browsing starts at the test's external storage directory.
        MCommonFile.rootDir = ext;
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, HandleFileService.class), service.onBind(null));
    }

    /**
     * The file's content is its own relative path; for example "Docs/a.txt" holds those ten bytes.
     */
    private File file(String path) throws Exception {
        File f = new File(ext, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), path.getBytes());
        return f;
    }

    /**
     * Runs the started task on a worker, as IntentService does, answering for the media scanner. The
     * main looper runs only while no task is started or the worker sleeps: a quick task ends first.
     */
    private void runTask() throws Exception {
        Intent started = null;
        // Up to nine polls. Starts without extras are skipped, since binding records a start too.
        // The looper is idled only when nothing is recorded, so posted start calls get a chance to
        // run.
        for (int i = 0; i < 9 && (started == null || started.getExtras() == null); i++) {
            started = shadowOf(app).getNextStartedService(); // binding is recorded as a start too
            if (started == null) shadowOf(Looper.getMainLooper()).idle();
        }
        final Intent intent = started;
        Thread worker = new Thread(() -> service.onHandleIntent(intent));
        worker.start();
        Set<String> scanned = new HashSet<>();
        // Polls every 10 ms, at most 2000 times.
        for (int i = 0; i < 2000 && worker.isAlive(); i++) { // at most about 20 s
            // The looper is only idled while the worker sleeps, so the main thread and the worker
            // never run test-driven work at once.
            if (worker.getState() == Thread.State.TIMED_WAITING) { // asleep: it adds no scans now
                shadowOf(Looper.getMainLooper()).idle();
                for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
                    // getSavedPaths returns every path seen so far, so the set makes sure each
                    // path gets exactly one completion callback.
                    if (scanned.add(path)) service.scannerCallback.onScanCompleted(path, null);
                }
            }
            Thread.sleep(10);
        }
        // Fails if the task did not end within the limit. The last idle delivers what the task
        // posted while finishing.
        assertFalse(worker.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String rowName(ListView list, int position) {
        // Asks the adapter for a fresh row, so rows that are not laid out can still be read.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.app_name)).getText().toString();
    }

    @Test
    public void browseLockThenUnlockFromTheFolderList() throws Exception {
        File a = file("Docs/a.txt"), b = file("Docs/b.txt");
        file("Docs/sub/c.txt");
        file("z.txt");
        ExploreCommonFolder folders = Robolectric.setupActivity(ExploreCommonFolder.class);
        // With nothing hidden yet, the tips are shown.
        assertEquals(View.VISIBLE, folders.tips.getVisibility());
        // neither screen searches; the folder list has no Browse button
        assertEquals(View.GONE, folders.findViewById(R.id.search_button).getVisibility());
        assertEquals(View.GONE, folders.findViewById(R.id.select_all).getVisibility());
        folders.addButton.performClick();
        Intent add = shadowOf(folders).getNextStartedActivity();
        ExploreCommonFile browser = Robolectric.buildActivity(ExploreCommonFile.class, add).setup().get();

        assertEquals(View.GONE, browser.findViewById(R.id.search_button).getVisibility());
        // The root lists the folder Docs before the file z.txt.
        assertEquals("Docs", rowName(browser.listView, 0));
        assertEquals("z.txt", rowName(browser.listView, 1));
        // Select-all marks every row, shown by the encrypted icon on row 1, rather than opening
        // anything.
        browser.findViewById(R.id.select_all).performClick(); // selects every row, opens nothing
        assertNull(shadowOf(browser).getNextStartedActivity());
        assertEquals(View.VISIBLE, browser.listView.getAdapter().getView(1, null, browser.listView)
                .findViewById(R.id.encrypted).getVisibility());
        browser.onBackPressed(); // ends the selection
        assertEquals(View.GONE, browser.lockContainer.getVisibility());
        // A tap on Docs opens it. Its rows are sub, a.txt and b.txt in that order.
        browser.listView.performItemClick(null, 0, 0);
        assertEquals("Docs", browser.title.getText().toString());
        assertEquals("sub", rowName(browser.listView, 0));
        // A long press on a.txt starts a selection, and a tap on b.txt adds to it, which shows the
        // lock bar.
        browser.listView.getOnItemLongClickListener().onItemLongClick(browser.listView, null, 1, 1);
        browser.listView.performItemClick(null, 2, 2);
        assertEquals(View.VISIBLE, browser.lockContainer.getVisibility());
        assertEquals(View.VISIBLE, browser.listView.getAdapter().getView(2, null, browser.listView)
                .findViewById(R.id.encrypted).getVisibility());
        browser.findViewById(R.id.encrypt).performClick();
        runTask();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.exists() || b.exists());
        assertTrue(MediaCore.getHiddenFile(a.getPath()).exists());
        // Once both files are hidden, only the sub folder remains listed.
        assertEquals(1, browser.itemCount);
        // The first back climbs to the root, and the second finishes the browser with RESULT_OK.
        browser.onBackPressed();
        assertEquals(ext, browser.currentDir);
        browser.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());

        // Delivering that result makes the folder list reload, now with the single hidden folder
        // Docs.
        shadowOf(folders).receiveResult(add, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, folders.entryCount);
        assertEquals("Docs", rowName(folders.listView, 0));
        folders.listView.performItemClick(null, 0, 0);
        ExploreCommonSingleFolder single = Robolectric.buildActivity(ExploreCommonSingleFolder.class,
                shadowOf(folders).getNextStartedActivity()).setup().get();
        // The folder's own screen lists a.txt, then b.txt.
        assertEquals("b.txt", rowName((ListView) single.findViewById(R.id.abs_list), 1));

        // From the folder list, selecting Docs and pressing the same button unhides both files and
        // empties the list.
        folders.listView.getOnItemLongClickListener().onItemLongClick(folders.listView, null, 0, 0);
        folders.findViewById(R.id.encrypt).performClick();
        runTask();
        assertTrue(a.exists() && b.exists());
        assertEquals(0, folders.entryCount);
        assertEquals(View.VISIBLE, folders.tips_ll.getVisibility());
    }

    @Test
    public void serviceReportsProgressStopsOnCancelAndListsFailures() throws Exception {
        File dir = file("Pics/1.txt").getParentFile();
        file("Pics/2.txt");
        file("Pics/3.txt");
        final List<Message> got = new ArrayList<>();
        Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A copy is kept because the original message is recycled once handling returns.
                got.add(Message.obtain(msg));
            }
        });
        Messenger messenger = new Messenger(service.onBind(null));
        // Registering the client Messenger makes the service send it progress and results.
        Message register = Message.obtain(null, HandleHandler.MSG_REGISTER);
        register.replyTo = client;
        messenger.send(register);
        shadowOf(Looper.getMainLooper()).idle();
        // Three flags for the three files. The task sends four messages; the third reports 3 in
        // arg1 and in the low 24 bits of arg2, and the last has what 4.
        HandleFileService.startFileTask(3, new boolean[]{true, true, true}, dir);
        runTask();
        assertEquals(4, got.size());
        assertEquals(5, got.get(2).what);
        assertEquals(3, got.get(2).arg1);
        assertEquals(3, got.get(2).arg2 & 0xffffff);
        assertEquals(4, got.get(3).what);
        assertFalse(new File(dir, "1.txt").exists());

        // 3.txt is back in the way of its hidden copy; a cancel stops after that first file
        file("Pics/3.txt");
        got.clear();
        // The cancel is sent before the task is started.
        messenger.send(Message.obtain(null, HandleHandler.MSG_CANCEL));
        shadowOf(Looper.getMainLooper()).idle();
        HandleFileService.startFolderTask(2, 1, new boolean[]{true}, false, true, new ArrayList<>(List.of(0)));
        runTask();
        Message result = got.get(got.size() - 1);
        // The last message has what 3 and lists the file that could not be restored under "fails".
        assertEquals(3, result.what);
        assertEquals(List.of(new File(dir, "3.txt").getAbsolutePath()), result.getData().getStringArrayList("fails"));
        assertFalse(new File(dir, "1.txt").exists() || new File(dir, "2.txt").exists());
        // Folder 2 still holds all three hidden files.
        assertEquals(3, SafeApi.getInstance(service).getFolderById(2, 0).count());

        // the next run starts afresh: not cancelled, no old failures, its folder is folder 1
        new File(dir, "3.txt").delete();
        got.clear();
        HandleFileService.startFolderTask(2, 3, new boolean[]{true}, false, true, new ArrayList<>(List.of(0)));
        runTask();
        result = got.get(got.size() - 1);
        assertEquals(4, result.what);
        assertNull(result.getData().getStringArrayList("fails"));
        // The top 8 bits of arg2 carry the folder number. For example, arg2 = (1 << 24) | 3 gives
        // 1 here and 3 in the low bits.
        assertEquals(1, got.get(0).arg2 >>> 24);
        assertTrue(new File(dir, "1.txt").exists() && new File(dir, "3.txt").exists());
    }

    /** MediaStore's rows, as far as the service deletes them. */
    public static class MediaRows extends ContentProvider {
        /**
         * Records each delete as the URI and the where clause joined by a space, and reports one
         * row deleted.
         */
        final List<String> deleted = new ArrayList<>();

        @Override public int delete(Uri uri, String where, String[] args) {
            deleted.add(uri + " " + where);
            return 1;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void hideAndRestoreOneMediaFile() throws Exception {
        String path = file("DCIM/p.jpg").getAbsolutePath();
        FolderEntry media = new FolderEntry(0, "DCIM", new File(path).getParent());
        media.getFiles().add(path);
        media.getIds().add(7L);
        NormalApi.getInstance(service).getFolders().add(media);
        // Registered under the MediaStore authority, so the service's deletes of media rows reach
        // this provider.
        MediaRows rows = Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);

        // Hiding with id 7 moves the file away, drops its now-empty folder from the normal list,
        // deletes image row 7, and writes the line "0 <path>" to the history file.
        assertTrue(HandleFileService.hideFile(media, path, 7));
        assertFalse(new File(path).exists());
        assertFalse(NormalApi.getInstance(service).getFolders().contains(media));
        assertEquals(List.of(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + " _id = 7"), rows.deleted);
        assertEquals("0 " + path + "\n", new String(Files.readAllBytes(History.getFile().toPath())));
        // The hidden copy is kept in the safe folder found by the original folder path.
        FolderEntry hidden = SafeApi.getInstance(service).getFolderByPath(0, media.path);
        assertEquals(List.of(path), hidden.getFiles());

        assertTrue(HandleFileService.restoreFile(hidden, path, 7));
        assertTrue(new File(path).exists());
        assertEquals(0, hidden.count());
        // Once the file is restored the hidden folder is empty, so a second restore returns false.
        assertFalse(HandleFileService.restoreFile(hidden, path, 7));
    }

    @Test
    public void dailyDialogShowsOnceADayUntilTurnedOff() {
        // The first launch shows the daily dialog. A second launch the same day shows no new one.
        Robolectric.setupActivity(ExploreCommonFolder.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        Robolectric.setupActivity(ExploreCommonFolder.class);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        sharedpreferences prefs = new sharedpreferences(app);
        // A stored date that is not today makes the next launch show the dialog again.
        prefs.setLastDate("yesterday");
        Robolectric.setupActivity(ExploreCommonFolder.class);
        AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, next);
        ((CheckBox) shadowOf(next).getView()).setChecked(true);
        next.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.isDialogDisabled());
        prefs.setLastDate("yesterday");
        Robolectric.setupActivity(ExploreCommonFolder.class);
        assertSame(next, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse("yesterday".equals(prefs.getLastDate()));
    }
}
