// Stand-in for androidx.cardview's shadow constants.
package cardview;

public final class ShadowConstants {
    public static final double COS_45 = Math.cos(Math.toRadians(45));
    public static final int SHADOW_INSET = 1;
}
