/*
 * Static helpers that share no state with each other: a Bundle builder for key/value pairs, set
 * utilities for filtering, bulk removal, hashing and equality, a wrapper around a metadata decode,
 * a seek-table reader that walks an rc1 buffer, and a guarded listener call through an
 * AtomicReference. The class is also an x1 through the INSTANCE singleton, whose a_6 result comes
 * from pa.q. Only the seek-table reader depends on call order, because it reads from the buffer's
 * current position and leaves that position past the table.
 */
package app.helpers;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Size;
import android.util.SizeF;
import android.view.View;

import androidx.lifecycle.t_2;

import com.google.android.gms.internal.ads.aq1;
import com.google.android.gms.internal.ads.bx1;
import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.ads.mp1;
import com.google.android.gms.internal.ads.nm1;
import com.google.android.gms.internal.ads.o20;
import com.google.android.gms.internal.ads.om1;
import com.google.android.gms.internal.ads.rc1;
import com.google.android.gms.internal.ads.to2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.gms.internal.ads.zp1;
import com.google.android.gms.internal.measurement.pa;
import com.security.aviro.R;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import kotlin.Pair;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicReference;

import u4.x1;
import u4.z1_2;


public final class ContentUtils implements x1 {

    /**
     * Index order is fixed: minWidth is 0, minHeight is 1, and the card attributes follow in the
     * listed order. Any code that reads values by index must change along with this array.
     */
    public static final int[] ATTRS
            = new int[]{android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding,
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop
    };

    /**
     * Shared instance through which this class serves as an x1. The class holds no instance
     * fields.
     */
    public static final ContentUtils INSTANCE = new ContentUtils ();

    /**
     * Passes the bx1.t predicate to t_2(2).a, or null when unfiltered is true. A result whose p
     * array is empty counts as no result, so callers see either null or a g10 with at least one
     * entry in p.
     */
    public static g10 decodeMetadata (to2 input, boolean unfiltered) {
        bx1 framePredicate = unfiltered ? null : bx1.t;
        g10 metadata = new t_2 ( 2 ).a ( input, framePredicate );
        if (metadata != null && metadata.p.length != 0) {
            return metadata;
        }
        return null;
    }

