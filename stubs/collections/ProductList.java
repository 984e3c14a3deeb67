// Stand-in for Play Billing's array-backed immutable list.
package collections;

public final class ProductList<E> extends ImmutableListBase<E> {
    private final Object[] items;

    public ProductList(Object[] items) {
        this.items = items.clone();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public ProductListIterator<E> itemIterator() {
        return new ProductListIterator<>(this);
    }
}
