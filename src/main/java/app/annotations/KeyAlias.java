package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives the key of the annotated field or method.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface KeyAlias {
    // Primary key used for the annotated element.
    String value();

    /**
     * Further keys accepted besides {@link #value()}.
     */
    String[] alternate() default {};
}
