package ivy.news.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.landavo.ads.AdManager;
import com.norvomex.news.R;
import com.selsatec.client.SelsaTec;
import com.sun.net.httpserver.HttpServer;
import ivy.news.core.NewsModel;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import newsstub.NewsServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsPageTest {
    private final Locale locale = Locale.getDefault();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = NewsServer.start(0, new File("stubs/newsstub/news.txt"));
        System.setProperty("ivy.news.api", "http://127.0.0.1:" + server.getAddress().getPort());
        Locale.setDefault(Locale.US);
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("ivy.news.api");
        Locale.setDefault(locale);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void postsFromAThreadWithoutALooperRunOnTheMainThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewsConfig config = new NewsConfig(android.R.drawable.star_on, -1, new String[]{"#b9344b"});
        ArrayList<Thread> ran = new ArrayList<>();
        Thread worker = new Thread(() -> {
            NewsBuilder builder = new NewsBuilder(activity, config); // made off the UI thread
            builder.postToUiThread(() -> ran.add(Thread.currentThread()));
            builder.postToUiThread(() -> ran.add(Thread.currentThread()));
        });
        worker.start();
        worker.join(5000);
        assertFalse(worker.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread(), Looper.getMainLooper().getThread()), ran);
    }

    @Test
    public void tabsListsNextPageWebPageEventsAndBack() throws Exception {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> events = new ArrayList<>();
        NewsConfig config = new NewsConfig(android.R.drawable.star_on, -1, new String[]{"#b9344b", "#3c7cbc"})
                .setEvent(IEvent.EventType.ACTION_EVENT, new IEvent.ActionEvent() {
                    public void onArticleOpened(String address) {
                        events.add("opened " + address);
                    }

                    public void onArticleViewed(String address) {
                        events.add("viewed " + address);
                    }
                }).setCacheHours(6).setNativeAdInterval(6);
        AdManager.getInstance().initialized = false;
        SelsaTec.onResume(activity);
        NewsBuilder builder = new NewsBuilder(activity, config);
        View root = builder.createView();
        activity.setContentView(root);

        LinearLayout tabs = (LinearLayout) ((android.view.ViewGroup) root.findViewById(R.id.ivynews_tabs)).getChildAt(0);
        await(() -> tabs.getChildCount() == 4);
        assertEquals("Technology", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertEquals("#b9344b", builder.currentColor);

        ListView list = (ListView) builder.pagerAdapter.getPager(0).getView().findViewById(R.id.ivynews_list);
        await(() -> list.getCount() == 24);
        assertEquals("City council approves new budget #1", ((NewsModel) list.getItemAtPosition(0)).title);
        assertEquals("Our one", ((TextView) ((View) list.getItemAtPosition(6)).findViewById(android.R.id.title)).getText());
        shadowOf(list).getOnScrollListener().onScroll(list, 18, 6, 24);
        await(() -> list.getCount() == 47);
        assertEquals("Schools open a week early #21", ((NewsModel) list.getItemAtPosition(23)).title);

        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) root.findViewById(R.id.ivynews_webview);
        String url = "https://news.example/top/2";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(Arrays.asList("opened " + url, "viewed " + url), events);
        assertTrue(builder.onBackPressed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(root.findViewById(R.id.ivynews_webview));
        assertFalse(builder.onBackPressed());

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("#3c7cbc", builder.currentColor);
        ListView world = (ListView) builder.currentPage.getView().findViewById(R.id.ivynews_list);
        await(() -> world.getCount() == 24);
        assertEquals("Leaders meet for climate talks #1", ((NewsModel) world.getItemAtPosition(0)).title);

        System.setProperty("ivy.news.api", "http://127.0.0.1:1");
        shadowOf(world).getOnScrollListener().onScroll(world, 18, 6, 24);
        TextView footer = (TextView) world.findViewById(R.id.text_loadMoreFooter_content);
        await(() -> footer.getText().toString().equals("Retry"));
        assertEquals(24, world.getCount());

        // first run hosted, as the lock screen does, by a context that is no activity
        System.setProperty("ivy.news.api", "http://127.0.0.1:" + server.getAddress().getPort());
        ivy.news.utils.LocalDB.remove(activity, "TAG_CONF");
        ivy.news.utils.LocalDB.commit(activity);
        NewsBuilder hosted = new NewsBuilder(activity.getApplicationContext(), config);
        View hostedRoot = hosted.createView();
        activity.setContentView(hostedRoot);
        await(() -> hosted.pagerAdapter != null && hosted.pagerAdapter.getPager(0) != null
                && ((ListView) hosted.pagerAdapter.getPager(0).getView()).getCount() > 1);
        ((ListView) hosted.pagerAdapter.getPager(0).getView()).performItemClick(null, 1, 1);
        await(() -> hostedRoot.findViewById(R.id.ivynews_webview) != null);
    }
}
