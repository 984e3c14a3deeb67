// Stand-in for the Kotlin string-template helper: the three parts joined.
package text;

public final class TextConcat {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
