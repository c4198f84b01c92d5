/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.dorroro.question;

public class DataBindingInfo {
}
