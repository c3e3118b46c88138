/*
 * Reports news-article callbacks to analytics: opening an article and finishing its view each
 * record one distinct event with a count of 1.
 */
package com.valvatec.lock.keyguard;

import com.selsatec.client.SelsaTec;

import ivy.news.main.IEvent;

class NewsEventListener implements IEvent.ActionEvent {
    final ScreenView screenView;

    NewsEventListener(ScreenView screenView) {
        this.screenView = screenView;
    }

    @Override
    public void onArticleOpened(String event_name) {
        SelsaTec.track("新闻统计", "新闻界面预览-2", "", 1);
    }

    @Override
    public void onArticleViewed(String event_name) {
        SelsaTec.track("新闻统计", "新闻界面加载完成-3", "", 1);
    }

}
