/*
 * Drives the editor end to end under Robolectric. Each test opens a one-colour 1280 by 1600 PNG,
 * then clicks buttons by tag and moves sliders. After each step, settle runs both the paused
 * AsyncTask executor and the main looper until neither has work. The tests check the shown image,
 * the kept bitmap, the effects list, the saved file, toasts, the leave dialog and the premium
 * state.
 */
package com.daltavel.camerapro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.Purchase;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoActivityTest {
    /**
     * BRIGHTER is PHOTO with 10 added to each channel, which Brightness 265 (255 + 10) produces.
     */
    static final int PHOTO = Color.rgb(200, 100, 50), BRIGHTER = Color.rgb(210, 110, 60);
    /**
     * Child indexes of the apply and cancel buttons within apply_set.
     */
    static final int APPLY = 1, CANCEL = 2;

    /**
     * With a paused executor, background tasks run only when settle calls runAll.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private PhotoActivity activity;

    /** Opens a photo of one colour, 1280 by 1600, in the editor. */
    @Before
    public void openPhoto() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // The static flag outlives each test, so it is reset before every one.
        PhotoActivity.mIsPremium = false;
        Bitmap photo = Bitmap.createBitmap(1280, 1600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        open("file://" + file.getPath());
    }

    private void open(String imageUrl) {
        activity = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("imageUrl", imageUrl)).setup().get();
        settle();
    }

    /** Runs the tasks and the main looper until neither has anything left. */
    private void settle() {
        // Looper work can start new tasks, and tasks post results back to the looper, so both are
        // repeated until runAll finds nothing to run.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (executor.runAll() > 0);
    }

    private void click(View view) {
        view.performClick();
        settle();
    }

    private void clickTag(String tag) {
        click(activity.toolbox.findViewWithTag(tag));
    }

    private void applySet(int button) {
        click(((ViewGroup) activity.apply_set).getChildAt(button));
    }

    private int shownColor() {
        return ((BitmapDrawable) activity.image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** Chooses the effect, moves the slider to the value and releases it. */
    private void setEffect(String name, int sliderId, int value) {
        clickTag("showEffects");
        clickTag(name);
        SeekBar slider = activity.findViewById(sliderId);
        slider.setProgress(value);
        // setProgress does not report a release, so the test calls the listener's
        // onStopTrackingTouch itself.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
    }

    private void assertBackToMain() {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensPhotoScaledToScreenThenBringsButtons() {
        // The 1280 by 1600 photo is loaded at a quarter of each side.
        assertEquals(320, activity.bitmap.getWidth());
        assertEquals(400, activity.bitmap.getHeight());
        assertEquals(PHOTO, shownColor());
        assertEquals(View.VISIBLE, activity.image_holder.getVisibility());
        assertEquals(View.VISIBLE, activity.btn_holder.getVisibility());
    }

    @Test
    public void unreadablePhotoShowsErrorAndReturnsToMain() {
        open("file:///no/such/photo.png");
        assertEquals(activity.getString(R.string.error_img_not_found), ShadowToast.getTextOfLatestToast());
        assertBackToMain();
    }

    @Test
    public void effectsButtonLeavesThenChosenEffectShowsItsSlidersUnchanged() {
        clickTag("showEffects");
        assertEquals(View.GONE, activity.btn_holder.getVisibility());
        assertEquals(View.VISIBLE, activity.effect_box.getVisibility());
        ImageView colourDepth = activity.findViewById(R.id.effect_img4);
        // effect_img4 previews CDepth:0, which turns (200, 100, 50) into pure red.
        assertEquals(Color.RED, ((BitmapDrawable) colourDepth.getDrawable()).getBitmap().getPixel(1, 1));
        clickTag("Hue");
        ((SeekBar) activity.findViewById(R.id.hue)).setProgress(90);
        applySet(CANCEL);
        clickTag("showEffects");
        clickTag("Hue");
        assertEquals(View.GONE, activity.effect_box.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.holder_hue).getVisibility());
        assertEquals(View.VISIBLE, activity.apply_set.getVisibility());
        assertEquals("Hue:0", activity.pendingEffect);
    }

    @Test
    public void slidersSetThePendingEffectAndReleaseShowsItWithoutKeepingIt() {
        setEffect("Balance", R.id.balance_g, 200);
        assertEquals("Balance:100,200,100", ((TextView) activity.findViewById(R.id.pending_effect)).getText().toString());
        // The green slider at 200 doubles green, from 100 to 200, in the shown image only.
        assertEquals(Color.rgb(200, 200, 50), shownColor());
        assertEquals(PHOTO, activity.bitmap.getPixel(0, 0));
    }

    @Test
    public void applyKeepsTheEffectAndCancelDropsItThenButtonsReturn() {
        setEffect("Brightness", R.id.brightness, 265);
        applySet(APPLY);
        assertEquals("[Brightness:265]", activity.effects.toString());
        assertEquals(BRIGHTER, activity.bitmap.getPixel(0, 0));
        setEffect("Boost", R.id.boost, 50);
        applySet(CANCEL);
        assertEquals(1, activity.effects.size());
        // Cancel shows the kept, brightened bitmap again, not the boosted preview.
        assertEquals(BRIGHTER, shownColor());
        assertEquals(View.GONE, activity.holder_target.getVisibility());
        assertEquals(View.VISIBLE, activity.btn_holder.getVisibility());
    }

    @Test
    public void undoDropsTheLastEffectAndReappliesTheRest() {
        setEffect("Brightness", R.id.brightness, 265);
        applySet(APPLY);
        setEffect("Saturation", R.id.saturation, 0);
        applySet(APPLY);
        clickTag("undo");
        assertEquals(1, activity.effects.size());
        // One undo leaves the brightness effect and drops saturation; a second leaves the plain
        // photo.
        assertEquals(BRIGHTER, shownColor());
        clickTag("undo");
        assertTrue(activity.effects.isEmpty());
        assertEquals(PHOTO, shownColor());
    }

    @Test
    public void saveWritesTheFullSizePhotoWithItsEffectsThenReturnsToMain() {
        setEffect("Balance", R.id.balance_r, 50);
        applySet(APPLY);
        clickTag("save");
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        Bitmap photo = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(1280, photo.getWidth());
        assertEquals(1600, photo.getHeight());
        // Red is halved from 200 to 100 at full size; the tolerance of 3 allows for JPEG loss.
        assertEquals(100, Color.red(photo.getPixel(640, 800)), 3);
        assertEquals(activity.getString(R.string.photo_saved), ShadowToast.getTextOfLatestToast());
        assertBackToMain();
    }

    @Test
    public void leaveDialogJustClosesOrReturnsToMain() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_yes).performClick();
        assertFalse(dialog.isShowing());
        assertBackToMain();
    }

    @Test
    public void unpaidUserSeesTheAdAndAFailedPurchaseLeavesItSo() {
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        click(activity.findViewById(R.id.btn_premium));
        assertFalse(PhotoActivity.mIsPremium);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_premium).getVisibility());
    }

    @Test
    public void ownedPremiumWithItsPayloadHidesTheAdAndButton() {
        // An owned premium item with a different payload must not count.
        activity.mHelper.addOwnedPurchase(new Purchase("premium", "another payload", 0));
        activity.mHelper.queryInventoryAsync(activity.mGotInventoryListener);
        assertFalse(PhotoActivity.mIsPremium);
        activity.mHelper.addOwnedPurchase(new Purchase("premium", PhotoActivity.DEVELOPER_PAYLOAD, 0));
        activity.mHelper.queryInventoryAsync(activity.mGotInventoryListener);
        assertTrue(PhotoActivity.mIsPremium);
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_premium).getVisibility());
    }
}
