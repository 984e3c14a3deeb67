// Stand-in for the Google Mobile Ads AdRequest as named by the banner loader: its request data.
package f3;

public final class AdRequest {
    public final Object requestData;

    public AdRequest(Object requestData) {
        this.requestData = requestData;
    }
}
