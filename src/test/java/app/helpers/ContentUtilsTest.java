/*
 * Checks ContentUtils.toBundle, which puts each key-value pair into a Bundle using the put method
 * for the value's type. Duplicate keys keep the last value, a null value still creates the key,
 * and an unsupported type throws.
 */
package app.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Pair;

/** ContentUtils' bundle helper. */
@RunWith(RobolectricTestRunner.class)
public class ContentUtilsTest {
    @Test
    public void toBundleStoresEachValueByItsType() {
        // "n" appears twice: first the Integer 3, then the Long 4L. The later pair wins, so "n"
        // holds a long.
        Bundle bundle = ContentUtils.toBundle(new Pair<>("n", 3), new Pair<>("s", "x"), new Pair<>("names", new String[]{"a"}),
                new Pair<>("none", null), new Pair<>("n", 4L));

        assertEquals(4L, bundle.getLong("n"));
        assertEquals("x", bundle.getString("s"));
        assertArrayEquals(new String[]{"a"}, bundle.getStringArray("names"));
        // A null value is stored under its key rather than skipped.
        assertTrue(bundle.containsKey("none"));
        try {
            ContentUtils.toBundle(new Pair<>("bad", new Object()));
            fail();
        } catch (IllegalArgumentException e) {
            // The message names both the value's class and the key.
            assertEquals("Illegal value type java.lang.Object for key \"bad\"", e.getMessage());
        }
    }
}
