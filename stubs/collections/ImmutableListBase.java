// Stand-in for Play Billing's immutable-list base (renamed into collections).
package collections;

import java.util.AbstractList;

public abstract class ImmutableListBase<E> extends AbstractList<E> {
    public static int classTag;
}
