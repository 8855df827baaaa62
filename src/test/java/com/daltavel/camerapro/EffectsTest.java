/*
 * Checks ApplyEffectsTask.apply pixel by pixel on tiny bitmaps of one colour. The starting value
 * of every effect must leave the colour unchanged, and the other values give hand-computed
 * colours, clamped to 0..255.
 */
package com.daltavel.camerapro;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {
    private static int applied(String effect, int color) {
        // A 2 by 1 bitmap filled with one colour; pixel (0, 0) stands for all of them.
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return ApplyEffectsTask.apply(bitmap, effect).getPixel(0, 0);
    }

    @Test
    public void eachEffectAtItsStartingValueLeavesThePhotoUnchanged() {
        int color = Color.rgb(200, 100, 50);
        for (String effect : new String[]{"Balance:100,100,100", "Boost:100", "Brightness:255", "CDepth:7",
                "Contrast:100", "Gamma:100,100,100", "Hue:0", "Rotate:0", "Saturation:100"}) {
            assertEquals(effect, color, applied(effect, color));
        }
    }

    @Test
    public void effectRulesKeepChannelsWithinRange() {
        int color = Color.rgb(200, 100, 50);
        // Each channel is scaled by its own slider: 200 * 0.5 = 100, 100 * 1.5 = 150 and 50 * 2 =
        // 100.
        assertEquals(Color.rgb(100, 150, 100), applied("Balance:50,150,200", color));
        assertEquals(Color.rgb(255, 150, 75), applied("Boost:150", color));
        assertEquals(Color.rgb(150, 50, 0), applied("Brightness:205", color));
        assertEquals(Color.rgb(255, 0, 0), applied("CDepth:0", color));
        assertEquals(Color.rgb(255, 85, 0), applied("CDepth:1", color));
        assertEquals(Color.rgb(255, 72, 0), applied("Contrast:200", color));
        assertEquals(Color.rgb(200, 160, 50), applied("Gamma:100,200,100", color));
        // 120 degrees moves each channel's value to the next: red 200 goes to green.
        assertEquals(Color.rgb(50, 200, 100), applied("Hue:120", color));
        assertEquals(Color.rgb(124, 124, 124), applied("Saturation:0", color));
        // Away from grey 124.2 by half as much again: 124.2 + 75.8 * 1.5 is about 238, and the
        // other two channels give 88 and 13.
        assertEquals(Color.rgb(238, 88, 13), applied("Saturation:150", color));
    }

    @Test
    public void rotateAQuarterTurnSwapsWidthAndHeight() {
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        bitmap.setPixel(0, 0, Color.RED);
        Bitmap turned = ApplyEffectsTask.apply(bitmap, "Rotate:90");
        assertEquals(2, turned.getWidth());
        assertEquals(4, turned.getHeight());
        // After a 90-degree turn, the red top-left pixel of the 4 by 2 bitmap lands at the
        // top-right of the 2 by 4 one.
        assertEquals(Color.RED, turned.getPixel(1, 0));
    }
}
