/*
 * Immutable row value: three final fields are set once in the constructor and read directly, with
 * no check on the name or the icon resource.
 */
package com.security.aviro.Custom_scan;

/**
 * One row of Custom_scan's folder listing: the child's bare name, its icon and whether it is a
 * folder.
 */
public final class FileEntry {
    public final String name;
    public final int iconRes;
    public final boolean isDirectory;

    public FileEntry(String name, int iconRes, boolean isDirectory) {
        this.name = name;
        this.iconRes = iconRes;
        this.isDirectory = isDirectory;
    }
}
