/*
 * Tests NewsLoader against the stub HTTP news server. Before each test, setUp starts the server on
 * a free port, sets the ivy.news.api property to it, forces the US locale, loads the category
 * config, and waits for the callback. The handler puts each answer into a queue: a list on
 * success, or "error " plus the message on failure. answer() takes the next list with a ten-second
 * wait. The tests expect -1 from loadArticles when it answers from the articles stored under CD_0,
 * and a value of 0 or more when it has to fetch.
 */
package ivy.news.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.sun.net.httpserver.HttpServer;
import ivy.news.utils.LocalDB;
import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import newsstub.NewsServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsLoaderTest {
    /**
     * One hour in milliseconds, passed as the maximum age of stored articles.
     */
    private static final long HOUR = 3600000L;
    private final Application context = RuntimeEnvironment.getApplication();
    private final ArrayBlockingQueue<Object> answers = new ArrayBlockingQueue<>(10);
    /**
     * Answers may come from loader threads, so they go into a bounded blocking queue that the test
     * polls.
     */
    private final ILoadedHandler handler = new ILoadedHandler() {
        public void onLoaded(ArrayList list) {
            answers.add(list);
        }

        public void onError(String message) {
            answers.add("error " + message);
        }
    };
    /**
     * The default locale is saved here so stopServer can restore it after setUp and the tests
     * change it.
     */
    private final Locale locale = Locale.getDefault();
    private HttpServer server;

    @Before
    public void loadCategories() throws Exception {
        server = NewsServer.start(0, new File("stubs/newsstub/news.txt"));
        System.setProperty("ivy.news.api", "http://127.0.0.1:" + server.getAddress().getPort());
        Locale.setDefault(Locale.US);
        AtomicInteger runs = new AtomicInteger();
        // Waits up to about five seconds for the config callback; the stub is expected to give
        // four categories.
        NewsLoader.loadConfig(context, runs::incrementAndGet);
        for (int i = 0; i < 500 && runs.get() == 0; i++) {
            Thread.sleep(10);
        }
        assertEquals(4, NewsLoader.getCategoryCount());
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("ivy.news.api");
        Locale.setDefault(locale);
    }

    private ArrayList<NewsModel> answer() throws InterruptedException {
        return (ArrayList<NewsModel>) answers.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void storedCategoriesAreReusedUnlessCountryOrLanguageChanged() throws Exception {
        // The stored TAG_CONF config records the country it was loaded for, here us.
        JSONObject conf = new JSONObject(LocalDB.getString(context, "TAG_CONF", null));
        assertEquals("us", conf.getString("country"));
        // Replaces the stored titles and codes with two placeholders to see whether a reload
        // reuses them.
        LocalDB.put(context, "TAG_CONF", conf.put("titles", "A,B").put("codes", "a,b").toString());
        LocalDB.commit(context);
        AtomicInteger runs = new AtomicInteger();
        // With the same locale, the reload runs its callback once within 300 ms and keeps the
        // stored titles, so title 1 is B.
        NewsLoader.loadConfig(context, runs::incrementAndGet);
        Thread.sleep(300);
        assertEquals(1, runs.get());
        assertEquals("B", NewsLoader.getCategoryTitle(1));

        // After a switch to German, the stored two categories are still served at once. Two more
        // callbacks (runs reaching 3) bring the refetched three, with German titles.
        Locale.setDefault(Locale.GERMANY);
        NewsLoader.loadConfig(context, runs::incrementAndGet);
        assertEquals(2, NewsLoader.getCategoryCount());
        for (int i = 0; i < 500 && runs.get() < 3; i++) {
            Thread.sleep(10);
        }
        assertEquals("Schlagzeilen", NewsLoader.getCategoryTitle(0));
        assertEquals(3, NewsLoader.getCategoryCount());
    }

    @Test
    public void pagesAreClampedAndCachedUpTo200ArticlesUntilTheyExpire() throws Exception {
        // A negative offset and a size of 500 are clamped to the first 100 articles, so the page
        // starts with #1.
        assertTrue(NewsLoader.loadArticles(0, -5, 500, HOUR, handler) >= 0);
        ArrayList<NewsModel> page = answer();
        assertEquals(100, page.size());
        assertEquals("City council approves new budget #1", page.get(0).title);
        // An offset far past the end with size 0 is expected to be served from storage as 10
        // articles, returning -1.
        assertEquals(-1, NewsLoader.loadArticles(0, 5000, 0, HOUR, handler));
        assertEquals(10, answer().size());

        // Fetching 100 to 199 and then 190 with size 20 fills storage to 200 articles, the most
        // kept.
        assertTrue(NewsLoader.loadArticles(0, 100, 100, HOUR, handler) >= 0);
        assertEquals(100, answer().size());
        assertTrue(NewsLoader.loadArticles(0, 190, 20, HOUR, handler) >= 0);
        assertEquals(20, answer().size());
        assertEquals(200, new JSONArray(LocalDB.getString(context, "CD_0", null)).length());
        // 150 to 199 is already stored, so it returns -1 and the 50th entry is #200.
        assertEquals(-1, NewsLoader.loadArticles(0, 150, 50, HOUR, handler));
        assertEquals("Storm moves up the coast #200", answer().get(49).title);

        // A maximum age of -1 makes storage count as expired and forces a fetch. The page is
        // written back at its offset, leaving entry 149 null and #151 at 150 in an array that
        // stays 200 long.
        assertTrue(NewsLoader.loadArticles(0, 150, 50, -1, handler) >= 0);
        assertEquals(50, answer().size());
        JSONArray stored = new JSONArray(LocalDB.getString(context, "CD_0", null)); // the page at its place
        assertEquals(200, stored.length());
        assertTrue(stored.isNull(149) && stored.getJSONObject(150).getString("title").endsWith(" #151"));
    }

    @Test
    public void aFirstPageSavedAtAnOffsetKeepsItsPlaceAndTheGapIsFetched() throws Exception {
        // A first page fetched at offset 10 is stored at its place, starting with #11.
        assertTrue(NewsLoader.loadArticles(0, 10, 10, HOUR, handler) >= 0);
        assertTrue(answer().get(0).title.endsWith(" #11"));
        // Fetching offset 0 fills the gap before it, so 0 to 20 then comes from storage and entry
        // 10 is #11.
        assertTrue(NewsLoader.loadArticles(0, 0, 10, HOUR, handler) >= 0);
        assertTrue(answer().get(0).title.endsWith(" #1"));
        assertEquals(-1, NewsLoader.loadArticles(0, 0, 20, HOUR, handler));
        assertTrue(answer().get(10).title.endsWith(" #11"));
    }

    @Test
    public void unknownCategoriesReachOnError() throws Exception {
        // Category 9 does not exist; loadArticles returns -1 and reports the error before it
        // returns, so poll needs no wait.
        assertEquals(-1, NewsLoader.loadArticles(9, 0, 10, HOUR, handler));
        assertTrue(answers.poll().toString().startsWith("error"));
        // An unknown topic code makes the stub answer 404, which reaches onError as an HTTP 404
        // message.
        NewsLoader.topicCodes[0] = "nosuch";
        NewsLoader.loadArticles(0, 0, 10, HOUR, handler);
        assertTrue(answers.poll(10, TimeUnit.SECONDS).toString().startsWith("error HTTP 404"));
    }
}
