// Stand-in for the Google Mobile Ads AdSize: BANNER is 320x50 dp.
package f3;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
