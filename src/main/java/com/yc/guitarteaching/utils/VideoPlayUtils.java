package com.yc.guitarteaching.utils;

import android.app.Activity;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Plays a lesson in the details screen's video view under the standard controller, with the
 * lesson's name as its title.
 */
public class VideoPlayUtils {
    private VideoView videoView;
    private StandardVideoController controller;

    public VideoPlayUtils(VideoView videoView, Activity activity) {
        this.videoView = videoView;
        controller = new StandardVideoController(activity);
        videoView.setVideoController(controller);
    }

    // A new lesson replaces the one playing, title included.
    public void setUp(String url, String name) {
        // Releasing first stops the previous lesson before the new url is set.
        videoView.release();
        // The title is set only when components are added, so they are removed and added again
        // with the new name.
        controller.removeAllControlComponent();
        controller.addDefaultControlComponent(name, false);
        videoView.setUrl(url);
        videoView.start();
    }
}
