// Stand-in for the Kotlin read-only view that CrashlyticsLogger.wrap returns.
package app.collection;

public final class ArrayCollectionView {
    public final ArrayCollection source;

    public ArrayCollectionView(ArrayCollection source) {
        this.source = source;
    }
}
