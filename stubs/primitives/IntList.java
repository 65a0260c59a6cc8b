// Stand-in for the prefix-code table of an SDK bundled with the recording library (origin not identified, served by no registry here): a growable list of ints.
package primitives;

import java.util.Arrays;

public final class IntList {
    public int[] values;
    public int size;

    public IntList(int capacity) {
        this.values = new int[Math.max(capacity, 1)];
    }

    public void add(int value) {
        if (size == values.length) values = Arrays.copyOf(values, size * 2);
        values[size++] = value;
    }

    public int[] toArray() {
        return Arrays.copyOf(values, size);
    }
}
