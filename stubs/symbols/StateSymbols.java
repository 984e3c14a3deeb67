// Stand-in for kotlinx.coroutines' job-state symbols.
package symbols;

public final class StateSymbols {
    /** Completion is waiting for children. */
    public static final Object PENDING = new Object();
}
