// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not the library: remembers which
// decoder back end the app chose; nothing else reads it.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> sPlayManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayManager = playManager;
    }

    public static Class<? extends IPlayerManager> getPlayManager() {
        // Returns the stored class; the library returns a new manager instance.
        return sPlayManager;
    }
}
