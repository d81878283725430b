/*
 * Runtime annotation on a type, inherited by subclasses, holding one Configuration orientation
 * constant, which defaults to portrait when a class is annotated without a value.
 */
package com.dornetor.annotation;

import android.content.res.Configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScreenOrientation {

    /** {@link Configuration#ORIENTATION_PORTRAIT}:竖屏 */
    /** {@link Configuration#ORIENTATION_LANDSCAPE}:横屏 */
    int orientation() default Configuration.ORIENTATION_PORTRAIT;

}
