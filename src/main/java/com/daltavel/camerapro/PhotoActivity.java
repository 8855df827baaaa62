/*
 * Runs the photo editor. A background task loads the photo into bitmap, and the buttons open a box
 * of effect previews. Choosing an effect shows its sliders, which build pendingEffect, and apply
 * or cancel either keeps it in bitmap and effects or restores the kept image. Buttons and effects
 * are dispatched by name: a view's tag becomes a public no-argument method name invoked by
 * reflection, so tags, layout ids and method names must agree. ApplyEffectsTask reads save_status
 * to choose between showing and saving. Billing and the ad start in onCreate, and updateUi hides
 * the ad when mIsPremium is set.
 */
package com.daltavel.camerapro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import unnamed.CustomDialog;
import unnamed.IabHelper;
import unnamed.OnQueryInventoryFinishedListener;
import unnamed.Purchase;

/**
 * The editor: shows the photo, lets the user choose, set and apply effects, undo the last one and
 * save the result, and offers premium, which removes the ad.
 */
public class PhotoActivity extends Activity {
    static final String EXTRA_IMAGE_URL = "imageUrl";
    /**
     * A purchase counts as premium only when its payload equals this string; see
     * verifyDeveloperPayload.
     */
    static final String DEVELOPER_PAYLOAD = "photo-editor-premium";
    /** The preview setting of each effect, in the order of effect_img1 to effect_img9. */
    static final String[] PREVIEW_EFFECTS = {"Balance:150,100,60", "Boost:160", "Brightness:335",
            "CDepth:0", "Contrast:200", "Gamma:60,100,160", "Hue:120", "Rotate:90", "Saturation:0"};

    /**
     * Static, so the flag is shared by every instance of the activity and outlives any one of
     * them.
     */
    static boolean mIsPremium = false;

    IabHelper mHelper;
    OnQueryInventoryFinishedListener mGotInventoryListener = new InventoryQueryListener(this);

