/*
 * Chains the sequence helpers and collects each result with SequenceToList. A countdown from 5 is
 * mapped to labels for odd numbers only, and NonNullSequence removes the null labels. A null seed
 * gives an empty list, and FilterSequence ends at the first element that fails its test instead of
 * skipping that element.
 */
package app.util.sequences;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import kotlin.sequences.Sequence;

/** The sequence helpers: generate, map, drop nulls, take-while and to-list. */
public class SequencesTest {
    @Test
    public void generatedSequenceMappedWithoutNulls() {
        // Yields 5, 4, 3, 2, 1. At 1 the function returns null, which ends the sequence.
        Sequence<Integer> countdown = SequenceBuilderKt.generateSequence(5, n -> n > 1 ? n - 1 : null);
        // Even numbers map to null, so before filtering the sequence is "#5", null, "#3", null,
        // "#1".
        MapSequence<Integer, String> odd = new MapSequence<>(countdown, n -> n % 2 == 1 ? "#" + n : null);

        assertEquals(Arrays.asList("#5", "#3", "#1"), SequenceToList.toList(new NonNullSequence<>(odd)));
        assertEquals(List.of(), SequenceToList.toList(SequenceBuilderKt.generateSequence(null, n -> n)));
    }

    @Test
    public void filterSequenceStopsAtTheFirstMiss() {
        Sequence<Integer> numbers = SequenceBuilderKt.asSequence(Arrays.asList(2, 4, 5, 6).iterator());

        // 5 fails the test, so 6 is never reached even though it is even.
        assertEquals(Arrays.asList(2, 4), SequenceToList.toList(new FilterSequence<>(numbers, n -> n % 2 == 0)));
    }
}
