package com.bizmotion.seliconPlus.albion;

/** The data binding field ids; the app refers only to _all, the id of a whole-object change. */
public class BR {
  public static final int _all = 0;
}
