/*
 * Runtime type annotation, inherited by subclasses, giving a status bar color as a string or as an
 * int, with defaults of empty and -1.
 */
package com.dornetor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TranslucentStatusBar {
    String sColor() default "";//用String

    int color() default -1;//用color（系统提供的方式，如Color.YELLOW等）
}
