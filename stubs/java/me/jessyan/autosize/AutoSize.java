// Stand-in for AndroidAutoSize (me.jessyan.autosize), not the library: after
// initCompatMultiProcess, every activity that implements CustomAdapt gets its resources' density
// set so that its getSizeInDp() spans the screen width (or height); other activities keep the
// system density.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSize {
    private static Application sApplication;
    private static float sSystemDensity;
    private static int sSystemDensityDpi;
    private static float sSystemScaledDensity;

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (sApplication == application) {
            return;
        }
        sApplication = application;
        DisplayMetrics system = application.getResources().getDisplayMetrics();
        sSystemDensity = system.density;
        sSystemDensityDpi = system.densityDpi;
        sSystemScaledDensity = system.scaledDensity;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void adapt(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // An activity that does not implement CustomAdapt, or that gives a size of 0 or less, gets
        // the system density back here, while the library adapts it to the design size set in the
        // manifest meta-data.
        if (activity instanceof CustomAdapt && ((CustomAdapt) activity).getSizeInDp() > 0) {
            CustomAdapt adapt = (CustomAdapt) activity;
            int pixels = adapt.isBaseOnWidth() ? metrics.widthPixels : metrics.heightPixels;
            float density = pixels / adapt.getSizeInDp();
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            metrics.scaledDensity = density * (sSystemScaledDensity / sSystemDensity);
        } else {
            metrics.density = sSystemDensity;
            metrics.densityDpi = sSystemDensityDpi;
            metrics.scaledDensity = sSystemScaledDensity;
        }
    }
}
