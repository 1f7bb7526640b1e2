package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a class to the annotated type or field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.TYPE })
public @interface SerializerBinding {
    // Class bound to the annotated element, readable at runtime by reflection.
    Class<?> value();

    // Defaults to true when not given.
    boolean nullSafe() default true;
}
