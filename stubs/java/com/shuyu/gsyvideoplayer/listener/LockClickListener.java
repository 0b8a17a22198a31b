// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not the library: told when the lock
// button locks or unlocks the fullscreen controls.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
