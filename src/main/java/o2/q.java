package o2;

/** View binding of row_banner: q the root AdView, r the same AdView. */
public final class q {
    public final Object q, r;

    public q(Object q, Object r, int unused) {
        this.q = q;
        this.r = r;
    }
}
