/*
 * Refreshes a widget's weather in two stages passed through a Handler. start finds the location
 * and posts message 0, whose handling builds a query URL and starts a background thread. That
 * thread downloads and parses the reply into shared preferences, then posts message 1, whose
 * handling redraws the widget through UpDateWidget.updateWidget. The fields context, widgetType,
 * position and url carry state between the steps, so start must run first.
 */
package com.norvomex.module.widget.timeweather;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.norvomex.module.widget.weather.JsonRead;
import com.norvomex.module.widget.weather.Position;
import com.norvomex.module.widget.weather.Util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpDateWeather {

    Context context;
    int widgetType;

    String position;
    String url;

    /**
     * Built with no Looper argument, so messages are handled on the thread that creates this
     * object, which must have a Looper; message 1 thus brings the redraw back from the fetch
     * thread.
     */
    private Handler handler = new Handler() {//Handler处理，第一阶段发起网络请求操作，第二阶段更新widget
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (position != null) {//第一阶段发起网络请求操作。
                    fetchWeather(position);//抓取天气
                }
            } else if (msg.what == 1) {//第二阶段更新widget
                try {
                    UpDateWidget.updateWidget(context, widgetType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        ;
    };

    public void start(Context context, int widgetType) {
        this.context = context;
        this.widgetType = widgetType;
        position = Position.getLocation(context);//获取位置

        Log.i("==Test==", "position end "+ position);

        // With no location, nothing is fetched and the widget is not redrawn from here.
        if (position != null) {
            notifyState(0);//更新状态
        }
    }

    private void fetchWeather(String position) {//抓取网络天气
        url = Util.buildYqlUrl(position);//创建yql链接

        if (url != null) {
            Thread thread = new Thread(fetchTask);//启动线程查询网络天气
            thread.start();
        }
    }

    private Runnable fetchTask = new Runnable() {//在线程中抓取网络天气

        public void run() {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();

                if (http.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = http.getInputStream();
                    byte[] data = Util.readStream(in);
                    String st = new String(data);
                    Log.i("JsonData : ", st);
                    JsonRead.parseWeatherJson(context.getApplicationContext(), st, "current");//解析并保存天气信息
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sent whether the request succeeded, got another status or threw, so the widget is
            // still redrawn from whatever data is stored.
            notifyState(1);//更新状态
        }
    };

    private void notifyState(int type) {
        Message msg = new Message();
        msg.what = type;
        handler.sendMessage(msg);
    }
}
