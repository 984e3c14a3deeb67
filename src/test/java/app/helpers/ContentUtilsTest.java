package app.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.google.android.gms.internal.ads.nm1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import kotlin.Pair;

/** ContentUtils' bundle and set helpers (issue 14). */
@RunWith(RobolectricTestRunner.class)
public class ContentUtilsTest {
    @Test
    public void toBundleStoresEachValueByItsType() {
        Bundle bundle = ContentUtils.toBundle(new Pair<>("n", 3), new Pair<>("s", "x"), new Pair<>("names", new String[]{"a"}),
                new Pair<>("none", null), new Pair<>("n", 4L));

        assertEquals(4L, bundle.getLong("n"));
        assertEquals("x", bundle.getString("s"));
        assertArrayEquals(new String[]{"a"}, bundle.getStringArray("names"));
        assertTrue(bundle.containsKey("none"));
        try {
            ContentUtils.toBundle(new Pair<>("bad", new Object()));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Illegal value type java.lang.Object for key \"bad\"", e.getMessage());
        }
    }

    @Test
    public void filteredSetsCombinePredicatesAndKeepOrder() {
        nm1 even = o -> (Integer) o % 2 == 0;
        nm1 big = o -> (Integer) o > 2;
        Set sorted = ContentUtils.filter(ContentUtils.filter(new TreeSet<>(Arrays.asList(5, 4, 1, 2, 6)), even), big);

        assertEquals(Arrays.asList(4, 6), Arrays.asList(sorted.toArray()));
        Set<Integer> set = new HashSet<>(Arrays.asList(1, 2, 3));
        assertTrue(ContentUtils.removeAll(set, new HashSet<>(Arrays.asList(2, 3, 7, 8))));
        assertTrue(ContentUtils.setEquals(set, new HashSet<>(Arrays.asList(1))));
        assertEquals(1, ContentUtils.hashSum(set));
    }
}
