// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not the library: receives the
// bitmap taskShotPic takes.
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