    String imageUrl;
    /**
     * Every applied effect, in the order applied. applyEffect appends here, and nothing in this
     * class removes entries.
     */
    ArrayList<String> effects = new ArrayList<>();
    /**
     * Read by ApplyEffectsTask on both threads to decide whether its result is saved or shown.
     */
    boolean save_status = false;
    /**
     * One fade_out animation is shared by several buttons. Each use sets its listener just before
     * starting it, so the listener set last handles the end.
     */
    Animation animation;
    /**
     * holder_target is the slider group of the chosen effect. chooseEffect sets it, and
     * hideApplySet needs it.
     */
    View btn_holder, effect_box, holder_target, apply_set, toolbox, image_holder;
    ImageView image;
    AdView adView;
    /** The photo with every applied effect, and the effect the sliders set, not yet applied. */
    Bitmap bitmap;
    /**
     * Null until chooseEffect runs a modify method. Apply and the preview both pass it to
     * ApplyEffectsTask.apply.
     */
    String pendingEffect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo);
        imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        btn_holder = findViewById(R.id.btn_holder);
        effect_box = findViewById(R.id.effect_box);
        apply_set = findViewById(R.id.apply_set);
        toolbox = findViewById(R.id.toolbox);
        image_holder = findViewById(R.id.image_holder);
        image = findViewById(R.id.image);
        adView = findViewById(R.id.ad_view);

        slider(R.id.balance_r, new BalanceSeekListener(this));
        slider(R.id.balance_g, new BalanceSeekListener2(this));
        slider(R.id.balance_b, new BalanceSeekListener3(this));
        slider(R.id.boost, new BoostSeekListener(this));
        slider(R.id.brightness, new BrightnessSeekListener(this));
        slider(R.id.cdepth, new CDepthSeekListener(this));
        slider(R.id.contrast, new ContrastSeekListener(this));
        slider(R.id.gamma_r, new GammaSeekListener(this));
        slider(R.id.gamma_g, new GammaSeekListener2(this));
        slider(R.id.gamma_b, new GammaSeekListener3(this));
        slider(R.id.hue, new HueSeekListener(this));
        slider(R.id.rotate, new RotateSeekListener(this));
        slider(R.id.saturation, new SaturationSeekListener(this));

        // The ad load and billing setup begin here. mHelper is released again in onDestroy.
        adView.setAdListener(new PhotoAdListener(this));
        adView.loadAd();
        mHelper = new IabHelper(this);
        mHelper.startSetup(new BillingSetupListener(this));

        // The photo loads in the background, so bitmap is null until that task delivers it.
        // showEffects and the apply methods need it set.
        new ReloadBitmapTask(this).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run even if the helper was never made. Clearing the field
        // stops later code from using a disposed helper.
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
    }

    @Override
    public void onBackPressed() {
        CustomDialog dialog = new CustomDialog(this, R.string.leave_question);
        dialog.setButtons(new DialogBackClickListener(this, dialog), new DialogDismissClickListener(this, dialog));
        dialog.show();
    }

    private void slider(int id, SeekBar.OnSeekBarChangeListener listener) {
        ((SeekBar) findViewById(id)).setOnSeekBarChangeListener(listener);
    }

    void setImage(Bitmap newBitmap) {
        bitmap = newBitmap;
        image.setImageBitmap(newBitmap);
    }

    /** Clears the image view and frees the photo on the main thread; callable from any thread. */
    void recycleBitmap() {
        // Views must be touched on the main thread, hence runOnUiThread. The view is cleared
        // before the bitmap is recycled so it never draws a recycled bitmap.
        runOnUiThread(() -> {
            image.setImageBitmap(null);
            if (bitmap != null) bitmap.recycle();
            bitmap = null;
        });
    }

    void flyIn() {
        btn_holder.setVisibility(View.VISIBLE);
        btn_holder.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fly_in));
    }

    void backToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /** Effects, Undo and Save: the buttons leave, then the method named by the button's tag runs. */
    public void buttonClick(View view) {
        // The button's tag names the method run once the buttons have left, for example "undo" for
        // undo().
        animation.setAnimationListener(new HideButtonAnimationListener(this, (String) view.getTag()));
        btn_holder.startAnimation(animation);
    }

    void callMethod(String methodName) {
        // The name must match a public method with no parameters, or invoke throws
        // IllegalStateException.
        MainActivity.invoke(this, methodName);
    }

    public void showEffects() {
        // The thumbnail is 96 wide, with height in proportion: a 320 by 400 photo gives 96 by 120.
        // max(1) keeps a very wide photo from getting a height of 0.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 96, Math.max(1, 96 * bitmap.getHeight() / bitmap.getWidth()), true);
        for (int i = 1; i <= PREVIEW_EFFECTS.length; i++) {
            // Ids effect_img1 to effect_img9 are looked up by name, so PREVIEW_EFFECTS must stay
            // in that order.
            int id = getResources().getIdentifier("effect_img" + i, "id", getPackageName());
            ((ImageView) findViewById(id)).setImageBitmap(ApplyEffectsTask.apply(thumb, PREVIEW_EFFECTS[i - 1]));
        }
        effect_box.setVisibility(View.VISIBLE);
    }

    /** A tap on an effect in the box: its tag names the effect, whose sliders start unchanged. */
    public void chooseEffect(View view) {
        String name = (String) view.getTag();
        // The tag picks the holder: "CDepth" finds holder_cdepth. Each child must be a SeekBar
        // whose tag is its starting value as text.
        holder_target = findViewById(getResources().getIdentifier("holder_" + name.toLowerCase(), "id", getPackageName()));
        ViewGroup sliders = (ViewGroup) holder_target;
        for (int i = 0; i < sliders.getChildCount(); i++) {
            SeekBar slider = (SeekBar) sliders.getChildAt(i);
            slider.setProgress(Integer.parseInt((String) slider.getTag()));
        }
        // The tag also names the method: "Hue" runs modifyHueHolder, which reads the just-reset
        // slider and sets pendingEffect to "Hue:0".
        callMethod("modify" + name + "Holder");
        holder_target.setVisibility(View.VISIBLE);
        apply_set.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new HideEffectBoxAnimationListener(this));
        effect_box.startAnimation(animation);
    }

    private void modifyHolder(String name, int... sliderIds) {
        StringBuilder effect = new StringBuilder(name);
        for (int i = 0; i < sliderIds.length; i++) {
            // The first value follows a colon and the rest follow commas, giving strings like
            // "Balance:100,200,100" in slider order.
            effect.append(i == 0 ? ':' : ',').append(((SeekBar) findViewById(sliderIds[i])).getProgress());
        }
        pendingEffect = effect.toString();
        ((TextView) findViewById(R.id.pending_effect)).setText(pendingEffect);
    }

    public void modifyBalanceHolder() {
        modifyHolder("Balance", R.id.balance_r, R.id.balance_g, R.id.balance_b);
    }

    public void modifyBoostHolder() {
        modifyHolder("Boost", R.id.boost);
    }

    public void modifyBrightnessHolder() {
        modifyHolder("Brightness", R.id.brightness);
    }

    public void modifyCDepthHolder() {
        modifyHolder("CDepth", R.id.cdepth);
    }

    public void modifyContrastHolder() {
        modifyHolder("Contrast", R.id.contrast);
    }

    public void modifyGammaHolder() {
        modifyHolder("Gamma", R.id.gamma_r, R.id.gamma_g, R.id.gamma_b);
    }

    public void modifyHueHolder() {
        modifyHolder("Hue", R.id.hue);
    }

    public void modifyRotateHolder() {
        modifyHolder("Rotate", R.id.rotate);
    }

    public void modifySaturationHolder() {
        modifyHolder("Saturation", R.id.saturation);
    }

    /** Shows the photo with the pending effect on top, without keeping it. */
    void applyTempSelectedEffect() {
        // Only the view changes; bitmap still holds the kept photo, which cancelEffect shows
        // again.
        image.setImageBitmap(ApplyEffectsTask.apply(bitmap, pendingEffect));
    }

    public void applyEffect(View view) {
        // The effect is recorded, and bitmap is replaced by a new bitmap with the effect applied.
        effects.add(pendingEffect);
        setImage(ApplyEffectsTask.apply(bitmap, pendingEffect));
        hideApplySet();
    }

    public void cancelEffect(View view) {
        image.setImageBitmap(bitmap);
        hideApplySet();
    }

    private void hideApplySet() {
        animation.setAnimationListener(new HideApplySetAnimationListener(this));
        // The same animation and listener serve both views, so the sliders and the apply set fade
        // together.
        holder_target.startAnimation(animation);
        apply_set.startAnimation(animation);
    }

    public void undo() {
        new ReloadBitmapTask(this).execute();
    }

    public void save() {
        new RecycleBitmapsTask(this).execute();
    }

    public void premium(View view) {
        // Asks for the "premium" product with request code 10001. The listener is handed the
        // result.
        mHelper.launchPurchaseFlow(this, "premium", 10001, new PurchaseFinishedListener(this), DEVELOPER_PAYLOAD);
    }

    boolean verifyDeveloperPayload(Purchase purchase) {
        return DEVELOPER_PAYLOAD.equals(purchase.getDeveloperPayload());
    }

    void updateUi() {
        // Premium hides both the ad and the premium button; otherwise both show.
        int shown = mIsPremium ? View.GONE : View.VISIBLE;
        adView.setVisibility(shown);
        findViewById(R.id.btn_premium).setVisibility(shown);
    }
}
