// Stand-in for the native-templates NativeTemplateStyle (renamed q2.a_2): the default style.
package q2;

public final class a_2 {
}
