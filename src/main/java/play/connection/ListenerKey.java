/*
 * A key that matches listeners by object identity and by tag.
 */
package play.connection;

public final class ListenerKey<L> {
   public L listener;
   public String tag;

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ListenerKey)) {
         return false;
      } else {
         // Listeners are compared with == and hashed by identity, so equal but distinct listeners
         // give different keys. tag must be non-null.
         return this.listener == ((ListenerKey)o).listener && tag.equals(((ListenerKey)o).tag);
      }
   }

   @Override
   public final int hashCode() {
      // Example: an identity hash of 10 with tag "a" (hash 97) gives 10*31+97 = 407.
      return System.identityHashCode(this.listener) * 31 + tag.hashCode();
   }
}
