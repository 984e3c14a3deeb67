// Stand-in for the Google Mobile Ads flag values as named by the banner loader: every flag is off
// (there is no server config here).
package m3;

public final class AdsConfig {
    public static final AdsConfig INSTANCE = new AdsConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object getValue(Object key) {
            return Boolean.FALSE;
        }
    }
}
