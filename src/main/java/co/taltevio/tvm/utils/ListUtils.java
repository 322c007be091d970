package co.taltevio.tvm.utils;

import co.taltevio.tvm.data.ExtensionsKt;

import java.util.Collection;

/**
 * Null-safe collection checks for Java callers; hasItems hands on to the Kotlin extension.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * True when the collection is non-null and holds at least one item.
     */
    public static boolean hasItems(Collection<?> collection) {
        return ExtensionsKt.hasItems(collection);
    }

    /**
     * True when the collection is null or empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return !hasItems(collection);
    }
}
