/* Stand-in for the in-app billing helper, which needs Play billing: it answers unpaid. */
package unnamed;

public interface OnIabPurchaseFinishedListener {
    void onIabPurchaseFinished(IabResult result, Purchase purchase);
}
