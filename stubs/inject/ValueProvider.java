// Stand-in for Firebase components' Provider: hands out a value.
package inject;

public interface ValueProvider<T> {
    T get();
}
