// Stand-in for kotlin.sequences' GeneratorSequence (internal in the Kotlin library): the first value
// from a supplier, each next one from the function, until a null.
package app.util.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class GeneratorSequence<T> implements Sequence<T> {
    private final Function0<T> first;
    private final Function1<? super T, ? extends T> next;

    public GeneratorSequence(Function0<T> first, Function1<? super T, ? extends T> next) {
        this.first = first;
        this.next = next;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private T value;
            private int state = -2; // -2 not started, -1 to compute, 0 done, 1 ready

            private void compute() {
                value = state == -2 ? first.invoke() : next.invoke(value);
                state = value == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                if (state < 0) compute();
                return state == 1;
            }

            @Override
            public T next() {
                if (!hasNext()) throw new NoSuchElementException();
                state = -1;
                return value;
            }
        };
    }
}
