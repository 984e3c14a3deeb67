// Stand-in for a renamed Google Mobile Ads marker interface.
package results;

public interface ResultHandler {
}
