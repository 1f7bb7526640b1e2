/*
 * A key for a Play services API plus its options. It carries a stored hash and a destroyed flag
 * that disables equality.
 */
package play.connection;

import com.google.android.gms.common.api.Api;

import gms.bridge.ObjectHelper;

public final class ApiKey<O extends Api.ApiOptions> {
   public int hashValue;
   public O options;
   public boolean destroyed;
   public Api<O> api;

   @Override
   public final boolean equals(Object obj) {
      // Identity is checked first, so a destroyed key still equals itself. Two distinct keys never
      // match when either one is destroyed.
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ApiKey)) {
         return false;
      } else {
         ApiKey other = (ApiKey)obj;
         return !destroyed && !other.destroyed && ObjectHelper.equal(api, other.api) && ObjectHelper.equal(options, other.options);
      }
   }

   @Override
   public final int hashCode() {
      // The stored hashValue is returned as is, so it must be set consistently with api and
      // options for hashed lookups to work.
      return hashValue;
   }

   public final String getApiName() {
      return api.zad();
   }
}
