/*
 * Integer ids from 0 through 8, one per name. _all is 0 and the rest follow the names in
 * alphabetical order.
 */
package com.samsung.android.app.interpreter.voiceframework;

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
