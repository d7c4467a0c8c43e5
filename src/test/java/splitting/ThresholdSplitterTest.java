/*
 * Checks the split points that ThresholdSplitter, built with threshold 2, returns for weight
 * sequences whose metadata is also 2. The first test gives the unrestricted points, and the other
 * two limit them to allowed points or check the leading point.
 */
package splitting;

import static org.junit.Assert.assertArrayEquals;

import org.app.media.WeightedSequence;
import org.junit.Test;

/** Splitting where the scaled weight reaches the threshold. */
public class ThresholdSplitterTest {
    private final ThresholdSplitter splitter = new ThresholdSplitter(2);

    @Test
    public void splitsWhereTheScaledWeightReachesTheThreshold() {
        long[] weights = {2, 2, 4, 1, 3};
        assertArrayEquals(new long[]{1, 2, 3, 5}, splitter.split(sequence(weights, null)));
    }

    @Test
    public void splitsOnlyAtAllowedPoints() {
        long[] weights = {2, 2, 4, 1, 3};
        // Of the unrestricted points {1, 2, 3, 5}, only 3 is in the allowed set. 4 is allowed but
        // is not a split, and the leading 1 is kept although it is not listed.
        assertArrayEquals(new long[]{1, 3}, splitter.split(sequence(weights, new long[]{3, 4})));
    }

    @Test
    public void neverRepeatsTheLeadingOne() {
        // The leading 1 appears once, even though the first weight, 8, is the largest.
        assertArrayEquals(new long[]{1, 3}, splitter.split(sequence(new long[]{8, 2, 2}, null)));
    }

    private static WeightedSequence sequence(long[] weights, long[] allowed) {
        return new WeightedSequence(weights, allowed, new WeightedSequence.Metadata(2));
    }
}
