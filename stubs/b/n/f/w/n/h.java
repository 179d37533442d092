// Stand-in for Firebase Performance's Optional under its obfuscated name (b.n.f.w.n.h): b() is get().
package b.n.f.w.n;

import java.util.NoSuchElementException;

public final class h<T> {
    private final T value;

    public h(T value) { this.value = value; }

    public T b() {
        if (value == null) throw new NoSuchElementException("No value present");
        return value;
    }
}
