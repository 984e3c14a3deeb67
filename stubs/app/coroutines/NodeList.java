// Stand-in for kotlinx.coroutines' NodeList (the handlers of a job).
package app.coroutines;

public class NodeList {
}
