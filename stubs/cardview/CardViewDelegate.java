// Stand-in for androidx.cardview's package-private CardViewDelegate.
package cardview;

public interface CardViewDelegate {
}
