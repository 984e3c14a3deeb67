// Stand-in for kotlin.text's StringsKt facade base, with lastIndex.
package app.text;

public class StringUtilsBase {
    public static int lastIndex(CharSequence text) {
        return text.length() - 1;
    }
}