    /**
     * Builds a Bundle sized to the pair count and maps each pair's first element, cast to String,
     * to a typed put. Any other key type throws ClassCastException. The branch order decides the
     * type: a String goes through putCharSequence, an Integer through putInt and a Bundle through
     * putBundle, each before the broader Parcelable or Serializable branches. Duplicate keys keep
     * the last value.
     */
    public static final Bundle toBundle (Pair... pairs) {
        Bundle bundle = new Bundle ( pairs.length );

        for (int i = 0; i < pairs.length; ++i) {
            Pair pair = pairs[i];
            String key = (String) pair.getFirst ();
            Object value = pair.getSecond ();
            // A null value is stored as a null String entry, so the key is still present.
            if (value == null) {
                bundle.putString ( key, (String) null );
            } else if (value instanceof Boolean) {
                bundle.putBoolean ( key, ((Boolean) value).booleanValue () );
            } else if (value instanceof Byte) {
                bundle.putByte ( key, ((Number) value).byteValue () );
            } else if (value instanceof Character) {
                bundle.putChar ( key, ((Character) value).charValue () );
            } else if (value instanceof Double) {
                bundle.putDouble ( key, ((Number) value).doubleValue () );
            } else if (value instanceof Float) {
                bundle.putFloat ( key, ((Number) value).floatValue () );
            } else if (value instanceof Integer) {
                bundle.putInt ( key, ((Number) value).intValue () );
            } else if (value instanceof Long) {
                bundle.putLong ( key, ((Number) value).longValue () );
            } else if (value instanceof Short) {
                bundle.putShort ( key, ((Number) value).shortValue () );
            } else if (value instanceof Bundle) {
                bundle.putBundle ( key, (Bundle) value );
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence ( key, (CharSequence) value );
            } else if (value instanceof Parcelable) {
                bundle.putParcelable ( key, (Parcelable) value );
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray ( key, (boolean[]) value );
            } else if (value instanceof byte[]) {
                bundle.putByteArray ( key, (byte[]) value );
            } else if (value instanceof char[]) {
                bundle.putCharArray ( key, (char[]) value );
            } else if (value instanceof double[]) {
                bundle.putDoubleArray ( key, (double[]) value );
            } else if (value instanceof float[]) {
                bundle.putFloatArray ( key, (float[]) value );
            } else if (value instanceof int[]) {
                bundle.putIntArray ( key, (int[]) value );
            } else if (value instanceof long[]) {
                bundle.putLongArray ( key, (long[]) value );
            } else if (value instanceof short[]) {
                bundle.putShortArray ( key, (short[]) value );
            } else if (value instanceof Object[]) {
                // Object arrays are sorted by component type. String[] is matched before
                // CharSequence[], so a String array goes through putStringArray. Any other array
                // must have a Serializable component type, or an IllegalArgumentException naming
                // the type and key is thrown.
                Class componentType = value.getClass ().getComponentType ();
                Objects.requireNonNull ( componentType );
                if (Parcelable.class.isAssignableFrom ( componentType )) {
                    bundle.putParcelableArray ( key, (Parcelable[]) value );
                } else if (String.class.isAssignableFrom ( componentType )) {
                    bundle.putStringArray ( key, (String[]) value );
                } else if (CharSequence.class.isAssignableFrom ( componentType )) {
                    bundle.putCharSequenceArray ( key, (CharSequence[]) value );
                } else {
                    if (!Serializable.class.isAssignableFrom ( componentType )) {
                        String canonicalName = componentType.getCanonicalName ();
                        throw new IllegalArgumentException ( "Illegal value array type " + canonicalName + " for key \"" + key + '"' );
                    }
                    bundle.putSerializable ( key, (Serializable) value );
                }
            } else if (value instanceof Serializable) {
                // Reached only after the boxed types, CharSequence, Parcelable and all array
                // types, so it catches just the Serializable objects not matched above.
                bundle.putSerializable ( key, (Serializable) value );
            } else if (value instanceof IBinder) {
                bundle.putBinder ( key, (IBinder) value );
            } else if (value instanceof Size) {
                bundle.putSize ( key, (Size) value );
            } else {
                // Anything that is not a SizeF at this point has no matching put and throws
                // IllegalArgumentException with its class name and key.
                if (!(value instanceof SizeF)) {
                    String canonicalName = value.getClass ().getCanonicalName ();
                    throw new IllegalArgumentException ( "Illegal value type " + canonicalName + " for key \"" + key + '"' );
                }

                bundle.putSizeF ( key, (SizeF) value );
            }
        }

        return bundle;
    }

    /**
     * Walks up from the view through its parents and returns the first NavController found.
     */
    public static final NavController findNavController (View view) {
        return Navigation.findNavController ( view );
    }


