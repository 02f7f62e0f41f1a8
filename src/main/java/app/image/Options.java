package app.image;

import java.security.MessageDigest;

import app.util.DefaultArrayMap;

/**
 * Decode options as a cache key; two instances with the same option-value pairs are equal and hash
 * alike.
 */
public final class Options implements CacheKey {
  private final androidx.collection.ArrayMap<Option<?>, Object> values = new DefaultArrayMap<>();

  /**
   * Every stored option contributes to the digest in map index order, so the key depends on that
   * iteration order as well as on the values.
   */
  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> option = values.keyAt(i);

      Object value = values.valueAt(i);

      @SuppressWarnings("unchecked")
      Option<Object> adjusted = (Option<Object>) option;

      updateEntry(adjusted, value, messageDigest);
    }
  }

  /**
   * The cast is unchecked; set only lets a value of the option's own type in, which keeps it
   * sound.
   */
  @SuppressWarnings("unchecked")
  private static <T> void updateEntry(
      Option<T> option, Object value, MessageDigest md) {
    option.update((T) value, md);
  }

  /**
   * Returns the current value for the given {@link Option}, or the Option's default value if it
   * has not been set.
   */
  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // containsKey is checked first so that an option explicitly set to null returns null instead
    // of the default.
    return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
  }

  /**
   * Sets the given value for the {@link Option}.
   *
   * @param option The option whose value we want to change.
   * @param value The value to set on the {@link Option}.
   * @param <T> The type of the Option value.
   * @return This {@link Options} object, for chaining.
   */
  public <T> Options set(Option<T> option, T value) {
    values.put(option, value);
    return this;
  }

  @Override public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override public int hashCode() {
    return values.hashCode();
  }

  @Override public String toString() {
    return "Options{" + "values=" + values + '}';
  }
  /**
   * Entries from other overwrite entries here with the same option; other is left unchanged.
   */
  public void putAll(Options other) {
    values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) other.values);
  }
}
