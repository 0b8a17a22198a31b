/*
 * Finds every generated ViewBinding class in the compiled output and inflates each through
 * reflection with a themed inflater. It fails once, listing every binding that threw.
 * ViewBinding's inflate also looks up each bound view by id, so a missing view surfaces here as an
 * exception.
 */
package com.welrinor.shenlun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every binding in the build inflates its layout from src/main/res and finds all its views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        File dir = new File("target/classes");
        File[] classes = new File(dir, "com/welrinor/shenlun/databinding").listFiles();
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (File file : classes) {
            String name = file.getName();
            // Inner classes ($) and classes in the folder that are not bindings are skipped.
            if (name.contains("$") || !name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("com.welrinor.shenlun.databinding." + name.replace(".class", ""));
            try {
                ViewBinding binding;
                FrameLayout parent = new FrameLayout(inflater.getContext());
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent);
                }
                assertTrue(binding.getRoot() != null);
                bound++;
            } catch (Exception e) {
                // Reflective calls wrap the layout's own exception in InvocationTargetException,
                // so the cause is reported when there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Guards against a scan that found few or no bindings, which would otherwise pass with
        // zero failures.
        assertTrue(bound > 250);
    }
}
