/*
 * Holds the app's C2D_MESSAGE permission name as one string constant.
 */
package com.ralrelix.kabegozluk;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.ralrelix.kabegozluk.permission.C2D_MESSAGE";
  }
}
