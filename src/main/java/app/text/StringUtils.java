/*
 * Returns the character at an index, or null when the index is negative or past
 * StringUtilsBase.lastIndex.
 */
package app.text;

public class StringUtils extends StringUtilsBase {

    public static final Character charAtOrNull(int index, CharSequence filword) {
        return index >= 0 && index <= StringUtilsBase.lastIndex(filword) ? Character.valueOf(filword.charAt(index)) : null;
    }

}