    /**
     * Returns a filtered view of set. When the input is already a zp1, its base set p is reused
     * and its predicate q is joined with the new one in a single om1, so repeated filtering stays
     * one layer deep. SortedSet is checked first, so sorted inputs always get an aq1 and keep
     * their sorted type. A null set fails in requireNonNull.
     */
    public static zp1 filter (Set set, nm1 predicate) {
        if (set instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) set;
            return sortedSet instanceof zp1
                    ? new aq1 ( (SortedSet) ((zp1) sortedSet).p,
                    new om1 ( Arrays.asList ( ((zp1) sortedSet).q, predicate ) ) )
                    : new aq1 ( (SortedSet) Objects.requireNonNull ( sortedSet ), predicate );
        } else if (set instanceof zp1) {
            zp1 filtered = (zp1) set;
            return new zp1 ( (Set) filtered.p,
                    new om1 ( Arrays.asList ( filtered.q, predicate ) ) );
        } else {
            return new zp1 ( (Set) Objects.requireNonNull ( set ), predicate );
        }
    }

    /**
     * Skips one unit with f(1), then takes the table length from n() and allots 18 units per
     * entry. For a limit of 54 that gives 3 entries. Each entry is a time read by s(), an offset
     * read by s(), and a skip of 2.
     */
    public static l3.a_2 parseSeekTable (rc1 data) {
        data.f ( 1 );
        int limit = data.n ();
        long start = data.b;
        // Integer division drops any partial entry, so a limit of 60 still gives 3 entries.
        long sampleCount = limit / 18;
        long[] timesUs = new long[(int) sampleCount];
        long[] offsets = new long[(int) sampleCount];
        for (int i = 0; i < sampleCount; i++) {
            long position = data.s ();
            // A position of -1 ends the table early and the arrays are cut to the entries already
            // read. For example, -1 as the second position leaves arrays of length 1.
            if (position == -1) {
                timesUs = Arrays.copyOf ( timesUs, i );
                offsets = Arrays.copyOf ( offsets, i );
                break;
            }
            timesUs[i] = position;
            offsets[i] = data.s ();
            data.f ( 2 );
        }
        // Moves by the distance from the current b to start + limit. The position therefore lands
        // at the end of the table whether the loop finished or broke early.
        data.f ( (int) ((start + limit) - data.b) );
        return new l3.a_2 ( timesUs, offsets );
    }

    /**
     * Removes every element of c from set and reports whether set changed; an mp1 is first
     * replaced by the collection its a() returns. When c is a Set larger than set, the loop runs
     * over set and asks c for membership. Otherwise each element of c is removed from set. For a
     * set of 3 and a Set c of 10 that means 3 contains calls instead of 10 removes, while a List
     * of 10 always takes the second path.
     */
    public static boolean removeAll (Set set, Collection c) {
        Objects.requireNonNull ( c );
        if (c instanceof mp1) {
            c = ((mp1) c).a ();
        }
        boolean modified = false;
        if ((c instanceof Set) && c.size () > set.size ()) {
            Iterator it = set.iterator ();
            while (it.hasNext ()) {
                if (c.contains ( it.next () )) {
                    it.remove ();
                    modified = true;
                }
            }
            return modified;
        }
        for (Object o : c) {
            modified |= set.remove ( o );
        }
        return modified;
    }

    @Override
    public Object a_6 () {
        List list = z1_2.a;
        Object d =
                pa.q.a_6 ().d ();
        return d;
    }

    /**
     * Sums element hash codes, counting null as 0 and letting int overflow wrap; the Integers {1,
     * 2} give 3. This follows the Set.hashCode rule, which keeps it consistent with setEquals.
     */
    public static int hashSum (Set set) {
        int sum = 0;
        for (Object obj : set) {
            sum += obj != null ? obj.hashCode () : 0;
        }
        return sum;
    }

    /**
     * Equal when object is the same reference, or when it is a Set of equal size whose elements
     * are all in set. A NullPointerException or ClassCastException from containsAll, as thrown by
     * sets that reject null or foreign element types, yields false instead of propagating.
     */
    public static boolean setEquals (Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set that = (Set) object;
            try {
                if (set.size () == that.size () && set.containsAll ( that )) {
                    return true;
                }
            } catch (NullPointerException ignored) {
            } catch (ClassCastException ignored) {
            }
        }
        return false;
    }

    /**
     * Calls listenerInvocation.e on the referenced target and does nothing when the reference is
     * empty. RemoteException and NullPointerException are logged through o20 and swallowed; any
     * other exception reaches the caller.
     */
    public static void invokeListener (AtomicReference reference, ub1 listenerInvocation) {
        Object target = reference.get ();
        if (target == null) {
            return;
        }
        try {
            listenerInvocation.e ( target );
        } catch (RemoteException e) {
            o20.i ( "#007 Could not call remote method.", e );
        } catch (NullPointerException e) {
            o20.h ( "NullPointerException occurs when invoking a method from a delegating listener.", e );
        }
    }

}
