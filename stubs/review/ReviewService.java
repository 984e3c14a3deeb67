// Stand-in for Play Core's review service client. There is no Play Store here, so it has no
// connection (null) and every review request fails with PlayStoreNotFoundException.
package review;

import android.content.Context;

import playcore.Logger;
import playcore.ServiceConnectionManager;

public final class ReviewService {
    public static final Logger LOGGER = new Logger("ReviewService");
    public final String packageName;
    public final ServiceConnectionManager connection = null;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
    }
}
