// Stand-in for a Google Mobile Ads internal type (renamed o3.d1_2), only named by the code.
package o3;

public class d1_2 {
}
