/*
 * Holds one global, mutable debug switch, false unless code changes it.
 */
package com.dornetor.api;

public class AppConfig {
    //是否开发模式
    public static boolean debug = false;

}
