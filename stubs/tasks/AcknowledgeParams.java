// Stand-in for Play Billing's AcknowledgePurchaseParams.
package tasks;

public final class AcknowledgeParams {
    public String purchaseToken;
}
