// Stand-in for the Google Mobile Ads empty loader stub (renamed m3.b3_2).
package m3;

public final class b3_2 {
}
