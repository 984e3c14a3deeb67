// Stand-in for the Google Mobile Ads client factory (renamed m3.n_2).
package m3;

public final class n_2 {
}
