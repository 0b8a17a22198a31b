// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), not the library: keeps
// whether the whole device size (system bars included) is the screen size; the stand-in
// measures with the display metrics either way.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean mUseDeviceSize;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        mUseDeviceSize = useDeviceSize;
        return this;
    }

    public boolean isUseDeviceSize() {
        return mUseDeviceSize;
    }
}
