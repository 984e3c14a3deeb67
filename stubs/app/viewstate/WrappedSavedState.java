// Stand-in for androidx.customview's AbsSavedState with a public no-argument constructor: a saved
// state that wraps its super state.
package app.viewstate;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class WrappedSavedState implements Parcelable {
    public final Parcelable superState;

    public WrappedSavedState() {
        this.superState = null;
    }

    public WrappedSavedState(Parcel parcel, ClassLoader loader) {
        // A missing super state stays null here, whereas AbsSavedState substitutes EMPTY_STATE.
        this.superState = parcel.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
