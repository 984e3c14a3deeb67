// Stand-in for Play Billing's QueryPurchasesParams.
package tasks;

public final class SubscriptionQueryParams {
    public String productType;
}
