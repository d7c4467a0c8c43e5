/*
 * Holds a weight array, optional split points and a scale, as Splitter implementations receive
 * them; nothing is checked or copied.
 */
package org.app.media;

/**
 * A sequence of weights, the indices at which it may be split (null: any), and its metadata.
 */
public class WeightedSequence {
    private final long[] weights;
    private final long[] allowedSplitPoints;
    private final Metadata metadata;

    public WeightedSequence(long[] weights, long[] allowedSplitPoints, Metadata metadata) {
        // The arrays are kept by reference and the getters return them as they are, so a caller
        // changing an array after construction changes this sequence too.
        this.weights = weights;
        this.allowedSplitPoints = allowedSplitPoints;
        this.metadata = metadata;
    }

    public long[] getWeights() {
        return weights;
    }

    public long[] getAllowedSplitPoints() {
        return allowedSplitPoints;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /**
     * scale is the weight of one unit.
     */
    public static class Metadata {
        /**
         * Example passes a scale of 2 with eight weights.
         */
        private final long scale;

        public Metadata(long scale) {
            this.scale = scale;
        }

        public long getScale() {
            return scale;
        }
    }
}
