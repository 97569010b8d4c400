/*
 * Holds the app's custom permission name as a string constant.
 */
package com.lanvedor.auto.reply;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.lanvedor.auto.reply.permission.C2D_MESSAGE";
  }
}
