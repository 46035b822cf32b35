/*
 * Marks a field for Context to inject; with required false, a failed lookup sets the field to null
 * instead of failing.
 */
package org.jaldevex.skye.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Autowired {
	boolean required() default true;
}
