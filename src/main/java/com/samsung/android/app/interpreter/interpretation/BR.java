/*
 * Gives each bindable property name a small integer id, from 0 for _all up to 8 for viewModel, and
 * DataBinderMapperImpl maps these same numbers back to names.
 */
package com.samsung.android.app.interpreter.interpretation;

public class BR {
  public static final int _all = 0;

  public static final int activityViewModel = 1;

  public static final int baseFragment = 2;

  public static final int config = 3;

  public static final int isFlex = 4;

  public static final int isHost = 5;

  public static final int item = 6;

  public static final int panelLanguage = 7;

  public static final int viewModel = 8;
}
