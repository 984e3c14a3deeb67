// Stand-in for Play Core's in-app update component holder: the one shared component of the process.
package app.update;

public final class UpdateManagerHolder {
    public static UpdateComponent instance;
}
