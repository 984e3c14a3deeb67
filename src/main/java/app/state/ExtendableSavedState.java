/*
 * Parcelable saved state that carries a map from string keys to Bundles alongside a wrapped
 * superclass state. writeToParcel writes the super state, the entry count, a key array and a typed
 * Bundle array. The parcel constructor reads these back in the same order, so the two must change
 * together. CREATOR routes both createFromParcel overloads to that constructor and passes a null
 * loader when none is given.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import app.viewstate.WrappedSavedState;

public final class ExtendableSavedState extends WrappedSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() { public final Object createFromParcel(Parcel parcel) { return new ExtendableSavedState(parcel, (ClassLoader)null); } public final Object[] newArray(int size) { return new ExtendableSavedState[size]; } public final Object createFromParcel(Parcel parcel, ClassLoader loader) { return new ExtendableSavedState(parcel, loader); } };
    /**
     * Keys and values are written by index from this map, so entry i of each array belongs to the
     * same pair.
     */
    public final SimpleArrayMap<String, Bundle> savedStates;

    // Not usable: always throws.
    public ExtendableSavedState() {
        super();
        throw null;
    }

    public final String toString() {
        String hexId = Integer.toHexString(System.identityHashCode(this));
        String states = String.valueOf(this.savedStates);
        // The 54 only sets the builder's initial capacity; the output does not depend on it.
        return (new StringBuilder(String.valueOf(hexId).length() + 54 + states.length())).append("ExtendableSavedState{").append(hexId).append(" states=").append(states).append("}").toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        SimpleArrayMap<String, Bundle> states = this.savedStates;
        int size = states.size();
        parcel.writeInt(size);
        String[] keys = new String[size];

        Bundle[] bundles = new Bundle[size];
        for(int index = 0; index < size; ++index) {
            keys[index] = states.keyAt(index);
            bundles[index] = states.valueAt(index);
        }

        parcel.writeStringArray(keys);
        // Example: the map {"a": b} writes the super state, then 1, then ["a"], then [b].
        parcel.writeTypedArray(bundles, 0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        int count = parcel.readInt();
        String[] keys = new String[count];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        this.savedStates = new SimpleArrayMap<>(count);

        for(int index = 0; index < count; ++index) {
            this.savedStates.put(keys[index], bundles[index]);
        }

    }
}
