// Stand-in for a Firebase component that arrives through a deferred provider.
package app.component;

public interface ProvidedComponent {
}
