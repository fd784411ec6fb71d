package com.evberio.fitsw;

/**
 * Ids of the data-binding variables and bindable properties, as DataBinderMapperImpl names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int category = 1;

  public static final int clientId = 2;

  public static final int event = 3;

  public static final int form = 4;

  public static final int handler = 5;

  public static final int isAssigning = 6;

  public static final int model = 7;

  public static final int position = 8;

  public static final int presenter = 9;

  public static final int program = 10;

  public static final int question = 11;

  public static final int user = 12;
}
