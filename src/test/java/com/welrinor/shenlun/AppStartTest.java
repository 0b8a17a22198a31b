/*
 * Checks that the running application is the app's own App class, that MMKV works once it has
 * started, and that the main layout inflates with its bottom menu.
 */
package com.welrinor.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndMainLayoutInflates() {
        // Robolectric builds the application class that the manifest names.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // App.onCreate initialised MMKV, which the privacy flag and the login live in.
        MMKV.defaultMMKV().encode("is_privacy_agree", true);
        assertTrue(MMKV.defaultMMKV().decodeBool("is_privacy_agree", false));

        ActivityMainBinding binding = ActivityMainBinding.inflate(LayoutInflater.from(App.Companion.getInstance()));
        // The bottom menu group holds five children.
        assertEquals(5, binding.menuRg.getChildCount());
    }
}
