/*
 * A zero-argument Kotlin lambda that constructs a Registry. Registry's static lazy delegate
 * invokes it to create the shared instance on first access.
 */
package app.registry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegistryInitializer extends Lambda<Registry> implements Function0<Registry> {
   public static final RegistryInitializer INSTANCE = new RegistryInitializer();

   public RegistryInitializer() {
      super(0);
   }

   @Override
   public final Registry invoke() {
      return new Registry();
   }
}
