// Stand-in for Play Billing's immutable-list iterator.
package collections;

import java.util.List;

public final class ProductListIterator<E> extends ProductIterator<E> {
    ProductListIterator(List<E> list) {
        super(list);
    }
}
