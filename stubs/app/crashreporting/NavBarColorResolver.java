// Stand-in for Crashlytics' BreadcrumbHandler (the decompile gave it this unrelated name).
package app.crashreporting;

public interface NavBarColorResolver {
}
