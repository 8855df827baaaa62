package com.daltavel.camerapro;

import android.util.Log;

import unnamed.IabResult;
import unnamed.OnIabSetupFinishedListener;

/**
 * Starts the inventory query once billing setup has succeeded.
 */
class BillingSetupListener implements OnIabSetupFinishedListener {
    final PhotoActivity activity;

    BillingSetupListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        Log.d("TrivialDrive", "Setup finished.");

        // A failed setup stops here, and the premium state is left unchanged.
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            return;
        }

        // Quit if the billing helper is gone
        if (activity.mHelper == null) return;

        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        Log.d("TrivialDrive", "Setup successful. Querying inventory.");
        // The result arrives through mGotInventoryListener.
        activity.mHelper.queryInventoryAsync(activity.mGotInventoryListener);
    }
}
