/*
 * Orders AppEntry objects by label, ignoring case, so "apple" sorts before "Banana"; any other
 * argument type throws ClassCastException.
 */
package app.appmanager;

import java.util.Comparator;

public final class AppNameComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        AppEntry a = (AppEntry) o1;
        AppEntry b = (AppEntry) o2;
        return a.label.toLowerCase().compareTo(b.label.toLowerCase());
    }
}
