/* Stand-in for the in-app billing helper, which needs Play billing: it answers unpaid. */
package unnamed;

/** A purchase of one item; purchase state 0 is purchased. */
public class Purchase {
    private final String sku;
    private final String developerPayload;
    private final int purchaseState;

    public Purchase(String sku, String developerPayload, int purchaseState) {
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.purchaseState = purchaseState;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
