package ivy.news.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * GET requests on background threads; each answer goes to its callback on that thread, unless the
 * request was cancelled first.
 */
public final class HttpHelper {

    public interface Callback {
        /** The body of a 200 answer. */
        void onResponse(String body);

        void onError(String message);
    }

    private static final HashMap<Integer, Thread> tasks = new HashMap<>();
    private static int lastId = 0;

    /** Returns the task id for cancel. */
    public static int request(final String url, final Callback callback) {
        final int id;
        Thread thread;
        synchronized (tasks) {
            id = ++lastId;
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    String body = null;
                    String error = null;
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                        conn.setConnectTimeout(15000);
                        conn.setReadTimeout(15000);
                        int code = conn.getResponseCode();
                        InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                        String text = read(in);
                        conn.disconnect();
                        if (code == 200) {
                            body = text;
                        } else {
                            error = "HTTP " + code + " " + text;
                        }
                    } catch (IOException e) {
                        error = e.toString();
                    }
                    synchronized (tasks) {
                        if (tasks.remove(id) == null) {
                            return;
                        }
                    }
                    if (body != null) {
                        callback.onResponse(body);
                    } else {
                        callback.onError(error);
                    }
                }
            }, "news-http-" + id);
            tasks.put(id, thread);
        }
        thread.start();
        return id;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
        }
        return out.toString("UTF-8");
    }

    /** The callback of a cancelled request is never called. */
    public static void cancel(int id) {
        Thread thread;
        synchronized (tasks) {
            thread = tasks.remove(id);
        }
        if (thread != null) {
            thread.interrupt();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
