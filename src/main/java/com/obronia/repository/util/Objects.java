package com.obronia.repository.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe checks for models and lists.
 */
public class Objects {

    /**
     * Two nulls are equal, and a null never equals a non-null.
     */
    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /**
     * True for null, empty text, an empty collection, map or array.
     */
    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        if (o.getClass().isArray()) return Array.getLength(o) == 0;
        // Any other type counts as non-empty, including 0, false and blank text like " ".
        return false;
    }

    /**
     * A new, modifiable list with the same items (an empty list for null), so the copy can be
     * changed without touching the original.
     */
    public static <T> List<T> deepCopy(List<T> list) {
        // Only the list is new. The items are shared, so changing an item's fields shows in both
        // lists.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
