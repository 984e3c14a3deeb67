// Stand-in for Play Billing's immutable-list iterator base.
package collections;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class ProductIterator<E> implements Iterator<E> {
    private final List<E> list;
    private int position;

    ProductIterator(List<E> list) {
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return position < list.size();
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }
}
