/*
 * Grows a long array by one value per call.
 */
package org.app.util;

import java.util.Arrays;

public final class LongArrays {

    private LongArrays() {
    }

    /**
     * A new array: the values of array, then value.
     */
    public static long[] append(long[] array, long value) {
        // Arrays.copyOf pads the new last slot with 0, which the next line overwrites: {3, 1} with
        // 4 gives {3, 1, 4}; every call copies the whole array.
        long[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = value;
        return result;
    }
}
