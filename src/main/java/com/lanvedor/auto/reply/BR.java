/*
 * Gives each bindable property name a fixed integer id, listed alphabetically with _all at 0, so
 * binding code can refer to properties by number.
 */
package com.lanvedor.auto.reply;

public class BR {
  public static final int _all = 0;
  public static final int contactCourtesyTime = 1;
  public static final int enabledForGroups = 2;
  public static final int finishTime = 3;
  public static final int groupsCourtesyTime = 4;
  public static final int handler = 5;
  public static final int presenter = 6;
  public static final int replyText = 7;
  public static final int rule = 8;
  public static final int ruleName = 9;
  public static final int startTime = 10;
}
