// Stand-in for a Google Mobile Ads listener delegate, named only as a field type.
package m3;

public interface AdDelegate {
}
