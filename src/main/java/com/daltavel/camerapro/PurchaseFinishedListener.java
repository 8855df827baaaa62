/*
 * Handles a finished billing purchase: it exits if the helper is null, the result failed or
 * payload verification fails; a verified "premium" SKU sets the static PhotoActivity.mIsPremium to
 * true and calls updateUi.
 */
package com.daltavel.camerapro;

import android.util.Log;

import unnamed.IabResult;
import unnamed.OnIabPurchaseFinishedListener;
import unnamed.Purchase;

class PurchaseFinishedListener implements OnIabPurchaseFinishedListener {
    final PhotoActivity activity;

    PurchaseFinishedListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d("TrivialDrive", "Purchase finished: " + result + ", purchase: " + purchase);

            // Quit if the billing helper is gone
            if (activity.mHelper == null) return;

            if (result.isFailure()) {
                Log.d("TrivialDrive", "Error purchasing: " + result);
                return;
            }
            // Checked only after a non-failure result; a false return logs and leaves mIsPremium
            // unchanged.
            if (!activity.verifyDeveloperPayload(purchase)) {
                Log.d("TrivialDrive", "Error purchasing. Authenticity verification failed.");
                return;
            }

            Log.d("TrivialDrive", "Purchase successful.");
            // Only the "premium" SKU changes state; a verified purchase of any other SKU is logged
            // as successful but skips both the flag and updateUi.
            if (purchase.getSku().equals("premium")) {
                // bought the premium upgrade!
                Log.d("TrivialDrive", "Purchase is premium upgrade. Congratulating user.");
                // Set to true only here; this listener never clears it.
                PhotoActivity.mIsPremium = true;

                activity.updateUi();
            }
    }
}
