package splitting;

import java.util.Arrays;

import org.app.media.WeightedSequence;
import org.app.util.LongArrays;

/**
 * Split at indices where the weight accumulated since the last split reaches some threshold.
 */
public class ThresholdSplitter implements Splitter {

    /**
     * Accumulated scaled weight at which a split is made
     */
    private double threshold = 2d;

    public ThresholdSplitter(double threshold) {
        this.threshold = threshold;
    }

    @Override
    public long[] split(WeightedSequence input) {
        long[] splits = new long[]{1}, weights = input.getWeights(), allowed = input.getAllowedSplitPoints();
        long total = input.getMetadata().getScale();
        double accumulated = 0;
        for (int i = 0, s = weights.length; i < s; i++) {
            accumulated += (double) weights[i] / total;
            // Binary search needs allowed sorted ascending; null allows every point. Split index i
            // + 1 falls after element i.
            if (accumulated >= threshold && (allowed == null || Arrays.binarySearch(allowed, i + 1) >= 0)) {
                // Splits start at 1, so splitting after the first element would duplicate it; the
                // accumulator still resets.
                if (i > 0) splits = LongArrays.append(splits, i + 1);
                accumulated = 0;
            }
        }
        return splits;
    }
}
