/*
 * Handles the billing inventory result: it leaves early if the helper is null, the result failed
 * or the response is -1005, otherwise sets the static PhotoActivity.mIsPremium from the "premium"
 * purchase and calls updateUi.
 */
package com.daltavel.camerapro;

import android.util.Log;

import unnamed.IabResult;
import unnamed.Inventory;
import unnamed.OnQueryInventoryFinishedListener;
import unnamed.Purchase;

class InventoryQueryListener implements OnQueryInventoryFinishedListener {
    final PhotoActivity activity;

    InventoryQueryListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        Log.d("TrivialDrive", "Query inventory finished.");

        // Quit if the billing helper is gone
        if (activity.mHelper == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            Log.d("TrivialDrive", "Failed to query inventory: " + result);
            return;
        }

        // Response -1005 also returns before the premium flag is touched.
        if (result.getResponse() == -1005){
            return;
        }

        Log.d("TrivialDrive", "Query inventory was successful.");

        // getPurchase yields null when the inventory has no "premium" entry, which makes the flag
        // false.
        Purchase premiumPurchase = inventory.getPurchase("premium");
        // All three must hold: a purchase exists, verifyDeveloperPayload passes, and purchase
        // state is 0; e.g. a found purchase with state 1 gives false. The flag is static, so it is
        // shared by every PhotoActivity.
        PhotoActivity.mIsPremium = (premiumPurchase != null && activity.verifyDeveloperPayload(premiumPurchase) && premiumPurchase.getPurchaseState() == 0);
        Log.d("TrivialDrive", "User is " + (PhotoActivity.mIsPremium ? "PREMIUM" : "NOT PREMIUM"));

        // Reached only on the success path; each early return leaves mIsPremium and the UI as they
        // were.
        activity.updateUi();

        Log.d("TrivialDrive", "Initial inventory query finished; enabling main UI.");
    }
}
