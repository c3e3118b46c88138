package ivy.news.main;

import java.util.ArrayList;

/**
 * An event listener that a host hands to NewsConfig, one per EventType.
 */
public interface IEvent {

    /**
     * Keys of NewsConfig's event map. Each type holds one listener.
     */
    enum EventType {
        ACTION_EVENT,
        RECOMMEND_EVENT
    }

    interface ActionEvent extends IEvent {
        void onArticleOpened(String address);

        void onArticleViewed(String address);
    }

    interface RecommendEvent extends IEvent {
        void onRecommend(ArrayList models);
    }
}
