/*
 * Runtime field annotation holding one resource id for each kind (string, color, dimension and
 * drawable), each -1 when not given.
 */
package com.dornetor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Resource {

    int string() default -1;

    int color() default -1;

    int dimen() default -1;

    int drawable() default -1;

}
