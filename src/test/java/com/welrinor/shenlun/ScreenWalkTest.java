/*
 * Walks, by real touch events, every clickable control on the consent dialog, the login screen,
 * each main tab and each screen or dialog one touch from a tab, at a 360 x 740 dp configuration.
 * `check` lists a root's controls and records, in the shared `faults` list, any that has no size,
 * whose visible centre is off the window, or that no test point reaches through `hit`. `follow`
 * touches a control, builds and checks the activity or dialog it opened, then closes it. The
 * `seen` set keeps each screen (and each dialog per control id) checked once. The test asserts
 * only at the end, so every fault is reported together.
 */
package com.welrinor.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * On a phone of 360 x 740 dp, every control of the screens one touch from the main screen's tabs is
 * walked by touch from the launcher: each must have a size, lie on the screen (after scrolling to
 * it) and be the view that a touch at one of its points reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    /**
     * Collected across the whole walk and asserted once in the test, with the faults joined by
     * newlines as the message.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Activity class names, and dialog class names joined with the opening control's id, already
     * checked.
     */
    private final Set<String> seen = new HashSet<>();

    @After
    public void tearDown() {
        LoginManager.INSTANCE.clear();
    }

    @Test
    public void everyControlWithinOneTouchOfTheTabsCanBeTouched() {
        // Obtains the backend before the first launch.
        Backend.get();
        // Cleared so the launch shows the consent dialog, whose controls are checked before
        // agreeing.
        MMKV.defaultMMKV().encode("is_privacy_agree", false);
        MainActivity main = LaunchTest.launch();
        DialogFragment consent = (DialogFragment) LaunchTest.tab(main, com.welrinor.shenlun.ui.dialog.PrivacyPolicyDialog.class);
        View agree = consent.getDialog().findViewById(R.id.agreeTv);
        check("privacy", consent.getDialog().getWindow().getDecorView());
        touch(agree);
        assertTrue(MMKV.defaultMMKV().decodeBool("is_privacy_agree", false));

        // Signed out, the mine tab's login tip must start `LoginActivity`, which is built from
        // that intent and checked.
        touch(main.findViewById(R.id.mineRb));
        touch(main.findViewById(R.id.loginTipTv));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        check("LoginActivity", Robolectric.buildActivity(LoginActivity.class, login).setup().get().getWindow().getDecorView());

        FeedJobsTest.Companion.signIn("13900000088");
        // After signing in, the main screen is launched again so the tabs show signed-in content.
        main = LaunchTest.launch();
        int[] tabs = {R.id.homeRb, R.id.courseRb, R.id.clockInRb, R.id.discoverRb, R.id.mineRb};
        for (int tab : tabs) {
            touch(main.findViewById(tab));
            List<View> controls = check("tab " + idName(main.findViewById(tab)), main.getWindow().getDecorView());
            for (View control : controls) {
                // Re-selects the tab before each control, since the last one followed may have
                // switched tabs or changed the screen.
                main.findViewById(tab).performClick();
                // Skips the tab buttons themselves (children of `menuRg`) and controls hidden
                // since they were collected.
                if (main.findViewById(R.id.menuRg) != control.getParent() && control.isShown()) {
                    follow(main, control);
                }
            }
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /** Touches a control; checks the screen or dialog that it opens. */
    private void follow(FragmentActivity from, View control) {
        // Resetting means `getLatestDialog` can only return a dialog opened by this touch; the
        // fragment snapshot does the same for dialog fragments.
        ShadowDialog.reset();
        Set<Fragment> before = new HashSet<>(from.getSupportFragmentManager().getFragments());
        touch(control);
        Intent next = shadowOf(from).getNextStartedActivity();
        // A started activity is built and checked only the first time its class is seen, then
        // finished.
        if (next != null && next.getComponent() != null && seen.add(next.getComponent().getClassName())) {
            try {
                Activity screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                idle();
                check(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
                screen.finish();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        DialogFragment opened = null;
        // A new `DialogFragment` takes precedence over a plain dialog, as its dialog is the one
        // this touch opened.
        for (Fragment fragment : from.getSupportFragmentManager().getFragments()) {
            if (!before.contains(fragment) && fragment instanceof DialogFragment) {
                opened = (DialogFragment) fragment;
                dialog = opened.getDialog();
            }
        }
        // Checked once per dialog class and control id, but closed every time.
        if (dialog != null && dialog.isShowing() && seen.add(dialog.getClass().getName() + idName(control))) {
            check(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
        }
        // A fragment-owned dialog is dismissed through the fragment so the fragment manager drops
        // it too.
        if (opened != null) {
            opened.dismissAllowingStateLoss();
        } else if (dialog != null) {
            dialog.dismiss();
        }
        idle();
    }

    /** Records each control of the screen that has no size, lies off the screen or that a touch misses. */
    private List<View> check(String screen, View root) {
        // All faulty controls are still returned, so the caller follows them as well.
        idle();
        List<View> controls = new ArrayList<>();
        collect(root, controls);
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        for (View control : controls) {
            String name = screen + ": " + describe(control);
            // With `immediate` true, enclosing scroll views scroll the control fully into view
            // before its position is judged.
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
            idle();
            if (!control.isShown()) {
                continue; // a banner's page that has turned since
            }
            Rect shown = new Rect();
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (!control.getGlobalVisibleRect(shown) || !window.contains(shown.centerX(), shown.centerY())) {
                faults.add(name + " is off the screen");
            } else if (reach(root, control, shown) == null) {
                // The message names whatever view a touch at the centre does reach, or "nothing".
                faults.add(name + " is not reached by a touch, " + describe(hit(root, shown.centerX(), shown.centerY())) + " is");
            }
        }
        return controls;
    }

    /** The clickable views that are shown; of a pager only the page shown, of a list the first row. */
    private static void collect(View view, List<View> out) {
        // A hidden view's subtree is skipped entirely.
        if (!view.isShown()) {
            return;
        }
        if (view.hasOnClickListeners()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The view whose parent is a `ViewPager2` holds the pages, so all its children are
            // counted and only the one at left 0 (the page in place) is walked. Any other
            // `RecyclerView` contributes at most its first row; an empty one contributes none.
            boolean pager = view.getParent() instanceof ViewPager2;
            int count = view instanceof RecyclerView && !pager ? Math.min(1, group.getChildCount()) : group.getChildCount();
            for (int i = 0; i < count; i++) {
                if (!pager || group.getChildAt(i).getLeft() == 0) {
                    collect(group.getChildAt(i), out);
                }
            }
        }
    }

    /** A point of the control's shown part that a touch reaches it at: its centre, else a point of a 3 x 3 grid. */
    private static android.graphics.Point reach(View root, View control, Rect shown) {
        // Point 0 is the centre; points 1-9 are the centres of a 3 x 3 grid, column `(i-1)%3` and
        // row `(i-1)/3`. For a 60 x 30 shown rect, i = 1 gives left + 10, top + 5, and i = 9 gives
        // left + 50, top + 25.
        for (int i = 0; i < 10; i++) {
            int x = i == 0 ? shown.centerX() : shown.left + shown.width() * (2 * ((i - 1) % 3) + 1) / 6;
            int y = i == 0 ? shown.centerY() : shown.top + shown.height() * (2 * ((i - 1) / 3) + 1) / 6;
            if (hit(root, x, y) == control) {
                return new android.graphics.Point(x, y);
            }
        }
        return null;
    }

    /** The view that a touch at (x, y) in the window goes to: the topmost clickable one under it. */
    private static View hit(View view, int x, int y) {
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried last to first, since later children are drawn above earlier ones.
            // A deeper clickable match wins over its parent; a group is returned only when no
            // child matched and it is clickable itself.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View target = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (target != null) {
                    return target;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** A tap on the view's shown part where it reaches the view, sent to its window as the screen would. */
    private void touch(View view) {
        // Scrolls the view in first, as `check` does, so the tap lands where the view is drawn.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        Rect shown = new Rect();
        // A view with no visible part is recorded and clicked directly, so the walk can still go
        // where it leads.
        if (!view.getGlobalVisibleRect(shown)) {
            faults.add(idName(view) + " cannot be touched on the way");
            view.performClick();
            idle();
            return;
        }
        View root = view.getRootView();
        android.graphics.Point at = reach(root, view, shown);
        if (at == null) {
            // When no test point reaches the view, the tap goes to its centre anyway; `check`
            // records that case separately.
            at = new android.graphics.Point(shown.centerX(), shown.centerY());
        }
        long now = SystemClock.uptimeMillis();
        // DOWN then UP at the same point, with the UP's event time 50 ms later, dispatched from
        // the root as the window would deliver them.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        idle();
    }

    /**
     * Eight rounds of 50 ms main-looper time (400 ms in all), with a 20 ms real sleep each, so
     * work on other threads can progress and post results back between rounds.
     */
    private static void idle() {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Describes the view as its class name, its id name and up to two texts, for fault messages.
     */
    private static String describe(View view) {
        if (view == null) {
            return "nothing";
        }
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return view.getClass().getSimpleName() + " " + idName(view) + " " + texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Only the first two `TextView`s in depth-first order are kept; later ones are visited but
        // not added.
        if (view instanceof android.widget.TextView && texts.size() < 2) {
            texts.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static String idName(View view) {
        // Empty for views without an id, so unnamed controls and tabs print no name.
        return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
    }
}
