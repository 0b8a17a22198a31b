/*
 * Starts the app from its splash screen and checks the main screen's tabs and the privacy consent
 * flow. launch() moves the main looper past the splash delay and requires that the splash asked
 * for MainActivity and finished. It then builds MainActivity from that same Intent. listItems and
 * tab are static helpers that other tests reuse: one counts list rows in a view tree, the other
 * finds a shown fragment by type. The privacy flag in MMKV decides which path a launch takes, so
 * each test writes it before calling launch().
 */
package com.welrinor.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.ui.activity.LaunchActivity;
import com.welrinor.shenlun.ui.activity.MainActivity;
import com.welrinor.shenlun.ui.dialog.PrivacyPolicyDialog;
import com.welrinor.shenlun.ui.fragment.ClockInFragment;
import com.welrinor.shenlun.ui.fragment.CourseFragment;
import com.welrinor.shenlun.ui.fragment.DiscoverFragment;
import com.welrinor.shenlun.ui.fragment.HomeFragment;
import com.welrinor.shenlun.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        Backend.get();
    }

    /** The splash hands over to the main screen after two seconds and closes itself. */
    static MainActivity launch() {
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // 2100 ms is just past the two-second hand-over; idling for less would leave no started
        // Intent, and next would be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static int listItems(View view) {
        // Sums the adapter item counts of every RecyclerView in the tree, nested lists included; a
        // RecyclerView without an adapter adds 0.
        int count = view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                ? ((RecyclerView) view).getAdapter().getItemCount() : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += listItems(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    static <F extends Fragment> F tab(MainActivity main, Class<F> type) {
        // Returns the first fragment of the given type; PrivacyPolicyDialog is found here too,
        // since it sits in the same fragment manager.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    @Test
    public void launcherReachesMainScreenWhoseTabsShowBackendData() {
        // With consent already stored no privacy dialog is expected, so the tabs can load straight
        // away.
        MMKV.defaultMMKV().encode("is_privacy_agree", true);
        MainActivity main = launch();
        for (Class<? extends Fragment> type : java.util.List.of(HomeFragment.class, CourseFragment.class,
                ClockInFragment.class, DiscoverFragment.class)) {
            // Each of the first four tabs must show at least one backend row before the test goes
            // on.
            Backend.idleUntil(() -> listItems(tab(main, type).requireView()) > 0);
        }
        main.findViewById(R.id.mineRb).performClick();
        // Mine is the fifth page, index 4, of the ViewPager2.
        assertEquals(4, ((androidx.viewpager2.widget.ViewPager2) main.findViewById(R.id.contentVp)).getCurrentItem());
        assertTrue(tab(main, MineFragment.class).requireView().isShown());
    }

    @Test
    public void privacyConsentIsRememberedAndRefusalClosesTheApp() {
        MMKV.defaultMMKV().encode("is_privacy_agree", false);
        MainActivity main = launch();
        PrivacyPolicyDialog dialog = tab(main, PrivacyPolicyDialog.class);
        dialog.getMBinding().agreeTv.performClick();
        assertTrue(MMKV.defaultMMKV().decodeBool("is_privacy_agree", false));
        assertFalse(main.isFinishing());

        // Reset so that the second launch shows the dialog again.
        MMKV.defaultMMKV().encode("is_privacy_agree", false);
        main = launch();
        tab(main, PrivacyPolicyDialog.class).getMBinding().disagreeTv.performClick();
        assertTrue(main.isFinishing());
        assertFalse(MMKV.defaultMMKV().decodeBool("is_privacy_agree", false));
    }
}
