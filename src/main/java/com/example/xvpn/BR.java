/*
 * Integer ids for the data binding variables and bindable properties; _all takes 0 and the others
 * follow from 1 to 15 in alphabetical order of name.
 */
package com.example.xvpn;

public class BR {
  /**
   * Zero is the id a change notice uses to mean every property changed.
   */
  public static final int _all = 0;

  public static final int addTime = 1;

  public static final int bili = 2;

  public static final int buyDesc = 3;

  public static final int buyName = 4;

  public static final int check = 5;

  public static final int checked = 6;

  public static final int data = 7;

  public static final int global = 8;

  public static final int lineName = 9;

  public static final int model = 10;

  public static final int name = 11;

  public static final int title = 12;

  public static final int user = 13;

  public static final int userName = 14;

  public static final int what = 15;
}
