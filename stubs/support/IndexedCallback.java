// Stand-in for a renamed Crashlytics internal: a callback of one kind over one target.
package support;

public class IndexedCallback {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
