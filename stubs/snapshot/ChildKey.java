// Stand-in for Firebase Realtime Database's ChildKey: one path segment.
package snapshot;

public final class ChildKey implements Comparable<ChildKey> {
    public final String name;

    private ChildKey(String name) {
        this.name = name;
    }

    public static ChildKey fromString(String name) {
        return new ChildKey(name);
    }

    @Override
    public int compareTo(ChildKey other) {
        // Plain string order here; Firebase sorts integer-like keys first, numerically.
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && ((ChildKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
