/*
 * Robolectric test that builds the splash screen, checks exactly when it starts the slider, then
 * builds the slider from that intent. print walks each screen's view tree and writes the shown
 * texts to standard output, for example "screen SplashActivity: [a] [b]".
 */
package com.cyvitix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvitix.ui.activities.SliderActivity;
import com.cyvitix.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: the launcher opens as on a first run, with the server stand-in as the proxy, and
 * each screen it passes is printed with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunSplashHandsOverToSliderAfterThreeSeconds() {
        TestServer.port();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // Advancing the main looper to 2900 ms must start nothing yet.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // The next 100 ms reach 3000 ms, so the handover comes after 2900 ms and no later than
        // 3000 ms.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SliderActivity.class.getName(), next.getComponent().getClassName());
        // The slider is built from the very intent the splash sent.
        print(Robolectric.buildActivity(SliderActivity.class, next).setup().get());
    }

    static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen " + activity.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not shown, whether hidden itself or through an ancestor, is skipped along
        // with all its children.
        if (!view.isShown()) {
            return;
        }
        // Buttons extend TextView, so their labels are collected too; empty texts add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
