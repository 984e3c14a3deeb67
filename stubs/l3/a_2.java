// Stand-in for ExoPlayer's FlacStreamMetadata.SeekTable (renamed l3.a_2): sample numbers and offsets.
package l3;

public final class a_2 {
    public final long[] a;
    public final long[] b;

    public a_2(long[] pointSampleNumbers, long[] pointOffsets) {
        this.a = pointSampleNumbers;
        this.b = pointOffsets;
    }
}
