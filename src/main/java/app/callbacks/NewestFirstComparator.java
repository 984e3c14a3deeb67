/*
 * Orders ImageItems by file modification time, newest first: the sign of right minus left is
 * returned, so a more recently modified left file sorts earlier.
 */
package app.callbacks;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second){
        ImageItem left = (ImageItem) first;
        ImageItem right = (ImageItem) second;
        long diff = new File(right.file.toURI()).lastModified() - new File(left.file.toURI()).lastModified();
        return diff > 0L ? 1 : diff == 0L ? 0 : -1;
    }
}
