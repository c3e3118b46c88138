/*
 * Each request gets a new id, recorded in a shared set before its thread starts. Just before
 * calling back, the thread removes its id under the class lock, so cancel and completion race on
 * that set and whichever removes the id first wins. Only a 200 answer reaches onResponse; every
 * other code, and any exception, reaches onError.
 */
package ivy.news.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;

/**
 * GET requests, each on a thread of its own; the answer goes to the callback on that thread
 * unless the request was cancelled first.
 */
public final class HttpHelper {

    public interface Callback {
        /** The body of a 200 answer. */
        void onResponse(String body);

        void onError(String message);
    }

    private static final HashSet<Integer> running = new HashSet<>();
    private static int lastId = 0;

    /** Returns the task id for cancel. */
    public static synchronized int request(final String url, final Callback callback) {
        // Ids start at 1 and rise by one per request.
        final int id = ++lastId;
        running.add(id);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String error;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    int code = conn.getResponseCode();
                    // Codes of 400 and above carry their body on the error stream, which may be
                    // null.
                    InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    for (int n; in != null && (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    conn.disconnect();
                    // Any other code, such as 204 or 302, leaves body null, and the error text is
                    // the code followed by the body.
                    body = code == HttpURLConnection.HTTP_OK ? out.toString("UTF-8") : null;
                    error = "HTTP " + code + " " + out.toString("UTF-8");
                } catch (Exception e) {
                    error = e.toString();
                }
                synchronized (HttpHelper.class) {
                    // A missing id means cancel ran first, so no callback is made.
                    if (!running.remove(id)) {
                        return;
                    }
                }
                if (body != null) {
                    callback.onResponse(body);
                } else {
                    callback.onError(error);
                }
            }
        }).start();
        return id;
    }

    /** The callback of a cancelled request is not called. */
    public static synchronized void cancel(int id) {
        running.remove(id);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // True only when there is an active network and it is connected.
        return info != null && info.isConnected();
    }
}
