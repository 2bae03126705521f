// Stand-in for the IJK player module's IjkPlayerFactory (not served): hands on to dkplayer-java's
// AndroidMediaPlayer.
package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

public class IjkPlayerFactory extends AndroidMediaPlayerFactory {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
