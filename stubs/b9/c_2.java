// Stand-in for the renamed Material view whose window-insets listener ListenerAdapter would be (b9.c_2);
// only its type is used.
package b9;

public class c_2 {
}
