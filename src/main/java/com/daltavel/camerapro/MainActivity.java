package com.daltavel.camerapro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Main screen: its one button asks the system for a photo and opens it in PhotoActivity.
 */
public class MainActivity extends Activity {
    /**
     * The request code that onActivityResult matches.
     */
    static final int PICK_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }

    /** The button's click, set in the layout; the action runs once its animation ends. */
    public void buttonClick(View view) {
        Animation press = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        // The view's tag must be a String naming a public, argument-free method of this activity.
        press.setAnimationListener(new MethodCallAnimationListener(this, (String) view.getTag()));
        view.startAnimation(press);
    }

    void callMethod(String methodName) {
        invoke(this, methodName);
    }

    /** Runs the public method of that name, without arguments, on the given activity. */
    static void invoke(Activity activity, String methodName) {
        try {
            // getMethod only finds public methods. A wrong name becomes an IllegalStateException
            // carrying the name.
            activity.getClass().getMethod(methodName).invoke(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(methodName, e);
        }
    }

    public void choosePhoto() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(pick, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled choice, or a result without a URI, opens nothing.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent open = new Intent(this, PhotoActivity.class);
            open.putExtra(PhotoActivity.EXTRA_IMAGE_URL, data.getData().toString());
            startActivity(open);
        }
    }
}
