/*
 * Runtime annotation for a field or method, holding a method name, a view id and a parent view id,
 * which default to an empty name and -1.
 */
package com.dornetor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface OnClick {

    String methodName() default "";

    int id() default -1;

    int parentViewId() default -1;

}
