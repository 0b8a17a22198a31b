// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize.internal), not the library: an
// activity that names its own design size; AutoSize scales it so that size fills the screen.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
