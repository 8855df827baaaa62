/* Stand-in for the in-app billing helper, which needs Play billing: it answers unpaid. */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Setup succeeds, the inventory owns nothing and every purchase fails, as billing is not
 * available here. Only a test's own call to addOwnedPurchase makes the user own an item.
 */
public class IabHelper {
    private final Inventory inventory = new Inventory();

    public IabHelper(Context context) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
    }

    public void queryInventoryAsync(OnQueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String developerPayload) {
        listener.onIabPurchaseFinished(new IabResult(3, "Billing is unavailable."), null);
    }

    public void dispose() {
    }

    /** For tests only: the inventory owns this purchase from now on. */
    public void addOwnedPurchase(Purchase purchase) {
        inventory.addPurchase(purchase);
    }
}
