/*
 * Compares two entries by name ignoring case: order 0 treats them as AppEntry and uses label, any
 * other value treats them as FileEntry and uses name. Passing the wrong type for the order fails
 * with ClassCastException.
 */
package applock;

import java.util.Comparator;

import app.appmanager.AppEntry;
import com.security.aviro.Custom_scan.FileEntry;

public final class LabelComparator implements Comparator {
    public final int order;

    public LabelComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int result;
        switch (this.order) {
            case 0: {
                AppEntry item = (AppEntry) obj;
                AppEntry other = (AppEntry) obj2;
                // toLowerCase uses the default locale, so the ordering can change with it.
                result = item.label.toLowerCase().compareTo(other.label.toLowerCase());
                break;
            }
            default: {
                FileEntry item = (FileEntry) obj;
                FileEntry other = (FileEntry) obj2;
                result = item.name.toLowerCase().compareTo(other.name.toLowerCase());
                break;
            }
        }
        return result;
    }
}
