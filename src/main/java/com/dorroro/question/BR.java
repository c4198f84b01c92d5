/*
 * Integer ids of bindable properties, which the mapper turns back into names.
 */
package com.dorroro.question;

public class BR {
  public static final int _all = 0;

  public static final int module = 1;
}
