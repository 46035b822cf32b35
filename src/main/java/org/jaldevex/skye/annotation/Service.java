/*
 * Names a class as a bean; an empty value makes the Scanner use the class's simple name instead.
 */
package org.jaldevex.skye.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Service {
	String value() default "";
	
}
