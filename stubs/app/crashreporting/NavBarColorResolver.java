// Stand-in for Crashlytics' BreadcrumbHandler (under this unrelated name).
package app.crashreporting;

public interface NavBarColorResolver {
}
