// Stand-in for a renamed Firebase components internal (Provider): hands out one component instance.
package providers;

public interface Provider {
    Object get();
}
