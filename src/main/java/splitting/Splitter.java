package splitting;

import org.app.media.WeightedSequence;

/**
 * Chooses where a weighted sequence is split.
 */
public interface Splitter {

    /**
     * The split indices, ascending, the first always 1.
     */
    long[] split(WeightedSequence input);
}
