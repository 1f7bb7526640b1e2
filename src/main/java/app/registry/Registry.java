/*
 * A process-wide registry that holds a list of objects. The single instance and its list are each
 * built on first access through Kotlin Lazy delegates, which are fed by the two initializer
 * lambdas.
 */
package app.registry;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Registry {
   public static final Lazy<Registry> instance$delegate = LazyKt.lazy(RegistryInitializer.INSTANCE);
   /**
    * This delegate belongs to each instance, so the list is allocated on the first getItems call,
    * which clear2 also triggers.
    */
   public final Lazy items$delegate = LazyKt.lazy(ListInitializer.INSTANCE);
   public static final Registry.Companion Companion = new Registry.Companion(null);

   public static final Lazy getInstanceLazy() {
      return instance$delegate;
   }

   public final List<Object> getItems() {
      return (List)this.items$delegate.getValue();
   }

   /**
    * Empties the list in place. If getItems was never called, this first creates the empty list.
    */
   public final void clear2() {
      this.getItems().clear();
   }

   public static final class Companion {
      public Companion() {
      }

      public final Registry getInstance() {
         return this.obtainInstance();
      }

      public final Registry obtainInstance() {
         return (Registry)Registry.getInstanceLazy().getValue();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
