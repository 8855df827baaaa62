/* Stand-in for the in-app billing helper, which needs Play billing: it answers unpaid. */
package unnamed;

public interface OnQueryInventoryFinishedListener {
    void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
