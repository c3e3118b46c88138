package ivy.news.core;

import java.util.ArrayList;

/**
 * Receives a page of NewsModel articles from NewsLoader.loadArticles, or why it failed; either may
 * come on a background thread.
 */
public interface ILoadedHandler {
    /**
     * The list holds NewsModel items. ListPager treats an empty list as the end of the category.
     */
    void onLoaded(ArrayList list);

    void onError(String message);
}
