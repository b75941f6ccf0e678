/*
 * Holds HTTP header pairs in one flat array copied from a builder's list. Names sit at even
 * indexes and each value at the following odd index, and toString prints one "name: value" line
 * per pair.
 */
package app.http;

import java.util.ArrayList;
import java.util.List;

public final class Headers {
    public final String[] namesAndValues;

    public Headers(HeadersBuilder builder) {
        this.namesAndValues = builder.namesAndValues.toArray(new String[builder.namesAndValues.size()]);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();

        // The loop counts whole pairs, so an array of length 5 gives 2 lines and the last unpaired
        // entry is not printed.
        for (int i = 0, size = namesAndValues.length / 2; i < size; ++i) {
            result.append(name(i)).append(": ").append(value(i)).append("\n");
        }

        return result.toString();
    }

    private String name(int index) {
        int nameIndex = index * 2;
        // Pair 1 reads slot 2. Any slot outside the array, including a negative one, returns null
        // instead of throwing.
        return nameIndex >= 0 && nameIndex < namesAndValues.length ? namesAndValues[nameIndex] : null;
    }

    public String value(int index) {
        int valueIndex = index * 2 + 1;
        return valueIndex >= 0 && valueIndex < namesAndValues.length ? namesAndValues[valueIndex] : null;
    }

    public static final class HeadersBuilder {
        public final List<String> namesAndValues = new ArrayList<>(20);
    }
}
