/*
 * Checks the opening screens under Robolectric: the splash hands over to the main screen after its
 * delay, and the main screen's choose button asks for an image. Only an accepted result with a
 * photo opens the editor with that photo's address.
 */
package com.daltavel.camerapro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void splashHandsOverToMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts before the delay has run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Three seconds covers the 1500 ms delay and the fade that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void chosenPhotoOpensEditorAndCancelledChoiceDoesNot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only starts an animation, so the looper must idle before the pick intent is
        // sent.
        main.findViewById(R.id.btn_choose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(main);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A cancelled pick, with no data, must start nothing.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/7")));
        Intent open = shadow.getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("content://photos/7", open.getStringExtra("imageUrl"));
    }
}
