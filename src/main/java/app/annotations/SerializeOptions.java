package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Flags whether the annotated field takes part in deserialization and/or serialization.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface SerializeOptions {
    // Both flags default to true, so the bare annotation leaves the field included both ways.
    boolean deserialize() default true;

    boolean serialize() default true;
}
