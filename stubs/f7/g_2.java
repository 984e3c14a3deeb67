// Stand-in for Crashlytics' report file entry (renamed f7.g_2): a file name and its bytes.
package f7;

public final class g_2 {
    public final String a;
    public final byte[] b;

    public g_2(String filename, byte[] contents) {
        this.a = filename;
        this.b = contents;
    }
}
