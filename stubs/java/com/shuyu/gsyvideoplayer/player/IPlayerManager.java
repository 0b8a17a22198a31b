// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not the library: the type of a
// decoder back end. The stand-in decodes nothing, so the interface has no members.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
