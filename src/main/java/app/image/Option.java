package app.image;

import java.security.MessageDigest;

/** One decode option: its default value, and how a value of it goes into a cache digest. */
public interface Option<T> {
  T getDefaultValue();

  void update(T value, MessageDigest messageDigest);
}
