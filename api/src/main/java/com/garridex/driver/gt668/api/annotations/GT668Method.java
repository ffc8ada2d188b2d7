/*
 * Method-only annotation kept at runtime, so reflection can read each API method's numeric id.
 */
package com.garridex.driver.gt668.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface GT668Method {
	
    int id();

}
