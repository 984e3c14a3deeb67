// Stand-in for Play Billing's one-element immutable list.
package collections;

public final class ProductDetailsParamsList<E> extends ImmutableListBase<E> {
    private final E item;

    public ProductDetailsParamsList(E item) {
        this.item = item;
    }

    @Override
    public E get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("index: " + index);
        }
        return item;
    }

    @Override
    public int size() {
        return 1;
    }
}
