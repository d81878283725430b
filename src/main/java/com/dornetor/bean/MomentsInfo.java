/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.dornetor.bean;

public class MomentsInfo {
}
