// Stand-in for kotlinx.coroutines' UndispatchedCoroutine.
package app.coroutines;

public class UndispatchedScope {
}
