package app.image;

import java.security.MessageDigest;

/** A key whose content goes into a disk cache digest. */
public interface CacheKey {
  void updateDiskCacheKey(MessageDigest messageDigest);
}
