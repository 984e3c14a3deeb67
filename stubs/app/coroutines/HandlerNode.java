// Stand-in for kotlinx.coroutines' CompletionHandlerBase node marker.
package app.coroutines;

public interface HandlerNode {
}
