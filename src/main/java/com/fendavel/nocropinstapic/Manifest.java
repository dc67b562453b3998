/*
 * Holds one permission-name string constant, C2D_MESSAGE, in a nested permission class.
 */
package com.fendavel.nocropinstapic;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE = "com.fendavel.nocropinstapic.permission.C2D_MESSAGE";
  }
}
