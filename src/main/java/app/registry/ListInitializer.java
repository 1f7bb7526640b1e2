/*
 * A zero-argument Kotlin lambda that returns a new empty ArrayList each time it is invoked.
 * Registry uses the shared INSTANCE to create its item list lazily.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListInitializer extends Lambda<List<Object>> implements Function0<List<Object>> {
   public static final ListInitializer INSTANCE = new ListInitializer();

   public ListInitializer() {
      super(0);
   }

   @Override
   public final List<Object> invoke() {
      return new ArrayList<>();
   }
}
