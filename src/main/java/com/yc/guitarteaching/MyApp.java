/*
 * Sets up the process at start-up: keeps the Application in a static context for code that has
 * none of its own, initialises the shared base library, turns its logging off, and makes IjkPlayer
 * the global default player for video views.
 */
package com.yc.guitarteaching;

import android.app.Application;
import android.content.Context;

import com.yc.basis.entrance.MyApplication;
import com.yc.basis.utils.MyLog;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyApp extends Application {

    public static Context context ;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this ;
        MyApplication.init(this);
        MyLog.close();

        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create())//全局启用IjkPlayer播放器
                .build());
    }
}
