// Stand-in for the helper that maps an unboxed (1-based) enum value to its ordinal; 0 stands for null.
package support;

public final class OutputPrefixMapper {
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
