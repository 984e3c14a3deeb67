/*
 * Writes a parcel by hand in the order the CREATOR reads it: a null super state, a count, the
 * names, then the bundles. It restores a state from that parcel, writes the state to a second
 * parcel and reads it back, checking that each bundle is still found under its name.
 */
package app.state;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ExtendableSavedState's parcel layout: the named bundles come back under their names. */
@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {
    @Test
    public void namedBundlesSurviveTheParcel() {
        Parcel first = Parcel.obtain();
        first.writeParcelable(null, 0);
        // The count 1 must match the single name and the single bundle that follow, or the reader
        // pairs names with the wrong bundles.
        first.writeInt(1);
        first.writeStringArray(new String[]{"expandable"});
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", true);
        first.writeTypedArray(new Bundle[]{bundle}, 0);
        // Rewinds to the start so createFromParcel reads from the first written value, not from
        // the end.
        first.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(first);

        Parcel second = Parcel.obtain();
        state.writeToParcel(second, 0);
        second.setDataPosition(0);
        ExtendableSavedState copy = ExtendableSavedState.CREATOR.createFromParcel(second);

        assertEquals(1, copy.savedStates.size());
        assertEquals(true, copy.savedStates.get("expandable").getBoolean("expanded"));
    }
}
