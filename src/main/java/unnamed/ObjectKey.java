/*
 * Cache key wrapping any non-null object. Equality and hash both delegate to that object, and the
 * digest is fed the object's toString bytes in CacheKey.CHARSET.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {
   private final Object object;

   public ObjectKey(@NonNull Object object) {
      this.object = NullChecks.checkNotNull(object);
   }

   @Override
   public void updateDigest(@NonNull MessageDigest messageDigest) {
      // Two unequal objects that print the same string feed identical bytes to the digest, even
      // though equals still tells them apart.
      messageDigest.update(this.object.toString().getBytes(CacheKey.CHARSET));
   }

   @Override
   public boolean equals(Object o) {
      if (o instanceof ObjectKey) {
         ObjectKey other = (ObjectKey)o;
         return this.object.equals(other.object);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.object.hashCode();
   }

   @Override
   public String toString() {
      return "ObjectKey{object=" + this.object + "}";
   }
}
