// Stand-in for Crashlytics' BreadcrumbSource: where a breadcrumb handler is registered.
package app.crashreporting;

public interface BreadcrumbRegistrar {
    void registerBreadcrumbHandler(NavBarColorResolver handler);
}
