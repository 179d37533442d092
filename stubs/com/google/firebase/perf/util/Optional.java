// Stand-in for Firebase Performance's Optional.
package com.google.firebase.perf.util;

import java.util.NoSuchElementException;

/**
 * get throws NoSuchElementException when the value is null.
 */
public final class Optional<T> {
    private final T value;

    public Optional(T value) { this.value = value; }

    public T get() {
        if (value == null) throw new NoSuchElementException("No value present");
        return value;
    }
}
