// Stand-in for the card view as seen by androidx.cardview's implementation.
package cardview;

public interface CardViewHost {
    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();
}
