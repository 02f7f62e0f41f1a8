package app.util;

import androidx.collection.ArrayMap;

/** The ArrayMap that {@link app.image.Options} keeps its option values in. */
public final class DefaultArrayMap<K, V> extends ArrayMap<K, V> {
}
