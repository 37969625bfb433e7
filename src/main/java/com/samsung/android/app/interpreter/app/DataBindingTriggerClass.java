/*
 * Declares an empty public class with no fields or methods.
 */
package com.samsung.android.app.interpreter.app;

public class DataBindingTriggerClass {}
