// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the library: the danmaku clock
// reported to DrawHandler.Callback.updateTimer.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
